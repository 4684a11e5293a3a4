/*
 * Shows four menu rows that each open a screen, plus an ad container filled from the host
 * activity. setView collects the rows into linear, and setViewClick pairs linear[i] with cs[i], so
 * the two arrays must keep the same length and order.
 */
package com.torvara.zhizhu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.BaseFragment;
import com.torvara.zhizhu.activities.AboutActivity;
import com.torvara.zhizhu.activities.FeedbackActivity;
import com.torvara.zhizhu.activities.PolicyActivity;
import com.torvara.zhizhu.activities.UserActivity;
import com.torvara.zhizhu.databinding.FragmentUserBinding;

public class UserFragment extends BaseFragment<FragmentUserBinding> {
    /**
     * Index-matched to linear: agreement opens UserActivity, feedback opens FeedbackActivity,
     * about opens AboutActivity and policy opens PolicyActivity.
     */
    private final Class<?>[] cs = {
            UserActivity.class, FeedbackActivity.class, AboutActivity.class, PolicyActivity.class
    };

    private LinearLayout[] linear;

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
        // Must run before setViewClick, which reads this array.
        linear = new LinearLayout[]{
                binding.agreement, binding.feedback, binding.about, binding.policy
        };
    }

    @Override
    public void openAD() {
        Activity activity = getActivity();
        ((ADActivity) activity).openAd(new int[]{0}, args -> {
            if ((int) args[0] == 0 && (boolean) args[1]) {
                String desc = (String) args[2];
                binding.constraint.removeAllViews();
                if (!desc.equals("onSelected")) {
                    View view = (View) args[3];
                    binding.constraint.addView(view);
                }
            }
        });
    }

    private void setViewClick() {
        for (int i = 0; i < linear.length; i++) {
            // A copy of i is taken because the lambda can capture only an effectively final local.
            int finalI = i;
            linear[i].setOnClickListener(v -> startActivity(new Intent(getActivity(), cs[finalI])));
        }
    }
}
