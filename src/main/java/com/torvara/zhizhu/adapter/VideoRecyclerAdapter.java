/*
 * Lists saved videos, with each row showing the name, a formatted file size, a duration and a
 * thumbnail taken from the file's first sync frame. Tapping the thumbnail starts VideoPlayActivity
 * with the path in the "path" extra. The delete button removes the path from the "videos" string
 * set in shared preferences and drops the entity from the adapter's list.
 */
package com.torvara.zhizhu.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.torvara.zhizhu.App;
import com.torvara.zhizhu.BaseAdapter;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.activities.VideoPlayActivity;
import com.torvara.zhizhu.bean.VideoEntity;
import com.torvara.zhizhu.databinding.ActivityLocationItemBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class VideoRecyclerAdapter extends BaseAdapter<VideoEntity, ActivityLocationItemBinding> {

    private final SharedPreferences shared;

    public VideoRecyclerAdapter(List<VideoEntity> data) {
        super(R.layout.activity_location_item, data);
        shared = App.sharedPreferences();
    }

    @Override
    protected void item(ActivityLocationItemBinding binding, VideoEntity entity, int position) {
        binding.title.setText(entity.getName());
        binding.size.setText("文件大小" + format(entity.getSize()));
        binding.time.setText(getTime(entity.getDuration()));
        binding.image.setImageBitmap(getBitmap(entity.getPath()));
        binding.image.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
            intent.putExtra("path", entity.getPath());
            getContext().startActivity(intent);
        });
        binding.button.setOnClickListener(v -> {
            Set<String> set = shared.getStringSet("videos", new HashSet<>());
            // Drops only the stored path of this video.
            set = set.stream().filter(r -> !r.equals(entity.getPath())).collect(Collectors.toSet());
            shared.edit().putStringSet("videos", set).apply();
            // Removal is by reference, so only this exact entity leaves the list.
            this.setNewInstance(getData().stream().filter(i -> i != entity).collect(Collectors.toList()));
            notifyDataSetChanged();
        });
    }

    /**
     * Returns null when setDataSource rejects the path or no frame is found; the retriever is
     * released in both cases.
     */
    private Bitmap getBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap != null) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The frame is re-encoded as JPEG at quality 50 and decoded at half its width and
                // height, so a 1920x1080 frame becomes a 960x540 thumbnail with a quarter of the
                // pixels.
                opts.inSampleSize = 2;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                byte[] data = baos.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // release can throw IOException; it is rethrown unchecked, so that failure escapes
                // from item.
                throw new RuntimeException(e);
            }
        }
        return bitmap;
    }

    /**
     * Sizes above 1 MiB print in MB and all others in KB, each with two decimals in the default
     * locale: 1572864 bytes gives 1.50 MB, 524288 gives 512.00 KB, and exactly 1048576 gives
     * 1024.00 KB because the test is strictly greater.
     */
    private String format(long size) {
        if (size <= 0)
            return "0 KB";
        double mb = size / (1024.0 * 1024);
        if (mb > 1)
            return String.format(Locale.getDefault(), "%.2f MB", mb);
        return String.format(Locale.getDefault(), "%.2f KB", size / 1024.0);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds and drops leftover milliseconds:
     * 3725000 ms gives 01:02:05, while 65000 ms has no hours and gives 01:05.
     */
    private String getTime(long mills) {
        Duration duration = Duration.ofMillis(mills);

        long seconds = duration.getSeconds();
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;

        if (hours > 0)
            return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * Appends by copying the current data, handing the copy to setNewInstance and redrawing every
     * row.
     */
    public void add(VideoEntity entity) {
        List<VideoEntity> list = new ArrayList<>(getData());
        list.add(entity);
        setNewInstance(list);
        notifyDataSetChanged();
    }
}
