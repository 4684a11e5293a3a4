/*
 * Lists saved pictures, binding each entity's name and the bitmap decoded from its file path.
 * Tapping a row's image opens a preview dialog whose save button writes that image to the device
 * gallery, through MediaStore on Android Q and later and through a direct file write plus a
 * media-scan broadcast before that. The row's delete button removes the entity's path from the
 * "pictures" string set in shared preferences and drops the entity from the adapter's list, so the
 * stored set and the list are kept in step by hand.
 */
package com.torvara.zhizhu.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvara.zhizhu.App;
import com.torvara.zhizhu.BaseAdapter;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.bean.PictureEntity;
import com.torvara.zhizhu.databinding.ActivityPictureItemBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class PictureRecyclerAdapter extends BaseAdapter<PictureEntity, ActivityPictureItemBinding> {

    /**
     * Shared preferences from App, holding the "pictures" path set that the delete button edits.
     */
    private final SharedPreferences shared;

    public PictureRecyclerAdapter(List<PictureEntity> data) {
        super(R.layout.activity_picture_item, data);
        shared = App.sharedPreferences();
    }

    /**
     * Builds a new list from the current data plus the entity, hands it to setNewInstance, then
     * redraws every row; no check is made for an entity already present.
     */
    public void add(PictureEntity entity) {
        List<PictureEntity> list = new ArrayList<>(getData());
        list.add(entity);
        setNewInstance(list);
        notifyDataSetChanged();
    }

    private void saveImageToGallery(ImageView img) {
        // The cast expects a BitmapDrawable, which the preview holds because it copies the row
        // drawable that was set through setImageBitmap.
        BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        if (bitmap == null) {
            Toast.makeText(getContext(), "无法获取图片", Toast.LENGTH_SHORT).show();
            return;
        }

        // The file is named after the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".jpg";

        // From Android Q on, the image is stored through MediaStore under a relative Pictures
        // subfolder, so no direct file path is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/MyAppImages");

            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            try {
                // The insert returns the new row's content URI, and the stream opened on it
                // receives the JPEG at quality 100.
                FileOutputStream outPut = (FileOutputStream) getContext().getContentResolver().openOutputStream(Objects.requireNonNull(uri));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);
                outPut.flush();
                outPut.close();
                Toast.makeText(getContext(), "图片保存成功到相册", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(pictureDir, fileName);

            try {
                FileOutputStream outPut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);
                outPut.flush();
                outPut.close();

                // The broadcast asks the media scanner to index the new file so that it shows up
                // in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                getContext().sendBroadcast(intent);

                Toast.makeText(getContext(), "图片保存成功到相册", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void item(ActivityPictureItemBinding binding, PictureEntity entity, int position) {
        binding.title.setText(entity.getName());
        binding.image.setImageBitmap(BitmapFactory.decodeFile(entity.getPath()));
        binding.image.setOnClickListener(v -> {
            Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.dialog_image_preview);

            ImageView dialogImage = dialog.findViewById(R.id.image);
            TextView saveButton = dialog.findViewById(R.id.save);

            saveButton.setOnClickListener(v1 -> {
                saveImageToGallery(dialogImage);
            });

            // The preview reuses the row's drawable instead of decoding the file again.
            dialogImage.setImageDrawable(binding.image.getDrawable());
            dialog.show();
        });
        binding.button.setOnClickListener(v -> {
            // Drops only the stored path of this picture.
            Set<String> set = shared.getStringSet("pictures", new HashSet<>());
            // The set returned by getStringSet is filtered into a new set rather than changed,
            // because that returned set must not be modified in place.
            set = set.stream().filter(r -> !r.equals(entity.getPath())).collect(Collectors.toSet());
            shared.edit().putStringSet("pictures", set).apply();
            // Removal is by reference, so only this exact entity leaves the list, even if another
            // entity has the same path.
            this.setNewInstance(getData().stream().filter(i -> i != entity).collect(Collectors.toList()));
            notifyDataSetChanged();
        });
    }
}
