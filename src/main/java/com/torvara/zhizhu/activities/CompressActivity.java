/*
 * Lists pictures the user picks, each row offering compression. init sets up the ad slot, the back
 * button, the list and the add button; the add button opens the picker, and onActivityResult
 * copies the picture into app storage and appends a row with its name, path and size text.
 */
package com.torvara.zhizhu.activities;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.adapter.CompressionPictureRecyclerAdapter;
import com.torvara.zhizhu.bean.PictureEntity;
import com.torvara.zhizhu.databinding.ActivityCompressBinding;
import com.torvara.zhizhu.tools.Tools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Picture compression: pictures picked through the system's picker are listed, and each row
 * compresses its picture.
 */
public class CompressActivity extends ADActivity<ActivityCompressBinding> {
    /**
     * Request code passed to Tools.pick and checked in onActivityResult.
     */
    private static final int PICK = 1;
    private CompressionPictureRecyclerAdapter adapter;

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
        // The callback acts only when arrays[0] is 0 and arrays[1] is true: it empties mainFlow,
        // then shows arrays[3] there unless arrays[2] is onSelected.
        openAd(new int[]{0, 3}, arrays -> {
            if ((Integer) arrays[0] == 0 && (Boolean) arrays[1]) {
                binding.mainFlow.removeAllViews();
                if (!arrays[2].equals("onSelected")) {
                    binding.mainFlow.addView((View) arrays[3]);
                }
            }
        });
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        binding.navigation.leftImg.setOnClickListener(v -> finish());
        adapter = new CompressionPictureRecyclerAdapter(new ArrayList<>());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        binding.add.setOnClickListener(v -> Tools.pick(this, "image/*", PICK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty picks and other request codes are ignored.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            File file = Tools.keep(this, data.getData(), "compress");
            adapter.add(new PictureEntity(file.getName(), file.getPath(), Formatter.formatFileSize(this, file.length())));
        } catch (IOException e) {
            // A failed copy adds no row.
            say("图片读取失败");
        }
    }
}
