/*
 * Robolectric tests for the wallet, income list, points, activation codes, withdrawal and
 * promotion poster. They run against a seeded agent account and fresh users numbered through
 * `phone(n)`. Each test logs in, sets any shared ConstantInfo flag the screen needs, and then
 * opens the screen. It opens it from the mine tab through `next`, or builds it directly with the
 * intent its caller would send. The test then waits on adapter counts, texts and toasts, because
 * data arrives asynchronously. `list` waits for an exact adapter count, and `field` reads a
 * private field by reflection when no view shows that a load has finished.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MineTestSupport;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MySpreadCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends MineTestSupport {
    /** The seed's agent: promotion income of 250 over 12 changes, 3 invitees (2 upgraded), 3 unused and 2 given codes. */
    private static final String AGENT = "13900000088";

    /**
     * Waits until the adapter holds exactly `items` entries, not at least that many, so both a
     * short and an overlong list fail.
     */
    private static RecyclerView list(android.app.Activity activity, int id, int items) {
        RecyclerView list = activity.findViewById(id);
        waitFor(items + " items", () -> list.getAdapter().getItemCount() == items);
        return list;
    }

    @Test
    public void theWalletShowsTheSeededBalanceAndTheIncomeListPages() {
        login(AGENT);
        MainActivity main = main();
        View tab = mineTab(main);
        // The mine tab shows the agent's seeded income before any wallet screen is opened.
        assertEquals("250.0", text(tab, R.id.tv_income));
        click(tab, R.id.ll_income_detail);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        waitFor("the balance", () -> text(screen(wallet), R.id.tv_total_money).equals("250.0"));
        // Three invitees in total, matching the invitee list's 1 not upgraded plus 2 upgraded.
        assertEquals("3", text(screen(wallet), R.id.tv_promotion_num));

        click(screen(wallet), R.id.rl_promotion_list);
        PromotionListActivity invitees = next(wallet, PromotionListActivity.class);
        waitFor("the invitees", () -> text(screen(invitees), R.id.tv_no_sj).equals("未升级(1)")
                && text(screen(invitees), R.id.tv_have_sj).equals("已升级(2)"));

        // Tapped on the wallet again, so the income screen is started by the wallet, not by the
        // invitee screen.
        click(screen(wallet), R.id.rl_income_detail);
        IncomeDetailActivity income = next(wallet, IncomeDetailActivity.class);
        // The first page holds 10 of the 12 income changes.
        RecyclerView rows = list(income, R.id.rv_income_detail, 10);
        waitFor("a row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // The newest change is listed first.
        assertEquals("推广收益30.0元", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.income_type));
        // Pulling up loads the next page, bringing the list to all 12 rows (10 + 2).
        pullUp(income.findViewById(R.id.smartLayout));
        list(income, R.id.rv_income_detail, 12);
    }

    @Test
    public void redeemsAPointsCodeOnceAndSeesTheBalanceAndTheUsageList() {
        // A number used by no other test, so the points balance starts at 0.
        JsonObject user = login(phone(21));
        // The activation-code flag is switched on before the main screen is built.
        ConstantInfo.isOpenActiveCode = true;
        MainActivity main = main();
        click(mineTab(main), R.id.rl_count_num);
        MyCountNumActivity points = next(main, MyCountNumActivity.class);
        waitFor("the points", () -> text(screen(points), R.id.tv_total_count).equals("0"));
        redeem(points, "PT-P-0009");
        waitForToast("兑换成功，获得500点数");
        waitFor("the new balance", () -> text(screen(points), R.id.tv_total_count).equals("500"));
        // Exactly one usage row: the redemption just made.
        RecyclerView usage = list(points, R.id.rv_use_detail, 1);
        waitFor("the row", () -> usage.findViewHolderForAdapterPosition(0) != null);
        View row = usage.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("激活码兑换点数", text(row, R.id.income_type));
        assertEquals("+500.0", text(row, R.id.income_money));

        // The same code a second time is refused.
        redeem(points, "PT-P-0009");
        waitForToast("该激活码已被使用");
        // The store still holds 500, so the refused redemption credited nothing.
        assertEquals(500, user.get("coin").getAsInt());
    }

    /**
     * Three steps in order: the buy button opens the purchase dialog, its activation entry opens
     * the code prompt, and the prompt takes the code. Each `dialog` lookup needs the matching
     * dialog to be the one just shown.
     */
    private static void redeem(MyCountNumActivity points, String code) {
        click(screen(points), R.id.stv_buy);
        click(dialog(R.id.tv_activation), R.id.tv_activation);
        View prompt = dialog(R.id.stv_confirm_dh);
        type(prompt, R.id.edt_input_code, code);
        click(prompt, R.id.stv_confirm_dh);
    }

    @Test
    public void buyingPointsLeavesTheBalanceAsItWas() {
        JsonObject user = login(phone(22));
        ConstantInfo.isUpdateUserInfo = true; // an earlier profile change in this session
        // The "showBuy" extra makes the screen open its buy dialog without a tap.
        MyCountNumActivity points = Robolectric.buildActivity(MyCountNumActivity.class,
                new Intent().putExtra("showBuy", true)).setup().get(); // as the paper download sends it
        // No view shows that the packages have loaded, so the screen's private `mComboEntity`
        // field is polled instead.
        waitFor("the packages loaded", () -> field(points, "mComboEntity") != null);
        idleFor(900); // the buy dialog opens by itself 800 ms after the packages arrive
        View buy = dialog(R.id.stv_alipy_pay);
        waitFor("the packages", () -> ((RecyclerView) buy.findViewById(R.id.rv_buy_things)).getAdapter().getItemCount() == 3);
        // Lets the dialog's list settle before the pay tap.
        idle();
        click(buy, R.id.stv_alipy_pay);
        waitForToast("支付失败");
        // A failed payment leaves the screen open and the balance at 0, both on screen and in the
        // store.
        assertFalse(points.isFinishing());
        assertEquals("0", text(screen(points), R.id.tv_total_count));
        assertEquals(0, user.get("coin").getAsInt());
    }

    @Test
    public void anAgentsCodeListShowsUnusedAndUsedCodesAndUsingOneMovesIt() {
        login(AGENT);
        ConstantInfo.isOpenActiveCode = true;
        MainActivity main = main();
        View tab = mineTab(main);
        // The mine tab counts the agent's 3 unused codes.
        assertEquals("3", text(tab, R.id.tv_jh_code_num));
        click(tab, R.id.ll_activate_code);
        MyActivationCodeActivity codes = next(main, MyActivationCodeActivity.class);
        waitFor("the lists", () -> text(screen(codes), R.id.tv_no_sj).equals("未使用(3)")
                && text(screen(codes), R.id.tv_have_sj).equals("已使用(2)"));
        RecyclerView unused = list(codes, R.id.rv_activation, 3);
        waitFor("a code", () -> unused.findViewHolderForAdapterPosition(0) != null);
        // Marking the first unused code as used needs the confirmation below.
        unused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stv_have_use).performClick();
        click(dialog(R.id.stv_confirm), R.id.stv_confirm);
        // One code moves across, so unused goes from 3 to 2 and used from 2 to 3.
        waitFor("the code moved", () -> text(screen(codes), R.id.tv_no_sj).equals("未使用(2)")
                && text(screen(codes), R.id.tv_have_sj).equals("已使用(3)"));
    }

    @Test
    public void aWithdrawalWithoutWeChatOrUnderTheMinimumIsRefused() {
        // A fresh user without a linked account tries to withdraw first.
        login(phone(24));
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        click(screen(wallet), R.id.stv_withdraw);
        WithdrawActivity unbound = next(wallet, WithdrawActivity.class);
        // The minimum shown comes from the server, not from the app.
        waitFor("the minimum", () -> text(screen(unbound), R.id.tv_min_withdraw_money).equals("注：提现最低金额为¥50"));
        click(screen(unbound), R.id.stv_confirm_withdraw); // asks WeChat to sign in: the stand-in is not installed
        waitForToast("微信授权以后才能提现哦！");
        assertFalse(unbound.isFinishing());

        // Logs in as the seeded agent, who has a linked account and a balance of 250.
        JsonObject agent = login(AGENT);
        WithdrawActivity bound = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor("the binding", () -> text(screen(bound), R.id.tv_bind_name).equals("已绑定"));
        // 20 is below the 50 minimum, so the request is refused before anything is sent.
        type(screen(bound), R.id.edt_input_money, "20");
        click(screen(bound), R.id.stv_confirm_withdraw);
        waitForToast("提现金额不能低于50元");
        assertFalse(bound.isFinishing());
        // The withdraw-all button fills in the whole balance.
        click(screen(bound), R.id.tv_all_withdraw);
        assertEquals("250.0", text(screen(bound), R.id.edt_input_money));
        // The store's balance is still 250, so no withdrawal took place.
        assertEquals(250, agent.get("balance").getAsInt());
    }

    @Test
    public void thePromotionPosterShowsItsQr() throws Exception {
        JsonObject user = login(phone(23));
        MainActivity main = main();
        click(mineTab(main), R.id.tv_promotion_code);
        MySpreadCodeActivity poster = next(main, MySpreadCodeActivity.class);
        // The poster list has three pages, each with its own QR image.
        RecyclerView pages = list(poster, R.id.rv_spread_code, 3);
        waitFor("a page", () -> pages.findViewHolderForAdapterPosition(0) != null);
        ImageView qr = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_er_code);
        // Reads the QR image's bitmap straight from the ImageView's drawable, which must be a
        // BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels row by row, with the bitmap width as the stride, into one ARGB array
        // that ZXing's RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the pixels into black and white, and MultiFormatReader decodes the
        // code. Decoding throws if no code is found, failing the test.
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The encoded link carries the logged-in user's id as `spreadId`.
        assertEquals("https://api.example/h5/register.html?spreadId=" + user.get("id").getAsInt(), content);

        click(screen(poster), R.id.tv_spread_wechat);
        waitForToast("您还未安装微信客户端");
        // The page indicator is shown alongside the three pages.
        assertEquals(View.VISIBLE, poster.findViewById(R.id.rv_point).getVisibility()); // a dot per page
    }

    private static Object field(Object owner, String name) {
        try {
            // Looks only at fields declared on the runtime class itself, so a field inherited from
            // a superclass is not found and becomes an AssertionError.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
