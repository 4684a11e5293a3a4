/*
 * Launch screen that gates entry on a privacy consent flag stored under "authorization" in shared
 * preferences. Without the flag it shows a dialog that can't be cancelled. Refusing finishes the
 * app screen, the policy link opens PolicyActivity, and accepting saves the flag and calls enter.
 * enter runs App.initUMeng, then loadAdMessage decides whether a splash ad (type 4) comes before
 * moving to LayoutActivity with a fade transition.
 */
package com.torvara.zhizhu.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.App;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityMainBinding;

public class MainActivity extends ADActivity<ActivityMainBinding> {
    private final SharedPreferences share = App.sharedPreferences();



    @Override
    protected void init() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_privacy, null);
        builder.setView(inflate);
        // Back presses and outside taps can't dismiss the dialog; only refuse or accept close it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        TextView refuse = inflate.findViewById(R.id.refuse);
        refuse.setOnClickListener(view -> finish());
        TextView accept = inflate.findViewById(R.id.accept);
        TextView privacy = inflate.findViewById(R.id.privacy_policy);
        privacy.setOnClickListener(view -> {
            // The dialog is not dismissed here, so it is still waiting when the user returns from
            // the policy page.
            startActivity(new Intent(this, PolicyActivity.class));
        });
        accept.setOnClickListener(view -> {
            // The saved flag makes the next launch take the else branch below and skip the dialog.
            share.edit().putBoolean("authorization", true).apply();
            enter();
            dialog.dismiss();
        });

        if (!share.getBoolean("authorization", false)) {
            dialog.show();
        } else {
            enter();
        }
    }

    /**
     * 进入主界面
     */
    public void enter(){
        App.initUMeng(this);
        loadAdMessage(data -> {
            boolean isSplashShow = (boolean) data[0];
            if (isSplashShow) {
                openAd(new int[]{4}, (arr)->{
                    String event = (String) arr[0];
                    // "addView" swaps the whole root content for the splash view; any other event
                    // ends the splash and moves on.
                    if (event.equals("addView")) {
                        binding.getRoot().removeAllViews();
                        View splashView = (View) arr[1];
                        binding.getRoot().addView(splashView);
                    } else {
                        Intent intent = new Intent(MainActivity.this, LayoutActivity.class);
                        getWindow().setExitTransition(TransitionInflater.from(this).inflateTransition(R.transition.fade_transition));
                        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
                        // Finishing removes this screen from the back stack, so back from
                        // LayoutActivity does not return here.
                        finish();
                    }
                });

            } else {
                // Same navigation as the end-of-splash branch, used when data[0] says no splash.
                Intent intent = new Intent(MainActivity.this, LayoutActivity.class);
                getWindow().setExitTransition(TransitionInflater.from(this).inflateTransition(R.transition.fade_transition));
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
                finish();
            }
        });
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
