package com.torvara.zhizhu.activities;

import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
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
        // The back arrow is added before viewOnClick runs, because that method attaches the close
        // handler to the navigation bar's leftImg.
        viewOnClick();
    }

    private void viewOnClick() {
        binding.navigation.leftImg.setOnClickListener(v -> {
            finish();
        });
    }
}
