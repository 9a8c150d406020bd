/*
 * Drives the app under Robolectric as a command-line tool. main packs its arguments into a system
 * property, runs the single test through JUnitCore and exits with 0 or 1. The test opens the
 * launcher activity, then replays each click argument against the top dialog or activity, and
 * follows any activity the click started. Every screen reached goes through show, which prints the
 * visible view tree and writes a numbered PNG. The shot counter is shared by all screens of one
 * run.
 */
package com.nordenia.ddxlw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric (the manifest's Application, then the launcher activity), prints what the screen
 * shows and saves it as target/screen-N.png. Arguments: click:ID taps the view with that id (in the dialog on top, else
 * the activity) and follows the activity it opens. Run with `mvn -q test-compile exec:java [-Dexec.args="click:ID ..."]`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Numbers the saved pictures in order: screen-0.png for the first screen, then 1, 2 and so on
     * within one run.
     */
    private int shot;

    public static void main(String[] args) {
        // The arguments travel by system property because JUnitCore creates the test instance
        // itself and offers no way to pass them in.
        System.setProperty("startapp.args", String.join(" ", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Runs StartApp's single test method under its RobolectricTestRunner, exactly as a test
        // build would.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        // The exit code carries the test outcome, so calling scripts can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Resolves the entry activity the launcher would start, with its component set from the
        // manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        // Splits on whitespace and ignores anything that does not start with click:, so a run
        // without arguments only shows the launch screen.
        for (String arg : System.getProperty("startapp.args", "").trim().split("\\s+")) {
            if (arg.startsWith("click:")) {
                String id = arg.substring("click:".length());
                // Searches a showing dialog first, because the dialog covers the activity and is
                // where a tap would land.
                View root = topDialogOr(activity);
                // getIdentifier turns the id name into a resource id within the app's own package;
                // an unknown name gives 0.
                View target = root.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
                System.out.println("> click " + id + (target == null ? " (not on screen)" : ""));
                if (target != null) {
                    target.performClick();
                }
                // Runs the main looper's queued work, so anything the click posted, including an
                // activity start, happens before the check below.
                idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                // If the click started an activity, that activity becomes the current one.
                // Otherwise the same activity is printed and saved again to show its changed
                // state.
                activity = next != null ? open(next) : show(activity);
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        // Needs an intent with an explicit component, because the class to build is read from that
        // component.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the decor view is
        // attached before it is printed.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An activity that finishes and starts another, such as a splash, is shown once. The chain
        // is then followed recursively to the first activity that stays.
        if (activity.isFinishing() && next != null) {
            show(activity);
            return open(next);
        }
        return show(activity);
    }

    private Activity show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        // ShadowDialog tracks the most recently created dialog across the app. It counts as on top
        // only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View saved = decor;
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), "    ");
            saved = dialog.getWindow().getDecorView();
        }
        save(decor, saved);
        return activity;
    }

    private View topDialogOr(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private void print(View view, String indent) {
        // Skips invisible and gone views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource entry, for example one
            // set at runtime. The view is then printed without a name.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Draws the activity, with the dialog on top of it when one shows. */
    private void save(View decor, View top) {
        File file = new File("target", "screen-" + shot++ + ".png");
        try {
            // Clamped to 1 because createBitmap rejects a width or height of zero, which a decor
            // that was never laid out would have.
            int width = Math.max(decor.getWidth(), 1);
            int height = Math.max(decor.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            if (top != decor) {
                // Washes the activity with half-transparent black (alpha 0x80 of 0xFF), so the
                // dialog stands out the way a dimmed window does.
                canvas.drawARGB(0x80, 0, 0, 0);
                // Centres the dialog. For a 1080x1920 decor and a 900x600 dialog, the origin moves
                // to (90, 660).
                canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            // Creates the target directory if it does not exist yet, so the first picture can be
            // written.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file.getPath());
        } catch (Throwable e) {
            System.out.println("  no picture saved (" + e + ")");
        }
    }

    private static void idle() {
        // Runs every main-looper task that is due now. Tasks posted with a delay beyond the
        // current clock stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
