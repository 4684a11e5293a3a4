/*
 * Drives the vault screens under Robolectric: the password dialog on LayoutActivity's encryption
 * tab, EncryptionActivity's list of kept items, and VideoPlayActivity. Before each test the ad
 * address points at port 1 on this machine and the preferences are cleared. unlock taps a kind,
 * then fills and confirms its dialog. vault opens EncryptionActivity with a type and a title, and
 * helpers from AppTest and CompressTest supply navigation, picked files and JPEG bytes. The tests
 * check that a six-digit password is stored in a form other than as typed and must match later.
 * They also check that kept items are listed again after the screen is reopened, that a removal
 * sticks, and that a video shows its length and size and plays its own file.
 */
package com.torvara.zhizhu;

import static com.torvara.zhizhu.AppTest.enter;
import static com.torvara.zhizhu.AppTest.next;
import static com.torvara.zhizhu.AppTest.open;
import static com.torvara.zhizhu.CompressTest.jpeg;
import static com.torvara.zhizhu.CompressTest.pick;
import static com.torvara.zhizhu.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.torvara.zhizhu.activities.EncryptionActivity;
import com.torvara.zhizhu.activities.LayoutActivity;
import com.torvara.zhizhu.activities.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.List;

/**
 * The vault (jobs 12, 13, 14): a password per kind, the kept items, video playback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VaultTest {

    @Before
    public void newUser() {
        // Points ad loads at a loopback port where this test starts no server.
        System.setProperty("zhizhu.ad.url", "http://127.0.0.1:1/");
        Screens.newUser();
    }

    /**
     * Taps the kind on the encryption tab and confirms password in its dialog; returns the
     * dialog's message.
     */
    static String unlock(LayoutActivity layout, int kind, String password) {
        layout.findViewById(kind).performClick();
        // The dialog opened by the tap is taken as the latest one Robolectric recorded. Its
        // message is read after confirming, so unlock returns whatever the dialog shows once the
        // password has been checked.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.<EditText>findViewById(R.id.dp_et).setText(password);
        dialog.findViewById(R.id.dp_confirm).performClick();
        return dialog.<TextView>findViewById(R.id.dp_content).getText().toString();
    }

    @Test
    public void passwordIsSetOnceThenMustMatch() throws Exception {
        LayoutActivity layout = enter();
        layout.findViewById(R.id.encryption).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Five digits are refused, and the dialog stays open under its set-password title until it
        // is dismissed.
        assertEquals("请输入6位数密码", unlock(layout, R.id.photo, "12345"));
        find("设置照片加密密码");
        ShadowDialog.getLatestDialog().dismiss();
        unlock(layout, R.id.photo, "123456");
        // The intent from next must name EncryptionActivity with the photo title and type 1.
        Intent vault = next();
        assertEquals(EncryptionActivity.class.getName(), vault.getComponent().getClassName());
        assertEquals("照片加密", vault.getStringExtra("text"));
        assertEquals(1, vault.getIntExtra("type", -1));
        // The value saved under the title key differs from the typed password, so it is not kept
        // as typed.
        assertNotEquals("123456", App.sharedPreferences().getString("照片加密", ""));

        // Once a password is set, a different six-digit entry gives the error message and leaves
        // the dialog open.
        assertEquals("密码错误", unlock(layout, R.id.photo, "654321"));
        find("密码");
        ShadowDialog.getLatestDialog().dismiss();
        unlock(layout, R.id.photo, "123456");
        assertEquals(EncryptionActivity.class.getName(), next().getComponent().getClassName());
        // Each kind has a password of its own.
        layout.findViewById(R.id.video).performClick();
        // The photo password already exists, yet the video kind still asks for a first password of
        // its own.
        find("设置视频加密密码");
        // A password saved in plain text before still opens, and is saved hashed from then on.
        App.sharedPreferences().edit().putString("文件加密", "654321").commit();
        unlock(layout, R.id.file, "654321");
        assertEquals(EncryptionActivity.class.getName(), next().getComponent().getClassName());
        assertNotEquals("654321", App.sharedPreferences().getString("文件加密", ""));
    }

    /**
     * Builds the activity with the type and title extras, then idles the looper so work posted
     * during setup has run before the caller looks at the screen.
     */
    static EncryptionActivity vault(int type, String text) {
        Intent intent = new Intent().putExtra("type", type).putExtra("text", text);
        EncryptionActivity vault = Robolectric.buildActivity(EncryptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return vault;
    }

    @Test
    public void keptPicturesAreListedAgainAndRemovedForGood() {
        EncryptionActivity first = vault(1, "照片加密");
        find("照片加密");
        pick(first, "a.jpg", jpeg(40, 30));
        pick(first, "b.jpg", jpeg(30, 40));
        find("a.jpg");
        find("b.jpg");
        // Finishing the first activity means the reopened one below can only list a.jpg and b.jpg
        // from what was kept.
        first.finish();

        EncryptionActivity again = vault(1, "照片加密");
        find("a.jpg");
        ((View) find("a.jpg").getParent()).findViewById(R.id.button).performClick();
        // Idling lets the removal triggered by the item's button complete before the activity is
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        again.finish();

        // Reads only this third activity's decor view, so texts in any other window are not
        // counted.
        List<String> shown = Screens.texts(vault(1, "照片加密").getWindow().getDecorView());
        assertTrue(shown.contains("b.jpg"));
        assertFalse(shown.contains("a.jpg"));
    }

    @Test
    public void keptVideoShowsItsLengthAndPlays() {
        EncryptionActivity vault = vault(0, "视频加密");
        String path = new File(vault.getFilesDir(), "videos/clip.mp4").getPath();
        // Registers a duration for the path the picked file is kept under, before picking it.
        // 65000 ms is 65 s, shown as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        // 2048 zero bytes give 2048 / 1024 = 2.00 KB in the size text.
        pick(vault, "clip.mp4", new byte[2048]);
        find("01:05");
        find("文件大小2.00 KB");
        ((View) find("clip.mp4").getParent().getParent()).findViewById(R.id.image).performClick();
        Intent play = next();
        // Playback is handed the kept copy's path, not the picked name.
        assertEquals(path, play.getStringExtra("path"));
        VideoPlayActivity player = open(VideoPlayActivity.class, play);
        // The VideoView shadow records the path set on the view, which must be that same kept
        // file.
        assertEquals(path, shadowOf(player.<VideoView>findViewById(R.id.video)).getVideoPath());
    }
}
