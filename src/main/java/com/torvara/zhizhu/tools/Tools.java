/*
 * Static helpers: logging tagged with the calling file and line, storage permission checks and
 * requests via XXPermissions, status bar styling and height, picking content and copying it into
 * private storage, layout inflation, dp conversion, resource lookup and clipboard copy. The
 * storage flow runs checkStoragePermission, then an explanatory TipDia, then request, and calls
 * the listener only on a full grant. If the user denies with "don't ask again", request instead
 * shows a second TipDia that leads to the permission settings page. getColor, getString and copy
 * read App.app, so the application instance must be set before they are used.
 */
package com.torvara.zhizhu.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvara.zhizhu.App;
import com.torvara.zhizhu.databinding.DiaTipsBinding;
import com.torvara.zhizhu.dialog.MyDialog;
import com.torvara.zhizhu.listener.OnCustomListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Tools {
    /**
     * Each log helper uses tag App.LOG_TIP and prefixes the message with the caller's location,
     * e.g. "(MainActivity.java:42):hello".
     */
    public static void d(String txt) {
        Log.d(App.LOG_TIP, getTargetStackTraceElement() + ":" + txt);
    }


    public static boolean isGranted(Activity activity,String... permissions) {
        return XXPermissions.isGranted(activity,permissions);
    }
    public static List<String> getStoragePermissionList() {
        List<String> permissionList = new ArrayList<>();
        // From API 30 the list holds the single all-files permission; below that it holds read and
        // write storage instead.
        if (Build.VERSION.SDK_INT >= 30) {
            permissionList.add(Permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            permissionList.add(Permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissionList;
    }
    public static boolean isGranted(Activity activity,List<String> permissions) {
        return XXPermissions.isGranted(activity,permissions);
    }
    /**
     * The listener is called with no arguments only when every requested permission is granted;
     * partial grants and plain denials produce no callback.
     */
    public static void request(Activity activity, OnCustomListener listener, List<String> permissions)
    {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted)
                    {
                        if (allGranted)
                        {
                            if (listener != null)
                            {
                                listener.OnCustom();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain)
                    {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        // Only a permanent denial gets the dialog, because the system will no
                        // longer prompt and settings is the only way left.
                        if (doNotAskAgain)
                        {
                            TipDia.show(activity, (objects) -> {
                                MyDialog dialog = (MyDialog) (objects[0]);
                                DiaTipsBinding binding = (DiaTipsBinding) (objects[1]);
                                binding.tvTitle.setText("权限说明：");
                                binding.tvText.setText("需要开启的权限已经被拒绝并且不再提醒，请前往详情页面开启。");
                                binding.tvLeft.setText("取消");
                                binding.tvRight.setText("去开启");
                                binding.tvLeft.setOnClickListener(v2 -> dialog.dismiss());
                                binding.tvRight.setOnClickListener(v2 -> {
                                    dialog.dismiss();
                                    // Opens the XXPermissions settings page for this app; the
                                    // result is not reported back to the listener.
                                    XXPermissions.startPermissionActivity(activity);
                                });

                            });
                        }
                    }
                });
    }
    /**
     * If all permissions are held, the listener runs at once; otherwise it runs later, from
     * request, only if the user taps "去开启" and then grants everything. "取消" just dismisses the
     * dialog, with no callback.
     */
    public static void checkStoragePermission(Activity activity, List<String> permissions, OnCustomListener listener)
    {
        if (isGranted(activity,permissions))
        {
            if (listener != null)
            {
                listener.OnCustom();
            }
        }
        else
        {
            TipDia.show(activity, (objects) -> {
                MyDialog dialog = (MyDialog) (objects[0]);
                DiaTipsBinding binding = (DiaTipsBinding) (objects[1]);
                binding.tvTitle.setText("存储权限说明");
                binding.tvText.setText("该功能需要使用存储权限将图片保存到相册，请先开启权限。");
                binding.tvLeft.setText("取消");
                binding.tvLeft.setOnClickListener(v2 -> dialog.dismiss());
                binding.tvRight.setText("去开启");
                binding.tvRight.setOnClickListener(v2 -> {
                    dialog.dismiss();
                    request(activity, listener,permissions);
                });


            });

        }
    }

    public static void i(String txt) {
        Log.i(App.LOG_TIP, getTargetStackTraceElement() + ":" + txt);
    }

    public static void e(String txt) {
        Log.e(App.LOG_TIP,  getTargetStackTraceElement() + ":" + txt);
    }

    public static void w(String txt) {
        Log.w(App.LOG_TIP,  getTargetStackTraceElement() + ":" + txt);
    }

    public static void v(String txt) {
        Log.v(App.LOG_TIP,  getTargetStackTraceElement() + ":" + txt);
    }


    public static String getUmId()
    {
        // Returns a constant string; nothing here reads the key from configuration.
        return "YOUR_UMENG_APP_KEY";
    }

    /**
     * Same flow as the List overload, for permissions passed as varargs.
     */
    public static void request(Activity activity, OnCustomListener listener, String... permissions)
    {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted)
                    {
                        if (allGranted)
                        {
                            if (listener != null)
                            {
                                listener.OnCustom();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain)
                    {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        if (doNotAskAgain)
                        {
                            TipDia.show(activity, (objects) -> {
                                MyDialog dialog = (MyDialog) (objects[0]);
                                DiaTipsBinding binding = (DiaTipsBinding) (objects[1]);
                                binding.tvTitle.setText("权限说明：");
                                binding.tvText.setText("需要开启的权限已经被拒绝并且不再提醒，请前往详情页面开启。");
                                binding.tvLeft.setText("取消");
                                binding.tvRight.setText("去开启");
                                binding.tvLeft.setOnClickListener(v2 -> dialog.dismiss());
                                binding.tvRight.setOnClickListener(v2 -> {
                                    dialog.dismiss();
                                    XXPermissions.startPermissionActivity(activity);
                                });

                            });
                        }
                    }
                });
    }


    /**
     * Index 4 is taken as the code that called d, i, e, w or v, past the frames for the stack
     * capture, this method and the log helper; it therefore relies on being called directly from
     * those helpers.
     */
    private static String getTargetStackTraceElement() {
        StackTraceElement targetStackTraceElement = null;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements.length >= 4) {
            targetStackTraceElement = stackTraceElements[4];
        }
        // Formats the frame as "(File.java:line)", or returns an empty string when no frame was
        // found.
        return targetStackTraceElement != null ? "(" + targetStackTraceElement.getFileName() + ":" + targetStackTraceElement.getLineNumber() + ")" : "";
    }


    /**
     * 检查是否已有存储权限（文件管理）
     */
    public static boolean requestPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        int hasSelfPermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int hasReadSelfPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        if (hasSelfPermission == PackageManager.PERMISSION_GRANTED && hasReadSelfPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;

    }


    /**
     * 跳转到系统权限界面（文件管理）
     */
    public static void openPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        // The settings screen's outcome comes back through onActivityResult with requestCode, so
        // the caller must re-check there.
        activity.startActivityForResult(intent, requestCode);
    }


    public static void setWhiteTextTransparentStatusBar(Activity activity) {
        activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setBlackTextTransparentStatusBar(Activity activity) {
        activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Tries three sources in turn, each only while the height is still 0: reflection on the
     * internal dimen class, then the top of the visible display frame, then the public "android"
     * dimen lookup. It returns 0 if all of them fail.
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(Objects.requireNonNull(field.get(obj)).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (statusBarHeight == 0) {
            try {
                Rect frame = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // The frame top is 0 when the window draws behind the status bar or has not been
                // laid out yet, hence the next fallback.
                statusBarHeight = frame.top;
                if (statusBarHeight == 0) {
                    Resources resources = activity.getResources();
                    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                    statusBarHeight = resources.getDimensionPixelSize(resourceId);
                }
            } catch (Exception ignored) {

            }


        }
        return statusBarHeight;
    }


    /**
     * Opens the system's picker for one item of the mime type; the answer reaches the activity's
     * onActivityResult with requestCode.
     */
    public static void pick(Activity activity, String mimeType, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies what the picker handed over into the folder of the app's private storage and returns
     * the copy. Its name is the picker's display name, or the Uri's last segment where there is
     * none.
     */
    public static File keep(Context context, Uri uri, String folder) throws IOException {
        // The Uri's last segment is the fallback name if the provider returns no row.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no display-name column, so keep
                // fails instead of falling back.
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
        }
        File dir = new File(context.getFilesDir(), folder);
        // The mkdirs result is ignored; it is also false when the folder already exists.
        dir.mkdirs();
        // A file with the same name in the folder is overwritten, since FileOutputStream truncates
        // it.
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream; both streams are
            // closed by try-with-resources.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    public static <T extends ViewDataBinding> T getViewBinding(Context context, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's layout params are not applied; the caller
        // supplies them when attaching, as TipDia does.
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    public static View getView(Context context, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(layoutId, null);
    }


    public static int dp2px(Context context, int dp) {
        // The float result is truncated, e.g. 16 dp at density 2.75 gives 44.0, so 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public static int getColor(int colorId) {
        // Resolves through the application's resources, so an activity's theme is not involved.
        return App.app.getResources().getColor(colorId);
    }

    public static String getString(int id) {
        return App.app.getResources().getString(id);
    }


    public static int getScreenW(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Reads the default display's metrics in pixels for the activity's window manager;
        // getScreenH below does the same for height.
        return dm.widthPixels;
    }

    public static int getScreenH(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取包名
     *
     * @return 当前应用的包名
     */
    public static String getPackageName() {
        // A fixed string, not read from the Context or PackageManager.
        return "com.torvara.zhizhu";

    }


    /**
     * 获取版本名称
     *
     * @return 当前应用的versionName
     */
    public static String getVersionName() {
        // A fixed string, not read from the installed package info.
        return "1.0";

    }

    public static void copy(String txt, OnCustomListener listener)
    {
        try
        {
            ClipboardManager clipboardManager = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", txt);
            clipboardManager.setPrimaryClip(clip);
            if (listener != null)
            {
                // The listener receives the copied text as its only argument, and only after the
                // clip is set; if anything throws, the stack trace is printed and the listener is
                // not called.
                listener.OnCustom(txt);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
