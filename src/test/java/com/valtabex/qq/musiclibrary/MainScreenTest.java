/*
 * Drives MainActivity under Robolectric against the shared stub server. Each test first makes a
 * new account through loggedIn, which writes the session token and area into static ConstantInfo
 * fields and preferences, and then opens the activity. Network replies arrive off the main thread,
 * so checks go through waitFor, which spins the main looper until a list holds the expected count
 * or a text appears. Items are then found by their visible text after a forced layout and tapped,
 * and the next started intent is compared with the expected screen. The server and the phones
 * counter are static, so seed changes are undone in finally.
 */
package com.valtabex.qq.musiclibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.CPDoExerciseActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.NewsDetailActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchChapterActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyRankActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.UpgradeVipActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.ExamListActivity;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen (issue 6): tabs, the home page's jobs, the news tab and the mine tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {
    /**
     * Counts the accounts made in this run, so each test gets a distinct phone number.
     */
    private static int phones;

    /** A new account with a session, as the login screens leave it; city null = no exam area chosen yet. */
    private static JsonObject loggedIn(String province, String city, String phase) {
        JsonObject user;
        // Store changes happen under the store's lock because the stub server was built on the
        // same store.
        synchronized (server.store) {
            // The number is the prefix plus the counter padded to four digits, so the third
            // account gets 13910060003.
            user = server.store.createUser("1391006" + String.format("%04d", ++phones), null);
            if (city != null) {
                user.addProperty("province", province);
                user.addProperty("cityName", city);
                user.addProperty("studyPhase", phase);
            }
            ConstantInfo.user_token = server.store.newToken(user);
        }
        SPUtils.put("token", ConstantInfo.user_token);
        ConstantInfo.userId = user.get("id").getAsInt();
        ConstantInfo.isVip = false;
        ConstantInfo.province = user.get("province").getAsString();
        ConstantInfo.city = user.get("cityName").getAsString();
        // cityName joins city and phase with a dash, so 南京市 and 小学 give 南京市-小学.
        ConstantInfo.cityName = ConstantInfo.city + "-" + user.get("studyPhase").getAsString();
        return user;
    }

    private static MainActivity openMain() {
        // setup drives the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView loaded(View root, int id, int count) {
        // The view is looked up on each check because the list may appear, or get its adapter,
        // only after a reply; the wait succeeds only at exactly count items.
        waitFor("list " + id, () -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getAdapter() != null
                && ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount() == count);
        return root.findViewById(id);
    }

    /** The item of the list that shows the text, after a layout pass. */
    private static View item(RecyclerView list, String text) {
        // The list is measured and laid out within 4000 by 4000 pixels so its children exist; only
        // the children created by that pass are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** A tap on a ButterKnife-bound view: its listener takes one tap per main-loop turn, so the loop runs first. */
    private static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are scanned newest first, so a reopened chooser wins over an older one;
        // null means none with that view is showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Intent started(MainActivity main, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // screen in launch order.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstOpenAsksForProvinceCityAndPhaseAndShowsTheCitysChapters() {
        JsonObject user = loggedIn(null, null, null);
        MainActivity main = openMain();
        waitFor("the area chooser", () -> dialogWith(R.id.rv_first_area) != null);
        Dialog area = dialogWith(R.id.rv_first_area);
        item(loaded(area.getWindow().getDecorView(), R.id.rv_first_area, 5), "江苏省").performClick();
        item(loaded(area.getWindow().getDecorView(), R.id.rv_second_area, 3), "苏州市").performClick();
        // The 150 ms lets the chooser switch from the city list to the phase panel before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(View.VISIBLE, area.findViewById(R.id.rl_school).getVisibility());
        assertEquals("请选择报考学段", text(area.getWindow().getDecorView(), R.id.tv_title_name));
        area.findViewById(R.id.stv_middle_school).performClick();

        // The choice is saved to the server's account, so the test waits until the static city
        // changes.
        waitFor("the area saved", () -> "苏州市".equals(ConstantInfo.city));
        assertFalse(area.isShowing());
        // The header shows the area with the app name appended.
        assertEquals("苏州市-中学" + ConstantInfo.appName, text(main.getWindow().getDecorView(), R.id.tv_location));
        assertEquals("江苏省", user.get("province").getAsString());
        assertEquals("中学", user.get("studyPhase").getAsString());
        assertEquals("苏州市-中学", SPUtils.get("cityName", ""));
        // The chosen city and phase have 2 top-level chapters in the seed.
        item(loaded(main.getWindow().getDecorView(), R.id.rv_chapter_practice, 2), "音乐基础知识");

        // later, the header picks the area again (it takes taps a second apart); the chooser can now be closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(main.getWindow().getDecorView(), R.id.tv_location);
        waitFor("the chooser again", () -> dialogWith(R.id.rv_first_area) != null);
        View close = dialogWith(R.id.rv_first_area).findViewById(R.id.iv_close);
        // Once an area is saved, the chooser shows a visible close button, and tapping it
        // dismisses the chooser.
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertNull(dialogWith(R.id.rv_first_area));
    }

    @Test
    public void chapterTreeShowsProgressExpandsCollapsesAndOpensALeaf() {
        JsonObject user = loggedIn("江苏省", "南京市", "小学");
        synchronized (server.store) {
            server.store.questions.answer(user, 1, 1, 111, "A"); // question 1 is in 谱号与节拍 (111)
        }
        MainActivity main = openMain();
        RecyclerView chapters = loaded(main.getWindow().getDecorView(), R.id.rv_chapter_practice, 2);
        View first = item(chapters, "音乐基础知识");
        // One answered question out of 10 in this chapter shows as 10%.
        assertTrue(texts(first).contains("10% 共10道题"));
        first.performClick();
        View second = item(item(chapters, "音乐基础知识").findViewById(R.id.rv_second_chapter), "基本乐理");
        // The same answer counts as 1 of 7 here, and 1/7 = 14.3% shows as 14%.
        assertTrue(texts(second).contains("14% 共7道题"));
        second.performClick();
        // Rows are looked up again after each tap, since expanding changes the laid-out children.
        RecyclerView third = item(chapters, "音乐基础知识").findViewById(R.id.rv_second_chapter);
        item(item(third, "基本乐理").findViewById(R.id.rv_three_chapter), "1、谱号与节拍").performClick();
        Intent leaf = started(main, CPDoExerciseActivity.class);
        // The leaf screen gets the leaf's id and its name without the numbered prefix.
        assertEquals(111, leaf.getIntExtra("id", 0));
        assertEquals("谱号与节拍", leaf.getStringExtra("name"));

        // A second tap on the top row collapses its subtree.
        item(chapters, "音乐基础知识").performClick();
        assertEquals(View.GONE, item(chapters, "音乐基础知识").findViewById(R.id.rv_second_chapter).getVisibility());
        assertNull("no newer version than the app's", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannerOpensItsLinks() {
        loggedIn("江苏省", "南京市", "小学");
        MainActivity main = openMain();
        // The pager is the banner's first child, and its pages are the pager's children.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> ((androidx.viewpager.widget.ViewPager) pager).getAdapter() != null
                && ((androidx.viewpager.widget.ViewPager) pager).getAdapter().getCount() == 2);
        // An exact 1000 by 400 measure makes the pager create its page views so they can be
        // tapped.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        Map<String, Intent> opened = new HashMap<>();
        // Each page's target is recorded by activity class, so the check does not depend on page
        // order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            opened.put(intent.getComponent().getClassName(), intent);
        }
        Intent rich = opened.get(CommonRichTextActivity.class.getName());
        assertEquals("备考指南", rich.getStringExtra("title"));
        CommonRichTextActivity guide = Robolectric.buildActivity(CommonRichTextActivity.class, rich).setup().get();
        WebView web = guide.findViewById(R.id.wv_rich_text);
        // The guide screen renders its content as HTML data in the web view.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("错题本里的题目要反复回顾"));

        Intent article = opened.get(NewsDetailActivity.class.getName());
        assertEquals("1", article.getStringExtra("articleId"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, article).setup().get();
        // The article body comes from the server, so the title is awaited before the date is
        // checked.
        waitFor("the article", () -> "音乐教师招聘公告怎么读".equals(text(detail.getWindow().getDecorView(), R.id.tv_title_one)));
        assertEquals("2026-03-02", text(detail.getWindow().getDecorView(), R.id.tv_news_time));
    }

    @Test
    public void categoriesExamEntriesAndSearchOpenTheirScreens() {
        loggedIn("江苏省", "南京市", "小学");
        MainActivity main = openMain();
        View home = main.getWindow().getDecorView();
        RecyclerView categories = loaded(home, R.id.rv_classify, 7);
        item(categories, "错题本").performClick();
        // loggedIn sets isVip to false, so the wrong-answer book leads to the upgrade screen.
        started(main, UpgradeVipActivity.class); // VIP only
        item(categories, "排行榜").performClick();
        started(main, MyRankActivity.class);
        item(categories, "下载上传").performClick();
        // Each entry passes its own sourceType: 7 here, 6 for past papers below, and 3 with type 1
        // for mock exams.
        assertEquals(7, started(main, ExamListActivity.class).getIntExtra("sourceType", 0));

        // The prompt text arrives from the server, so the exam entries are checked only once it is
        // set.
        waitFor("the prompt", () -> text(home, R.id.tv_chapter_prompt).startsWith("章节练习按考点编排"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mn_exam).getVisibility());
        // These entries are ButterKnife-bound, so they are tapped through click, which runs the
        // looper before tapping.
        click(main.getWindow().getDecorView(), R.id.srl_lnzt);
        assertEquals(6, started(main, ExamListActivity.class).getIntExtra("sourceType", 0));
        click(main.getWindow().getDecorView(), R.id.srl_mnks);
        Intent mock = started(main, ExamListActivity.class);
        assertEquals(3, mock.getIntExtra("sourceType", 0));
        assertEquals(1, mock.getIntExtra("type", 0));
        click(main.getWindow().getDecorView(), R.id.sll_search);
        started(main, SearchChapterActivity.class);
    }

    @Test
    public void newsTabListsArticlesAndOpensOne() throws Exception {
        loggedIn("江苏省", "南京市", "小学");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.getWindow().getDecorView(), R.id.rb_news);
        RecyclerView news = loaded(main.getWindow().getDecorView(), R.id.rv_news, 5); // the first page
        item(news, "乐理复习的三个重点").performClick();
        Intent intent = started(main, NewsDetailActivity.class);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("乐理复习的三个重点", text(detail.getWindow().getDecorView(), R.id.tv_title_one));
        assertEquals("备考经验", text(detail.getWindow().getDecorView(), R.id.stv_news_tag));

        // leaving while the list refreshes: the late reply doesn't reach the unbound views
        synchronized (server.store) {
            ((SmartRefreshLayout) news.getParent()).autoRefresh();
            // The looper runs once inside the lock so the refresh starts; the teardown then
            // follows while the store is still locked.
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        // For 1.5 seconds, any error that reaches RxJava's global handler fails the test.
        runMainLoopWithoutCrash(1500);
    }

    @Test
    public void mineTabShowsTheProfileAndBackTwiceLeaves() {
        JsonObject user = loggedIn("江苏省", "南京市", "小学");
        MainActivity main = openMain();
        click(main.getWindow().getDecorView(), R.id.rb_mine);
        // The profile fields fill in after a reply, so the test waits for the name.
        waitFor("the profile", () -> main.findViewById(R.id.tv_user_name) != null
                && user.get("name").getAsString().equals(text(main.getWindow().getDecorView(), R.id.tv_user_name)));
        assertEquals(user.get("id").getAsString(), text(main.getWindow().getDecorView(), R.id.tv_id_number));
        assertEquals("绑定代理", text(main.getWindow().getDecorView(), R.id.tv_daili_name));

        // The first back press only shows a toast and keeps the activity; the second finishes it.
        main.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionInTheSeedIsOffered() {
        loggedIn("江苏省", "南京市", "小学");
        // The seed object is changed in place, and raising versionCode to 2 makes it newer than
        // the app's version 1.
        JsonObject apk = server.store.seed.getAsJsonObject("apk");
        apk.addProperty("versionCode", 2);
        apk.addProperty("versionName", "2.0");
        try {
            openMain();
            waitFor("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("发现新版本 2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            // The static server outlives this test, so the seed is restored to version 1 even when
            // an assertion fails.
            apk.addProperty("versionCode", 1);
            apk.addProperty("versionName", "1.0");
        }
    }
}
