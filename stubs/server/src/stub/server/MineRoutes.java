/*
 * Stand-in backend (see StubServer): the mine tab: profile, account, settings, feedback, devices, help, messages, VIP
 * packages (bought unpaid: see WalletRoutes.payParams) and the agent a user is bound to.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.StubServer.ApiException;

/**
 * Registers the mine-tab handlers on the server; they read the shared Store and change its user
 * JsonObjects in place, so later requests see the edits. State lives only in memory. NOTICES_READ
 * is static and keyed by object identity, so it follows the same user object across requests. The
 * phone-verified set and the feedback list are made anew on each register call. A phone change
 * takes two calls in order: user/checkOldMobile adds the user's id to the set, and
 * user/updateUserMobile requires that id and then removes it. personalInfo works out the unread
 * count as the number of notices minus the highest count that notice/pageNotice has recorded as
 * read.
 */
final class MineRoutes {
    /** user -> how many notices (oldest first) it has read */
    private static final Map<JsonObject, Integer> NOTICES_READ = new IdentityHashMap<>();

    private MineRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        JsonObject mine = store.seed.getAsJsonObject("mine");
        /* users whose current phone passed the SMS check of user/checkOldMobile, until they bind the new one */
        Set<Integer> phoneVerified = new HashSet<>();
        List<JsonObject> feedback = new ArrayList<>();

        server.route("user/updateUserInfo", r -> {
            JsonObject user = r.user();
            String[][] fields = {{"headImage", "headImage"}, {"nickName", "name"}, {"wxAccount", "wxAccount"},
                    {"wxQrCode", "wxQrCode"}};
            boolean changed = false;
            for (String[] field : fields) {
                String value = r.str(field[0]).trim();
                if (!value.isEmpty()) { // "" keeps the current value
                    user.addProperty(field[1], value);
                    changed = true;
                }
            }
            if (!changed) {
                throw new ApiException("请输入要修改的内容");
            }
            return null;
        });
        server.route("user/checkOldMobile", r -> {
            JsonObject user = r.user();
            String phone = r.str("oldMobile").trim();
            if (!phone.equals(user.get("mobile").getAsString())) {
                throw new ApiException("手机号与当前账号不符");
            }
            if (!store.takeSmsCode(phone, r.str("authCode").trim())) {
                throw new ApiException("验证码错误");
            }
            phoneVerified.add(user.get("id").getAsInt());
            return null;
        });
        server.route("user/updateUserMobile", r -> {
            JsonObject user = r.user();
            if (!phoneVerified.contains(user.get("id").getAsInt())) {
                throw new ApiException("请先验证原手机号");
            }
            String phone = AccountRoutes.phone(r, "mobile");
            if (store.userByPhone(phone) != null) {
                throw new ApiException("该手机号已被注册");
            }
            if (!store.takeSmsCode(phone, r.str("authCode").trim())) {
                throw new ApiException("验证码错误");
            }
            user.addProperty("mobile", phone);
            user.addProperty("loginName", phone);
            phoneVerified.remove(user.get("id").getAsInt());
            return null;
        });
        server.route("user/feedback", r -> {
            JsonObject user = r.user();
            int type = r.integer("type", 0);
            if (r.str("content").trim().isEmpty()) {
                throw new ApiException("请输入您的问题和意见");
            }
            if (type < 1 || type > 3) {
                throw new ApiException("请选择问题类型");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", user.get("id").getAsInt());
            entry.addProperty("type", type);
            entry.addProperty("content", r.str("content").trim());
            entry.addProperty("version", r.str("version"));
            entry.addProperty("createTime", WalletRoutes.now());
            feedback.add(entry);
            return new StubServer.Reply("感谢您的反馈，我们会尽快处理", null);
        });
        server.route("app/getUserDevice", r -> {
            JsonObject user = r.user();
            Set<String> models = new LinkedHashSet<>();
            for (Map.Entry<String, Integer> token : store.tokens.entrySet()) {
                String model = store.deviceModels.get(token.getKey());
                if (token.getValue() == user.get("id").getAsInt() && model != null && !model.isEmpty()) {
                    models.add(model);
                }
            }
            JsonArray devices = new JsonArray();
            for (String model : models) {
                JsonObject device = new JsonObject();
                device.addProperty("model", model);
                devices.add(device);
            }
            return devices;
        });
        server.route("user/deleteUser", r -> {
            JsonObject user = r.user();
            int id = user.get("id").getAsInt();
            store.users.remove(user);
            store.passwords.remove(id);
            store.tokens.values().removeIf(owner -> owner == id);
            NOTICES_READ.remove(user);
            return null;
        });

        server.route("user/helpCenter", r -> {
            r.user();
            JsonObject help = new JsonObject();
            help.add("list", store.array("helpCenter").deepCopy());
            return help;
        });
        server.route("notice/pageNotice", r -> {
            JsonObject user = r.user();
            JsonArray notices = store.array("notices");
            int size = mine.get("noticePageSize").getAsInt();
            int page = Math.max(1, r.integer("pageNo", 1));
            JsonArray list = new JsonArray();
            for (int i = notices.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) { // newest first
                list.add(notices.get(i).deepCopy());
            }
            NOTICES_READ.merge(user, Math.min(notices.size(), page * size), Math::max);
            JsonObject paged = new JsonObject();
            paged.addProperty("totalPage", (notices.size() + size - 1) / size);
            paged.add("list", list);
            return paged;
        });
        server.route("config/getOfficialWXQr", r -> value(mine.get("officialWxQr").getAsString()));
        server.route("config/getOfficialWeChat",
                r -> value(store.seed.getAsJsonObject("config").get("officialWx").getAsString()));

        server.route("user/changeAgent", r -> {
            JsonObject user = r.user();
            JsonObject agent = agentById(store, r.str("newAgentId"));
            if (agent == null) {
                throw new ApiException("代理不存在，请核对代理编号");
            }
            if (agent == user) {
                throw new ApiException("不能绑定自己为代理");
            }
            user.addProperty("agentId", agent.get("id").getAsInt());
            user.addProperty("agentName", agent.get("name").getAsString());
            return null;
        });
        server.route("user/agentInfo", r -> {
            r.user();
            JsonObject agent = agentById(store, r.str("agentId"));
            if (agent == null) {
                throw new ApiException("代理不存在，请核对代理编号");
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", agent.get("id").getAsInt());
            return info;
        });

        server.route("vip/listPackage", r -> store.array("vipPackages").deepCopy());
        server.route("vip/buyVipApp", r -> {
            JsonObject user = r.user();
            for (JsonElement e : store.array("vipPackages")) {
                JsonObject pack = e.getAsJsonObject();
                if (pack.get("id").getAsInt() == r.integer("packageId", 0)) {
                    return WalletRoutes.payParams(store, user, pack.get("days").getAsInt() + "天VIP",
                            pack.get("price").getAsDouble(), r.integer("payType", 0));
                }
            }
            throw new ApiException("请选择VIP套餐");
        });
    }

    /**
     * The PersonalInfoEntity shape (user/getUserIndex): the user's fields, the agent it is bound to (null when none),
     * what is not set as null (a WeChat account, a WeChat sign-in), its unread notices, and the wallet's minimum
     * withdrawal and the account deletion notice of the seed.
     */
    static JsonObject personalInfo(Store store, JsonObject user) {
        JsonObject info = user.deepCopy();
        JsonObject agent = user.get("agentId").getAsInt() == 0 ? null : store.userById(user.get("agentId").getAsInt());
        for (String field : new String[]{"agentName", "agentTitle", "agentIcon"}) {
            info.add(field, agent == null ? null : agent.get(field.equals("agentName") ? "name" : field));
        }
        for (String field : new String[]{"wxAccount", "appOpenId"}) {
            if (user.get(field).getAsString().isEmpty()) {
                info.add(field, null);
            }
        }
        JsonObject mine = store.seed.getAsJsonObject("mine");
        info.addProperty("noticeCount", store.array("notices").size() - NOTICES_READ.getOrDefault(user, 0));
        info.addProperty("miniWithdraw", mine.get("miniWithdraw").getAsString());
        info.addProperty("deleteUserNotice", mine.get("deleteUserNotice").getAsString());
        return info;
    }

    private static JsonObject agentById(Store store, String id) {
        try {
            JsonObject agent = store.userById(Integer.parseInt(id.trim()));
            return agent != null && agent.get("agent").getAsBoolean() ? agent : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject value(String value) {
        JsonObject entity = new JsonObject();
        entity.addProperty("value", value);
        return entity;
    }
}
