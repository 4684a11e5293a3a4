/*
 * Base fragment that inflates its view from the view-binding type given as its type argument,
 * found by reflection, and falls back to the abnormal layout if that fails. init() is called
 * inside onCreateView before the view is returned, so the fragment's getView() is still null there
 * and subclasses should reach views through binding. It also offers activity launching with intent
 * customisation, and toasts.
 */
package com.torvara.zhizhu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.torvara.zhizhu.listener.OnCustomListener;
import com.torvara.zhizhu.tools.Tools;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;

    /**
     * Both helpers return null while the fragment is not attached.
     */
    protected Context context() {
        return getContext();
    }

    protected Activity activity() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // 获取当前类的泛型父类
            ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
            // 返回表示此类型实际类型参数的Type对象的数组
            Class<T> vmClass = (Class<T>) superClass.getActualTypeArguments()[0];
            // 反射获取inflate方法
            Method inflate = vmClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // 反射执行方法
            binding = (T) inflate.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            Tools.e(e.toString());
        }
        View view;
        if (binding == null) {
            view = Tools.getView(context(), R.layout.layout_abnormal);
        } else {
            view = binding.getRoot();
            init();
        }
        return view;

    }

    protected abstract void init();

    public void start(Class<?> cls, OnCustomListener onCustomListener) {
        Intent intent = new Intent(activity(), cls);
        if (onCustomListener != null) {
            onCustomListener.OnCustom(intent);
        }
        startActivity(intent);
    }

    public void say(String say) {
        Toast.makeText(context(),say,Toast.LENGTH_SHORT).show();
    }

    public void openAD() {

    }
}
