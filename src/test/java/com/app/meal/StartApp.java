/*
 * Starts the app's launcher activity in Robolectric against a freshly started backend, follows at
 * most one activity it starts after start-up, and saves a PNG of what is on screen. The launcher
 * is found by resolving a MAIN/LAUNCHER intent within the app's package, as the manifest declares
 * it. The main looper then runs through 3 seconds of virtual time and 100 more idle rounds, so
 * replies from background threads get handled. The screenshot combines the activity's window with
 * every window added after it, in the window manager's order.
 */
package com.app.meal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import backend.Backend;

/**
 * The start command (README): runs the app as Android starts it, in Robolectric. The backend stand-in
 * is started and the app pointed at it, the manifest's launcher activity is started, the main looper
 * runs past the splash, and what shows is saved as target/screenshots/start.png. Not part of the test
 * run (its name does not end in Test); run it with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // A backend of its own for this single run, stopped once the screenshot is saved.
        Backend backend = Backend.start(0);
        System.setProperty("meal.backend", backend.baseUrl());
        System.out.println("Backend stand-in at " + backend.baseUrl());
        // Providers go in before any activity is built, so start-up code finds them.
        AppTest.installProviders();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, PackageManager.MATCH_ALL).get(0);
        launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup drives the activity through create, start, resume and visible, so its window is
        // laid out before the looper runs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());

        // 3000 ms of virtual time covers the delayed posts made during start-up. The loop then
        // idles 100 times with 20 ms real sleeps, about 2 seconds, so results from background
        // threads get handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Only one hop is followed; any activity the next screen starts in turn is not built.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Robolectric records started activities but does not create them, so the next one is
            // built from its intent here.
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
            System.out.println("Then " + nextClass.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        save(activity.getWindow().getDecorView(), new File("target/screenshots/start.png"));
        backend.stop();
    }

    /** Draws the activity's window and, over it, every window shown above it (popups, dialogs). */
    @SuppressWarnings("unchecked")
    private static void save(View decor, File file) throws Exception {
        // Creates target/screenshots if it is missing.
        file.getParentFile().mkdirs();
        // createBitmap rejects a zero width or height, so a decor that was never laid out still
        // gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(instance);
        // Starting at the decor's index skips windows added before this activity's, and draws
        // later ones, such as popups and dialogs, on top in the order they were added.
        for (View root : roots.subList(roots.indexOf(decor), roots.size())) {
            int[] at = new int[2];
            // Each window is drawn at its own screen position; save and restore undo the translate
            // so offsets do not add up from one window to the next.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
