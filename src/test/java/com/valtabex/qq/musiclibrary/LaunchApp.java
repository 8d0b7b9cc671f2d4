package com.valtabex.qq.musiclibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the app under Robolectric as Android does, from the manifest's
 * MAIN/LAUNCHER activity, against the backend stand-in, and prints where it lands (activity, dialog and visible
 * texts). Steps given in -Dsteps, comma separated, are then done as a user would: "tap:view_id" taps a view of the
 * dialog on top or of the screen, "type:view_id=text" types into a field; after each, it follows the screen that
 * opens. Not a test: surefire runs it only when named (-Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp extends AppTestSupport {
    private Activity current;

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        open(launcher);
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] parts = step.split(":", 2);
            String target = parts[1].split("=", 2)[0];
            View view = find(target);
            if (view == null) {
                System.out.println("== no view " + target + " here");
                return;
            }
            if (parts[0].equals("type")) {
                ((EditText) view).setText(parts[1].split("=", 2)[1]);
                System.out.println("== typed into " + target);
            } else {
                view.performClick();
                System.out.println("== tapped " + target);
            }
            settle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else {
                print();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        current = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        settle();
        Intent next = shadowOf(current).getNextStartedActivity();
        if (current.isFinishing() && next != null && next.getComponent() != null) {
            System.out.println("== " + type.getSimpleName() + " went on to the next screen");
            open(next);
            return;
        }
        print();
    }

    private static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return current.findViewById(id);
    }

    private void print() {
        System.out.println("== landed on " + current.getClass().getSimpleName());
        System.out.println("   screen: " + texts(current.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }
}
