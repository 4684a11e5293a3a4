/*
 * Lists pictures by name and size, with a thumbnail decoded from each file path, and lets the user
 * compress one and save the result to the gallery. A row's button compresses the decoded bitmap
 * and shows it in a preview dialog with its new size. The dialog's save button then hands the
 * dialog's ImageView to saveImageToGallery, which reads the bitmap back from it. Rows are added
 * through add, which replaces the whole list.
 */
package com.torvara.zhizhu.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvara.zhizhu.BaseAdapter;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.bean.PictureEntity;
import com.torvara.zhizhu.databinding.ActivityCompressionPictureItemBinding;
import com.torvara.zhizhu.tools.BitmapCompressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompressionPictureRecyclerAdapter extends BaseAdapter<PictureEntity, ActivityCompressionPictureItemBinding> {
    public CompressionPictureRecyclerAdapter(List<PictureEntity> data) {
        super(R.layout.activity_compression_picture_item, data);
    }

    /**
     * Copies the current data and appends to the copy, so the list held by the base adapter is
     * replaced rather than changed in place.
     */
    public void add(PictureEntity entity) {
        List<PictureEntity> list = new ArrayList<>(getData());
        list.add(entity);
        setNewInstance(list);
        notifyDataSetChanged();
    }

    /**
     * Expects an ImageView filled by setImageBitmap, whose drawable is a BitmapDrawable. Writes a
     * full-quality JPEG named after the current time in milliseconds.
     */
    private void saveImageToGallery(ImageView imageView) {
        Bitmap bitmapToSave = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmapToSave == null) {
            Toast.makeText(getContext(), "无法获取图片", Toast.LENGTH_SHORT).show();
            return;
        }

        // 生成文件名
        String fileName = System.currentTimeMillis() + ".jpg";

        // 获取相册的目录
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // From Android 10 on, the image is inserted through MediaStore under
            // Pictures/MyAppImages and written to the returned URI, so no file path is needed.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/MyAppImages");

            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                FileOutputStream fos = (FileOutputStream) getContext().getContentResolver().openOutputStream(Objects.requireNonNull(uri));
                bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                Toast.makeText(getContext(), "图片保存成功到相册", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Before Android 10 the file goes straight into the public Pictures folder, and a
            // media-scanner broadcast makes the gallery pick it up.
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File imageFile = new File(picturesDir, fileName);

            FileOutputStream fos;
            try {
                fos = new FileOutputStream(imageFile);
                bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                // 通知图库更新
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imageFile);
                mediaScanIntent.setData(contentUri);
                getContext().sendBroadcast(mediaScanIntent);

                Toast.makeText(getContext(), "图片保存成功到相册", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void item(ActivityCompressionPictureItemBinding binding, PictureEntity bean, int position) {
        binding.name.setText(bean.getName());
        // Decoded once per bind; the same bitmap feeds the thumbnail and, on a tap, the
        // compressor.
        Bitmap bitmap = BitmapFactory.decodeFile(bean.getPath());
        binding.image.setImageBitmap(bitmap);
        binding.size.setText(bean.getSize());
        binding.button.setOnClickListener(v -> {
            try {
                // Quality 75 with a maximum of 800 by 600. Any exception from compressing or
                // building the dialog ends in the 图片文件异常 toast instead of the preview.
                BitmapCompressor.CompressionResult result = new BitmapCompressor().setQuality(75).setMaxSize(800, 600).compress(bitmap);
                Bitmap compressed = result.getCompressedBitmap();
                String size = result.getSizeString();
                Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.dialog_image_preview);
                ImageView imageView = dialog.findViewById(R.id.image);
                TextView save = dialog.findViewById(R.id.save);
                TextView sizeText = dialog.findViewById(R.id.size);
                sizeText.setText(size);
                // The layout's save button and size text are made visible for this preview.
                save.setVisibility(View.VISIBLE);
                sizeText.setVisibility(View.VISIBLE);
                save.setOnClickListener(v1 -> {
                    saveImageToGallery(imageView);
                    dialog.dismiss();
                });
                imageView.setImageBitmap(compressed);
                dialog.show();
            } catch (Exception e) {
                Toast.makeText(getContext(), "图片文件异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
