/*
 * Resolves the launcher the way the system does, from the package's launch intent, and checks that
 * the running application is AppApplication, that the launcher is SplashAdActivity and that a
 * dialog is on screen once that activity is set up. The screenshot is composed by hand: the
 * activity's decor view is drawn first, then the dialog's own decor view, which lives in a
 * separate window, is drawn centred over it. Native graphics mode makes these draws produce real
 * pixels for the PNG.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyrifen.logodesign.application.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the app from its manifest, its LAUNCHER activity, and a screenshot of the screen it
 * shows written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherShowsSplashWithConsentDialog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        // getLaunchIntentForPackage returns null when the manifest declares no LAUNCHER activity,
        // which the next assertion catches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SplashAdActivity.class, launcher);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // getLatestDialog returns the most recently created dialog, or null if none was made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        View dialogView = dialog.getWindow().getDecorView();
        // The offset is half the size difference in each axis: a 280×200 dialog on a 320×470
        // screen is drawn from (20, 135).
        canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
        dialogView.draw(canvas);
        File out = new File("target/start-screen.png");
        // Creates target/ relative to the working directory when it is missing, so the stream can
        // open.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file shows the PNG was actually written.
        assertTrue(out.length() > 0);
    }
}
