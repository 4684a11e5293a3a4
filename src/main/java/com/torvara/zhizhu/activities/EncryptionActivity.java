/*
 * Shows and extends one of three vaults chosen by the type extra. init builds only the adapter for
 * that type and fills it from the paths already saved. A pick goes through onActivityResult, which
 * copies the file, adds its path to the saved set and appends a row through add. type must not
 * change while the activity lives, since SETS, MIME_TYPES, the adapter and add all depend on it.
 */
package com.torvara.zhizhu.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvara.zhizhu.App;
import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.adapter.FileRecyclerAdapter;
import com.torvara.zhizhu.adapter.PictureRecyclerAdapter;
import com.torvara.zhizhu.adapter.VideoRecyclerAdapter;
import com.torvara.zhizhu.bean.FileEntity;
import com.torvara.zhizhu.bean.PictureEntity;
import com.torvara.zhizhu.bean.VideoEntity;
import com.torvara.zhizhu.databinding.ActivityEncryptionBinding;
import com.torvara.zhizhu.tools.Tools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The vault of one kind, from the "type" extra: 0 video, 1 photo, 2 file. Picked items are copied
 * into the app's private storage and their paths kept in the kind's preference set.
 */
public class EncryptionActivity extends BaseActivity<ActivityEncryptionBinding> {
    /**
     * Per kind: the preference set (also the folder of the copies) and the picker's mime type.
     */
    private static final String[] SETS = {"videos", "pictures", "files"};
    private static final String[] MIME_TYPES = {"video/*", "image/*", "*/*"};
    private static final int PICK = 1;

    private final SharedPreferences share = App.sharedPreferences();
    /**
     * Must be 0, 1 or 2, as it indexes SETS and MIME_TYPES.
     */
    private int type;
    /**
     * Only the adapter for type is created and the other two stay null; add never touches them, as
     * it branches on the same type.
     */
    private VideoRecyclerAdapter videoAdapter;
    private PictureRecyclerAdapter pictureAdapter;
    private FileRecyclerAdapter fileAdapter;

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
        type = getIntent().getIntExtra("type", 0);
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        binding.navigation.setTitle(getIntent().getStringExtra("text"));
        binding.navigation.leftImg.setOnClickListener(v -> finish());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        if (type == 0) {
            binding.recycler.setAdapter(videoAdapter = new VideoRecyclerAdapter(new ArrayList<>()));
        } else if (type == 1) {
            binding.recycler.setAdapter(pictureAdapter = new PictureRecyclerAdapter(new ArrayList<>()));
        } else {
            binding.recycler.setAdapter(fileAdapter = new FileRecyclerAdapter(new ArrayList<>()));
        }
        // Every saved path gets a row again on each init; a copy whose file has gone still gets
        // one, with length 0.
        for (String path : share.getStringSet(SETS[type], new HashSet<>())) {
            add(new File(path));
        }
        binding.add.setOnClickListener(v -> Tools.pick(this, MIME_TYPES[type], PICK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The copy goes into the folder named after the set, so the stored path points inside
            // app storage.
            File file = Tools.keep(this, data.getData(), SETS[type]);
            // A new set, because the one getStringSet returns must not be changed.
            Set<String> set = new HashSet<>(share.getStringSet(SETS[type], new HashSet<>()));
            set.add(file.getPath());
            // apply writes in the background, and the row is added at once whatever the outcome.
            share.edit().putStringSet(SETS[type], set).apply();
            add(file);
        } catch (IOException e) {
            say("文件读取失败");
        }
    }

    /**
     * Builds the row for the current type from the file alone: name, path and length, plus a
     * duration for videos or a size text for pictures.
     */
    private void add(File file) {
        if (type == 0) {
            videoAdapter.add(new VideoEntity(file.getName(), file.getPath(), file.length(), getDuration(file)));
        } else if (type == 1) {
            pictureAdapter.add(new PictureEntity(file.getName(), file.getPath(), Formatter.formatFileSize(this, file.length())));
        } else {
            fileAdapter.add(new FileEntity(file.getName(), file.getPath()));
        }
    }

    /**
     * 0 when the file is not a video the system can read.
     */
    private long getDuration(File file) {
        // The retriever is released in finally whether reading worked or not; a bad source or a
        // non-numeric duration goes to the RuntimeException branch and gives 0, and a failing
        // release is only logged.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            Tools.e(e.toString());
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                Tools.e(e.toString());
            }
        }
    }
}
