/*
 * Drives the real-exam screens under Robolectric against the test server: paper list, cover, exam
 * pager, answer sheet, result, ranking, download, notes and upload. Screens are chained by opening
 * each Intent the previous activity started, and results are fed back with receiveResult where a
 * screen waits for one. login(phone) seeds a Nanjing user into the store and into ConstantInfo
 * statics, which the screens read for area, token and coin balance. Several tests first call the
 * server's HTTP API directly through call(...), for example to add a rival's answers or commit a
 * paper, before the UI runs. Exam pages are found as the SingleTrueTiFragment whose "type"
 * argument equals the page index.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.musiclibrary.AppTestSupport;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyRealQuestionActivity;
import com.valtabex.qq.musiclibrary.ui.activities.promotion.MyCountNumActivity;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest extends AppTestSupport {
    /**
     * Title of the paper used both to find rows and to prove the year filter removes it.
     */
    private static final String NANJING_2023 = "2023年江苏省南京市中小学音乐教师招聘真题";

    @Test
    public void listsThePapersOfTheUsersAreaAndFiltersByYear() throws Exception {
        login("13909090001");
        // sourceType 6 and type 0 select the paper list these checks expect. The last title
        // asserted here is one the area filter must leave out.
        ExamListActivity list = start(ExamListActivity.class, new Intent().putExtra("sourceType", 6).putExtra("type", 0));
        View papers = list.findViewById(R.id.rv_question);
        waitFor("the papers", () -> texts(papers).contains(NANJING_2023));
        assertTrue(texts(papers).contains("2022年江苏省教师招聘音乐学科真题"));
        assertTrue(!texts(papers).contains("2021年浙江省杭州市音乐教师招聘真题"));

        // Opens the year filter, waits for its rows and picks 2022. Once the 2023 title is gone,
        // the list must hold exactly the one 2022 paper and its question-count line.
        list.findViewById(R.id.cb_years).performClick();
        View years = list.findViewById(R.id.rv_all_years);
        waitFor("the years", () -> texts(years).contains("2022"));
        click(years, "2022");
        waitFor("the 2022 papers", () -> !texts(papers).contains(NANJING_2023));
        assertEquals(java.util.Arrays.asList("2022年江苏省教师招聘音乐学科真题", "共5道题"), texts(papers));

        // leaving before the papers and years arrive: their late replies don't reach the closed screen
        synchronized (server.store) {
            Robolectric.buildActivity(ExamListActivity.class, new Intent().putExtra("type", 0)).setup().pause().stop().destroy();
        }
        runMainLoopWithoutCrash(1500);
    }

    @Test
    public void takesAPaperAndSeesScoreAccuracyAndRank() throws Exception {
        login("13909090002");
        // Saved before the second login overwrites ConstantInfo.user_token, so the rival's answers
        // and commit are recorded for the first user.
        String rival = ConstantInfo.user_token; // answers all four right
        // Posts four questionId/answer pairs for paper 1001, source 6. The answer is URL-encoded
        // because the multi-choice value contains a comma.
        for (String[] a : new String[][]{{"1", "A"}, {"4", "A"}, {"3", "B,C"}, {"11", "A"}}) {
            call(rival, "question/answerQuestion?objectId=1001&source=6&questionIndex=0&questionId=" + a[0]
                    + "&userAnswer=" + URLEncoder.encode(a[1], "UTF-8"), null);
        }
        // Committing the rival's paper puts a full score in the ranking ahead of the user, which
        // is where the rank of 2 comes from.
        call(rival, "question/commitExamPaper", "{\"examId\":1001,\"source\":6}");
        JsonObject me = login("13909090003");

        ExamListActivity list = start(ExamListActivity.class, new Intent().putExtra("sourceType", 6).putExtra("type", 0));
        waitFor("the papers", () -> texts(list.findViewById(R.id.rv_question)).contains(NANJING_2023));
        click(list.findViewById(R.id.rv_question), NANJING_2023);
        // waitForStarted returns the Intent the click started, here the cover of the clicked
        // paper.
        TrueExamDetailActivity cover = start(TrueExamDetailActivity.class, waitForStarted(list));
        waitFor("the cover", () -> text(cover, R.id.tv_title_one).equals(NANJING_2023));
        assertEquals("共4道题  总分10分", text(cover, R.id.stv_num_total_score));
        cover.findViewById(R.id.stv_right_now).performClick();
        DoExamDetailActivity exam = start(DoExamDetailActivity.class, waitForStarted(cover));
        answer(exam, 0, "G谱号");   // right
        answer(exam, 1, "正确");    // right
        answer(exam, 2, "2/4");     // wrong
        // The third question's pick is recorded through its confirm button; the test then waits
        // for the pager to move on to index 3.
        page(exam, 2).findViewById(R.id.stv_select_confirm_answer).performClick();
        waitFor("the last question", () -> ((ViewPager) exam.findViewById(R.id.vp_real_ti)).getCurrentItem() == 3);

        exam.findViewById(R.id.tv_question_num).performClick(); // the answer sheet; the fourth stays unanswered
        Intent sheetIntent = waitForStarted(exam);
        AnswerSheetActivity sheet = start(AnswerSheetActivity.class, sheetIntent);
        waitFor("the answer card", () -> texts(sheet.findViewById(R.id.rv_ti_card)).contains("多选题"));
        sheet.findViewById(R.id.stv_commit_jz).performClick();
        waitFor("the submission", sheet::isFinishing);
        // The sheet finishes with result code 108, which is handed back to the exam screen so that
        // it starts the result screen.
        assertEquals(108, shadowOf(sheet).getResultCode());
        shadowOf(exam).receiveResult(sheetIntent, 108, shadowOf(sheet).getResultIntent());
        Intent shown = waitForStarted(exam);
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0); // a retake reaches the cover
        AnswerResultActivity result = start(AnswerResultActivity.class, shown);
        // Two of four questions are right, so accuracy is 2/4 = 50%. The 4.0 score out of 10 puts
        // the user second, behind the rival's full marks.
        assertEquals("4.0", text(result, R.id.tv_current_score));
        assertEquals("总10.0分", text(result, R.id.tv_total_score));
        assertEquals("50%", text(result, R.id.tv_correct_bite));
        assertEquals("2", text(result, R.id.tv_rank));

        result.findViewById(R.id.stv_rank).performClick();
        ExamRankActivity rank = start(ExamRankActivity.class, waitForStarted(result));
        waitFor("the ranking", () -> text(rank, R.id.tv_user_ranking).equals("第2名"));
        assertEquals("4.0分", text(rank, R.id.tv_score));
        assertEquals(me.get("name").getAsString(), text(rank, R.id.tv_user_name));
        // The ranking's other-users list is expected to hold exactly two rows.
        assertEquals(2, ((ViewGroup) rank.findViewById(R.id.rv_other_rank)).getChildCount());
    }

    @Test
    public void wrongAnalysisShowsTheWrongAnswerAndKeepsThePosition() throws Exception {
        login("13909090004");
        // Answers questions 6 and 8 of paper 1102 at indexes 0 and 2 and commits the paper. The
        // reply's "data" is parsed into the entity that the result screen takes as its extra.
        call(ConstantInfo.user_token, "question/answerQuestion?objectId=1102&source=3&questionIndex=0&questionId=6&userAnswer=B", null);
        call(ConstantInfo.user_token, "question/answerQuestion?objectId=1102&source=3&questionIndex=2&questionId=8&userAnswer=D", null);
        String committed = call(ConstantInfo.user_token, "question/commitExamPaper", "{\"examId\":1102,\"source\":3}");
        CommitExamPaperEntity entity = new Gson().fromJson(new Gson().fromJson(committed, JsonObject.class).get("data"),
                CommitExamPaperEntity.class);
        AnswerResultActivity result = start(AnswerResultActivity.class, new Intent().putExtra("sourceType", 3)
                .putExtra("examPaperName", "音乐教师招聘模拟考试（二）").putExtra("examId", 1102).putExtra("examEntity", entity));
        assertEquals("16%", text(result, R.id.tv_correct_bite));

        ConstantInfo.mReciteIndex = null; // the cover was never opened
        result.findViewById(R.id.stv_wrong_analysis).performClick();
        // The wrong-analysis pager must hold only one page, showing the user's B against the
        // reference A.
        DoExamDetailActivity analysis = start(DoExamDetailActivity.class, waitForStarted(result));
        waitFor("the wrong question", () -> page(analysis, 0) != null);
        assertTrue(texts(page(analysis, 0)).contains("我的答案   B"));
        assertTrue(texts(page(analysis, 0)).contains("参考答案   A"));
        assertEquals(1, ((ViewPager) analysis.findViewById(R.id.vp_real_ti)).getAdapter().getCount());
        analysis.onBackPressed();
        // Leaving the analysis saves the position under "indexJson", keyed so that the paper id
        // appears in it.
        assertTrue(((String) SPUtils.get("indexJson", "")).contains("1102"));
    }

    @Test
    public void recitingAPaperResumesWhereTheUserLeftOff() {
        login("13909090009");
        // The controller is kept so the cover can be paused and resumed later, which makes it pick
        // up the saved position.
        ActivityController<TrueExamDetailActivity> controller = Robolectric.buildActivity(TrueExamDetailActivity.class,
                new Intent().putExtra("examId", 1101).putExtra("sourceType", 3)).setup();
        TrueExamDetailActivity cover = controller.get();
        waitFor("the cover", () -> text(cover, R.id.tv_title_one).equals("音乐教师招聘模拟考试（一）"));
        cover.findViewById(R.id.stv_recite_question).performClick();
        DoExamDetailActivity recite = start(DoExamDetailActivity.class, waitForStarted(cover));
        waitFor("the questions with their answers", () -> page(recite, 0) != null);
        ((ViewPager) recite.findViewById(R.id.vp_real_ti)).setCurrentItem(3);
        recite.onBackPressed();
        controller.pause().resume();
        cover.findViewById(R.id.stv_recite_question).performClick();
        assertEquals(3, waitForStarted(cover).getIntExtra("examIndex", 0));
    }

    @Test
    public void submittingWithNoAnswerScoresNothing() {
        login("13909090005");
        TrueExamDetailActivity cover = start(TrueExamDetailActivity.class, new Intent().putExtra("examId", 1101).putExtra("sourceType", 3));
        waitFor("the cover", () -> text(cover, R.id.tv_title_one).equals("音乐教师招聘模拟考试（一）"));
        cover.findViewById(R.id.stv_right_now).performClick();
        DoExamDetailActivity exam = start(DoExamDetailActivity.class, waitForStarted(cover));
        waitFor("the questions", () -> page(exam, 0) != null);
        // Pressing back with nothing answered shows the commit dialog; committing leads straight
        // to the result screen.
        exam.onBackPressed();
        dialogShowing(R.id.stv_commit_jz).findViewById(R.id.stv_commit_jz).performClick();
        Intent shown = waitForStarted(exam);
        AnswerResultActivity result = start(AnswerResultActivity.class, shown);
        assertEquals("0.0", text(result, R.id.tv_current_score));
        assertEquals("0%", text(result, R.id.tv_correct_bite));
        // Every cell of the answer card must carry isCorrect -1, the value asserted for unanswered
        // questions.
        CommitExamPaperEntity entity = (CommitExamPaperEntity) shown.getSerializableExtra("examEntity");
        for (CommitExamPaperEntity.AnswerCardBean.AnswerCardDetailsBean d : entity.getAnswerCard().getAnswerCardDetails()) {
            for (CommitExamPaperEntity.AnswerCardBean.AnswerCardDetailsBean.AnswerSheetBean cell : d.getAnswerSheet()) {
                assertEquals(-1, cell.getIsCorrect());
            }
        }
    }

    @Test
    public void downloadWithTooFewPointsGoesToBuyThenDownloads() throws Exception {
        JsonObject me = login("13909090006");
        TrueExamDetailActivity cover = start(TrueExamDetailActivity.class, new Intent().putExtra("examId", 1201).putExtra("sourceType", 7));
        // The cover's title and the visible download card both have to be present before clicking,
        // since the cost arrives with the cover.
        waitFor("the cover", () -> !text(cover, R.id.tv_title_one).isEmpty() // its cost comes with the cover
                && cover.findViewById(R.id.cv_click_download).getVisibility() == View.VISIBLE);
        cover.findViewById(R.id.cv_click_download).performClick();
        Dialog confirm = dialogShowing(R.id.ll_confirm_download);
        assertEquals("下载试卷将消耗20点，当前剩余0点，确认下载吗？", ((TextView) confirm.findViewById(R.id.tv_download_prompt)).getText().toString());
        confirm.findViewById(R.id.stv_confirm_download).performClick();
        // Confirming with 0 points against a cost of 20 starts the points screen with showBuy set,
        // instead of downloading.
        Intent buy = waitForStarted(cover);
        assertEquals(MyCountNumActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getBooleanExtra("showBuy", false));

        server.store.change(me, 1, 50, "充值积分"); // what a purchase on that screen does
        ConstantInfo.totalCoin = 50;
        // Result code 124 from the points screen makes the cover retry the download. The 50
        // credited points less the cost of 20 leave 30 on the same user JSON.
        shadowOf(cover).receiveResult(buy, 124, null);
        waitFor("the download address", () -> dialogShowing(R.id.ll_download_success) != null);
        String url = ((TextView) dialogShowing(R.id.ll_download_success).findViewById(R.id.tv_download)).getText().toString();
        assertEquals(30, me.get("coin").getAsInt());
        // The returned address must serve a file whose text starts with the paper's download
        // title, and the user's download list must include it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("2023年江苏省南京市音乐教师招聘真题（下载版）"));
        }
        assertTrue(call(ConstantInfo.user_token, "user/getExamPaperDownload", null).contains(url));
    }

    @Test
    public void addsANoteToAQuestionAndSeesItAgain() {
        login("13909090007");
        // The same Intent is reused below, so the second screen loads the note saved for question
        // 1 of object 1001, source 6.
        Intent note = new Intent().putExtra("type", 1).putExtra("questionId", 1).putExtra("sourceType", 6).putExtra("objectId", 1001);
        AddNoteActivity add = start(AddNoteActivity.class, note);
        ((EditText) add.findViewById(R.id.edt_input_note)).setText("高音谱号又叫G谱号");
        add.findViewById(R.id.stv_save).performClick();
        waitFor("the note to be saved", add::isFinishing);
        assertEquals("保存笔记成功！", ShadowToast.getTextOfLatestToast());

        AddNoteActivity again = start(AddNoteActivity.class, note);
        waitFor("the saved note", () -> text(again, R.id.edt_input_note).equals("高音谱号又叫G谱号"));
    }

    @Test
    public void uploadsAPaperWithAPictureAndText() throws Exception {
        login("13909090008");
        ConstantInfo.isProvideReal = true; // home/getMiniApp: uploadExampaperOpen
        ExamListActivity list = start(ExamListActivity.class, new Intent().putExtra("sourceType", 6).putExtra("type", 0));
        list.findViewById(R.id.upload_real).performClick();
        UploadRealTiActivity upload = start(UploadRealTiActivity.class, waitForStarted(list));
        // The city comes pre-filled from ConstantInfo.city, set by login.
        assertEquals("南京市", text(upload, R.id.tv_city));
        ((EditText) upload.findViewById(R.id.edt_content)).setText("2024年南京市音乐教师招聘笔试第一页");
        ((GridView) upload.findViewById(R.id.gv_pic)).performItemClick(null, 0, 0);
        Intent gallery = waitForStarted(upload);
        File picture = File.createTempFile("paper", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        upload.findViewById(R.id.stv_commit).performClick();

        // A successful commit opens the user's uploaded papers, where the new paper must appear
        // with province and city.
        Intent mine = waitForStarted(upload);
        assertEquals(MyRealQuestionActivity.class.getName(), mine.getComponent().getClassName());
        MyRealQuestionActivity uploaded = start(MyRealQuestionActivity.class, mine);
        View rows = uploaded.findViewById(R.id.rv_real_question);
        waitFor("the uploaded paper", () -> texts(rows).contains("2024年南京市音乐教师招聘笔试第一页"));
        assertTrue(texts(rows).contains("江苏省南京市"));
    }

    /** A new user of Nanjing, logged in the way StartActivity restores a session. */
    private static JsonObject login(String phone) {
        JsonObject user = server.store.createUser(phone, "abc12345");
        // Province and city are set both on the stored user and in ConstantInfo, and totalCoin
        // starts from the user's coin, so the screens and the server agree on the area and
        // balance.
        user.addProperty("province", "江苏省");
        user.addProperty("cityName", "南京市");
        ConstantInfo.user_token = server.store.newToken(user);
        SPUtils.put("token", ConstantInfo.user_token);
        ConstantInfo.province = "江苏省";
        ConstantInfo.city = "南京市";
        ConstantInfo.totalCoin = user.get("coin").getAsInt();
        return user;
    }

    /** The last dialog shown (first-use prompts pop up on their own) whose view of that id is visible. */
    private static Dialog dialogShowing(int id) {
        Dialog found = null;
        // Each match overwrites the previous one, so the last shown dialog wins. Null is returned
        // when none matches, which callers use as a not-yet condition.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View view = d.isShowing() ? d.findViewById(id) : null;
            found = view != null && view.getVisibility() == View.VISIBLE ? d : found;
        }
        return found;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Unlike the pack tests' helper, the Intent is passed on as given, without setting a
        // class.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the row (a direct child of the list) that shows the text. */
    private static void click(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        // Only direct children are searched; the first row with the text is clicked, and a missing
        // row fails at once.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks the option on the question at that place once the exam shows it. */
    private static void answer(DoExamDetailActivity exam, int index, String option) {
        if (index == 0) { // the screen settles on its saved position 200 ms after the questions arrive
            waitFor("the questions", () -> page(exam, 0) != null);
            // Running the looper 300 ms lets the 200 ms settle pass before any answer is picked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
        waitFor("question " + (index + 1), () -> page(exam, index) != null
                && ((ViewPager) exam.findViewById(R.id.vp_real_ti)).getCurrentItem() == index);
        click(page(exam, index).findViewById(R.id.rv_select_list), option);
    }

    private static View page(FragmentActivity exam, int index) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // Only fragments whose view exists are used; null means the page is not built yet.
            if (f instanceof SingleTrueTiFragment && f.getArguments().getInt("type") == index && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Calls the stand-in server as the user of the token (a JSON body makes it a POST). */
    private static String call(String token, String path, String json) throws Exception {
        // The token goes in a "token" header. Writing a JSON body sets doOutput, which turns the
        // request into a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A reply without "code":1000 fails the test with the reply itself as the message.
            assertNotEquals(reply, -1, reply.indexOf("\"code\":1000"));
            return reply;
        }
    }
}
