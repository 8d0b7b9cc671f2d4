package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.musiclibrary.AppTestSupport;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A logged-in new user, the practice pager's pages and their options. */
public abstract class PracticeTestSupport extends AppTestSupport {

    /** A new account with a session, as after a login; first-run hints already seen. */
    protected static JsonObject login(String phone) {
        JsonObject user = server.store.createUser(phone, "abc12345");
        ConstantInfo.user_token = server.store.newToken(user);
        SPUtils.put("token", ConstantInfo.user_token);
        for (String hint : new String[]{"doPractice", "doPracticeOne", "doPracticeTwo"}) {
            SPUtils.put(hint, true);
        }
        ConstantInfo.isVip = false;
        ConstantInfo.rightSkipNext = true;
        return user;
    }

    /** As waitFor, letting frames pass too, so lists filled by a late reply get laid out. */
    protected static void waitForShown(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    protected static ChapterPracticePagerActivity openPager(Intent intent) {
        ChapterPracticePagerActivity pager = Robolectric.buildActivity(ChapterPracticePagerActivity.class, intent)
                .setup().get();
        waitFor("the questions", () -> text(pager, R.id.tv_question_num).startsWith("1/"));
        return pager;
    }

    /** The view of the pager's page at that index (the pages next to the current one exist too). */
    protected static View page(ChapterPracticePagerActivity pager, int index) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments().getInt("type") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    protected static ExamQuestionEntity question(ChapterPracticePagerActivity pager, int index) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == index) {
                return (ExamQuestionEntity) f.getArguments().getSerializable("type_entity");
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Taps the option with that letter (or text, for true/false) on a page. */
    protected static void choose(View page, String option) {
        RecyclerView options = page.findViewById(R.id.rv_select_list);
        for (int i = 0; i < options.getChildCount(); i++) {
            String indicator = ((TextView) options.getChildAt(i).findViewById(R.id.tv_indicator)).getText().toString();
            if (indicator.equals(option + ".") || indicator.equals(option)) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option + " in " + texts(options));
    }

    /** The shown dialog that holds that view (a progress dialog may have opened after it). */
    protected static View inDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("no dialog with that view");
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        View found = view.findViewById(id);
        assertNotNull(found);
        return ((TextView) found).getText().toString();
    }
}
