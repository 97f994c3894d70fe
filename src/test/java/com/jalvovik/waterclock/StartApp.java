/*
 * Robolectric test that finds the app's launcher activity through the package manager and starts
 * it. It drains the main looper so that pending work can post results, then prints the two
 * progress texts and renders the window into a PNG. Nothing is asserted; the test fails only when
 * a step throws.
 */
package com.jalvovik.waterclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a launcher would: `mvn -B test -Dtest=StartApp`. It prints what
 * the main screen shows and saves it as target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Limiting the intent to the app's own package makes resolveActivity return this app's
        // launcher entry and no other.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If no activity matches, info is null and the next line throws a NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and making it visible.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Idles the main looper 50 times, with a 10 ms sleep each time (about 0.5 s in all), so
        // that results posted from other threads reach the views before they are read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Started " + type.getName());
        System.out.println("tv_percentage:   " + ((TextView) activity.findViewById(R.id.tv_percentage)).getText());
        System.out.println("tv_progressText: " + ((TextView) activity.findViewById(R.id.tv_progressText)).getText());
        View root = activity.getWindow().getDecorView().getRootView();
        // The size comes from the decor view. At w360dp-h760dp and xhdpi (2x) that is 720 by 1520
        // pixels, and a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/main.png")) {
            // PNG is lossless, so the quality value 100 is ignored. The stream is closed by
            // try-with-resources.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screenshots/main.png");
    }
}
