/*
 * Drives the login screens under Robolectric against the backend held in the inherited server
 * field. The tests cover code login, refusal of wrong codes, password login, registration and
 * password reset. Each test builds real activities, types into their fields and taps through click
 * so that every tap gets its own main-loop turn. It then checks the intent the screen started, the
 * latest toast, or the failure dialog. Phones come from a static counter, so every call in a run
 * yields a new number. requestCode reads the screen's private latestCode by reflection to obtain
 * the code the user would receive by SMS.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.musiclibrary.AppTestSupport;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The login jobs (issue 5) through the real screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestSupport {
    /**
     * Backs newPhone; being static, it keeps counting across all tests of the class in one run.
     */
    private static int phones;

    private static String newPhone() {
        // Appends the incremented counter padded to four digits: the first call gives 13910050001,
        // the second 13910050002; past 9999 the suffix widens and the number grows longer.
        return "1391005" + String.format("%04d", ++phones);
    }

    private static JsonObject registered(String phone, String password) {
        // Creates the account directly in the server's store, bypassing the screens, while holding
        // the store's monitor; returns the user object the store created.
        synchronized (server.store) {
            return server.store.createUser(phone, password);
        }
    }

    /** A tap; ButterKnife's listeners take one tap per main-loop turn, so the loop runs first. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for a code; returns it once the app has it (what the user reads in the SMS). */
    private static String requestCode(Activity a, String phone) throws Exception {
        type(a, R.id.edt_input_phone, phone);
        click(a, R.id.tv_get_code);
        // getDeclaredField looks only at the activity's own class, not at superclasses, so every
        // screen passed here must declare latestCode itself.
        java.lang.reflect.Field code = a.getClass().getDeclaredField("latestCode");
        code.setAccessible(true);
        // The code arrives asynchronously after the tap, so this polls until the field is neither
        // null nor empty.
        waitFor("the SMS code", () -> {
            try {
                return code.get(a) != null && !((String) code.get(a)).isEmpty();
            } catch (IllegalAccessException e) {
                // A reflection failure is turned into a test failure rather than being silently
                // treated as "not yet".
                throw new AssertionError(e);
            }
        });
        return (String) code.get(a);
    }

    private static void assertOpensMain(Activity a) {
        // Compares the class name of the intent returned by waitForStarted with MainActivity, so
        // the check passes only if the screen moved on to main.
        assertEquals(MainActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }

    private static String promptAfterFailure() {
        // Server-side failures surface in a dialog with a prompt view rather than as a toast, so
        // this waits until the latest dialog has that view.
        waitFor("the failure prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_prompt_content)).getText().toString();
        // Dismissed after reading so the prompt no longer covers the screen during the steps that
        // follow.
        dialog.dismiss();
        return text;
    }

    @Test
    public void codeLoginCreatesTheAccountAndOpensMain() throws Exception {
        CodeLoginActivity a = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        // With the phone field still empty, the screen refuses locally with a toast before
        // requesting any code.
        click(a, R.id.tv_get_code);
        assertEquals("请先输入您的手机号！", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        String code = requestCode(a, phone);
        // The get-code label starts with 剩余 once the countdown runs, which shows the request went
        // through and the timer started.
        assertTrue(((TextView) a.findViewById(R.id.tv_get_code)).getText().toString().startsWith("剩余"));
        type(a, R.id.edt_input_code, code);
        click(a, R.id.stv_to_login);
        assertOpensMain(a);
        // The token the app saved in SPUtils must resolve on the server to an account for the new
        // phone, which proves code login created that account; ConstantInfo must carry the same
        // token and id.
        JsonObject user = server.store.userByToken((String) SPUtils.get("token", ""));
        assertEquals(phone, user.get("mobile").getAsString());
        assertEquals(SPUtils.get("token", ""), ConstantInfo.user_token);
        assertEquals(user.get("id").getAsInt(), ConstantInfo.userId);
    }

    @Test
    public void wrongCodeIsRefusedByTheScreenAndTheServer() throws Exception {
        CodeLoginActivity a = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        String code = requestCode(a, newPhone());
        // A code different from the one the screen received is refused on the screen itself with a
        // toast.
        type(a, R.id.edt_input_code, "000000");
        click(a, R.id.stv_to_login);
        assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());

        // the right code, but for another phone: the server refuses it and the screen shows why
        type(a, R.id.edt_input_code, code);
        // Changing the phone after typing the issued code sends a pair the server never issued, so
        // the refusal comes from the server as a failure prompt.
        type(a, R.id.edt_input_phone, newPhone());
        click(a, R.id.stv_to_login);
        assertEquals("验证码错误", promptAfterFailure());
        // No activity was started, so the failed login left the user on this screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void passwordLoginFromTheCodeLoginScreen() {
        String phone = newPhone();
        registered(phone, "secret12");
        CodeLoginActivity c = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        click(c, R.id.tv_password_login);
        // LoginActivity is built from the intent the code-login screen started, so it receives
        // whatever extras a real navigation passes.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();

        type(a, R.id.edt_input_phone, phone);
        // A phone without a password is refused by a toast before anything is sent.
        click(a, R.id.stv_to_login);
        assertEquals("请输入登录密码！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_input_password, "secret13");
        click(a, R.id.stv_to_login);
        assertEquals("密码错误", promptAfterFailure());

        type(a, R.id.edt_input_password, "secret12");
        // Wraps the stub's login route to capture the raw request body. The finally block restores
        // the original handler, so later tests see the unwrapped route even if the wait fails.
        StubServer.Route login = server.routeOf("login/passwordLogin");
        // A one-element array lets the lambda store the body, since lambdas can only capture
        // effectively final locals.
        String[] body = {null};
        server.route("login/passwordLogin", r -> {
            body[0] = r.body;
            return login.handle(r);
        });
        try {
            click(a, R.id.stv_to_login);
            assertOpensMain(a);
        } finally {
            server.route("login/passwordLogin", login);
        }
        assertEquals(phone, server.store.userByToken(ConstantInfo.user_token).get("mobile").getAsString());
        // Besides opening main, the login screen sets result code 101 for its caller.
        assertEquals(101, shadowOf(a).getResultCode());
        assertEquals("password=secret12", body[0]); // in the request's body, not its URL
    }

    @Test
    public void registerWithCodeAndPasswordTwice() throws Exception {
        CodeLoginActivity c = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        click(c, R.id.tv_right_now_register);
        Intent intent = shadowOf(c).getNextStartedActivity();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        String phone = newPhone();
        type(a, R.id.edt_input_code, requestCode(a, phone));
        type(a, R.id.edt_input_password, "music123");
        type(a, R.id.edt_again_password, "music124");

        // The agreement is checked before the passwords are compared, so with both faults present
        // the first tap reports only the agreement.
        click(a, R.id.stv_to_register);
        assertEquals("请先同意用户协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(a, R.id.stv_to_register);
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());

        type(a, R.id.edt_again_password, "music123");
        click(a, R.id.stv_to_register);
        assertOpensMain(a);
        assertEquals(101, shadowOf(a).getResultCode());
        JsonObject user = server.store.userByToken(ConstantInfo.user_token);
        assertEquals(phone, user.get("mobile").getAsString());
        // The server stored the first password typed, once the two entries matched.
        assertTrue(server.store.passwordMatches(user, "music123"));
    }

    @Test
    public void resetPasswordByCodeThenOnlyTheNewOneLogsIn() throws Exception {
        String phone = newPhone();
        registered(phone, "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        type(a, R.id.edt_input_code, requestCode(a, phone));
        type(a, R.id.edt_input_password, "newpass1");
        type(a, R.id.edt_again_password, "newpass1");
        click(a, R.id.stv_commit);
        // The reset screen finishes itself on success; waiting on isFinishing keeps the toast
        // check from racing the server reply.
        waitFor("the reset", a::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());

        // The original LoginActivity is reused. The old password now draws the server's failure
        // prompt and the screen stays open, while only the new password opens main.
        type(login, R.id.edt_input_phone, phone);
        type(login, R.id.edt_input_password, "oldpass1");
        click(login, R.id.stv_to_login);
        assertEquals("密码错误", promptAfterFailure());
        assertFalse(login.isFinishing());
        type(login, R.id.edt_input_password, "newpass1");
        click(login, R.id.stv_to_login);
        assertOpensMain(login);
    }
}
