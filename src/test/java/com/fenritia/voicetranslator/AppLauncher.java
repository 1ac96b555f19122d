/*
 * Builds the launch intent, optionally replaces it with a text share, then loops. Each pass
 * creates the target activity, idles the main looper and takes the next started intent. The last
 * activity created is the one inspected: its visible text is dumped in tree order and its decor
 * view is drawn to a PNG.
 */
package com.fenritia.voicetranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would: mvn -q -Pstart (add -Dtext="..." to share text to it).
 * Sends the launcher intent (or ACTION_SEND text/plain) to the launcher activity, lets time pass,
 * follows every activity started, then prints the screen that shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String text = System.getProperty("text");
        if (text != null) {
            // Keeps the launcher component, so the same entry activity receives the shared text.
            intent = new Intent(Intent.ACTION_SEND).setComponent(intent.getComponent())
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        }
        Activity activity = null;
        // The chain stops when nothing else starts, or when an intent has no explicit component,
        // such as a chooser, which this loop cannot map to a class.
        while (intent != null && intent.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().visible().get();
            // Two seconds of simulated time lets delayed posts, such as a timed hand-off to the
            // next screen, run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("=== " + activity.getClass().getSimpleName() + " ===\n");
        dump(root, out);
        System.out.print(out);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory.
        try (FileOutputStream file = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void dump(View view, StringBuilder out) {
        // An invisible or gone view prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons extend TextView, so their labels are printed too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
