/*
 * Shows four tab pages in a pager that only the bottom bar can switch, and fills two ad containers
 * on the home page from openAd callbacks. init calls setData first, because setViewClick and the
 * adapter both read the linear and fragments arrays it fills. After the first layout pass, a
 * one-shot listener selects page 0 and requests ad types 0, 1 and 2. Callbacks are routed by
 * data[0]. The active index is shared by all tab click handlers to know which tab to reset.
 */
package com.torvara.zhizhu.activities;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.App;
import com.torvara.zhizhu.BaseFragment;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.adapter.PagerAdapter;
import com.torvara.zhizhu.databinding.ActivityLayoutBinding;
import com.torvara.zhizhu.fragment.EncryptionFragment;
import com.torvara.zhizhu.fragment.HomeFragment;
import com.torvara.zhizhu.fragment.QuickenFragment;
import com.torvara.zhizhu.fragment.UserFragment;

public class LayoutActivity extends ADActivity<ActivityLayoutBinding> {


    /**
     * Bottom tab containers, index-aligned with pictures and fragments; each is expected to hold
     * an ImageView at child 0 and a TextView at child 1.
     */
    private LinearLayout[] linear;

    /**
     * Base drawable names; the selected look appends "_active", so tab 1 switches between
     * "quicken" and "quicken_active".
     */
    private  final String[] pictures={"home","quicken","encryption","user"};

    private BaseFragment<?>[] fragments;

    /**
     * Index of the highlighted tab; it starts at 0, so the home tab is treated as selected without
     * any click.
     */
    private int active = 0;

    @Override
    protected void init() {
        // 初始化数据和视图
        setData();
        // Must run after setData, or linear and fragments would still be null here.
        setViewClick();
        // 设置适配器
        PagerAdapter adapter = new PagerAdapter(this, fragments);
        binding.pager.setAdapter(adapter);
        // Swiping is off, so pages change only through setCurrentItem from the tab clicks.
        binding.pager.setUserInputEnabled(false);
        // With four fragments the limit is 3, which keeps every page attached once created.
        binding.pager.setOffscreenPageLimit(fragments.length - 1);

        // 适配器设置完成后再打开广告
        binding.pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run once, not on every later layout
                // pass.
                binding.pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.pager.setCurrentItem(0);
                // The cast relies on setData putting HomeFragment at index 0.
                HomeFragment fragment = (HomeFragment) fragments[0];

                // data[1] says whether to show, data[2] is the event name and data[3] the ad view.
                openAd(new int[]{0, 1, 2}, (data) -> {
                    int type = (int) data[0];
                    if (type == 0) {
                        boolean isShow = (boolean) data[1];
                        if (isShow) {
                            String event = (String) data[2];
                            fragment.binding.mainFlow.removeAllViews();
                            // An "onSelected" event only clears the container; any other event
                            // replaces its contents with the ad view.
                            if (!event.equals("onSelected")) {
                                View adView = (View) data[3];
                                fragment.binding.mainFlow.addView(adView);
                            }
                        }
                    } else if (type == 1) {
                        boolean isShow = (boolean) data[1];
                        if (isShow) {
                            String event = (String) data[2];
                            fragment.binding.bidding.removeAllViews();
                            if (!event.equals("onSelected")) {
                                View adView = (View) data[3];
                                fragment.binding.bidding.addView(adView);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置底部按钮跟随切换
     */
    private void setViewClick() {
        for (int i = 0; i < fragments.length; i++) {
            int finalI = i;
            linear[i].setOnClickListener(view -> {
                // Tapping the tab that is already active does nothing, so openAD is not repeated.
                if (finalI != active) {
                    ((TextView) linear[finalI].getChildAt(1)).setTextColor(getResources().getColor(R.color.active));
                    ((ImageView) linear[finalI].getChildAt(0)).setImageDrawable(App.getDrawable(context, pictures[finalI] + "_active"));
                    binding.pager.setCurrentItem(finalI);
                    ((TextView) linear[active].getChildAt(1)).setTextColor(getResources().getColor(R.color.grey));
                    ((ImageView) linear[active].getChildAt(0)).setImageDrawable(App.getDrawable(context, pictures[active]));
                    // The old tab is reset above while active still holds its index; active is
                    // updated only after that.
                    fragments[finalI].openAD();
                    active = finalI;
                }
            });

        }
    }

    private void setData() {
        linear=new LinearLayout[]{binding.home, binding.quicken, binding.encryption, binding.user};
        fragments=new BaseFragment[]{new HomeFragment(),new QuickenFragment(),new EncryptionFragment(),new UserFragment()};
    }
    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }
}
