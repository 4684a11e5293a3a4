/*
 * Plays the video whose path arrives in the path intent extra, in the layout's VideoView with a
 * MediaController anchored to it; the back arrow closes the screen.
 */
package com.torvara.zhizhu.activities;

import android.widget.MediaController;

import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityVideoPlayBinding;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {
    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected void init() {
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        String video = getIntent().getStringExtra("path");
        binding.video.setVideoPath(video);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.video);
        binding.video.setMediaController(mediaController);
        // Playback starts as soon as the media is prepared, with no tap needed.
        binding.video.setOnPreparedListener(mp -> mp.start());
        viewOnClick();
    }

    private void viewOnClick() {
        binding.navigation.leftImg.setOnClickListener(v -> finish());
    }
}
