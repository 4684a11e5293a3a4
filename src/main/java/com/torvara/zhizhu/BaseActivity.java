/*
 * Base for screens that inflate their layout from the view-binding type given as the class's type
 * argument, found by reflection. onCreate sets the status-bar text colour from black(), inflates,
 * sets the content view, lets a view tagged titleBar adjust for the status bar if setStateBar() is
 * true, and only then calls init(). If inflation fails it shows the abnormal layout and init()
 * never runs. Helpers show toasts, reuse one loading dialog, post delayed work and start
 * activities.
 */
package com.torvara.zhizhu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.torvara.zhizhu.databinding.LayoutLoadBinding;
import com.torvara.zhizhu.dialog.MyDialog;
import com.torvara.zhizhu.listener.OnCustomListener;
import com.torvara.zhizhu.tools.Tools;
import com.torvara.zhizhu.view.TitleBar;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected T binding;
    protected BaseActivity<T> activity;
    protected Context context;

    private MyDialog loadDia;
    private LayoutLoadBinding loadBinding;

    protected abstract boolean black();//黑色字体

    protected abstract boolean setStateBar();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;

        if (black()) {
            Tools.setBlackTextTransparentStatusBar(activity);//黑色字体
        } else {
            Tools.setWhiteTextTransparentStatusBar(activity);
        }

        // Reads the first type argument of the direct superclass, e.g. ActivityMainBinding in
        // extends BaseActivity<ActivityMainBinding>, and calls its static inflate(LayoutInflater),
        // hence the null receiver. If the direct superclass has no type arguments the cast throws,
        // the error is logged and binding stays null.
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

        if (binding != null) {
            View view = binding.getRoot();
            setContentView(view);
            if (setStateBar()) {
                try {
                    // Only a TitleBar found by the tag titleBar is adjusted; a layout without one
                    // is left as is.
                    TitleBar titleBar = view.findViewWithTag("titleBar");
                    if (titleBar != null){
                        titleBar.setStatesBarParams(activity);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            init();
        } else {
            setContentView(R.layout.layout_abnormal);
        }

    }


    public void say(String tips) {
        Toast.makeText(context,tips, Toast.LENGTH_SHORT).show();
    }

    public MyDialog loading(String what) {
        // The dialog is built once and reused; later calls only change the message text.
        if (loadDia == null){
            loadBinding = (LayoutLoadBinding) Tools.getViewBinding(context,R.layout.layout_load);
            loadDia = MyDialog.initDia(context, ViewGroup.LayoutParams.WRAP_CONTENT,loadBinding.getRoot());
            loadDia.setCanceledOnTouchOutside(false);
            // Consuming every key, including back, and not cancelling on an outside touch means
            // only code can dismiss the dialog.
            loadDia.setOnKeyListener((dialog, keyCode, event) -> true);
        }
        loadBinding.loadWhat.setText(what);
        return loadDia;
    }


    public void delay(long delay_time, Runnable run) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(run, delay_time);
    }


    public void startAct(Class<?> targetActClass, OnCustomListener onCustomListener) {
        Intent intent = new Intent(activity, targetActClass);
        // The listener may add extras or flags to the intent before it is launched.
        if (onCustomListener != null) {
            onCustomListener.OnCustom(intent);
        }
        startActivity(intent);
    }

}
