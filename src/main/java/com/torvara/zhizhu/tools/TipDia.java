/*
 * Shows a MyDialog built from the dia_tips layout on the UI thread, after handing the dialog and
 * its binding to the listener for texts and click handlers. The dialog's content is sized to four
 * fifths of the screen width.
 */
package com.torvara.zhizhu.tools;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.DiaTipsBinding;
import com.torvara.zhizhu.dialog.MyDialog;
import com.torvara.zhizhu.listener.OnCustomListener;

public class TipDia
{
    public static void show(Activity activity, OnCustomListener listener)
    {
        // Nothing is shown for an activity that is already finishing; this is checked before
        // posting to the UI thread.
        if (activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            MyDialog dialog = new MyDialog(activity);
            DiaTipsBinding binding = Tools.getViewBinding(activity, R.layout.dia_tips);
            if (listener != null)
            {
                // The listener receives (dialog, binding) in that order, before the content is
                // attached and shown, so its changes are visible when the dialog appears.
                listener.OnCustom(dialog, binding);
            }
            int screenW = Tools.getScreenW(activity);
            // For example, a 1080 px wide screen gives content 864 px wide, with height wrapping
            // the content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenW * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(binding.getRoot(), layoutParams);
            dialog.show();
        });


    }
}
