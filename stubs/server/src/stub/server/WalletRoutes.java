/*
 * Stand-in backend (see StubServer): wallet, points and promotion: balance, income, points usage, activation codes,
 * withdrawal, posters. At start it opens the seed's agents (accounts with earlier promotion income in the ledger) and
 * the users they invited. Money and points change only through Store.change, whose ledger user/pageChange lists.
 * WeChat can't be reached from here: a WeChat sign-in code can't be exchanged, so no account gets bound by this
 * stand-in (the seed's agents were bound before), and a withdrawal needs a bound account.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Request;

final class WalletRoutes {
    static final int POINTS = 1;
    static final int MONEY = 2;
    /** IncomeDetailEntity.ListBean.type, by the words of the change's description */
    private static final String[] CHANGE_TYPES = {"", "充值", "提问", "买视频", "卖视频", "做题奖励", "提现", "推广收益",
            "下载收藏", "下载错题", "回答问题", "打卡"};

    private WalletRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        JsonObject mine = store.seed.getAsJsonObject("mine");
        List<JsonObject> codes = new ArrayList<>();
        for (JsonElement e : store.array("activationCodes")) {
            codes.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : store.array("agents")) {
            openAgent(store, e.getAsJsonObject(), codes);
        }
        for (JsonElement e : store.array("invitees")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = store.createUser(seed.get("mobile").getAsString(), null);
            user.addProperty("name", seed.get("name").getAsString());
            user.addProperty("vip", seed.get("vip").getAsBoolean());
            user.addProperty("spreadId", store.userByPhone(seed.get("spreadBy").getAsString()).get("id").getAsInt());
        }

        server.route("user/getReward", r -> {
            JsonObject user = r.user();
            JsonObject wallet = new JsonObject();
            wallet.addProperty("id", user.get("id").getAsInt());
            wallet.addProperty("balance", user.get("balance").getAsInt());
            wallet.addProperty("spreadCount", invitees(store, user, null).size());
            wallet.addProperty("removeCorrect", user.get("removeCorrect").getAsBoolean());
            return wallet;
        });
        server.route("user/pageChange", r -> {
            JsonObject user = r.user();
            int moneyType = r.integer("moneyType", MONEY);
            List<JsonObject> changes = new ArrayList<>();
            for (int i = store.ledger.size() - 1; i >= 0; i--) { // newest first
                JsonObject entry = store.ledger.get(i);
                if (entry.get("userId").getAsInt() == user.get("id").getAsInt()
                        && entry.get("moneyType").getAsInt() == moneyType) {
                    changes.add(entry);
                }
            }
            int size = mine.get("changePageSize").getAsInt();
            int page = Math.max(1, r.integer("pageNo", 1));
            JsonArray list = new JsonArray();
            for (JsonObject entry : changes.subList(Math.min(changes.size(), (page - 1) * size),
                    Math.min(changes.size(), page * size))) {
                int amount = entry.get("amount").getAsInt();
                String description = entry.get("description").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("changeType", amount < 0 ? 1 : 2);
                row.addProperty("money", Math.abs(amount));
                row.addProperty("createTime", entry.get("createTime").getAsString());
                row.addProperty("type", changeType(description));
                row.addProperty("description", description);
                list.add(row);
            }
            JsonObject paged = new JsonObject();
            paged.addProperty("totalPage", (changes.size() + size - 1) / size);
            paged.add("list", list);
            return paged;
        });
        server.route("user/getVipSpread", r -> invitees(store, r.user(), true));
        server.route("user/getNoVipSpread", r -> invitees(store, r.user(), false));
        server.route("user/getShareImages1", r -> {
            JsonObject user = r.user();
            JsonObject poster = mine.getAsJsonObject("poster");
            JsonObject spread = new JsonObject();
            spread.addProperty("slogan", poster.get("slogan").getAsString());
            spread.addProperty("userName", user.get("name").getAsString());
            spread.addProperty("userIcon", user.get("headImage").getAsString());
            spread.addProperty("qrcodeUrl", poster.get("qrcodeUrl").getAsString() + user.get("id").getAsInt());
            spread.add("images", poster.getAsJsonArray("images").deepCopy());
            return spread;
        });

        server.route("app/activationCodeList", r -> {
            JsonObject agent = agent(r);
            boolean unused = r.integer("type", 1) == 1;
            JsonArray list = new JsonArray();
            for (JsonObject code : codes) {
                if (ownedBy(code, agent) && unused == !(code.has("sent") || code.has("userName"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", code.get("id").getAsInt());
                    row.addProperty("code", code.get("code").getAsString());
                    row.add("userName", code.get("userName"));
                    row.add("useDate", code.get("useDate"));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("user/sendActivationCode", r -> {
            JsonObject agent = agent(r);
            for (JsonObject code : codes) {
                if (ownedBy(code, agent) && code.get("id").getAsString().equals(r.str("activationCodeId"))) {
                    if (code.has("sent") || code.has("userName")) {
                        throw new ApiException("该激活码已使用");
                    }
                    code.addProperty("sent", true);
                    countCodes(agent, codes);
                    return null;
                }
            }
            throw new ApiException("激活码不存在");
        });
        server.route("user/exchangeActivationCode", r -> {
            JsonObject user = r.user();
            int type = r.integer("type", 0);
            for (JsonObject code : codes) {
                if (!code.get("code").getAsString().equalsIgnoreCase(r.str("code").trim())) {
                    continue;
                }
                if (code.has("userName")) {
                    throw new ApiException("该激活码已被使用");
                }
                if (code.get("type").getAsInt() != type) {
                    throw new ApiException(type == POINTS ? "该激活码不能兑换点数" : "该激活码不能兑换VIP");
                }
                String message;
                if (type == POINTS) {
                    int coin = code.get("coin").getAsInt();
                    store.change(user, POINTS, coin, "激活码兑换点数");
                    message = "兑换成功，获得" + coin + "点数";
                } else {
                    LocalDate from = LocalDate.now();
                    String end = user.get("vipEndTime").getAsString();
                    if (user.get("vip").getAsBoolean() && !end.isEmpty() && LocalDate.parse(end).isAfter(from)) {
                        from = LocalDate.parse(end);
                    }
                    user.addProperty("vip", true);
                    user.addProperty("vipEndTime", from.plusDays(code.get("days").getAsInt()).toString());
                    message = "兑换成功，VIP有效期至" + user.get("vipEndTime").getAsString();
                }
                code.addProperty("userName", user.get("name").getAsString());
                code.addProperty("useDate", now());
                if (code.has("agent")) {
                    countCodes(store.userByPhone(code.get("agent").getAsString()), codes);
                }
                return new StubServer.Reply(message, null);
            }
            throw new ApiException("激活码不存在");
        });

        server.route("user/bindWeixin", r -> {
            r.user();
            throw new ApiException("微信授权失败，请重新授权");
        });
        server.route("user/withdraw", r -> {
            JsonObject user = r.user();
            if (user.get("appOpenId").getAsString().isEmpty()) {
                throw new ApiException("请先绑定微信再提现");
            }
            int amount;
            try {
                amount = new BigDecimal(r.str("amount").trim()).intValueExact();
            } catch (RuntimeException e) {
                throw new ApiException("请输入正确的提现金额");
            }
            int minimum = mine.get("miniWithdraw").getAsInt();
            if (amount < minimum) {
                throw new ApiException("提现金额不能低于" + minimum + "元");
            }
            if (amount > user.get("balance").getAsInt()) {
                throw new ApiException("可提现余额不足");
            }
            store.change(user, MONEY, -amount, "提现");
            return null;
        });
    }

    /** An agent account of the seed: its earlier promotion income goes through the ledger, at the seed's times. */
    private static void openAgent(Store store, JsonObject seed, List<JsonObject> codes) {
        JsonObject agent = store.createUser(seed.get("mobile").getAsString(), seed.get("password").getAsString());
        for (String field : new String[]{"name", "province", "cityName", "agentTitle", "agentIcon", "appOpenId"}) {
            agent.add(field, seed.get(field).deepCopy());
        }
        agent.addProperty("agent", true);
        for (JsonElement e : seed.getAsJsonArray("income")) {
            JsonObject income = e.getAsJsonObject();
            store.change(agent, MONEY, income.get("amount").getAsInt(), income.get("description").getAsString());
            store.ledger.get(store.ledger.size() - 1).add("createTime", income.get("createTime").deepCopy());
        }
        countCodes(agent, codes);
    }

    /** The user's invitees; upgraded = VIP or agent (null: all of them). */
    private static JsonArray invitees(Store store, JsonObject user, Boolean upgraded) {
        JsonArray list = new JsonArray();
        for (JsonObject other : store.users) {
            boolean up = other.get("vip").getAsBoolean() || other.get("agent").getAsBoolean();
            if (other.get("spreadId").getAsInt() == user.get("id").getAsInt() && (upgraded == null || upgraded == up)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"headImage", "name", "agent", "vip"}) {
                    row.add(field, other.get(field).deepCopy());
                }
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject agent(Request r) throws ApiException {
        JsonObject user = r.user();
        if (!user.get("agent").getAsBoolean()) {
            throw new ApiException("您还不是代理");
        }
        return user;
    }

    private static boolean ownedBy(JsonObject code, JsonObject agent) {
        return code.has("agent") && code.get("agent").getAsString().equals(agent.get("mobile").getAsString());
    }

    /** UserBean.codeCount of an agent: its codes not yet given out. */
    private static void countCodes(JsonObject agent, List<JsonObject> codes) {
        if (agent == null) {
            return;
        }
        int count = 0;
        for (JsonObject code : codes) {
            if (ownedBy(code, agent) && !code.has("sent") && !code.has("userName")) {
                count++;
            }
        }
        agent.addProperty("codeCount", count);
    }

    private static int changeType(String description) {
        for (int type = CHANGE_TYPES.length - 1; type > 0; type--) {
            if (description.contains(CHANGE_TYPES[type])) {
                return type;
            }
        }
        return 0;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /**
     * Pay parameters (PayParamEntity) for buying the subject at the price: an Alipay order string and a WeChat prepay
     * request. Nothing pays them (the Alipay and WeChat stand-ins answer unpaid), so nothing is ever given for them.
     */
    static JsonObject payParams(Store store, JsonObject user, String subject, double price, int payType)
            throws ApiException {
        if (payType != 1 && payType != 2) {
            throw new ApiException("请选择支付方式");
        }
        String orderNo = "M" + System.currentTimeMillis() + user.get("id").getAsInt();
        String appid = store.seed.getAsJsonObject("config").get("appid").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("needPay", true);
        // The order string is neither signed nor in the shape Alipay uses: the real app-pay order
        // string carries a signature and passes the subject and amount inside biz_content, so the
        // Alipay SDK would reject this one rather than charge it.
        pay.addProperty("alipay", "app_id=" + appid + "&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                + "&subject=" + subject + "&total_amount=" + price);
        pay.addProperty("appId", appid);
        // The partner id is set to the app id here, whereas WeChat Pay expects the merchant number
        // in this field.
        pay.addProperty("partnerId", appid);
        pay.addProperty("prepayId", "wx" + orderNo);
        pay.addProperty("packageValue", "Sign=WXPay");
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The signature is left empty, whereas WeChat Pay's app payment request needs a merchant
        // signature over these fields, so the WeChat SDK cannot complete a payment with them.
        pay.addProperty("sign", "");
        return pay;
    }
}
