/*
 * Keeps a static handle to the running Application and offers shared helpers: analytics setup, one
 * lazily opened private preferences file, and loading a mipmap drawable by name. The static
 * helpers that use app work only after onCreate has run.
 */
package com.torvara.zhizhu;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.torvara.zhizhu.tools.Tools;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    public static App app;
    /* 日志tag */
    public static String LOG_TIP = "project";
    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before sharedPreferences() is first called, because that method
        // dereferences app.
        app = this;
    }

    public static void initUMeng(Context context){
        UMConfigure.setLogEnabled(true);//在控制台显示log
        UMConfigure.preInit(context, Tools.getUmId(), BuildConfig.APP_CHANNEL);//预初始化
        UMConfigure.init(context,Tools.getUmId(),BuildConfig.APP_CHANNEL,UMConfigure.DEVICE_TYPE_PHONE,"");
    }

    private static SharedPreferences sharedPreferences;
    public static SharedPreferences sharedPreferences(){
        if (sharedPreferences==null){
            sharedPreferences = app.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static Drawable getDrawable(Context context,String id){
        // An unknown name yields id 0, which getDrawable rejects with Resources.NotFoundException.
        int drawResource= context.getResources().getIdentifier(id,"mipmap",context.getPackageName());
        return context.getResources().getDrawable(drawResource);
    }
}
