/*
 * The phone's stand-in, not a test: stubs/phone.sh runs it under Robolectric (as the one JUnit
 * class it names) with the school server's stand-in behind the JVM's HTTP proxy. It does what
 * Android and the user would: the host refreshes the push token, Splash is launched and every
 * activity the app starts is started in turn; then each step from the steps file acts as a finger
 * would, and what the user sees is printed and saved as a PNG in target/phone/.
 *
 * Steps: type:ID=TEXT, tap:ID or tap:TEXT (views, dialog buttons, menu cells), pick:ID=TEXT
 * (spinner entry), date:yyyy-MM-dd (open date picker), back, push:MESSAGE[|SOUND] (an FCM message
 * with a notification payload), notification (taps the latest notification).
 */
package com.lanvero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.RemoteMessage;
import com.lanvero.Notification.MyFirebaseInstanceIDService;
import com.lanvero.Notification.MyFirebaseMessagingService;
import com.lanvero.Splash_file.Splash;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    /**
     * Runs under Robolectric with native graphics, so drawing a view yields real pixels for the
     * screenshots.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * The application context. It serves resource lookups, the package-name check in start and the
     * notification and download services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The first two count the notifications and download requests already printed, so show reports
     * only new ones. The third numbers the PNG files: 00.png, 01.png and so on.
     */
    private int notificationsShown, downloadsShown, screen;
    /**
     * The latest toast already reported. Toasts are compared by identity, so a new toast with the
     * same text is still printed.
     */
    private Toast lastToast;
    /**
     * The last permission request already granted. Robolectric keeps returning the latest request,
     * so without this it would be answered on every pass.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Created on the first push step and reused for later ones.
     */
    private MyFirebaseMessagingService messaging;

    @Test
    public void run() throws Exception {
        // Expects host:port, for example "localhost:8080". A missing property or a value without a
        // colon makes the run fail here, before anything launches.
        String[] proxy = System.getProperty("phone.proxy").split(":");
        System.setProperty("http.proxyHost", proxy[0]);
        System.setProperty("http.proxyPort", proxy[1]);
        // Creates the folder before the first screenshot is written into it.
        new File("target/phone").mkdirs();

        // The token refresh happens before Splash starts, as the host would do it on a phone.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        System.out.println("== launch");
        // setup() takes Splash through create, start and resume.
        activities.push(Robolectric.buildActivity(Splash.class).setup());
        settle();
        show();
        // Reads the whole steps file up front and skips blank lines.
        for (String step : Files.readAllLines(Paths.get(System.getProperty("phone.steps")))) {
            if (!step.isEmpty()) {
                System.out.println("== " + step);
                // A step that throws a RuntimeException (a wrong id, a missing '=', no dialog) is
                // reported, and the run goes on with settle and show. Checked exceptions still end
                // the run.
                try {
                    act(step);
                } catch (RuntimeException e) {
                    System.out.println("  step not done: " + e);
                }
                settle();
                show();
            }
        }
    }

    private void act(String step) throws Exception {
        // Takes the text before the first colon, or the whole step. "type:mail=a:b" gives kind
        // "type", arg "mail=a:b" and pair ["mail", "a:b"]. "back" gives kind "back" and an empty
        // arg.
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(kind.length()).replaceFirst("^:", "");
        String[] pair = arg.split("=", 2);
        switch (kind) {
            case "type":
                ((EditText) byId(pair[0])).setText(pair[1]);
                break;
            case "tap":
                // Looks up an id name first, then visible text. It then climbs to the nearest
                // clickable ancestor, since a matched label often sits inside a clickable row or
                // cell.
                View view = byId(arg);
                for (view = view != null ? view : byText(arg); view != null && !view.isClickable(); ) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view == null) {
                    throw new IllegalArgumentException("Nothing to tap: " + arg);
                }
                view.performClick();
                break;
            case "pick":
                Spinner spinner = (Spinner) byId(pair[0]);
                // Every entry whose string form matches is selected, so the last match wins. With
                // no match, the selection stays as it was and no error is raised.
                for (int i = 0; i < spinner.getCount(); i++) {
                    if (pair[1].equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                        spinner.setSelection(i);
                    }
                }
                break;
            case "date":
                String[] ymd = arg.split("-");
                DatePickerDialog picker = (DatePickerDialog) openDialog();
                // The step's month counts from 1 and the picker's from 0, so month 3 in the step
                // becomes 2. The topmost open dialog must be a date picker, or the cast or the
                // null fails the step.
                picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                break;
            case "back":
                // Back closes the topmost open dialog first. Only when none is showing does it
                // reach the activity, and settle then handles an activity that finishes.
                Dialog dialog = openDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            case "push":
                // "Hello|chime" gives body Hello and sound chime. Without '|', the sound is
                // "default". The text goes into both the "message" data field and the notification
                // body.
                String[] message = arg.split("\\|", 2);
                Bundle data = new Bundle();
                data.putString("message", message[0]);
                data.putString("gcm.n.e", "1");
                data.putString("gcm.n.body", message[0]);
                data.putString("gcm.n.sound2", message.length > 1 ? message[1] : "default");
                if (messaging == null) {
                    messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
                }
                messaging.onMessageReceived(new RemoteMessage(data));
                break;
            case "notification":
                // The last entry is the newest notification. With none posted, get(-1) throws and
                // the step is reported as not done.
                List<Notification> all = shadowOf(notifications()).getAllNotifications();
                all.get(all.size() - 1).contentIntent.send();
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    /** Runs the main looper, starting each activity the app starts, until all is quiet. */
    private void settle() throws InterruptedException {
        // Stops after 800 ms with nothing happening, or after 15 s in total. Each pass advances
        // the looper clock 20 ms and also sleeps 20 ms of real time, so background work can post
        // its results.
        long quietSince = System.currentTimeMillis(), start = quietSince;
        while (System.currentTimeMillis() - quietSince < 800 && System.currentTimeMillis() - start < 15000) {
            // Checked before idling, because idleFor drains the queue.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Robolectric only records started activities. Each pass launches at most one of them
            // and counts as busy.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                busy = true;
                start(next);
            }
            if (!activities.isEmpty()) {
                busy |= allowPermissions(current());
            }
            // Destroys finished activities from the top down. The one uncovered is restarted and
            // resumed, as when the user returns to it. When the stack empties, the app counts as
            // closed.
            while (!activities.isEmpty() && current().isFinishing()) {
                busy = true;
                activities.pop().pause().stop().destroy();
                if (!activities.isEmpty()) {
                    activities.peek().restart().resume();
                }
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** The user taps Allow on a pending permission request. */
    private boolean allowPermissions(Activity activity) {
        // Compares by identity, so each request object is answered once.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        // Grants every requested permission.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        System.out.println("  allowed: " + String.join(", ", request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // Implicit intents, such as viewing a link, and intents for other packages are only
        // printed, never launched.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("  opens outside the app: " + intent.getAction() + " " + intent.getData());
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // A finishing top activity is left for settle to destroy instead of being paused and
            // stopped here.
            if (!activities.isEmpty() && !current().isFinishing()) {
                activities.peek().pause().stop();
            }
            System.out.println("  opens " + type.getSimpleName());
            // Passing the intent lets the new activity read its extras.
            activities.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity current() {
        // Fails on an empty stack, so callers check isEmpty first.
        return activities.peek().get();
    }

    private Dialog openDialog() {
        // The shown list keeps dismissed dialogs too. Searching newest first returns the topmost
        // one still showing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = openDialog();
        // When a dialog is open, lookups and taps go to its window only.
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private View byId(String name) {
        // getIdentifier returns 0 for an unknown name, which becomes null rather than a lookup.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id == 0 ? null : root().findViewById(id);
    }

    private View byText(String text) {
        return find(root(), text);
    }

    private View find(View view, String text) {
        // Depth-first search for the first visible TextView whose text matches exactly. Buttons
        // match too, since they are TextViews.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Prints what the user sees and saves it as a PNG. */
    private void show() throws Exception {
        if (activities.isEmpty()) {
            System.out.println("  (the app is closed)");
        } else {
            System.out.println("  screen: " + current().getClass().getSimpleName());
            print(current().getWindow().getDecorView(), "  ");
        }
        // A dialog is printed after the screen it covers, with a deeper indent.
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        // Prints only the notifications posted since the last show, with title, text and sound.
        for (; notificationsShown < all.size(); notificationsShown++) {
            Bundle extras = all.get(notificationsShown).extras;
            System.out.println("  notification: " + extras.get(Notification.EXTRA_TITLE) + ": " + extras.get(Notification.EXTRA_TEXT)
                    + " (sound " + all.get(notificationsShown).sound + ")");
        }
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Download requests queued since the last show are listed by URI.
        for (; downloadsShown < shadowOf(downloads).getRequestCount(); downloadsShown++) {
            System.out.println("  download queued: " + shadowOf(shadowOf(downloads).getRequest(downloadsShown)).getUri());
        }
        // No screenshot is taken once the app is closed.
        if (!activities.isEmpty()) {
            screenshot(dialog);
        }
    }

    private void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Names only ids whose top byte is 0x7f, the app's own resources. Framework and
            // generated ids stay unnamed.
            String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            // An empty field shows its hint in parentheses. A field that is empty and has no hint
            // is not printed.
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                System.out.println(indent + (name.isEmpty() ? "" : name + ": ") + shown);
            }
        } else if (view.getContentDescription() != null) {
            // Views that are not text, such as image buttons, are shown by their content
            // description.
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        // Children keep the parent's indent, so each window prints as a flat list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private void screenshot(Dialog dialog) throws Exception {
        View decor = current().getWindow().getDecorView();
        // Both sides are at least 1, because createBitmap rejects a zero size before the window is
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Dims the activity and draws the dialog centred over it.
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/phone", String.format("%02d.png", screen++));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the file 00.png for the first show, 01.png for the next, and so on.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
