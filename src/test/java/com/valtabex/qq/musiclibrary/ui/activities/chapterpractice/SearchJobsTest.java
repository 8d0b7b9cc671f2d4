package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.MyWrongNewQuestionActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchChapterActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchQuestionDetailActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyCollectionQuestionsActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyWrongQuestionsActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.PracticeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends PracticeTestSupport {

    private static SearchChapterActivity search(String word) {
        SearchChapterActivity screen = Robolectric.buildActivity(SearchChapterActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.edt_search);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void searchAWordOfTwoQuestionsAndOpenOne() {
        login("13900000201");
        SearchChapterActivity screen = search("谱号");
        RecyclerView hits = screen.findViewById(R.id.rv_question);
        waitForShown("the hits", () -> hits.getChildCount() == 2);
        TextView first = hits.getChildAt(0).findViewById(R.id.tv_search_content);
        assertTrue(first.getText().toString().contains("高音谱号"));
        Spanned marked = (Spanned) first.getText();
        ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
        assertEquals("谱号", marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString());

        hits.getChildAt(0).performClick();
        SearchQuestionDetailActivity detail = Robolectric.buildActivity(SearchQuestionDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("参考答案   A", text(detail, R.id.stv_ck_answer));
        assertEquals("高音谱号以第二线为G音，故称G谱号。", text(detail, R.id.tv_question_analysis));
    }

    @Test
    public void aWordThatNoQuestionHoldsShowsTheEmptyView() {
        login("13900000202");
        SearchChapterActivity screen = search("无此关键字");
        waitForShown("the empty view", () -> screen.findViewById(R.id.ll_empty_search).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_question)).getChildCount());
    }

    @Test
    public void randomPracticeAnswersAndItsCard() {
        login("13900000203");
        ConstantInfo.isVip = true;
        ChapterPracticePagerActivity pager = openPager(new Intent().putExtra("examPaperId", 0).putExtra("sourceType", 5));
        assertEquals("1/10", text(pager, R.id.tv_question_num));
        choose(page(pager, 0), question(pager, 0).getAnswer());
        waitFor("the right count", () -> text(pager, R.id.tv_question_right_num).equals("1"));

        pager.findViewById(R.id.tv_question_num).performClick();
        RecyclerView card = (RecyclerView) inDialog(R.id.rv_ti_card);
        waitForShown("the card", () -> card.getChildCount() > 0);
        assertEquals("单选题", text(card.getChildAt(0), R.id.iv_question_title));
    }

    @Test
    public void errorProneQuestionsKeepTheirPlace() {
        login("13900000204");
        ConstantInfo.isVip = true;
        Intent intent = new Intent().putExtra("examPaperId", 0).putExtra("sourceType", 8).putExtra("chapterName", "精选易错题");
        ChapterPracticePagerActivity pager = openPager(intent);
        assertEquals("1/4", text(pager, R.id.tv_question_num));
        choose(page(pager, 0), "B");
        waitFor("the next question", () -> text(pager, R.id.tv_question_num).equals("2/4"));
        pager.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_confirm_exit).performClick();
        assertEquals(PracticeResultActivity.class.getName(), waitForStarted(pager).getComponent().getClassName());

        ChapterPracticePagerActivity again = openPager(intent);
        waitForShown("the saved place", () -> text(again, R.id.tv_question_num).equals("2/4"));
    }

    @Test
    public void practiseTheWrongBook() {
        JsonObject user = login("13900000205");
        server.store.questions.answer(user, 2, 1, 111, "A");
        MyWrongQuestionsActivity book = Robolectric.buildActivity(MyWrongQuestionsActivity.class).setup().get();
        RecyclerView types = book.findViewById(R.id.rv_wrong_classify);
        waitForShown("the counts", () -> types.getChildCount() == 4);
        assertEquals("1", text(types.getChildAt(0), R.id.tv_wrong_num));
        types.getChildAt(0).performClick();
        ChapterPracticePagerActivity pager = openPager(shadowOf(book).getNextStartedActivity());
        assertEquals("1/1", text(pager, R.id.tv_question_num));
        choose(page(pager, 0), "B");
        waitFor("the right count", () -> text(pager, R.id.tv_question_right_num).equals("1"));
        assertFalse(server.store.questions.wrongBook(user.get("id").getAsInt()).contains(2));

        server.store.questions.answer(user, 5, 1, 112, "B");
        MyWrongNewQuestionActivity menu = Robolectric.buildActivity(MyWrongNewQuestionActivity.class).setup().get();
        RecyclerView groups = menu.findViewById(R.id.rv_collect);
        waitForShown("the menu", () -> groups.getChildCount() == 1);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_second_collect)).getChildAt(0).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(0, opened.getIntExtra("wrongType", -9));
        assertEquals("1/1", text(openPager(opened), R.id.tv_question_num));
    }

    @Test
    public void practiseTheCollectedQuestions() {
        JsonObject user = login("13900000206");
        server.store.questions.favorites(user.get("id").getAsInt()).add(4);
        MyCollectionQuestionsActivity collected = Robolectric.buildActivity(MyCollectionQuestionsActivity.class).setup().get();
        RecyclerView types = collected.findViewById(R.id.rv_collect_classify);
        waitForShown("the counts", () -> types.getChildCount() == 4);
        assertEquals("1", text(types.getChildAt(2), R.id.tv_wrong_num));
        types.getChildAt(2).performClick();
        ChapterPracticePagerActivity pager = openPager(shadowOf(collected).getNextStartedActivity());
        assertEquals("已收藏", text(pager, R.id.cb_collect));
        choose(page(pager, 0), "错误");
        waitFor("the wrong count", () -> text(pager, R.id.tv_question_wrong_num).equals("1"));
    }
}
