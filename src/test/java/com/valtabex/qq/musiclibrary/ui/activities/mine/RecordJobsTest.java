/*
 * Robolectric tests that drive the mine tab's study-record screens against the test `server`
 * inherited from MineTestSupport. Each test logs in a fresh user, seeds answers, a favourite, a
 * note, a paper or an upload by calling the server's endpoints directly, and then opens one
 * screen. The screen is opened from its mine-tab entry with the captured intent, or built directly
 * when nothing starts it. The test then polls until the seeded data appears. `call` sends whatever
 * token ConstantInfo.user_token holds at that moment, so seeding must come after the login it
 * belongs to. Because the screens load asynchronously, every check waits with `waitFor` or
 * `waitForShown` rather than asserting at once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchQuestionDetailActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's study records: wrong book, collection, record, rank, notes, downloads, uploads, VIP upgrade. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest extends MineTestSupport {
    /**
     * The note body that `practised` saves on question 1. It is URL-encoded when sent, and the
     * notes test later looks for it in the list.
     */
    private static final String NOTE = "高音谱号就是G谱号";
    /**
     * Static, so the count carries across test instances in the same run and each `newUser` call
     * gets a phone number not used before.
     */
    private static int phones;

    private static JsonObject newUser() {
        // `%04d` zero-pads the counter, so the first call logs in "13788120001". From 10000 on,
        // the suffix becomes five digits and the number grows longer.
        return login("1378812" + String.format("%04d", ++phones));
    }

    /**
     * A new user who practised chapter 111: both single-choice questions wrong, the judge question right; collected
     * the multiple-choice question and wrote a note on the first. Setup only: straight to the endpoints.
     */
    private static JsonObject practised() throws Exception {
        // Question 1 answered B and question 2 answered A both count as wrong, and question 4
        // answered A counts as right. That gives the two wrong single-choice questions and one
        // right answer that the tests below rely on.
        JsonObject user = newUser();
        call("question/answerQuestion?objectId=111&source=1&questionId=1&userAnswer=B");
        call("question/answerQuestion?objectId=111&source=1&questionId=2&userAnswer=A");
        call("question/answerQuestion?objectId=111&source=1&questionId=4&userAnswer=A");
        // Only question 3 is favourited, which the collection test expects as the single
        // multiple-choice entry.
        call("question/favorites?questionId=3");
        // The content is encoded because the note is not ASCII and is appended raw to the query
        // string.
        call("question/saveNote?questionId=1&type=2&noteId=0&source=1&content=" + URLEncoder.encode(NOTE, "UTF-8"));
        return user;
    }

    /** A request as the app sends it, with the user's token. */
    private static void call(String pathAndQuery) throws Exception {
        // The URL is built by plain concatenation, so every query value in `pathAndQuery` must
        // already be encoded by the caller.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        // The token goes in a header named "token", the same way the app sends it.
        http.setRequestProperty("token", ConstantInfo.user_token);
        // The try-with-resources closes the stream. For an error status, `getInputStream` throws
        // an IOException, which fails the test before the reply is checked.
        try (InputStream in = http.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The whole reply is the assertion message, so a rejected setup call shows the
            // server's answer in the failure.
            assertTrue(reply, reply.contains("\"code\":1000"));
        }
    }

    /** The mine tab's entry that opens the screen (its controller, to resume it later). */
    private static <T extends android.app.Activity> ActivityController<T> fromMineTab(int entry, Class<T> screen) {
        // Builds the main screen, taps the mine tab's entry, and waits for the intent that the tap
        // starts.
        MainActivity main = main();
        click(mineTab(main), entry);
        Intent intent = waitForStarted(main);
        // Checks that the entry actually targets the expected screen class before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the screen from the captured intent so its extras arrive as the app sent them.
        // The controller is returned, not the activity, so a test can later pause and resume it.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Unlike a plain `waitFor`, each poll first runs `idleFor(20)` before checking. This lets
     * queued layout and posted work move on between checks, as RecyclerView children need.
     */
    private static void waitForShown(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    /** The practice screen that the row opened, once its first question is shown. */
    private static ChapterPracticePagerActivity practice(android.app.Activity from, String count) {
        // Builds the practice screen from the intent that `from` started. It is only returned once
        // the question counter reads `count`, such as "1/2" for the first of two questions.
        ChapterPracticePagerActivity pager = Robolectric.buildActivity(ChapterPracticePagerActivity.class,
                waitForStarted(from)).setup().get();
        waitFor("the questions", () -> text(screen(pager), R.id.tv_question_num).equals(count));
        return pager;
    }

    /**
     * Finds the attached fragment whose "type" argument equals `index`. Fragments without a view
     * are skipped, but every fragment is expected to carry arguments. It fails with an
     * AssertionError when no page matches.
     */
    private static View page(ChapterPracticePagerActivity pager, int index) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments().getInt("type") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void theWrongBookShowsTwoSingleChoiceAndRemovesOneAnsweredRight() throws Exception {
        JsonObject user = practised();
        user.addProperty("removeCorrect", false);
        // Resets the shared static flag too, so a value left by an earlier test cannot pre-empt
        // the option.
        ConstantInfo.removeMyWrong = false;
        ConstantInfo.currentTiType = 1; // answer mode, as a practice screen leaves it on exit
        ActivityController<MyWrongQuestionsActivity> book = fromMineTab(R.id.ll_wrong_ti, MyWrongQuestionsActivity.class);
        RecyclerView rows = book.get().findViewById(R.id.rv_wrong_classify);
        // Four rows come back, one per question type. Row 0, the single-choice type, counts the
        // two wrong questions 1 and 2, and row 1 counts none.
        waitForShown("the counts", () -> rows.getChildCount() == 4);
        assertEquals(List.of("单选题", "2", " 道"), texts(rows.getChildAt(0)));
        assertEquals("0", text(rows.getChildAt(1), R.id.tv_wrong_num));

        click(screen(book.get()), R.id.cb_right_remove);
        waitFor("the setting saved", () -> user.get("removeCorrect").getAsBoolean());
        // Opens the single-choice row, which has two wrong questions, so the practice screen shows
        // "1/2".
        clickItem(rows, 0);
        ChapterPracticePagerActivity pager = practice(book.get(), "1/2");
        RecyclerView options = page(pager, 0).findViewById(R.id.rv_select_list);
        waitForShown("the options", () -> options.getChildCount() > 0);
        options.getChildAt(0).performClick(); // A, the right answer of question 1
        waitFor("the right count", () -> text(screen(pager), R.id.tv_question_right_num).equals("1"));

        // Pausing and resuming makes the book reload its counts. Single choice drops from 2 to 1
        // because question 1, now answered right, is removed.
        book.pause().resume();
        waitForShown("one left", () -> text(rows.getChildAt(0), R.id.tv_wrong_num).equals("1"));
    }

    @Test
    public void theCollectionShowsTheCollectedQuestion() throws Exception {
        practised();
        ActivityController<MyCollectionQuestionsActivity> collection = fromMineTab(R.id.ll_collect_ti,
                MyCollectionQuestionsActivity.class);
        RecyclerView rows = collection.get().findViewById(R.id.rv_collect_classify);
        waitForShown("the counts", () -> rows.getChildCount() == 4);
        // Row 1, the multiple-choice type, holds question 3, the one collected. Row 0 counts
        // nothing because no single-choice question was collected.
        assertEquals(List.of("多选题", "1", " 道"), texts(rows.getChildAt(1)));
        assertEquals("0", text(rows.getChildAt(0), R.id.tv_wrong_num));

        clickItem(rows, 1);
        ChapterPracticePagerActivity pager = practice(collection.get(), "1/1");
        assertTrue(texts(page(pager, 0)).containsAll(List.of("多选题", "6/8", "9/8"))); // question 3's options
        // The collect checkbox's label switches once the favourite state loads from the server.
        waitFor("collected", () -> text(screen(pager), R.id.cb_collect).equals("已收藏"));
    }

    @Test
    public void theRecordShowsTodaysAndAllAnswers() throws Exception {
        practised();
        // A second answer to question 1 adds to today's count but not to the distinct questions.
        // Today shows 4 answers while done stays 3.
        call("question/answerQuestion?objectId=111&source=1&questionId=1&userAnswer=A");
        View record = screen(fromMineTab(R.id.ll_zt_record, MyDoExamRecordActivity.class).get());
        waitFor("the record", () -> text(record, R.id.tv_today_do_num).equals("4"));
        int all = server.store.questions.all().size();
        assertEquals("3", text(record, R.id.tv_have_do_num));
        // Not done is every question in the store minus the 3 distinct ones answered.
        assertEquals(String.valueOf(all - 3), text(record, R.id.tv_no_do_num));
        // The progress bar value is the done share as an integer percentage. With 20 questions it
        // is 300 / 20 = 15; with 7 questions it is 300 / 7 = 42 after truncation.
        assertEquals(300 / all, ((android.widget.ProgressBar) record.findViewById(R.id.pb_have_do)).getProgress());
    }

    @Test
    public void theRankListsTheUserByAccuracyAndByAnswers() throws Exception {
        String name = practised().get("name").getAsString();
        View rank = screen(fromMineTab(R.id.ll_rank, MyRankActivity.class).get());
        waitFor("my rank", () -> text(rank, R.id.tv_user_name).equals(name));
        // Accuracy is 1 right out of 3 distinct questions, which shows as 33%.
        assertEquals("33%", text(rank, R.id.tv_score));
        // Keeps only the digits of the ranking label, so any text around "5" yields place 5.
        int place = Integer.parseInt(text(rank, R.id.tv_user_ranking).replaceAll("\\D", ""));
        RecyclerView list = rank.findViewById(R.id.rv_other_rank);
        // The user's row may lie below the visible part of the list, so it is scrolled to first.
        // Adapter positions are zero-based, hence `place - 1`.
        list.scrollToPosition(place - 1);
        waitForShown("my row", () -> list.findViewHolderForAdapterPosition(place - 1) != null);
        List<String> row = texts(list.findViewHolderForAdapterPosition(place - 1).itemView);
        assertTrue(row.toString(), row.contains(name) && row.contains("33%"));

        // Switches the ranking to count answers instead of accuracy. The score then shows the 3
        // questions answered.
        click(rank, R.id.tv_question_num);
        waitFor("by answers", () -> text(rank, R.id.tv_score).equals("3道"));
    }

    @Test
    public void theNotesListShowsTheNoteOpensItsQuestionAndDeletesIt() throws Exception {
        practised();
        // Built directly because no screen in the app opens the notes list.
        MyNotesActivity notes = Robolectric.buildActivity(MyNotesActivity.class).setup().get(); // nothing starts it
        RecyclerView list = notes.findViewById(R.id.rv_my_notes);
        // The expected text includes the full-width spaces that prefix each note and question line
        // in the list.
        waitForShown("the note", () -> texts(list).contains("　　  " + NOTE));
        assertTrue(texts(list).contains("　　  五线谱中，高音谱号又称为什么谱号？"));

        // The look-origin link opens the question detail for the note's question, which is
        // question 1.
        list.getChildAt(0).findViewById(R.id.tv_look_origin).performClick();
        Intent question = waitForStarted(notes);
        assertEquals(SearchQuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(1, question.getIntExtra("questionId", 0));

        // A long press asks for confirmation, and only the dialog's confirm button deletes the
        // note.
        list.getChildAt(0).performLongClick();
        click(dialog(R.id.tv_confirm), R.id.tv_confirm);
        waitForToast("删除笔记成功！");
        // After the deletion, the list shows its empty-state row instead of the note.
        waitForShown("no notes", () -> texts(list).contains("暂无数据"));
        assertFalse(texts(list).contains("　　  " + NOTE));
    }

    @Test
    public void aDownloadedPaperIsListedCopiedAndDeleted() throws Exception {
        // The new user's account is changed in the store before the paper request. The `call` on
        // the next line must get a success reply, or the test stops there.
        server.store.change(newUser(), 1, 20, "充值");
        call("question/getExamUrl?examId=1201");
        View downloads = screen(fromMineTab(R.id.tv_download_sj, DownloadExaminationPagerActivity.class).get());
        RecyclerView list = downloads.findViewById(R.id.srv_pager);
        waitForShown("the paper", () -> texts(list).contains("2023年江苏省南京市音乐教师招聘真题（下载版）"));
        String url = text(list.getChildAt(0), R.id.tv_pager_link);
        // The link shown is the paper's file path on the server, checked by its ending because the
        // host part varies.
        assertTrue(url, url.endsWith("files/papers/2023-nanjing-music.txt"));
        list.getChildAt(0).findViewById(R.id.stv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) downloads.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the shown link into the clipboard's first item.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The first child of the row's right-hand swipe menu is the delete action.
        ViewGroup menu = list.getChildAt(0).findViewById(R.id.swipe_right);
        menu.getChildAt(0).performClick();
        // Deleting the only paper leaves the adapter empty and reveals the empty-state view.
        waitForShown("no papers", () -> downloads.findViewById(R.id.ll_empty_pager).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void myUploadedPapersAreListed() throws Exception {
        newUser();
        // Stores one byte as the upload and gets back its address. The base URL is used without
        // its "api/" part, since files are served beside the API.
        String image = server.store.saveUpload(new byte[]{1}, server.baseUrl().replace("api/", ""));
        // Every value is encoded because the province, city and description are not ASCII and the
        // image address contains reserved characters.
        call("question/uploadQuestion?province=" + URLEncoder.encode("江苏省", "UTF-8") + "&cityName="
                + URLEncoder.encode("南京市", "UTF-8") + "&images=" + URLEncoder.encode(image, "UTF-8")
                + "&description=" + URLEncoder.encode("2024年南京音乐真题", "UTF-8"));
        // Built directly, with no tab entry, after the upload exists on the server.
        MyRealQuestionActivity uploads = Robolectric.buildActivity(MyRealQuestionActivity.class).setup().get();
        RecyclerView list = uploads.findViewById(R.id.rv_real_question);
        waitForShown("the upload", () -> texts(list).contains("2024年南京音乐真题"));
        // The row joins province and city into one label.
        assertTrue(texts(list).contains("江苏省南京市"));
        // The nested picture list holds the single image uploaded.
        assertEquals(1, ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_real_pic)).getAdapter().getItemCount());
    }

    @Test
    public void buyingVipIsLeftUnpaidAndTheUserStaysNotVip() {
        JsonObject user = newUser();
        UpgradeVipActivity upgrade = Robolectric.buildActivity(UpgradeVipActivity.class).setup().get();
        // The package dialog opens by itself when the screen starts, so the test waits for the
        // latest dialog instead of tapping anything.
        waitForShown("the packages' dialog", () -> ShadowDialog.getLatestDialog() != null);
        View buy = dialog(R.id.rv_buy_things);
        RecyclerView packages = buy.findViewById(R.id.rv_buy_things);
        waitForShown("the packages", () -> packages.getChildCount() == 3);
        assertTrue(texts(packages).containsAll(List.of("90天VIP", "￥99.0")));
        // The discount row is checked separately from the package list.
        assertTrue(texts(buy.findViewById(R.id.rv_pay_discount)).contains("立减2.0元"));

        // Selects the second package before trying either pay button.
        clickItem(packages, 1);
        // The first pay button ends in a failure toast.
        click(buy, R.id.stv_alipy_pay);
        waitForToast("支付失败");
        click(buy, R.id.stv_wechat_pay);
        // The second pay button gives no toast to wait on, so the test idles 500 ms before
        // checking that nothing changed.
        idleFor(500);
        // VIP stays off both in the store's user record and in the app's static flag.
        assertFalse(user.get("vip").getAsBoolean());
        assertFalse(ConstantInfo.isVip);

        click(buy, R.id.iv_close);
        assertTrue(upgrade.isFinishing());
        // Closing the dialog finishes the screen without setting result code 191.
        assertNotEquals(191, shadowOf(upgrade).getResultCode());
    }
}
