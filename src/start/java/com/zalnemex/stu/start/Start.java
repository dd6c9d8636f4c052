/*
 * Drives the app headlessly: main runs the nested Run class with JUnitCore, prints each failure's
 * trace and exits with 0 or 1. Run starts CampusApiServer, seeds the signed-in user's preferences,
 * and splits start.args into an activity name, intent extras and steps. It launches the activity,
 * then for each step acts on the current activity, lets the main looper and server settle, and
 * prints a report. The activity field is replaced on each launch, so every step after follow works
 * on the newly started screen.
 */
package com.zalnemex.stu.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import campusapi.CampusApiServer;

import com.zalnemex.stu.customwidgets.RatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: runs the app as Android would, under Robolectric, against the stand-in server, with the seed user
 * signed in. Arguments (system property start.args): [Activity] [key=value ...] then steps:
 * tap:id (tap:id#n: the n-th view with that id; tap:id/n: the n-th child or item of that list), type:id=text,
 * rate:id=stars, scroll:id (to the end of a list), grant:PERMISSION, follow.
 * pick:FILE answers the screen's last picture request with that file.
 * After each step it prints the window's visible text, any toast, dialog and started activity; at the end it
 * writes a PNG of the window (system property start.png).
 */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * 360dp by 640dp at xhdpi (density 2) is a 720x1280px screen, the size of the bitmap drawn at
     * the end.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        private CampusApiServer server;
        private Activity activity;
        /**
         * Text of the last toast printed, so report shows a toast only when its text differs.
         */
        private String lastToast;

        @Test
        public void run() throws Exception {
            server = CampusApiServer.start();
            // Set to the server's base URL before any activity is launched.
            System.setProperty("campus.api", server.baseUrl());
            Context app = RuntimeEnvironment.getApplication();
            // commit writes synchronously, so uid and campus_id are stored before the first
            // launch.
            app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("uid", 1001).putInt("campus_id", 1).commit();
            // An unset or blank property splits to a single empty string, which removeIf drops,
            // leaving no arguments.
            List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("start.args", "").trim().split("\\s+")));
            args.removeIf(String::isEmpty);
            // The first argument names the activity unless it looks like an extra, a step or
            // follow. Otherwise RepairUnFinishActivity is used, so "tap:ok" alone taps on that
            // screen.
            String name = args.isEmpty() || args.get(0).contains("=") || args.get(0).contains(":") || args.get(0).equals("follow")
                    ? "RepairUnFinishActivity" : args.remove(0);
            Intent intent = new Intent(app, activityClass(app, name));
            // an extra is key=value with no ':' in its key (steps are action:target)
            while (!args.isEmpty() && args.get(0).contains("=") && !args.get(0).split("=", 2)[0].contains(":")) {
                // Limit 2 keeps any further '=' in the value: "title=a=b" gives key title and
                // value a=b.
                String[] kv = args.remove(0).split("=", 2);
                putExtra(intent, kv[0], kv[1]);
            }
            launch(intent);
            for (String step : args) {
                System.out.println("\n> " + step);
                // Without ':' indexOf returns -1, so action is empty and target is the whole step.
                // "follow" relies on this and is matched on the full step below.
                String action = step.substring(0, Math.max(step.indexOf(':'), 0));
                String target = step.substring(step.indexOf(':') + 1);
                if (step.equals("follow")) {
                    // Takes the next queued started activity. An implicit intent has no component
                    // and stops the run.
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    if (next == null || next.getComponent() == null) {
                        throw new IllegalStateException("no activity of this app was started");
                    }
                    launch(next);
                    // launch already settles and reports, so the shared tail of the loop is
                    // skipped.
                    continue;
                } else if (action.equals("pick")) {
                    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
                    if (request == null) {
                        throw new IllegalStateException("no picture was asked for");
                    }
                    // Delivers RESULT_OK with a file: Uri of the given path to the screen's
                    // onActivityResult for the request's code.
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                            new Intent().setData(Uri.fromFile(new File(target))));
                    // Also drops the request from the plain started-activity queue, so report and
                    // follow do not take it for a screen to open.
                    shadowOf(activity).getNextStartedActivity();
                } else if (action.equals("grant")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(target);
                } else if (action.equals("tap") && target.contains("/")) {
                    // n is the n-th attached child, not the adapter position, so after scrolling
                    // child 0 is the first row on screen. For an AdapterView, n is also passed as
                    // the position and id.
                    ViewGroup list = (ViewGroup) find(target.split("/")[0]);
                    int n = Integer.parseInt(target.split("/")[1]);
                    if (list instanceof AdapterView) {
                        ((AdapterView<?>) list).performItemClick(list.getChildAt(n), n, n);
                    } else {
                        // Any other ViewGroup, such as a RecyclerView, gets a plain click on that
                        // child.
                        list.getChildAt(n).performClick();
                    }
                } else if (action.equals("tap")) {
                    find(target).performClick();
                } else if (action.equals("scroll")) {
                    // A large offset reaches the end of a scrolling list. As a scroll made in code
                    // it leaves the RecyclerView idle, which is the case
                    // EndlessRecyclerOnScrollListener's onScrolled checks for.
                    find(target).scrollBy(0, 100000);
                } else if (action.equals("type")) {
                    ((EditText) find(target.split("=", 2)[0])).setText(target.split("=", 2)[1]);
                } else if (action.equals("rate")) {
                    ((RatingBar) find(target.split("=", 2)[0])).setStar(Float.parseFloat(target.split("=", 2)[1]));
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                settle();
                report();
            }
            // Only the activity's window is drawn; a showing dialog lives in its own window and is
            // left out of the PNG.
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            View decor = activity.getWindow().getDecorView();
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\nPNG: " + System.getProperty("start.png", "start.png"));
            server.stop();
        }

        private void launch(Intent intent) throws ClassNotFoundException {
            System.out.println("\n== " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            settle();
            report();
        }

        private void settle() {
            // Hands the server a callback that advances the main looper by 250ms of clock time and
            // runs what falls due.
            server.settle(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)));
        }

        private static Class<?> activityClass(Context app, String name) throws Exception {
            ActivityInfo[] activities = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                // Matches a manifest entry by full class name or by its last segment:
                // "RepairUnFinishActivity" matches any name ending in ".RepairUnFinishActivity",
                // and the first match wins.
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    return Class.forName(info.name);
                }
            }
            throw new IllegalArgumentException("no activity named " + name);
        }

        private static void putExtra(Intent intent, String key, String value) {
            // Types are guessed in order: "12" becomes an int, "true" a boolean, "a,b" an
            // ArrayList of strings, and anything else a String. Digits beyond int range make
            // parseInt throw.
            if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (value.contains(",")) {
                intent.putExtra(key, new ArrayList<>(Arrays.asList(value.split(","))));
            } else {
                intent.putExtra(key, value);
            }
        }

        /** The shown view with that id name (id#n: the n-th one), in a showing dialog first, else in the activity. */
        private View find(String spec) {
            String[] parts = spec.split("#");
            // tap:ok#1 picks the second shown view with id ok; no # means the first.
            int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
            if (id == 0) {
                // Falls back to the platform's ids, for example button1 on an AlertDialog. An
                // unknown name leaves 0, which normally matches no view and ends in the exception
                // below.
                id = activity.getResources().getIdentifier(parts[0], "id", "android");
            }
            List<View> found = new ArrayList<>();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is searched first and the activity only when nothing matched there, so a
            // showing dialog hides activity views with the same id.
            if (dialog != null && dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), id, found);
            }
            if (found.isEmpty()) {
                collect(activity.getWindow().getDecorView(), id, found);
            }
            if (found.size() <= index) {
                throw new IllegalArgumentException("no view " + spec);
            }
            return found.get(index);
        }

        private static void collect(View view, int id, List<View> found) {
            // isShown also requires every ancestor to be visible. Views are collected in
            // depth-first order, which is the order #n counts in.
            if (view.getId() == id && view.isShown()) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), id, found);
                }
            }
        }

        private void report() {
            System.out.println("[window " + activity.getClass().getSimpleName() + (activity.isFinishing() ? ", finishing" : "") + "]");
            printText(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[dialog]");
                printText(dialog.getWindow().getDecorView(), "  ");
            }
            String toast = ShadowToast.getTextOfLatestToast();
            // Repeated toasts with the same text are printed once.
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("[toast] " + toast);
                lastToast = toast;
            }
            // peek leaves the intent queued, so a later follow can still take it.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                System.out.println("[started] " + (next.getComponent() != null ? next.getComponent().getShortClassName()
                        : next.getAction() + " " + next.getData()) + " " + next.getExtras());
            }
        }

        private void printText(View view, String indent) {
            // A hidden view hides its whole subtree. All lines share one indent, nested or not.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String id = "";
                try {
                    id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
                } catch (RuntimeException noName) {
                    // an id made in code has no name
                }
                boolean checked = view instanceof CompoundButton && ((CompoundButton) view).isChecked();
                // Newlines become spaces so each text view prints on one line, marked when it is a
                // checked CompoundButton.
                System.out.println(indent + id + ((TextView) view).getText().toString().replace('\n', ' ') + (checked ? " [checked]" : ""));
            }
            if (view instanceof WebView) {
                ShadowWebView web = shadowOf((WebView) view);
                // Shows data given to loadDataWithBaseURL in preference to the last URL loaded.
                System.out.println(indent + "[web] " + (web.getLastLoadDataWithBaseURL() != null
                        ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl()));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printText(((ViewGroup) view).getChildAt(i), indent);
                }
            }
        }
    }
}
