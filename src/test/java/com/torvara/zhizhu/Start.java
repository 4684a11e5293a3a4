package com.torvara.zhizhu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvara.zhizhu.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would: Robolectric creates App from the manifest and launches
 * MainActivity. Prints the screen's visible texts and writes target/screens/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + Screens.texts());
        System.out.println("Picture: " + Screens.png("start").getAbsolutePath());
    }
}
