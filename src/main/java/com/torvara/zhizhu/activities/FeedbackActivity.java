/*
 * Feedback form whose submit button checks for text, thanks the user and closes.
 */
package com.torvara.zhizhu.activities;

import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityFeedbackBinding;

/**
 * Takes the user's feedback. No feedback server is known, so nothing is sent.
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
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
        binding.submit.setOnClickListener(v -> {
            // Text of only spaces counts as empty and keeps the page open; the content is neither
            // stored nor passed on.
            if (binding.content.getText().toString().trim().isEmpty()) {
                say("请输入反馈内容");
                return;
            }
            say("感谢您的反馈");
            finish();
        });
    }
}
