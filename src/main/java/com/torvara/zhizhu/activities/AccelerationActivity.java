/*
 * Shows the device's free memory and runs a one-tap clean-up: a tap kills other apps' background
 * processes, empties the top-level entries of the app's cache directory, counts the shown figure
 * down to zero and plays a rocket animation. formatMemorySize(long) writes the figure and
 * getMemory reads it back from the TextView, so the text carries the count-down's start value
 * between the two steps. A static flag set when the rocket animation ends makes later openings in
 * the same process start in the clean state with the button disabled.
 */
package com.torvara.zhizhu.activities;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityAccelerationBinding;

import java.io.File;
import java.util.List;

public class AccelerationActivity extends ADActivity<ActivityAccelerationBinding> {
    /**
     * Static, so it outlives this activity instance and is seen by every later instance in the
     * same process. Only the end of the rocket animation sets it.
     */
    private static boolean accelerated = false;

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected void init() {
        if (!accelerated) {
            showAvailableMemory();
        } else {
            binding.rocket.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.linear.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            binding.linear.setLayoutParams(params);
            binding.text.setTextSize(28);
            binding.text.setText("内存很干净");
            // The clean state has no memory figure to count down from, as after a finished run.
            binding.image.setEnabled(false);
        }
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        viewOnClick();
        // The callback payload is read by position. Index 0 must be 0 and index 1 true. An
        // "onSelected" string at index 2 empties mainFlow; any other string means index 3 holds a
        // View that replaces mainFlow's contents.
        openAd(new int[]{0, 3}, arrays -> {
            if ((Integer) arrays[0] == 0 && (Boolean) arrays[1]) {
                if (((String) arrays[2]).equals("onSelected")) {
                    binding.mainFlow.removeAllViews();
                } else {
                    View view = (View) arrays[3];
                    binding.mainFlow.removeAllViews();
                    binding.mainFlow.addView(view);
                }
            }
        });
    }

    private void viewOnClick() {
        binding.navigation.leftImg.setOnClickListener(v -> {
            finish();
        });
        binding.image.setOnClickListener(v -> {
            // Disabled first so repeated taps can't restart the clean-up and animations. Nothing
            // in this class enables it again.
            v.setEnabled(false);
            // Runs synchronously on the UI thread before either animation starts; the count-down
            // and the rocket then run side by side.
            performAcceleration();
            startMemoryAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.rocket_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rocket.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.linear.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    binding.linear.setLayoutParams(params);
                    binding.text.setTextSize(28);
                    say("内存加速完成！");
                    accelerated = true;
                }
            });
            binding.rocket.startAnimation(animation);
        });
    }

    private float getMemory() {
        // Keeps only digits and dots, so "3,072MB" becomes 3072.0. The unit is dropped, so a KB or
        // unitless figure is read as the same bare number.
        return Float.parseFloat(binding.text.getText().toString().replace(",", "").replaceAll("[^0-9.]", ""));
    }

    private void startMemoryAnimation() {
        ValueAnimator countDownAnimation = ValueAnimator.ofFloat(getMemory(), 0.0f);
        countDownAnimation.setDuration(2000L);
        countDownAnimation.addUpdateListener(valueAnimator -> {
            float animatedValue = (Float) valueAnimator.getAnimatedValue();
            binding.text.setText(formatMemorySize(animatedValue));
        });
        countDownAnimation.start();
    }

    /**
     * Takes a value in MB. Below 1 it is shown in KB, so 0.5 becomes "512.00 KB" while 1500.0
     * stays "1500.00 MB".
     */
    private String formatMemorySize(float size) {
        String unit = "MB";
        if (size < 1.0f) {
            unit = "KB";
            size *= 1024.0f;
        }
        return String.format("%.2f %s", size, unit);
    }

    private void showAvailableMemory() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        long availableMemory = mi.availMem;
        // When the system reports low memory, its low-memory threshold is shown instead of the
        // free amount.
        if (mi.lowMemory) {
            availableMemory = mi.threshold;
        }
        String memoryStr = formatMemorySize(availableMemory);
        binding.text.setText(memoryStr);
    }

    private void performAcceleration() {
        clearBackgroundProcesses();
        clearAppCache();
    }

    private void clearBackgroundProcesses() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        String myPackage = getPackageName();
        // Only the process whose name equals the package name is spared. Any name that differs,
        // even by a suffix, is passed to killBackgroundProcesses.
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (!processInfo.processName.equals(myPackage)) {
                am.killBackgroundProcesses(processInfo.processName);
            }
        }
    }

    private void clearAppCache() {
        File cacheDir = getCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only direct children are removed. File.delete fails on a non-empty
                    // directory, so such directories stay, and every failure is ignored.
                    file.delete();
                }
            }
        }
    }

    /**
     * Divides bytes by 1024 in whole steps: 3,221,225,472 becomes 3072 and "3,072MB", and
     * 1,048,575 stops at 1023 with "KB". Below 1024 the number gets no unit.
     */
    private String formatMemorySize(long size) {
        String unit = null;
        if (size >= 1024) {
            size /= 1024;
            if (size >= 1024) {
                size /= 1024;
                unit = "MB";
            } else {
                unit = "KB";
            }
        }
        StringBuilder sb = new StringBuilder(Long.toString(size));
        // Commas go in from the right so earlier inserts don't shift later positions: "1234567"
        // gets one at 4, then at 1, giving "1,234,567".
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        if (unit != null) {
            sb.append(unit);
        }
        return sb.toString();
    }
}
