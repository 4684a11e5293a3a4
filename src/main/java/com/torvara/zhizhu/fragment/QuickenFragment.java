/*
 * Shows a memory gauge and a throttled optimize button. The button runs garbage collection, asks
 * the system to kill other background processes, and then lowers the displayed usage figure.
 * setView stores the ActivityManager that updateMemoryStatus and killBackgroundProcesses share,
 * and reads current memory into the last field. performMemoryOptimization later lowers last by a
 * random amount and redraws the bar from it. The heavy work runs on a new thread, and the view
 * updates are posted back to the main looper.
 */
package com.torvara.zhizhu.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.BaseFragment;
import com.torvara.zhizhu.activities.AccelerationActivity;
import com.torvara.zhizhu.activities.SecurityCheckActivity;
import com.torvara.zhizhu.databinding.FragmentQuickenBinding;

import java.util.List;

public class QuickenFragment extends BaseFragment<FragmentQuickenBinding> {
    /**
     * Used memory as a whole percent. It is set from real figures in updateMemoryStatus and
     * afterwards only lowered by optimization.
     */
    private int last;

    private ActivityManager activityManager;

    /**
     * Epoch millis of the last accepted optimize. Starting at 0 lets the first tap through;
     * OPTIMIZE_INTERVAL is the required gap in ms.
     */
    private long lastOptimizeTime = 0;
    private static final long OPTIMIZE_INTERVAL = 5000;

    @Override
    protected void init() {
        setView();
        setViewClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setView() {
        // Must be set before updateMemoryStatus, which calls into this manager.
        activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        updateMemoryStatus();
    }

    private void updateMemoryStatus() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem / 1048576;
        long availMem = memoryInfo.availMem / 1048576;
        // totalMem and availMem are in bytes, so dividing by 1048576 (1024 × 1024) gives MiB. The
        // float cast comes before the division so the fraction is kept: total 8000 and available
        // 3000 give 5000 / 8000 × 100 = 62.5, so last becomes 62.
        float usedPercentage = (float) (totalMem - availMem) / totalMem * 100;
        binding.progress.setProgress(0);
        last = (int) usedPercentage;
        // 添加进度条动画
        int progress = 100 - last;
        // The bar shows the free share, so it animates from 0 up to 100 - last over one second;
        // that is 38 in the example above.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            binding.progress.setProgress(value);
        });
        animator.start();
    }


    private void performMemoryOptimization() {
        //防止过于频繁点击
        long now = System.currentTimeMillis();
        // A tap within 5000 ms of the last accepted one is refused with a toast and changes
        // nothing.
        if (now - lastOptimizeTime < OPTIMIZE_INTERVAL) {
            showToast("操作过于频繁");
            return;
        }
        // Once usage is below 10 percent, no further optimize runs.
        if (last - 10 < 0) {
            showToast("性能已经达到最优");
            return;
        }

        // The time is stamped and the button is disabled before the thread starts, so taps during
        // the run are refused.
        lastOptimizeTime = now;
        binding.optimize.setEnabled(false);
        // System.gc, the process kill and the 800 ms pause run off the main thread. An interrupt
        // only ends the pause early.
        new Thread(() -> {
            System.gc();
            killBackgroundProcesses();
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // 更新状态和UI
            new Handler(Looper.getMainLooper()).post(() -> {
                binding.optimize.setEnabled(true);
                // v lies in [5, 15) and truncates to a value from 5 to 14. For example, from last
                // = 62, a v of 9.7 makes last 53 and raises the bar to 47.
                double v = Math.random() * 10 + 5;
                showToast("已优化进程");
                last -= (int)v;
                int finalProgress = 100 - last;
                ValueAnimator animator = ValueAnimator.ofInt(0, finalProgress);
                animator.setDuration(1000);
                animator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    binding.progress.setProgress(value);
                });
                animator.start();
            });

        }).start();
    }

    /**
     * Asks the system to kill each listed process whose importance number is above
     * IMPORTANCE_FOREGROUND, and returns how many were asked. A null list gives 0, and an
     * exception stops the loop and returns the count reached so far.
     */
    private int killBackgroundProcesses() {
        int killedCount = 0;
        try {
            // 获取所有运行中的应用进程
            List<ActivityManager.RunningAppProcessInfo> runningProcesses =
                    activityManager.getRunningAppProcesses();

            if (runningProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    // 只处理后台进程 importance > 100
                    if (processInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        activityManager.killBackgroundProcesses(processInfo.processName);
                        killedCount++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return killedCount;
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void setViewClick() {
        binding.optimize.setOnClickListener(v -> performMemoryOptimization());
        binding.cache.setOnClickListener(v -> startActivity(new Intent(getContext(), AccelerationActivity.class)));
        binding.check.setOnClickListener(v -> startActivity(new Intent(getContext(), SecurityCheckActivity.class)));
    }

    @Override
    public void openAD() {
        Activity activity = getActivity();
        ((ADActivity)activity).openAd(new int[]{0}, args -> {
            // Same handling as the home screen: only type 0 with success counts, the container is
            // cleared first, and "onSelected" leaves it empty.
            if ((int)args[0] == 0 && (boolean) args[1]) {
                String desc = (String) args[2];
                binding.constraint.removeAllViews();
                if (!desc.equals("onSelected")) {
                    View view = (View) args[3];
                    binding.constraint.addView(view);
                }
            }
        });
    }
}
