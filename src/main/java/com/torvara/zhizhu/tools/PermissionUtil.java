/*
 * Asks for runtime permissions through XXPermissions, optionally after an explanatory AlertDialog.
 * request reports back through OnCustomListener with three arguments: a code (0 from onGranted, 1
 * from onDenied), a flag (allGranted or doNotAskAgain) and the permission list. The check
 * overloads first test whether every permission is already held; if not, they show a dialog whose
 * "同意" button calls request and whose "取消" button does nothing. The boolean check returns false
 * whenever it shows the dialog, and its request result goes to an empty listener, so callers must
 * check again later; the Intent overload starts the activity itself once everything is granted.
 */
package com.torvara.zhizhu.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.listener.OnCustomListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtil
{
    public static void request(Context context, OnCustomListener listener, String... permissions)
    {
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted)
                    {
                        if (listener != null)
                        {
                            // Argument order is (0, allGranted, granted permissions); allGranted
                            // is false when only some were granted.
                            listener.OnCustom(0, allGranted, permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain)
                    {
                        // The interface's default onDenied runs before the listener is notified.
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        if (listener != null)
                        {
                            // Argument order is (1, doNotAskAgain, denied permissions).
                            listener.OnCustom(1, doNotAskAgain, permissions);
                        }

                    }
                });
    }

    public static boolean isGranted(Activity activity,String... permissions) {
        return XXPermissions.isGranted(activity,permissions);
    }

    /**
     * Returns true only when already granted; otherwise it returns false immediately while the
     * dialog stays open, without waiting for the user.
     */
    public static boolean check(Activity activity, String txt, String... permissions)
    {
        if (isGranted(activity,permissions))
        {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage(txt);
        // The listener passed to request here is empty, so the outcome of this request is not
        // reported to the caller.
        builder.setPositiveButton("同意", (dialog, which) -> request(activity, o -> {

        }, permissions));
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        final AlertDialog dialog = builder.create();
        // The dialog must be shown before getButton, because the buttons only exist after show.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.active));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.grey));

        return false;
    }

    /**
     * When already granted, the intent starts immediately. Otherwise the explanation dialog comes
     * first, and the intent is started from the request callback once all are granted.
     */
    public static void check(Activity activity, Intent intent, int requestCode, String txt, String... permissions)
    {
        if (isGranted(activity,permissions))
        {
            activity.startActivityForResult(intent, requestCode);
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("温馨提示");
            builder.setMessage(txt);
            builder.setPositiveButton("同意", (dialog, which) -> request(activity, o -> {
                // Starts the activity only when the callback came from onGranted (code 0) with
                // every permission granted; partial grants and denials do nothing.
                if ((Integer) o[0] == 0 && (Boolean) o[1])
                    activity.startActivityForResult(intent, requestCode);
            }, permissions));
            builder.setNegativeButton("取消", (dialog, which) -> {

            });
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.active));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.grey));

        }
    }
}
