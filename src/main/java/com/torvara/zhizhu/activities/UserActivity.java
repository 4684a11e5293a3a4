/*
 * Agreement page; init only adds the default back image to the navigation bar and makes it close
 * the activity.
 */
package com.torvara.zhizhu.activities;

import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityUserBinding;

/**
 * The user agreement page.
 */
public class UserActivity extends BaseActivity<ActivityUserBinding> {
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
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        binding.navigation.leftImg.setOnClickListener(v -> finish());
    }
}
