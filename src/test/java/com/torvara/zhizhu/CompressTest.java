/*
 * Covers picture compression end to end and the BitmapCompressor rules on their own, with native
 * graphics so bitmaps really encode and decode. jpeg() makes a solid-colour JPEG of a given size,
 * and pick() feeds bytes to the screen as the answer of the system's content picker. The screen
 * test adds a real picture and a text file, compresses and saves the first and expects an error
 * for the second; the unit test traces the scaling and the size label.
 */
package com.torvara.zhizhu;

import static com.torvara.zhizhu.AppTest.enter;
import static com.torvara.zhizhu.AppTest.next;
import static com.torvara.zhizhu.AppTest.open;
import static com.torvara.zhizhu.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.torvara.zhizhu.activities.CompressActivity;
import com.torvara.zhizhu.tools.BitmapCompressor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Picture compression (job 8): a picked picture is listed, compressed, previewed and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressTest {

    @Before
    public void newUser() {
        System.setProperty("zhizhu.ad.url", "http://127.0.0.1:1/");
        Screens.newUser();
    }

    /**
     * The picture is one colour encoded as JPEG at quality 90, enough to give the picker real
     * picture bytes of a chosen size.
     */
    static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4f, 0x9b, 0xf1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Taps add and answers the system's picker with a content Uri that serves data.
     */
    static void pick(Activity activity, String name, byte[] data) {
        activity.findViewById(R.id.add).performClick();
        Intent picker = next();
        // The add button must start the system's content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri uri = Uri.parse("content://com.example.picker/" + name);
        // Registering the stream lets the activity open the Uri through its ContentResolver as if
        // a provider served it.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(data));
        // The result is delivered as if the picker returned RESULT_OK with the Uri as its data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPictureIsCompressedPreviewedAndSaved() throws Exception {
        enter();
        find("图片压缩").performClick();
        CompressActivity compress = open(CompressActivity.class, next());
        pick(compress, "big.jpg", jpeg(2000, 1500));
        // A text file is also accepted into the list; it fails only when compressed.
        pick(compress, "notes.txt", "not a picture".getBytes(StandardCharsets.UTF_8));
        find("big.jpg");
        find("notes.txt");

        ((android.view.View) find("big.jpg").getParent().getParent()).findViewById(R.id.button).performClick();
        // Compressing shows the result in a dialog whose image view holds the compressed bitmap.
        ImageView preview = ShadowDialog.getLatestDialog().findViewById(R.id.image);
        Bitmap compressed = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // 2000x1500 into 800x600: both sides scale by 0.4, giving exactly 800x600.
        assertEquals(800, compressed.getWidth());
        assertEquals(600, compressed.getHeight());
        // The expected label comes from compressing the preview bitmap again at quality 75 within
        // the same bounds, and exactly that size string must be shown.
        assertTrue(find(new BitmapCompressor().setQuality(75).setMaxSize(800, 600).compress(compressed).getSizeString()).isShown());

        // The gallery's file for the first picture inserted into MediaStore.
        File gallery = File.createTempFile("gallery", ".jpg");
        gallery.deleteOnExit();
        // Writes the save makes to that Uri land in the temp file, so the saved JPEG can be
        // decoded back.
        shadowOf(compress.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new FileOutputStream(gallery));
        find("保存到相册").performClick();
        assertEquals("图片保存成功到相册", ShadowToast.getTextOfLatestToast());
        // A height of 600 shows the compressed picture was saved, not the 1500-pixel original.
        assertEquals(600, BitmapFactory.decodeFile(gallery.getPath()).getHeight());

        ((android.view.View) find("notes.txt").getParent().getParent()).findViewById(R.id.button).performClick();
        // The text file's bytes do not decode as a picture, so its compress button only shows an
        // error toast.
        assertEquals("图片文件异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressorScalesIntoTheBoundsAndNamesTheSize() {
        BitmapCompressor compressor = new BitmapCompressor().setMaxSize(800, 600);
        // 1000x200 into 800x600: width limits the scale to 0.8 and height to 3, the smaller wins,
        // giving 800x160.
        Bitmap wide = compressor.compress(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)).getCompressedBitmap();
        assertEquals(800, wide.getWidth());
        assertEquals(160, wide.getHeight());
        Bitmap small = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // A bitmap already inside the bounds is returned as the same instance, never scaled up.
        assertSame(small, compressor.compress(small).getCompressedBitmap());
        assertNull(compressor.compress(null));

        // Below 1024 the size is whole bytes; 1536 is 1.5 KB with one decimal; 1572864 is 1.5
        // times 1048576, shown as MB with two decimals.
        assertEquals("512 B", new BitmapCompressor.CompressionResult(null, 512).getSizeString());
        assertEquals("1.5 KB", new BitmapCompressor.CompressionResult(null, 1536).getSizeString());
        assertEquals("1.50 MB", new BitmapCompressor.CompressionResult(null, 1572864).getSizeString());
    }
}
