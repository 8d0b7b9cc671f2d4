/*
 * Runs the mine tab's account jobs end to end: nickname, avatar, exam area, phone and password
 * changes, feedback, help and messages, agent binding, devices, logout, account deletion, and VIP
 * purchase or activation. Each test logs in a phone with MineTestSupport.login, which writes the
 * token and user fields into ConstantInfo and SPUtils. It then opens MainActivity, switches to the
 * mine tab and walks the screens with next, which builds each started activity from the intent it
 * was sent. Child results reach their parent through receiveResult, and the checks read both the
 * screens and the user objects held in server.store. Each test passes its own number to phone, so
 * accounts do not clash.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.ui.activities.login.CodeLoginActivity;
import com.valtabex.qq.musiclibrary.ui.activities.login.LoginActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends MineTestSupport {

    /** The profile screen, opened from the mine tab's header (camera permission -> CAMERA_RECORD). */
    private static PersonalInfoActivity profile(MainActivity main) {
        click(mineTab(main), R.id.ll_click_personal_info);
        // The started intent must target PersonalInfoActivity; next builds that screen from it.
        return next(main, PersonalInfoActivity.class);
    }

    @Test
    public void changesTheNicknameAndSeesItOnTheProfile() {
        login(phone(1));
        MainActivity main = main();
        PersonalInfoActivity profile = profile(main);
        click(screen(profile), R.id.rl_nickname);
        // The nickname row opens its editor for a result, and the request code must be 102.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(102, asked.requestCode);
        WechatNumberActivity edit = Robolectric.buildActivity(WechatNumberActivity.class, asked.intent)
                .setup().get();
        type(screen(edit), R.id.edt_input_wechat, "小林老师");
        click(screen(edit), R.id.stv_save);
        // Saving goes to the server before the editor finishes; only then are its result code and
        // result intent handed back to the profile.
        waitFor("the nickname saved", edit::isFinishing);
        shadowOf(profile).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小林老师", text(screen(profile), R.id.tv_nickname));

        // With the profile closed, a newly built MainActivity loads the profile again, so the new
        // name must come from the server rather than from the earlier screen.
        profile.finish();
        View tab = mineTab(main());
        assertEquals("小林老师", text(tab, R.id.tv_user_name));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        JsonObject user = login(phone(2));
        PersonalInfoActivity profile = profile(main());
        click(screen(profile), R.id.rl_head_icon); // storage permission -> the picture picker
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        // The head-icon row starts the picker for a result with request code 188.
        assertEquals(188, picker.requestCode);
        // Writes base64-decoded bytes to a temporary .png file and sets that file as the media's
        // compressed path, which the profile reads from the picker result.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        // putIntentResult packs the media list into the intent the profile reads on RESULT_OK,
        // which starts the upload and the profile update.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitForToast("更新用户信息成功！");
        String url = user.get("headImage").getAsString();
        // The stored user's headImage must now hold a URL containing /files/; the URL is shown if
        // the assertion fails.
        assertTrue(url, url.contains("/files/"));
    }

    @Test
    public void changesTheExamAreaAndTheHomePageFollows() {
        JsonObject user = login(phone(3));
        MainActivity main = main();
        PersonalInfoActivity profile = profile(main);
        click(screen(profile), R.id.rl_exam_area);
        // The area chooser is a dialog with two grids; picking the last province fills the second
        // grid with its cities.
        View area = dialog(R.id.rv_first_area);
        String province = pickLast(area.findViewById(R.id.rv_first_area));
        String city = pickLast(area.findViewById(R.id.rv_second_area));
        // 200 ms of looper time lets the posts delayed after the city tap run before the success
        // toast is awaited.
        idleFor(200);
        waitForToast("操作成功！");
        assertEquals(province, user.get("province").getAsString());
        assertEquals(city, user.get("cityName").getAsString());
        assertEquals(city, ConstantInfo.city);
        // The location label inside the myFragment container must begin with the new city, so the
        // home page followed the change.
        assertTrue(text(main.findViewById(R.id.myFragment), R.id.tv_location).startsWith(city));
    }

    /** Clicks the last area of a grid of the area chooser, once it is loaded; returns its name. */
    private static String pickLast(RecyclerView grid) {
        // The areas arrive from the server, so this waits for a non-empty adapter. An empty grid
        // never passes the wait, which ensures last is never -1.
        waitFor("the areas", () -> grid.getAdapter().getItemCount() > 0);
        int last = grid.getAdapter().getItemCount() - 1;
        clickItem(grid, last);
        // The name is read from the adapter's data at the same index that was clicked.
        return ((ProvinceEntity) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(last)).getName();
    }

    @Test
    public void changesThePhoneThroughBothSmsStepsAndLogsInWithTheNewOne() {
        String old = phone(4);
        String fresh = phone(5);
        JsonObject user = login(old);
        PersonalInfoActivity profile = profile(main());
        click(screen(profile), R.id.rl_phone);
        // The phone row first leads to verifying the old phone; only after its code is confirmed
        // does the change screen open.
        VerifyOldPhoneNumberActivity verify = next(profile, VerifyOldPhoneNumberActivity.class);
        View screen = screen(verify);
        click(screen, R.id.tv_get_code);
        // sms waits until the code the server sent equals the screen's latestCode, so the typed
        // code is one the screen will accept.
        type(screen, R.id.edt_input_code, sms(old, verify));
        click(screen, R.id.stv_confirm);
        ChangePhoneActivity change = next(verify, ChangePhoneActivity.class);
        View changeScreen = screen(change);
        type(changeScreen, R.id.edt_new_phone, fresh);
        click(changeScreen, R.id.tv_get_code);
        type(changeScreen, R.id.edt_input_code, sms(fresh, change));
        click(changeScreen, R.id.stv_confirm);
        waitForToast("更换手机号成功！");
        // The change screen must set result code 120 and the stored user must now carry the new
        // phone.
        assertEquals(120, shadowOf(change).getResultCode());
        assertEquals(fresh, user.get("mobile").getAsString());

        ConstantInfo.isOpenReadWrite = false; // no device key to read first (config/getOnlineAndroid decides)
        // A fresh login with the new phone and abc12345, the password login() gave the account,
        // must reach main, while the old phone no longer maps to any account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen(login), R.id.edt_input_phone, fresh);
        type(screen(login), R.id.edt_input_password, "abc12345");
        click(screen(login), R.id.stv_to_login);
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertNull(server.store.userByPhone(old));
        ConstantInfo.isOpenReadWrite = true;
    }

    @Test
    public void changesThePassword() {
        String phone = phone(6);
        JsonObject user = login(phone);
        PersonalInfoActivity profile = profile(main());
        click(screen(profile), R.id.rl_modify_password);
        ModifyPasswordActivity modify = next(profile, ModifyPasswordActivity.class);
        View screen = screen(modify);
        click(screen, R.id.tv_get_code);
        type(screen, R.id.edt_input_code, sms(phone, modify));
        type(screen, R.id.edt_input_password, "newpass99");
        type(screen, R.id.edt_again_password, "newpass99");
        click(screen, R.id.stv_commit);
        // After the change, the app returns to LoginActivity. The server must hold the new
        // password, and the token in ConstantInfo must be cleared.
        assertEquals(LoginActivity.class.getName(), waitForStarted(modify).getComponent().getClassName());
        assertTrue(server.store.passwordMatches(user, "newpass99"));
        assertEquals("", ConstantInfo.user_token);
    }

    @Test
    public void sendsFeedbackButNotAnEmptyOne() {
        login(phone(7));
        MainActivity main = main();
        click(mineTab(main), R.id.tv_system_set);
        SystemSetActivity settings = next(main, SystemSetActivity.class);
        click(screen(settings), R.id.rl_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        View screen = screen(feedback);
        // An empty submission is refused with a toast and the screen stays open.
        click(screen, R.id.stv_commit_feedback);
        waitForToast("请输入您的问题和意见！");
        assertFalse(feedback.isFinishing());
        // A question type is chosen and text is typed; with both present, the feedback is sent and
        // the screen finishes.
        click(screen, R.id.rl_performance_question);
        type(screen, R.id.edt_feedback, "做题页面切换有点慢");
        click(screen, R.id.stv_commit_feedback);
        waitForToast("感谢您的反馈，我们会尽快处理");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void readsHelpAndMessages() {
        login(phone(8));
        MainActivity main = main();
        View tab = mineTab(main);
        // The unread badge must read 12, matching the twelve messages paged through below.
        assertEquals("12", text(tab, R.id.stv_message_num));
        click(tab, R.id.tv_help_center);
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        RecyclerView questions = help.findViewById(R.id.rv_help_center);
        waitFor("the help list", () -> questions.getAdapter().getItemCount() == 3);

        click(tab, R.id.tv_message);
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // Messages load in pages: the first shows 10, and pullUp triggers loading of the next
        // page, bringing the total to 12.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        pullUp(messages.findViewById(R.id.smartLayout));
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        // The mine tab of a newly built MainActivity must hide the badge after the messages were
        // opened.
        assertEquals(View.GONE, mineTab(main()).findViewById(R.id.stv_message_num).getVisibility()); // all read
    }

    @Test
    public void bindsAnAgent() {
        login(phone(12));
        MainActivity main = main();
        View tab = mineTab(main);
        click(tab, R.id.rl_my_daili);
        View bind = dialog(R.id.edt_input_agency_id);
        // The agent id typed in is the id the store holds for phone 13900000088, so the binding
        // refers to an existing account.
        type(bind, R.id.edt_input_agency_id, server.store.userByPhone("13900000088").get("id").getAsString());
        click(bind, R.id.stv_confirm_change);
        // The mine tab updates the agent name and level once the server confirms the binding.
        waitFor("the agent", () -> text(tab, R.id.tv_daili_name).equals("王老师"));
        assertEquals("金牌代理", text(tab, R.id.tv_show_level_name));
        click(tab, R.id.rl_my_daili);
        // Tapping the agent row again opens MyAgencyActivity with the level name in its name
        // extra.
        assertEquals("金牌代理", next(main, MyAgencyActivity.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void listsTheDevicesThatLoggedIn() {
        login(phone(13));
        // Recorded on the server under the current token so the device list has a row for this
        // device.
        server.store.noteDevice(ConstantInfo.user_token, android.os.Build.MODEL); // what the login request sent
        MainActivity main = main();
        click(mineTab(main), R.id.tv_system_set);
        SystemSetActivity settings = next(main, SystemSetActivity.class);
        click(screen(settings), R.id.rl_my_equipment);
        MyEquipmentActivity devices = next(settings, MyEquipmentActivity.class);
        RecyclerView list = devices.findViewById(R.id.rv_my_equipment);
        // The first row must show this device's model and make the current-device marker visible.
        waitFor("this device", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(android.os.Build.MODEL, text(row, R.id.tv_equipment));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_current_equipment).getVisibility());
    }

    @Test
    public void logsOutToTheLoginScreen() {
        login(phone(9));
        MainActivity main = main();
        click(mineTab(main), R.id.tv_system_set);
        SystemSetActivity settings = next(main, SystemSetActivity.class);
        click(screen(settings), R.id.stv_exit_login);
        // Logout asks for confirmation in a dialog; confirming must lead to CodeLoginActivity and
        // clear the token.
        click(dialog(R.id.tv_confirm), R.id.tv_confirm);
        assertEquals(CodeLoginActivity.class.getName(), waitForStarted(settings).getComponent().getClassName());
        assertEquals("", ConstantInfo.user_token);
    }

    @Test
    public void deletesTheAccountAndThePhoneCanRegisterAnew() {
        String phone = phone(10);
        login(phone);
        // Kept before deletion so the test can check afterwards that the server no longer resolves
        // this token.
        String token = ConstantInfo.user_token;
        MainActivity main = main();
        click(mineTab(main), R.id.tv_system_set);
        SystemSetActivity settings = next(main, SystemSetActivity.class);
        click(screen(settings), R.id.rl_logout_account);
        LogoutOtherAccountActivity delete = next(settings, LogoutOtherAccountActivity.class);
        click(screen(delete), R.id.stv_commit);
        click(dialog(R.id.tv_confirm), R.id.tv_confirm);
        assertEquals(CodeLoginActivity.class.getName(), waitForStarted(delete).getComponent().getClassName());
        // Neither the phone nor the old token maps to an account any more, so the phone is free to
        // register again.
        assertNull(server.store.userByPhone(phone));
        assertNull(server.store.userByToken(token));
    }

    @Test
    public void buyingVipStaysUnpaidAndAnActivationCodeMakesVipOnce() {
        login(phone(11));
        // Turns on the activation-code option that redeem relies on to reach the code prompt.
        ConstantInfo.isOpenActiveCode = true;
        MainActivity main = main();
        View tab = mineTab(main);
        // Reads the fragment's mDataVip by reflection so the buy dialog is opened only after the
        // packages have arrived.
        waitFor("the VIP packages loaded", () -> vipPackages(main) != null); // the popup shows what has arrived
        click(tab, R.id.srl_know_more);
        View buy = dialog(R.id.stv_alipy_pay);
        waitFor("the VIP packages", () -> ((RecyclerView) buy.findViewById(R.id.rv_buy_things)).getAdapter().getItemCount() == 3);
        idle();
        // The payment attempt fails here, and the tab must still show the normal-user tag.
        click(buy, R.id.stv_alipy_pay);
        waitForToast("支付失败");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.stv_normal_user).getVisibility());

        // The first redemption of this code must turn the account into a VIP with an expiry date;
        // redeeming it again must be refused as already used.
        redeem(tab, "VIP-P-0007");
        waitFor("VIP shown", () -> tab.findViewById(R.id.stv_vip_tag).getVisibility() == View.VISIBLE);
        assertTrue(ConstantInfo.isVip);
        assertTrue(text(tab, R.id.tv_vip_date).endsWith("过期"));

        redeem(tab, "VIP-P-0007");
        waitForToast("该激活码已被使用");
    }

    /**
     * Finds the MineFragment among MainActivity's fragments and reads its private mDataVip field.
     * Null means there is no such fragment yet or the field is still unset; a reflection failure
     * fails the test.
     */
    private static Object vipPackages(MainActivity main) {
        try {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.valtabex.qq.musiclibrary.ui.fragments.MineFragment) {
                    java.lang.reflect.Field list = f.getClass().getDeclaredField("mDataVip");
                    list.setAccessible(true);
                    return list.get(f);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void redeem(View tab, String code) {
        // The entry point depends on state: a VIP taps srl_vip, anyone else srl_know_more. Both
        // open a dialog whose activation entry leads to the code prompt, so the same helper works
        // before and after the first redemption.
        click(tab, ConstantInfo.isVip ? R.id.srl_vip : R.id.srl_know_more);
        click(dialog(R.id.tv_activation), R.id.tv_activation);
        View prompt = dialog(R.id.stv_confirm_dh);
        type(prompt, R.id.edt_input_code, code);
        click(prompt, R.id.stv_confirm_dh);
    }
}
