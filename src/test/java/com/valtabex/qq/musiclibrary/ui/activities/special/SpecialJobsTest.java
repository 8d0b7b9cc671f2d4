/*
 * Runs the special-topic pack screens end to end under Robolectric against the test server's
 * store. Each test logs in a freshly created user, opens activities, clicks their views and waits
 * until server replies show up as text. claimFreePack is the shared setup step: it claims pack 1
 * and returns the chapter-list Intent, which tests reopen or ignore. List rows are found only
 * after the row helper forces a measure and layout, so adapter updates become child views before
 * their texts are read. Dialogs are looked up by a view id they contain, newest first.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valtabex.qq.musiclibrary.AppTestSupport;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.DoExamDetailActivity;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.SpecialRoutes;

@RunWith(RobolectricTestRunner.class)
public class SpecialJobsTest extends AppTestSupport {
    /**
     * Static counter behind the phone suffix, so each login in the run creates a distinct user; it
     * is pre-incremented, so the first number ends in 0001, and the %04d padding keeps the number
     * at eleven digits up to 9999.
     */
    private static int phones;

    /**
     * Saves the new token both in ConstantInfo.user_token and in SPUtils under "token", so screens
     * reading either one see the session. Returns the user JSON so tests can match orders by its
     * "id".
     */
    private static JsonObject login() {
        JsonObject user = server.store.createUser("1370010" + String.format("%04d", ++phones), "abc12345");
        ConstantInfo.user_token = server.store.newToken(user);
        SPUtils.put("token", ConstantInfo.user_token);
        return user;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces any component already on the Intent, so an Intent captured from
        // another screen's start can be reopened as the given type; setup() takes the activity
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static SpecialSubjectDetailActivity detail(int id) {
        SpecialSubjectDetailActivity detail = open(SpecialSubjectDetailActivity.class, new Intent().putExtra("id", id));
        // The review-count text only gets its prefix once the pack reply has been bound, so it
        // serves as the signal that the detail has loaded.
        waitFor("the pack detail", () -> ((TextView) detail.findViewById(R.id.tv_buy_evaluation)).getText().toString().startsWith("已购评价（"));
        return detail;
    }

    /** The row of a list whose texts include the text, laid out. */
    private static View row(Activity activity, int list, String text) {
        RecyclerView rv = activity.findViewById(list);
        waitFor("a row " + text, () -> {
            // Measures at an exact 1080-pixel width and at most 4000 pixels of height, then lays
            // out at the measured height. Doing this inside the condition lets each retry turn
            // newly arrived adapter items into children.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return find(rv, text) != null;
        });
        // Searches again after the wait and returns the row that satisfied the last check.
        return find(rv, text);
    }

    private static View find(RecyclerView rv, String text) {
        // Only direct children, the rows currently laid out, are searched; the first whose texts
        // contain the text wins, and null means no match.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per looper turn). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest so the latest dialog wins. Dismissed dialogs stay in the
        // shown list, which is why isShowing is checked.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // Throws rather than returning null, so a missing dialog fails at the lookup instead of
        // later at a null view.
        throw new AssertionError("no dialog");
    }

    /** Claims the free pack 1 on its detail screen; returns the chapter list it opens. */
    private static Intent claimFreePack() {
        SpecialSubjectDetailActivity detail = detail(1);
        // Claiming must both start the chapter list and finish the detail screen; both are
        // asserted below.
        click(detail.findViewById(R.id.tv_get_special));
        Intent chapters = waitForStarted(detail);
        assertEquals(SpecialSecondListActivity.class.getName(), chapters.getComponent().getClassName());
        assertTrue(detail.isFinishing());
        return chapters;
    }

    @Test
    public void packDetailShowsThePackAndGivesItsCoupon() {
        login();
        SpecialSubjectDetailActivity detail = detail(2);
        List<String> shown = texts(detail.findViewById(android.R.id.content));
        // The full list of texts is the failure message, so a mismatch shows everything that was
        // on screen.
        assertTrue(shown.toString(), shown.contains("已购评价（2）") && shown.contains("原价：￥59.0"));
        assertTrue(shown.contains("冲刺优惠券:10"));
        // Opening pack 2 shows a coupon dialog on its own; its claim button is clicked, and the
        // coupon line below is awaited as proof the claim went through.
        click(dialogWith(R.id.stv_lq).findViewById(R.id.stv_lq));
        waitFor("the coupon", () -> "已使用冲刺优惠券减10元".equals(((TextView) detail.findViewById(R.id.tv_coupon_remove_money)).getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("19.9", ((TextView) detail.findViewById(R.id.tv_now_price)).getText().toString());
    }

    @Test
    public void claimedFreePackIsInMyPacks() {
        login();
        claimFreePack();
        MySpecialListActivity mine = open(MySpecialListActivity.class, new Intent());
        // Waits for the claimed pack's title to appear; the row must also carry the validity
        // label, and clicking it must start a screen with id 1, the claimed pack.
        View pack = row(mine, R.id.rv_my_special, "乐理高频考点专题");
        assertTrue(texts(pack).contains("长期有效"));
        click(pack);
        assertEquals(1, shadowOf(mine).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void practisesAChapterOfAnOwnedPack() {
        JsonObject user = login();
        SpecialSecondListActivity chapters = open(SpecialSecondListActivity.class, claimFreePack());
        click(row(chapters, R.id.rv_chapter_list, "谱号与节拍"));
        Intent practice = shadowOf(chapters).getNextStartedActivity();
        // Chapter practice is started with sourceType 17, the same source used when the answer is
        // recorded further down.
        assertEquals(17, practice.getIntExtra("sourceType", 0));
        ChapterPracticePagerActivity pager = open(ChapterPracticePagerActivity.class, practice);
        waitFor("the chapter's questions", () -> "1/4".equals(((TextView) pager.findViewById(R.id.tv_question_num)).getText().toString()));
        assertEquals(4, ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        // Pressing back raises the exit dialog, and confirming it finishes the practice screen.
        pager.onBackPressed();
        click(dialogWith(R.id.stv_confirm_exit).findViewById(R.id.stv_confirm_exit));
        waitFor("leaving the practice", pager::isFinishing);

        // an answer of the pack (question/answerQuestion records source 17 with the chapter) shows as progress
        server.store.questions.answer(user, 1, 17, practice.getIntExtra("examPaperId", 0), "A");
        // A new list screen fetches progress after the recorded answer. One answer among the
        // chapter's four questions, counted correct, yields 1/4 and 100%.
        SpecialSecondListActivity again = open(SpecialSecondListActivity.class, new Intent().putExtra("id", 1));
        List<String> progress = texts(row(again, R.id.rv_chapter_list, "谱号与节拍"));
        assertTrue(progress.toString(), progress.contains("1/4") && progress.contains("正确率：100%"));
    }

    @Test
    public void opensAnExamOfAnOwnedPack() {
        login();
        SpecialSecondListActivity chapters = open(SpecialSecondListActivity.class, claimFreePack());
        click(row(chapters, R.id.rv_chapter_list, "乐理模拟小测"));
        Intent exam = shadowOf(chapters).getNextStartedActivity();
        // The exam row leads to the exam screen with the pack's source 17, paper 1101 and the
        // paper's name.
        assertEquals(DoExamDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(17, exam.getIntExtra("sourceType", 0));
        assertEquals(1101, exam.getIntExtra("examPaperId", 0));
        assertEquals("乐理模拟小测", exam.getStringExtra("examPaperName"));
    }

    @Test
    public void buyingAPaidPackLeavesItUnpaidAndUnowned() {
        JsonObject user = login();
        SpecialSubjectDetailActivity detail = detail(2);
        // Opens the pay dialog, picks the rl_alipy option and pays. The expected outcome is the
        // failure toast, with the detail screen still open.
        click(detail.findViewById(R.id.stv_right_rab));
        Dialog pay = dialogWith(R.id.stv_pay_type);
        click(pay.findViewById(R.id.rl_alipy));
        click(pay.findViewById(R.id.stv_pay_type));
        waitFor("the payment", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        boolean unpaidOrder = false;
        for (JsonObject order : SpecialRoutes.orders(server.store)) {
            // Each order of this user overwrites the flag, so the check applies to the user's last
            // order in the list: it must be for pack 2 and unpaid.
            if (order.get("userId").equals(user.get("id"))) {
                unpaidOrder = order.get("subjectId").getAsInt() == 2 && !order.get("paid").getAsBoolean();
            }
        }
        assertTrue(unpaidOrder);

        // After claiming pack 1, My Packs must hold exactly that one row, which shows the unpaid
        // pack 2 is not owned.
        claimFreePack();
        MySpecialListActivity mine = open(MySpecialListActivity.class, new Intent());
        row(mine, R.id.rv_my_special, "乐理高频考点专题");
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.rv_my_special)).getAdapter().getItemCount());
    }

    @Test
    public void reviewWithThreeStarsAndALabelIsCountedAndListed() {
        JsonObject user = login();
        claimFreePack();
        int orderId = 0;
        for (JsonObject order : SpecialRoutes.orders(server.store)) {
            // Keeps the id of this user's last listed order, which is the claim of pack 1, and
            // passes it as both productId and orderId.
            orderId = order.get("userId").equals(user.get("id")) ? order.get("id").getAsInt() : orderId;
        }
        SpecialEvaluationActivity review = open(SpecialEvaluationActivity.class, new Intent()
                .putExtra("title", "乐理高频考点专题").putExtra("productId", orderId).putExtra("orderId", orderId));
        click(row(review, R.id.rv_evaluate_classify, "解析详细"));
        ((EditText) review.findViewById(R.id.edt_input_evaluation_content)).setText("谱号部分讲得透彻" + orderId);
        ((SimpleRatingBar) review.findViewById(R.id.srb_star)).setRating(3);
        click(review.findViewById(R.id.stv_release));
        waitFor("the review", review::isFinishing);
        // Releasing a valid review finishes the screen with result code 101.
        assertEquals(101, shadowOf(review).getResultCode());

        SpecialSubjectDetailActivity detail = detail(1);
        assertEquals("已购评价（1）", ((TextView) detail.findViewById(R.id.tv_buy_evaluation)).getText().toString());
        // The label row shows the label followed by its count, separated by three spaces.
        row(detail, R.id.rv_evaluate_classify, "解析详细   1");
        click(detail.findViewById(R.id.tv_look_more_evaluation));
        SpecialEvaluateActivity all = open(SpecialEvaluateActivity.class, shadowOf(detail).getNextStartedActivity());
        row(all, R.id.rv_all_evaluate, "谱号部分讲得透彻" + orderId);
    }

    @Test
    public void reviewWithoutTextOrStarsIsRefused() {
        // Opened without a login or order extras, because validation fails before any request is
        // made. The content check runs before the rating check, so an empty review gets the
        // content prompt first. The screen must stay open after both refusals.
        SpecialEvaluationActivity review = open(SpecialEvaluationActivity.class, new Intent().putExtra("title", "专题"));
        click(review.findViewById(R.id.stv_release));
        assertEquals("请输入评价内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.edt_input_evaluation_content)).setText("不错");
        click(review.findViewById(R.id.stv_release));
        assertEquals("请给打个评分吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
    }
}
