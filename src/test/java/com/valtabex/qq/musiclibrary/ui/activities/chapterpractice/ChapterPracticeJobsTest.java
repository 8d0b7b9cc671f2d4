/*
 * Drives the chapter-practice flow through the real screens under Robolectric: each test logs in a
 * new account, opens the chapter screen with chapter(), starts the practice pager with practise(),
 * and then taps through the UI, waiting on shown text or visibility after each step. Assertions
 * check both what the screens show and what server.store recorded, such as the wrong book, the
 * favorites and the account's coin balance. Order matters inside a test: a pager must be opened
 * and its questions loaded before page() can find a fragment's view, and each new screen is built
 * from the intent its predecessor started.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.PracticeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Extending PracticeTestSupport gives each test the login, page lookup and option-tapping helpers;
 * the Robolectric runner lets activities be built, clicked and have their started intents read
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeJobsTest extends PracticeTestSupport {

    /** As the home page's chapter leaf opens it. */
    private static CPDoExerciseActivity chapter() {
        // The id and name extras select chapter 111, and the other tests rely on it holding four
        // questions.
        CPDoExerciseActivity start = Robolectric.buildActivity(CPDoExerciseActivity.class,
                new Intent().putExtra("id", 111).putExtra("name", "谱号与节拍")).setup().get();
        // A blank user name means the chapter record has not arrived yet, so later reads of the
        // done and wrong counts would see their initial values.
        waitFor("the chapter record", () -> !text(start, R.id.tv_user_name).isEmpty()); // the counts start at "0"
        return start;
    }

    private static ChapterPracticePagerActivity practise(CPDoExerciseActivity start) {
        // started() skips other queued intents until the pager's intent turns up, and openPager
        // then waits for the "1/" counter, so the returned pager already has its questions.
        start.findViewById(R.id.stv_continue_exercise).performClick();
        return openPager(started(start, ChapterPracticePagerActivity.class));
    }

    @Test
    public void oneRightOneWrongThenTheResultAndTheRecord() {
        JsonObject user = login("13900000101");
        ChapterPracticePagerActivity pager = practise(chapter());
        assertEquals("1/4", text(pager, R.id.tv_question_num));

        // A is right on the first question, so the right count becomes 1, and because login sets
        // rightSkipNext the pager moves on to 2/4 by itself.
        choose(page(pager, 0), "A");
        waitFor("the right count", () -> text(pager, R.id.tv_question_right_num).equals("1"));
        waitFor("the next question", () -> text(pager, R.id.tv_question_num).equals("2/4"));
        choose(page(pager, 1), "A");
        waitFor("the wrong count", () -> text(pager, R.id.tv_question_wrong_num).equals("1"));
        assertEquals("我的答案   A", text(page(pager, 1), R.id.stv_show_my_answer));
        choose(page(pager, 1), "C"); // an answered question takes no second answer
        assertEquals("我的答案   A", text(page(pager, 1), R.id.stv_show_my_answer));
        // Answering reveals the answer panel, and it stays shown after the ignored second tap.
        assertEquals(View.VISIBLE, page(pager, 1).findViewById(R.id.ll_answer_show).getVisibility());
        // The wrong answer put question 2 into the account's wrong book on the server, while the
        // right answer to question 1 left it out.
        int userId = user.get("id").getAsInt();
        assertTrue(server.store.questions.wrongBook(userId).contains(2));
        assertFalse(server.store.questions.wrongBook(userId).contains(1));

        // Back opens the exit dialog, and confirming it ends the practice and starts the result
        // screen.
        pager.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_confirm_exit).performClick();
        Intent result = waitForStarted(pager);
        assertEquals(PracticeResultActivity.class.getName(), result.getComponent().getClassName());
        PracticeResultActivity done = Robolectric.buildActivity(PracticeResultActivity.class, result).setup().get();
        // Two answered, one right and 50 as the score: 1 right out of 2 answered gives 50.
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2", "1", "50")));

        // A newly built chapter screen reads the saved record, so its done count is 2 and its
        // wrong count is 1.
        CPDoExerciseActivity again = chapter();
        assertEquals("2", text(again, R.id.have_do_exercise));
        assertEquals("1", text(again, R.id.error_exercise));
        // Practising again starts from scratch: the wrong count is back to 0 and the first page's
        // answer panel is hidden.
        again.findViewById(R.id.stv_again_exercise).performClick();
        ChapterPracticePagerActivity fresh = openPager(waitForStarted(again));
        assertEquals("0", text(fresh, R.id.tv_question_wrong_num));
        assertEquals(View.GONE, page(fresh, 0).findViewById(R.id.ll_answer_show).getVisibility());
    }

    @Test
    public void commentLikeSeeAllAndDeleteIt() {
        login("13900000102");
        ChapterPracticePagerActivity pager = practise(chapter());
        // Recite mode shows the comment area under each question.
        pager.findViewById(R.id.tv_recite_model).performClick();
        View page = page(pager, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_recite_model).getVisibility());
        EditText input = page.findViewById(R.id.edt_input_comment);
        input.setText("高音谱号就是G谱号");
        // The search action on the keyboard submits the comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView comments = page.findViewById(R.id.rv_user_comment);
        // waitForShown also lets frames pass, so the row added after the server replies gets laid
        // out before it is read.
        waitForShown("the comment", () -> texts(comments).contains("高音谱号就是G谱号"));
        comments.getChildAt(0).findViewById(R.id.iv_user_thumb).performClick();
        waitForShown("the like", () -> text(comments.getChildAt(0), R.id.tv_thumb_num).equals("1"));

        // The full comment list opens in its own screen, built from the pager's next started
        // intent, and shows the same comment.
        page.findViewById(R.id.tv_look_more_comment).performClick();
        LookMoreCommentActivity all = Robolectric.buildActivity(LookMoreCommentActivity.class,
                shadowOf(pager).getNextStartedActivity()).setup().get();
        waitForShown("all comments", () -> texts(all.getWindow().getDecorView()).contains("高音谱号就是G谱号"));

        // Deleting the only comment leaves the list empty, so the page switches to its no-comment
        // view.
        comments.getChildAt(0).findViewById(R.id.iv_delete_comment).performClick();
        waitForShown("no comment", () -> page.findViewById(R.id.ll_no_comment).getVisibility() == View.VISIBLE);
    }

    @Test
    public void reportAnErrorNeedsAType() {
        login("13900000103");
        ChapterPracticePagerActivity pager = practise(chapter());
        page(pager, 0).findViewById(R.id.stv_find_wrong).performClick();
        ErrorCorrectionActivity screen = Robolectric.buildActivity(ErrorCorrectionActivity.class,
                shadowOf(pager).getNextStartedActivity()).setup().get();
        // Submitting before a type is picked only shows the toast asking for a report type.
        screen.findViewById(R.id.stv_commit_error).performClick();
        assertEquals("请选择报错类型！", ShadowToast.getTextOfLatestToast());

        RecyclerView types = screen.findViewById(R.id.rv_error_type);
        types.getChildAt(1).performClick();
        // Idling the main looper lets the type selection take effect before the text is typed and
        // the report is sent again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.edt_error_correct)).setText("选项C应为C谱号（中音谱号）");
        screen.findViewById(R.id.stv_commit_error).performClick();
        // A successful report finishes the screen and then shows the thank-you toast.
        waitFor("the report sent", screen::isFinishing);
        assertEquals("提交成功，感谢您的纠错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAQuestion() {
        JsonObject user = login("13900000104");
        ChapterPracticePagerActivity pager = practise(chapter());
        // Collecting the first question relabels the box as collected and adds question 1 to the
        // server's favorites for this account.
        pager.findViewById(R.id.cb_collect).performClick();
        waitFor("collected", () -> text(pager, R.id.cb_collect).equals("已收藏"));
        assertTrue(server.store.questions.favorites(user.get("id").getAsInt()).contains(1));
    }

    /**
     * A new account has 0 coins; answering reveals the question's one video, which costs points to
     * play.
     */
    @Test
    public void aVideoWithTooFewPointsOffersPointsThatStayUnpaid() {
        JsonObject user = login("13900000105");
        View page = page(practise(chapter()), 0);
        choose(page, "B");
        RecyclerView videos = page.findViewById(R.id.rv_play_video);
        waitForShown("the video list", () -> videos.getChildCount() == 1);
        videos.getChildAt(0).findViewById(R.id.v_video).performClick();
        // Confirming play with too few points shows the points-shortage toast and opens the
        // purchase dialog, which lists three packages.
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_confirm_play).performClick();
        waitFor("the points dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_buy_things) != null);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("点数不足，请先购买点数", ShadowToast.getTextOfLatestToast());
        RecyclerView packages = buy.findViewById(R.id.rv_buy_things);
        waitForShown("the packages", () -> packages.getChildCount() == 3);

        // The payment attempt ends with the payment-failed toast, and the balance stays 0.
        buy.findViewById(R.id.stv_alipy_pay).performClick();
        waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user.get("coin").getAsInt());

        // Crediting 50 points on the server lets the same video be bought: its lock overlay hides
        // and the balance drops from 50 to 40, so the video cost 10 points.
        server.store.change(user, 1, 50, "测试充值");
        View locked = videos.getChildAt(0).findViewById(R.id.v_video);
        locked.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_confirm_play).performClick();
        waitFor("the video bought", () -> locked.getVisibility() == View.GONE);
        assertEquals(40, user.get("coin").getAsInt());
    }
}
