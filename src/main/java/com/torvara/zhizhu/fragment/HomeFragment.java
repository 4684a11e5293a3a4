/*
 * Builds a home screen with a two-column grid of unit-conversion groups, a banner container filled
 * from the host activity's ad callback, and buttons that open tool screens. init runs setView,
 * which hands fixed conversion tables to ConvertRecyclerAdapter, and then setViewClick, which
 * wires the network, compass and compress buttons. The compass path first goes through
 * checkLocationPermission. That method runs the given listener straight away when Tools.isGranted
 * reports the location permissions. Otherwise it shows an explanation dialog, and the dialog's
 * confirm button asks for the permissions through Tools.request.
 */
package com.torvara.zhizhu.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.BaseFragment;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.activities.CompassActivity;
import com.torvara.zhizhu.activities.CompressActivity;
import com.torvara.zhizhu.activities.NetworkCheckActivity;
import com.torvara.zhizhu.adapter.ConvertRecyclerAdapter;
import com.torvara.zhizhu.bean.ConvertEntity;
import com.torvara.zhizhu.databinding.DiaTipsBinding;
import com.torvara.zhizhu.databinding.FragmentHomeBinding;
import com.torvara.zhizhu.dialog.MyDialog;
import com.torvara.zhizhu.listener.OnCustomListener;
import com.torvara.zhizhu.tools.TipDia;
import com.torvara.zhizhu.tools.Tools;

import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    @Override
    protected void init() {
        setView();
        setViewClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setView() {
        // Lays the conversion grid out in two columns per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        binding.recycler.setLayoutManager(manager);
        // Each group pairs a title with its units. A unit's number is how many of that unit make
        // one base unit of its group, and that base unit has factor 1 (metre, CNY, cubic metre,
        // second, square metre, kilogram). For example, 1 m is 1000 mm or 3.28084 ft, so the ratio
        // of two factors links any pair: 5 ft is 5 × 1000 / 3.28084 ≈ 1524 mm. List.of gives an
        // unmodifiable list that rejects null entries, and Arrays.asList gives fixed-size lists.
        ConvertRecyclerAdapter adapter = new ConvertRecyclerAdapter(
                List.of(
                        new ConvertEntity("长度换算", Arrays.asList(
                                new ConvertEntity.ConvertChild("毫米", "mm", 1000),
                                new ConvertEntity.ConvertChild("厘米", "cm", 100),
                                new ConvertEntity.ConvertChild("英寸", "in", 39.3701),
                                new ConvertEntity.ConvertChild("分米", "dm", 10),
                                new ConvertEntity.ConvertChild("米", "m", 1),
                                new ConvertEntity.ConvertChild("英尺", "ft", 3.28084),
                                new ConvertEntity.ConvertChild("公里", "km", 0.001),
                                new ConvertEntity.ConvertChild("英里", "mi", 0.000621371),
                                new ConvertEntity.ConvertChild("微米", "μm", 1e6),
                                new ConvertEntity.ConvertChild("码", "yd", 1.09361)

                        )),
                        new ConvertEntity("汇率换算", Arrays.asList(
                                new ConvertEntity.ConvertChild("人民币", "CNY", 1.0),
                                new ConvertEntity.ConvertChild("美元", "USD", 0.139),
                                new ConvertEntity.ConvertChild("日元", "JPY", 20.93),
                                new ConvertEntity.ConvertChild("英镑", "GBP", 0.108),
                                new ConvertEntity.ConvertChild("韩元", "KRW", 189.4),
                                new ConvertEntity.ConvertChild("欧元", "EUR", 0.129)
                        )),
                        new ConvertEntity("体积换算", Arrays.asList(
                                new ConvertEntity.ConvertChild("立方米", "m³", 1.0),
                                new ConvertEntity.ConvertChild("立方分米", "dm³", 1e3),
                                new ConvertEntity.ConvertChild("立方厘米", "cm³", 1e6),
                                new ConvertEntity.ConvertChild("立方毫米", "mm³", 1e9),
                                new ConvertEntity.ConvertChild("升", "L", 1e3),
                                new ConvertEntity.ConvertChild("分升", "dL", 1e4),
                                new ConvertEntity.ConvertChild("厘升", "cL", 1e5),
                                new ConvertEntity.ConvertChild("毫升", "mL", 1e6),
                                new ConvertEntity.ConvertChild("立方英寸", "in³", 61023.744)
                        )),
                        new ConvertEntity("时间换算", Arrays.asList(
                                new ConvertEntity.ConvertChild("秒", "second", 1.0),
                                new ConvertEntity.ConvertChild("毫秒", "ms", 1e3),
                                new ConvertEntity.ConvertChild("微秒", "μs", 1e6),
                                new ConvertEntity.ConvertChild("纳秒", "ns", 1e9),
                                new ConvertEntity.ConvertChild("分钟", "min", 1 / 60.0),
                                new ConvertEntity.ConvertChild("小时", "hour", 1 / 3600.0),
                                new ConvertEntity.ConvertChild("天", "day", 1 / 86400.0),
                                new ConvertEntity.ConvertChild("周", "week", 1 / 604800.0),
                                new ConvertEntity.ConvertChild("月", "month", 1 / (30 * 86400.0)),
                                new ConvertEntity.ConvertChild("年", "year", 1 / (365 * 86400.0))
                        )),
                        new ConvertEntity("面积换算", Arrays.asList(
                                new ConvertEntity.ConvertChild("平方米", "m²", 1.0),
                                new ConvertEntity.ConvertChild("平方厘米", "cm²", 1e4),
                                new ConvertEntity.ConvertChild("平方毫米", "mm²", 1e6),
                                new ConvertEntity.ConvertChild("平方分米", "dm²", 100),
                                new ConvertEntity.ConvertChild("平方英寸", "in²", 1550.0031),
                                new ConvertEntity.ConvertChild("平方英尺", "ft²", 10.76391),
                                new ConvertEntity.ConvertChild("平方码", "yd²", 1.19599),
                                new ConvertEntity.ConvertChild("英亩", "acre", 0.000247105),
                                new ConvertEntity.ConvertChild("公顷", "ha", 0.0001),
                                new ConvertEntity.ConvertChild("平方公里", "km²", 1e-6),
                                new ConvertEntity.ConvertChild("平方英里", "mi²", 3.86102e-7)
                        )),
                        new ConvertEntity("重量换算", Arrays.asList(
                                new ConvertEntity.ConvertChild("千克", "kg", 1.0),
                                new ConvertEntity.ConvertChild("克", "g", 1e3),
                                new ConvertEntity.ConvertChild("毫克", "mg", 1e6),
                                new ConvertEntity.ConvertChild("吨", "t", 0.001),
                                new ConvertEntity.ConvertChild("磅", "lb", 2.20462),
                                new ConvertEntity.ConvertChild("盎司", "oz", 35.274),
                                new ConvertEntity.ConvertChild("克拉", "ct", 5000),
                                new ConvertEntity.ConvertChild("市斤", "jin", 2),
                                new ConvertEntity.ConvertChild("两", "liang", 20),
                                new ConvertEntity.ConvertChild("钱", "qian", 200),
                                new ConvertEntity.ConvertChild("英吨", "long ton", 0.000984207),
                                new ConvertEntity.ConvertChild("美吨", "short ton", 0.00110231)
                        ))));
        // The currency rows are fixed numbers per one yuan and never refresh. Time uses 30-day
        // months and 365-day years. Its fractions divide by doubles such as 60.0 so that 1 / 60 is
        // not taken as integer zero.
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void openAD() {
        // getActivity() is cast to ADActivity, so this fragment must be hosted by one, or the cast
        // throws ClassCastException. The callback reads args as an int type, a boolean success
        // flag, a String event name and a View.
        Activity activity = getActivity();
        ((ADActivity) activity).openAd(new int[]{0}, args -> {
            if ((int) args[0] == 0 && (boolean) args[1]) {
                String desc = (String) args[2];
                // The container is emptied before any add, so it holds at most one ad view. An
                // "onSelected" event only clears it: an earlier view is removed and nothing
                // replaces it. args[2] must be non-null for equals to be called on it.
                binding.mainFlow.removeAllViews();
                if (!desc.equals("onSelected")) {
                    View view = (View) args[3];
                    binding.mainFlow.addView(view);
                }
            }
        });
    }

    /**
     * Runs onCustomListener only once the location permissions are in place. A null listener is
     * allowed and is simply skipped on every path.
     */
    private void checkLocationPermission(OnCustomListener onCustomListener) {
        if (Tools.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //拥有权限
            if (onCustomListener != null)
                onCustomListener.OnCustom();
        } else {
            // Without permission, an explanation dialog is shown. TipDia.show passes the dialog in
            // objects[0] and its layout binding in objects[1], and this callback casts and fills
            // in both.
            TipDia.show(getActivity(), objects -> {
                MyDialog dialog = (MyDialog) objects[0];
                DiaTipsBinding diaTipsBinding = (DiaTipsBinding) objects[1];
                diaTipsBinding.tvTitle.setText("定位/位置权限说明");
                diaTipsBinding.tvText.setText("该功能需要使用定位/位置权限来获取经纬度信息，请先开启权限。");
                diaTipsBinding.tvLeft.setText("取消");
                // Cancel only closes the dialog, so the listener is never run on that path.
                diaTipsBinding.tvLeft.setOnClickListener(v -> dialog.dismiss());

                diaTipsBinding.tvRight.setText("去开启");
                diaTipsBinding.tvRight.setTextColor(getResources().getColor(R.color.active));
                diaTipsBinding.tvRight.setOnClickListener(v -> {
                    // The dialog is dismissed before the request starts, so it is gone however the
                    // request ends.
                    dialog.dismiss();
                    // The listener is passed through as the request callback, so when it runs is
                    // decided by Tools.request.
                    Tools.request(getActivity(), objects1 -> {
                        // objects1 is not read here; only the null check guards the call.
                        if (onCustomListener != null)
                            onCustomListener.OnCustom();
                    }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                });

            });
        }
    }

    private void setViewClick() {
        // The network check and compress screens open directly, with no permission step.
        binding.network.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), NetworkCheckActivity.class));
        });
        // Only the compass screen is gated on location permission. Its listener ignores its
        // argument and starts CompassActivity once the check passes.
        binding.compass.setOnClickListener(v -> checkLocationPermission(objects -> startActivity(new Intent(getContext(), CompassActivity.class))));
        binding.compress.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CompressActivity.class));
        });
    }

}
