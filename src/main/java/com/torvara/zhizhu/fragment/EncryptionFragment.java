/*
 * Fragment with three image buttons, for video, photo and file; tapping one opens a password
 * dialog for that type. The type's label is both the dialog's subject and its shared-preferences
 * key. An empty stored value means the first entry sets the password; otherwise the input must
 * match the stored value. Either way the accepted input is stored again under a new random salt,
 * and EncryptionActivity is started with the label and index. Open dialogs are tracked so
 * onDestroyView can close them, and onAttach requires an ADActivity host.
 */
package com.torvara.zhizhu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.App;
import com.torvara.zhizhu.BaseFragment;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.activities.EncryptionActivity;
import com.torvara.zhizhu.databinding.FragmentEncryptionBinding;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class EncryptionFragment extends BaseFragment<FragmentEncryptionBinding> {
    /**
     * Filled by setView, with indexes matching texts.
     */
    private ImageView[] images;
    private ADActivity<?> activity;
    /**
     * Labels used for dialog titles, preference keys and the intent extra. Their order must match
     * the images array: 0 video, 1 photo, 2 file.
     */
    private final String[] texts = {"视频加密", "照片加密", "文件加密"};
    private final SharedPreferences share = App.sharedPreferences();

    // 用于管理对话框的生命周期
    private List<AlertDialog> activeDialogs = new ArrayList<>();

    public EncryptionFragment() {
        // The fragment is not attached while it is being constructed, so getActivity returns null
        // here and the field stays null until onAttach.
        this.activity = (ADActivity<?>) getActivity();
    }

    public EncryptionFragment(ADActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // 检查context是否是ADActivity类型
        if (context instanceof ADActivity) {
            // Replaces whatever the constructor stored.
            this.activity = (ADActivity<?>) context;
        } else {
            // 处理异常情况
            throw new IllegalStateException("Activity must be an instance of ADActivity");
        }
    }

    @Override
    protected void init() {
        // setView must run first because setViewClick loops over images.
        setView();
        setViewClick();
    }

    private void setView() {
        images = new ImageView[]{
                binding.video, binding.photo, binding.file
        };
    }

    private void setViewClick() {
        for (int i = 0; i < images.length; i++) {
            // An effectively final copy of the index for the click lambda.
            int finalI = i;
            images[i].setOnClickListener(v -> {
                Activity currentActivity = requireActivity();
                // A finishing or destroyed activity cannot host a dialog, so the click is ignored.
                if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                    return;
                }

                // 按索引取加密类型，同时作为保存密码的键
                String text = texts != null && finalI < texts.length ? texts[finalI] : null;
                if (text == null) return;

                // The empty default marks that no password has been set for this type yet.
                String pwd = share.getString(text, "");

                // 创建对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                @SuppressLint("InflateParams") View inflate = View.inflate(currentActivity, R.layout.dialog_password, null);
                builder.setView(inflate);
                // The back key does not close it; only the cancel button or a successful entry
                // does.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();

                // 添加到活动对话框列表
                activeDialogs.add(dialog);

                // 设置对话框消失监听器从列表中移除
                dialog.setOnDismissListener(dialogInterface -> {
                    // Keeps the list limited to dialogs that are still open.
                    activeDialogs.remove(dialog);
                });

                View cancel = inflate.findViewById(R.id.dp_cancel);
                cancel.setOnClickListener(v1 -> dialog.dismiss());

                TextView title = inflate.findViewById(R.id.dp_title);
                // With no stored password the title asks to set one for this type.
                title.setText(pwd.isEmpty() ? "设置" + texts[finalI] + "密码" : "密码");

                TextView dpOk = inflate.findViewById(R.id.dp_confirm);
                TextView tv = inflate.findViewById(R.id.dp_content);
                EditText et = inflate.findViewById(R.id.dp_et);

                dpOk.setOnClickListener(v12 -> {
                    String input = et.getText().toString();
                    // Only a minimum of 6 characters is checked; longer input is accepted as is.
                    if (input.length() < 6) {
                        tv.setText("请输入6位数密码");
                        return;
                    }

                    // The password is kept as "salt:hash"; one saved in plain text before still
                    // opens, and is then saved hashed.
                    boolean hashed = pwd.matches("\\p{XDigit}+:\\p{XDigit}{64}");
                    // For a hashed value the input is rehashed with the stored salt, giving a full
                    // salt:hash string to compare. For a plain value, such as a stored 123456, the
                    // raw input is compared.
                    if ((!pwd.isEmpty()) && (!(hashed ? hash(input, pwd.substring(0, pwd.indexOf(':'))) : input).equals(pwd))) {
                        tv.setText("密码错误");
                        return;
                    }

                    // Each success stores a fresh 16-hex-digit salt from a random long, so the
                    // same password is stored as a different string every time.
                    share.edit().putString(texts[finalI], hash(input, String.format("%016x", new SecureRandom().nextLong()))).apply();

                    Intent intent = new Intent(currentActivity, EncryptionActivity.class);
                    intent.putExtra("text", texts[finalI]);
                    intent.putExtra("type", finalI);
                    // The extras carry the label and the index 0 to 2.
                    startActivity(intent);

                    dialog.dismiss();
                });

                dialog.show();
            });
        }
    }

    /**
     * PBKDF2 of the password with the given salt, as "salt:hash" in hex.
     */
    private static String hash(String password, String salt) {
        try {
            // The salt's hex text is used as UTF-8 bytes, not decoded, with 10000 iterations and a
            // 256-bit key.
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256))
                    .getEncoded();
            // BigInteger(1, key) treats the key as positive, and %064x pads leading zeros, so the
            // hash part is always 64 digits and matches the check in the click handler.
            return salt + ":" + String.format("%064x", new BigInteger(1, key));
        } catch (GeneralSecurityException e) {
            // An unavailable algorithm becomes an unchecked exception inside the click handler.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 关闭所有活动对话框
        for (AlertDialog dialog : activeDialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Clears the list so no dialog references remain after the view is gone.
        activeDialogs.clear();
    }
}
