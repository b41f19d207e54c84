package com.jaltato.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jaltato.customer.utils.SharedPreferenceWrapper;
import com.jaltato.stubserver.ApiStubServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person, with the stand-in API server:
 *   mvn test -Dtest=LaunchActivity [-Dtype=id:text,id:text] [-Dclick=id1,id2]
 * Starts the server on a free loopback port, points the app's server setting at it, launches the
 * manifest's launcher activity, lets the main looper run, follows the activities it starts, types
 * and clicks as asked, and prints the visible view tree of each activity it passes and writes its
 * screenshot, target/launch/<Activity>.png.
 * Not a *Test class, so the normal run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchActivity {

    @Test
    public void launch() throws Exception {
        ApiStubServer server = ApiStubServer.start(0);
        System.out.println("stand-in API server: " + server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            SharedPreferenceWrapper.Companion.saveSelectedServerIp(server.baseUrl());
            // the host does not start the manifest's content providers as a device does: start Picasso's
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            String name = launcher.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            activity = follow(activity);
            for (String pair : System.getProperty("type", "").split(",")) {
                if (pair.isEmpty()) continue;
                String[] idText = pair.split(":", 2);
                View v = find(activity, idText[0]);
                System.out.println("type " + idText[0] + " -> " + (v == null ? "NOT FOUND" : idText[1]));
                // a TextView, or one of the app's own fields that offers setText(CharSequence)
                if (v != null) v.getClass().getMethod("setText", CharSequence.class).invoke(v, idText[1]);
            }
            for (String id : System.getProperty("click", "").split(",")) {
                if (id.isEmpty()) continue;
                View v = find(activity, id);
                System.out.println("click " + id + " -> " + (v == null ? "NOT FOUND" : v.getClass().getName()));
                if (v != null) v.performClick();
                activity = follow(activity);
            }
            show(activity);
        } finally {
            server.stop();
        }
    }

    /** Prints the visible view tree of the activity and saves its screenshot. */
    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(decor, 0, tree);
        System.out.println("=== " + activity.getClass().getName() + " view tree\n" + tree);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/launch/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Lets the looper and the network run, then moves to the activity the current one started, if any. */
    private static Activity follow(Activity activity) throws Exception {
        for (int round = 0; round < 10; round++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) return activity;
            show(activity);
            System.out.println("started " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return activity;
    }

    private static View find(Activity activity, String id) {
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return resId == 0 ? null : activity.getWindow().getDecorView().findViewById(resId);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // ids made with View.generateViewId() have no name
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
