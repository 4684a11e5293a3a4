/*
 * Dialog using the MyDialogStyle theme. Its factory methods add a caller's view as content at a
 * given width, and at a given height or wrap-content height. show and dismiss skip the call when
 * the dialog is already in the wanted state.
 */
package com.torvara.zhizhu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torvara.zhizhu.R;

public class MyDialog extends Dialog {
    public MyDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public static MyDialog initDia(Context context, int width, int height, View view) {
        MyDialog dialog = new MyDialog(context);
        // Width and height are LinearLayout.LayoutParams values, either pixels or the MATCH_PARENT
        // and WRAP_CONTENT constants.
        dialog.addContentView(view, new LinearLayout.LayoutParams(width, height));
        return dialog;
    }

    public static MyDialog initDia(Context context, int width, View view) {
        MyDialog dialog = new MyDialog(context);
        dialog.addContentView(view, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    @Override
    public void show() {
        // A repeated show while visible does nothing.
        if (isShowing()) return;
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing returns early.
        if (!isShowing()) return;
        super.dismiss();
    }
}
