/*
 * Robolectric tests for the shop: searching goods, ordering with a new address and an unpaid
 * payment, claiming a free course and playing a lesson, a free purchase, and a refusal without an
 * address. Before each test, a user is created straight in the server's store, and its token is
 * put both in ConstantInfo and in saved preferences. A test builds each screen from the intent the
 * previous screen started. When a screen finishes with a result, the test hands it back with
 * `callOnActivityResult` and the request code it read earlier. Every tap goes through `tap`, which
 * resets the app's click throttling first, so fast successive taps in a test are not dropped.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valtabex.qq.musiclibrary.AppTestSupport;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.course.CourseListActivity;
import com.valtabex.qq.musiclibrary.ui.activities.course.CoursePlayDetailOneActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop's jobs through its screens and the stand-in server. Nothing in the app starts the shop's home
 *  (MainShopActivity and MallFragment stay unjoined), so each screen is started with the intent its caller sends. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends AppTestSupport {
    /**
     * Static, so each test gets a new phone number in the same run.
     */
    private static int phones;

    @Before
    public void newUser() {
        // The zero-padded counter makes numbers like "13713130001", each with the same password.
        JsonObject user = server.store.createUser("1371313" + String.format("%04d", ++phones), "abc12345");
        ConstantInfo.user_token = server.store.newToken(user);
        // The token is put in both the static constant and saved preferences, so the shop screens
        // find it in either place.
        SPUtils.put("token", ConstantInfo.user_token);
    }

    @Test
    public void browseGoodsAndSearchAWord() {
        Activity shop = Robolectric.buildActivity(MainShopActivity.class).setup().get();
        RecyclerView goods = shop.findViewById(R.id.rv_shop_goods);
        // Counts the adapter's data, not laid-out rows, so all 5 goods count even when some are
        // off screen.
        waitFor("every goods", () -> rows(goods) == 5);
        EditText search = shop.findViewById(R.id.edt_search_content);
        search.setText("乐理");
        // Searching runs on the keyboard's search action, not on text change, so the editor action
        // is fired by hand.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the goods found", () -> rows(goods) == 1 && texts(goods).contains("乐理基础精讲（免费课）"));
        tap(goods.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = waitForStarted(shop);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The single match is goods 102, whose id is passed to the detail screen.
        assertEquals(102, detail.getIntExtra("id", 0));
    }

    @Test
    public void orderTwoWithANewAddressThenPayLeavesItUnpaidAndItCanBeCancelled() {
        Activity detail = detail(101);
        tap(detail.findViewById(R.id.tv_buy)); // two specifications: the dialog picks one
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.stv_confirm));
        ShopConfirmOrderActivity confirm = start(waitForStarted(detail), ShopConfirmOrderActivity.class);
        TextView needPay = confirm.findViewById(R.id.tv_need_pay);
        // One item of the chosen specification costs 39.9.
        assertEquals("￥39.9", needPay.getText().toString());
        tap(confirm.findViewById(R.id.iv_add_num));
        // The plus button doubles it: 2 × 39.9 = 79.8.
        assertEquals("￥79.8", needPay.getText().toString());
        // Changing the count asks the server for a new quote behind a progress dialog, which must
        // close before the next tap.
        waitFor("the new quote", () -> !confirm.mCustomDialogOne.isShowing());

        tap(confirm.findViewById(R.id.tv_select_address));
        AddressActivity list = start(waitForStarted(confirm), AddressActivity.class);
        // Read right after the start, so it belongs to the address list just opened.
        int pick = requestCode(confirm);
        tap(list.findViewById(R.id.stv_add_address));
        AddressActivity edit = start(waitForStarted(list), AddressActivity.class);
        int add = requestCode(list);
        // Paired by index with `ids`: the i-th value goes into the i-th field.
        String[] fields = {"张老师", "13912345678", "江苏省", "南京市", "玄武区", "中山路1号"};
        int[] ids = {R.id.edt_address_name, R.id.edt_address_phone, R.id.edt_province, R.id.edt_city, R.id.edt_region,
                R.id.edt_detail_address};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) edit.findViewById(ids[i])).setText(fields[i]);
        }
        tap(edit.findViewById(R.id.stv_save_address));
        // Saving finishes the edit screen once the server accepts the address.
        waitFor("the address saved", edit::isFinishing);
        // Returns the edit screen's result to the list by hand, without data. The list then
        // reloads and shows the one saved address.
        shadowOf(list).callOnActivityResult(add, shadowOf(edit).getResultCode(), null);
        RecyclerView addresses = list.findViewById(R.id.rv_address);
        waitFor("the new address", () -> rows(addresses) == 1);
        // Tapping an address in pick mode sets the list's result and intent for the confirm
        // screen.
        tap(addresses.findViewHolderForAdapterPosition(0).itemView);
        // Forwards both result code and intent to the confirm screen under the code it used for
        // the pick.
        shadowOf(confirm).callOnActivityResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The confirm screen joins province, city, district and street into one line.
        waitFor("the address chosen", () -> texts(confirm.getWindow().getDecorView()).contains("江苏省南京市玄武区中山路1号"));

        tap(confirm.findViewById(R.id.tv_buy)); // WeChat pay: parameters are issued, the stand-in pays nothing
        // The order is submitted, but payment gives no result, so no success screen is started.
        waitFor("the order submitted", () -> !confirm.mCustomDialogOne.isShowing());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        MallOrderListActivity orders = Robolectric.buildActivity(MallOrderListActivity.class).setup().get();
        RecyclerView all = allOrders(orders);
        // The order list shows the order unpaid at the doubled price.
        waitFor("the unpaid order", () -> texts(all).contains("未支付") && texts(all).contains("￥79.8"));
        // The pay button asks how to pay in a dialog whose own pay button fetches the parameters
        // again.
        tap(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stv_pay)); // pay again: still unpaid
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.stv_pay));
        waitFor("pay parameters", () -> !orders.mCustomDialogOne.isShowing());
        // The row's other button cancels the order, and its status changes to the invalid state.
        tap(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stv_pay_time));
        waitFor("the order cancelled", () -> texts(all).contains("已失效"));
    }

    @Test
    public void claimAFreeCourseThenItIsInMyCoursesAndItsLessonsPlay() {
        Activity detail = detail(102);
        tap(detail.findViewById(R.id.tv_get_course));
        // The view-course area appears once the course is owned.
        waitFor("the course owned", () -> detail.findViewById(R.id.rl_to_look).getVisibility() == View.VISIBLE);
        assertEquals("获取成功！", ShadowToast.getTextOfLatestToast());

        // The claimed course is now the only one in my courses.
        Activity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView courses = mine.findViewById(R.id.rv_my_course);
        waitFor("my courses", () -> rows(courses) == 1);
        tap(courses.findViewHolderForAdapterPosition(0).itemView);
        CourseListActivity lessons = start(waitForStarted(mine), CourseListActivity.class);
        RecyclerView chapters = lessons.findViewById(R.id.rv_course_list);
        waitFor("the lessons", () -> texts(chapters).contains("1.1 乐音与噪音"));
        // Each chapter row holds its own list of lessons, and the first lesson of the first
        // chapter is played.
        RecyclerView first = chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_course_second);
        tap(first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stv_play));
        Intent play = waitForStarted(lessons);
        // The play intent carries the lesson's id, 1102.
        assertEquals(1102, play.getIntExtra("playId", 0));
        CoursePlayDetailOneActivity player = start(play, CoursePlayDetailOneActivity.class);
        // The VideoView sits somewhere inside the course video view, so it is found by a tree
        // search.
        VideoView video = find(player.findViewById(R.id.course_video), VideoView.class);
        // The player is given the lesson's file path from the server.
        assertEquals("files/lesson-1102.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void aGoodsThatCostsNothingGoesStraightToBuySuccess() {
        Activity detail = detail(104);
        tap(detail.findViewById(R.id.tv_buy));
        ShopConfirmOrderActivity confirm = start(waitForStarted(detail), ShopConfirmOrderActivity.class);
        // Goods 104 costs nothing, so the confirm screen shows 0.0 to pay.
        assertEquals("￥0.0", ((TextView) confirm.findViewById(R.id.tv_need_pay)).getText().toString());
        tap(confirm.findViewById(R.id.tv_buy));
        // With nothing to pay, buying skips payment and starts the success screen directly.
        Intent success = waitForStarted(confirm);
        assertEquals(ShopBuySuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity done = start(success, ShopBuySuccessActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("课程已开通，快去学习吧"));
    }

    @Test
    public void confirmingWithoutAnAddressIsRefused() {
        Activity detail = detail(103);
        // Goods 103 needs a delivery address and this user has none.
        tap(detail.findViewById(R.id.tv_buy));
        ShopConfirmOrderActivity confirm = start(waitForStarted(detail), ShopConfirmOrderActivity.class);
        tap(confirm.findViewById(R.id.tv_buy));
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request: no progress dialog is shown and no screen is
        // started.
        assertTrue(!confirm.mCustomDialogOne.isShowing() && shadowOf(confirm).getNextStartedActivity() == null);
    }

    /** The goods page as the shop's list opens it, once loaded. */
    private static Activity detail(int id) {
        // Built with the "id" extra that the goods list puts on its intent.
        GoodsDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("id", id), GoodsDetailActivity.class);
        // Goods data is loaded once the name view has any text.
        waitFor("the goods", () -> ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().length() > 0);
        return detail;
    }

    /**
     * Builds, creates, starts and resumes the screen with the given intent.
     */
    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap a second after the last one (the screens ignore taps that come too soon after another). */
    private static void tap(View view) {
        // Resets two static throttles before each tap: the app's last click time goes to 0, and
        // the view-binding library's debouncing flag is set back to enabled. Without this, a
        // second tap soon after the first would be ignored.
        try {
            java.lang.reflect.Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field or class fails the test instead of tapping without the reset.
            throw new AssertionError(e);
        }
        // `performClick` returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(view.performClick());
    }

    /** The request code of the screen the caller has just started (the newest start). */
    private static int requestCode(Activity caller) {
        // The requestCode of the screen most recently started for a result, which
        // `callOnActivityResult` needs to route a result back.
        return shadowOf(caller).getNextStartedActivityForResult().requestCode;
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list, including rows not laid out. The adapter must be a
        // BaseQuickAdapter or the cast throws.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static RecyclerView allOrders(MallOrderListActivity orders) {
        // The order tabs are fragments added after creation, so their appearance is awaited first.
        waitFor("the order tabs", () -> !orders.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The tab whose "orderState" argument is 0 holds every order.
            if (f.getArguments().getInt("orderState") == 0) {
                return f.getView().findViewById(R.id.rv_hd);
            }
        }
        throw new AssertionError("no 全部 tab");
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // A depth-first search in pre-order that returns `root` itself when it already matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The `instanceof` check in the loop condition means a plain View has no children to
        // search.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing in the tree has the type, so callers then fail on use.
        return null;
    }
}
