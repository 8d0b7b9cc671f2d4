package com.valtabex.qq.musiclibrary.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.valtabex.qq.musiclibrary.AppTestSupport;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.fragments.MineFragment;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Logs a user in as the login screens do and opens the screens of the mine tab. */
public abstract class MineTestSupport extends AppTestSupport {

    /** The account of the phone (a new one with an exam area if there is none), logged in with a fresh token. */
    protected static JsonObject login(String phone) {
        JsonObject user = server.store.userByPhone(phone);
        if (user == null) {
            user = server.store.createUser(phone, "abc12345");
            user.addProperty("province", "江苏省");
            user.addProperty("cityName", "南京市");
        }
        ConstantInfo.user_token = server.store.newToken(user);
        SPUtils.put("token", ConstantInfo.user_token);
        ConstantInfo.userId = user.get("id").getAsInt();
        ConstantInfo.userPhone = phone;
        ConstantInfo.province = user.get("province").getAsString();
        ConstantInfo.city = user.get("cityName").getAsString();
        ConstantInfo.cityName = ConstantInfo.city;
        ConstantInfo.isVip = user.get("vip").getAsBoolean();
        return user;
    }

    /** MainActivity switched to its mine tab, once the profile has loaded; returns the tab's view. */
    protected static View mineTab(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        View[] tab = new View[1];
        waitFor("the profile", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null && text(tab[0], R.id.tv_id_number).equals(ConstantInfo.userId + "");
        });
        return tab[0];
    }

    protected static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen that the activity starts next, built with the intent it sent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = waitForStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Clicks the view; ButterKnife takes one click per main-loop turn, and a test's loop ends with the test. */
    protected static void click(View root, int id) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        root.findViewById(id).performClick();
    }

    /** The dialog (an AnyLayer) shown last, once it has a view of that id. */
    protected static View dialog(int id) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the item at the position of a list, once it is shown. */
    protected static void clickItem(RecyclerView list, int position) {
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static void waitForToast(String toast) {
        try {
            waitFor("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** The SMS code sent to the phone, once the screen has it too (the screens compare the code themselves). */
    protected static String sms(String phone, Activity screen) {
        waitFor("an SMS code", () -> server.store.sentSmsCode(phone) != null
                && server.store.sentSmsCode(phone).equals(ReflectionHelpers.getField(screen, "latestCode")));
        return server.store.sentSmsCode(phone);
    }

    /** Pulls the list of a pull-to-refresh layout up at its end: loads the next page. */
    protected static void pullUp(View refresh) {
        RecyclerView list = (RecyclerView) ((ViewGroup) refresh).getChildAt(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 50, move[1], 0));
        }
    }

    /** Runs the main looper on for that long (delayed posts). */
    protected static void idleFor(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static String phone(int n) {
        return String.format("1375%07d", n);
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
