/*
 * Stand-in backend (see StubServer): accounts. SMS codes are made per request and kept for the phone (the app gets
 * the code in data and compares it itself; the server checks it again); logins hand out a new token that later
 * calls send in the "token" header.
 */
package stub.server;

import com.google.gson.JsonObject;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Request;

/**
 * Registers the account routes on the given StubServer, against its shared Store. Each handler
 * checks its input and reports a failure by throwing ApiException with the message the app shows.
 * Phone numbers must be 11 digits starting with 1 once trimmed. Register and updatePassword check
 * the phone and the password length before calling takeSmsCode, so neither error reaches the code
 * check. Every successful login goes through login(), which issues a fresh token, notes the
 * request's model against it, and wraps the user with the seed config's appid and official
 * account.
 */
final class AccountRoutes {
    static final int SMS_REGISTER = 1;

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("login/verificationMobile", r -> store.userByPhone(phone(r, "mobile")) != null);
        server.route("login/getVerficationCode", r -> {
            String phone = phone(r, "mobile");
            boolean known = store.userByPhone(phone) != null;
            if (r.integer("type", 0) == SMS_REGISTER && known) {
                throw new ApiException("该手机号已注册");
            }
            return store.newSmsCode(phone);
        });
        server.route("login/smsLogin", r -> {
            String phone = phone(r, "mobile");
            if (!store.takeSmsCode(phone, r.str("authCode"))) {
                throw new ApiException("验证码错误");
            }
            JsonObject user = store.userByPhone(phone);
            return login(store, user != null ? user : store.createUser(phone, null), r);
        });
        server.route("login/passwordLogin", r -> {
            JsonObject user = store.userByPhone(r.str("loginName"));
            if (user == null) {
                throw new ApiException("该手机号未注册");
            }
            if (!user.get("passwordSet").getAsBoolean()) {
                throw new ApiException("该账号未设置密码，请使用验证码登录或找回密码");
            }
            if (!store.passwordMatches(user, r.str("password"))) {
                throw new ApiException("密码错误");
            }
            return login(store, user, r);
        });
        server.route("login/register", r -> {
            String phone = phone(r, "mobile");
            if (store.userByPhone(phone) != null) {
                throw new ApiException("该手机号已注册");
            }
            checkPassword(r.str("password"));
            if (!store.takeSmsCode(phone, r.str("authCode"))) {
                throw new ApiException("验证码错误");
            }
            return login(store, store.createUser(phone, r.str("password")), r);
        });
        server.route("login/updatePassword", r -> {
            String phone = phone(r, "mobile");
            JsonObject user = store.userByPhone(phone);
            if (user == null) {
                throw new ApiException("该手机号未注册");
            }
            checkPassword(r.str("password"));
            if (!store.takeSmsCode(phone, r.str("authCode"))) {
                throw new ApiException("验证码错误");
            }
            store.setPassword(user, r.str("password"));
            return "修改成功";
        });
    }

    /** The screens' rule: 6 to 16 characters. */
    static void checkPassword(String password) throws ApiException {
        if (password.length() < 6 || password.length() > 16) {
            throw new ApiException("密码长度为6-16位");
        }
    }

    static String phone(Request r, String name) throws ApiException {
        String phone = r.str(name).trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException("请输入正确的手机号");
        }
        return phone;
    }

    /** The LoginEntity (and RegisterEntity) shape, with a new token; the device of the request is noted. */
    static JsonObject login(Store store, JsonObject user, Request r) {
        JsonObject login = new JsonObject();
        login.addProperty("token", store.newToken(user));
        store.noteDevice(login.get("token").getAsString(), r.str("model"));
        login.addProperty("status", 1);
        login.addProperty("appid", store.seed.getAsJsonObject("config").get("appid").getAsString());
        login.addProperty("officalWx", store.seed.getAsJsonObject("config").get("officialWx").getAsString());
        login.addProperty("spreadSwitch", false);
        login.add("user", user);
        return login;
    }
}
