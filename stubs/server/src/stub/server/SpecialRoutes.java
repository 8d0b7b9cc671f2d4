/*
 * Stand-in backend (see StubServer): topic packs: lists, details, claiming and buying (unpaid), owned packs, labels and reviews.
 * Packs come from the seed key "specials": each has a chapter tree ("childs"); a leaf holds "questionIds" of the question
 * bank (practised with source 17 and the leaf's id as objectId) or an "examId" (a past paper, taken with source 17).
 * Claiming a free pack or an order that costs 0 owns it at once; any other order stays unpaid (billing stand-in), so
 * the pack stays unowned. Orders, received coupons and reviews are kept per server.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SpecialRoutes {
    private static final int SOURCE = 17;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** What the requests add: orders {id, orderNo, userId, subjectId, amount, couponId, payType, paid, reviewed,
     *  createTime}, received coupons {id, userId, subjectId, preferentiaId, name, money, used}, reviews, and where the
     *  practice of a pack's chapter was left. */
    private static final class State {
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        /** "userId:chapterId" -> where the practice of a pack's chapter was left */
        final Map<String, Integer> positions = new java.util.HashMap<>();
    }

    private SpecialRoutes() {
    }

    /** The pack orders of this server (an order's id is what a review names as orderId). */
    public static List<JsonObject> orders(Store store) {
        return STATES.get(store).orders;
    }

    static void register(StubServer server) {
        Store store = server.store;
        State state = new State();
        STATES.put(store, state);
        for (JsonElement e : store.array("specialComments")) {
            state.comments.add(e.getAsJsonObject().deepCopy());
        }
        server.route("special/pageSubject", r -> {
            JsonObject user = r.userOrNull();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.array("specials")) {
                rows.add(row(store, state, e.getAsJsonObject(), user));
            }
            return page(rows, r.integer("pageNo", 1), 10);
        });
        server.route("special/pageMySubject", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.array("specials")) {
                if (owned(state, user, e.getAsJsonObject()) != null) {
                    rows.add(row(store, state, e.getAsJsonObject(), user));
                }
            }
            return page(rows, r.integer("pageNo", 1), 10);
        });
        server.route("special/getSubjectDetail", r -> detail(store, state, pack(store, r.integer("subjectId", 0)), r.userOrNull()));
        server.route("special/getMySubjectDetail", r -> {
            JsonObject user = r.user();
            JsonObject pack = pack(store, r.integer("subjectId", 0));
            if (owned(state, user, pack) == null) {
                throw new StubServer.ApiException("您还未获取该专题");
            }
            return progressTree(store, state, user, pack.getAsJsonArray("childs"));
        });
        server.route("special/buyFree", r -> {
            JsonObject user = r.user();
            JsonObject pack = pack(store, r.integer("subjectId", 0));
            if (pack.get("saleType").getAsInt() != 1) {
                throw new StubServer.ApiException("该专题需购买");
            }
            if (owned(state, user, pack) != null) {
                throw new StubServer.ApiException("您已拥有该专题");
            }
            order(state, user, pack, 0, 0, 0).addProperty("paid", true);
            return null;
        });
        server.route("special/buySubject", r -> {
            JsonObject user = r.user();
            JsonObject pack = pack(store, r.integer("subjectId", 0));
            int payType = r.integer("payType", 0);
            if (payType != 1 && payType != 2) {
                throw new StubServer.ApiException("请选择支付方式");
            }
            if (!r.str("exchangeCode").isEmpty()) {
                throw new StubServer.ApiException("兑换码无效");
            }
            if (owned(state, user, pack) != null) {
                throw new StubServer.ApiException("您已拥有该专题");
            }
            // a coupon counts when the user holds it unused (the screen also sends the offer's id before it is taken)
            JsonObject coupon = coupon(state, user, pack, r.integer("couponId", 0));
            double amount = Math.max(0, pack.get("price").getAsDouble() - (coupon == null ? 0 : coupon.get("money").getAsInt()));
            JsonObject order = order(state, user, pack, amount, coupon == null ? 0 : coupon.get("id").getAsInt(), payType);
            JsonObject pay = new JsonObject();
            pay.addProperty("needPay", amount > 0);
            if (amount == 0) {
                order.addProperty("paid", true);
                if (coupon != null) {
                    coupon.addProperty("used", true);
                }
            } else if (payType == 1) {
                // The Alipay app SDK takes a signed order string that carries fields such as
                // app_id, method and sign; this stub sends only out_trade_no, total_amount and
                // subject, with no signature.
                pay.addProperty("alipay", "out_trade_no=" + order.get("orderNo").getAsString()
                        + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + pack.get("name").getAsString());
            } else {
                // With WeChat Pay, these fields come from the merchant's server as a real app id,
                // partner id, prepay id and signature. Here appId, partnerId and packageValue are
                // fixed texts, prepayId and nonceStr are built from the order number, and sign is
                // the literal "unsigned".
                pay.addProperty("appId", "wx-stand-in");
                pay.addProperty("partnerId", "stand-in");
                pay.addProperty("prepayId", "prepay" + order.get("orderNo").getAsString());
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("nonceStr", order.get("orderNo").getAsString());
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", "unsigned");
            }
            return pay;
        });
        server.route("preferential/receive", r -> {
            JsonObject user = r.user();
            JsonObject pack = pack(store, r.integer("objectId", 0));
            JsonElement preferentia = pack.get("preferentia");
            if (preferentia.isJsonNull() || preferentia.getAsJsonObject().get("id").getAsInt() != r.integer("preferentialId", 0)) {
                throw new StubServer.ApiException("优惠券不存在");
            }
            for (JsonObject c : state.coupons) {
                if (c.get("userId").equals(user.get("id")) && c.get("subjectId").equals(pack.get("id"))) {
                    throw new StubServer.ApiException("您已领取过该优惠券");
                }
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", state.coupons.size() + 1);
            coupon.add("userId", user.get("id"));
            coupon.add("subjectId", pack.get("id"));
            coupon.add("preferentiaId", preferentia.getAsJsonObject().get("id"));
            coupon.add("name", preferentia.getAsJsonObject().get("name"));
            coupon.add("money", preferentia.getAsJsonObject().get("money"));
            coupon.addProperty("used", false);
            state.coupons.add(coupon);
            return new StubServer.Reply("领取成功", null);
        });
        server.route("special/listLabel", r -> labels(store, state, 0));
        server.route("special/pageComment", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments(state, r.integer("subjectId", 0))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"userIcon", "userName", "createTime", "content", "images"}) {
                    row.add(key, c.get(key));
                }
                rows.add(row);
            }
            return page(rows, r.integer("pageNo", 1), r.integer("pageSize", 10));
        });
        server.route("special/evaluation", r -> {
            JsonObject user = r.user();
            if (r.str("content").trim().isEmpty()) {
                throw new StubServer.ApiException("请输入评价内容");
            }
            float star = 0;
            try {
                star = Float.parseFloat(r.str("star"));
            } catch (NumberFormatException ignored) {
                // no stars given
            }
            if (star <= 0 || star > 5) {
                throw new StubServer.ApiException("请给打个评分吧");
            }
            JsonObject order = null;
            for (JsonObject o : state.orders) {
                if (o.get("id").getAsInt() == r.integer("orderId", 0) && o.get("userId").equals(user.get("id"))
                        && o.get("paid").getAsBoolean()) {
                    order = o;
                }
            }
            if (order == null) {
                throw new StubServer.ApiException("订单不存在");
            }
            if (order.get("reviewed").getAsBoolean()) {
                throw new StubServer.ApiException("该订单已评价");
            }
            JsonArray labelIds = new JsonArray();
            for (String id : r.str("labelIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    labelIds.add(Integer.parseInt(id.trim()));
                }
            }
            JsonObject comment = new JsonObject();
            comment.add("subjectId", order.get("subjectId"));
            comment.add("userName", user.get("name"));
            comment.add("userIcon", user.get("headImage"));
            comment.addProperty("content", r.str("content"));
            comment.addProperty("images", r.str("images"));
            comment.addProperty("star", star);
            comment.add("labelIds", labelIds);
            comment.addProperty("createTime", LocalDateTime.now().format(TIME));
            state.comments.add(comment);
            order.addProperty("reviewed", true);
            return null;
        });
        server.route("special/getChapterQuestion", r -> {
            JsonObject user = r.user();
            int chapterId = r.integer("chapterId", 0);
            List<JsonObject> questions = packQuestions(store, state, user, chapterId);
            if (questions == null) {
                throw new StubServer.ApiException("章节不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : questions) {
                out.add(store.questions.view(user, q, SOURCE, chapterId));
            }
            return out;
        });
        // The practice screen keeps its place and shows its answer card through the chapter endpoints (PracticeRoutes'),
        // which take a pack's chapter here: its answers are those given with source 17.
        StubServer.Route chapterRecord = server.routeOf("question/addChapterRecord");
        server.route("question/addChapterRecord", r -> {
            JsonObject user = r.user();
            if (packQuestions(store, state, user, r.integer("chapterId", 0)) == null) {
                return delegate(chapterRecord, r);
            }
            state.positions.put(user.get("id").getAsInt() + ":" + r.integer("chapterId", 0), r.integer("index", 0));
            return null;
        });
        StubServer.Route chapterCard = server.routeOf("app/getChapterQuestionCard");
        server.route("app/getChapterQuestionCard", r -> {
            JsonObject user = r.user();
            int chapterId = r.integer("chapterId", 0);
            List<JsonObject> questions = packQuestions(store, state, user, chapterId);
            if (questions == null) {
                return delegate(chapterCard, r);
            }
            Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
            for (int i = 0; i < questions.size(); i++) {
                JsonObject last = store.questions.lastRecord(user.get("id").getAsInt(), questions.get(i).get("id").getAsInt(),
                        SOURCE, chapterId);
                JsonObject cell = new JsonObject();
                cell.addProperty("index", i + 1);
                cell.addProperty("status", i == r.integer("index", 0) ? 2 : last == null ? 3 : last.get("correct").getAsBoolean() ? 1 : 0);
                groups.computeIfAbsent(questions.get(i).getAsJsonObject("type").get("name").getAsString(), k -> new JsonArray()).add(cell);
            }
            JsonArray details = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject detail = new JsonObject();
                detail.addProperty("questionTypeName", group.getKey());
                detail.add("answerSheet", group.getValue());
                details.add(detail);
            }
            JsonObject card = new JsonObject();
            card.add("answerCardDetails", details);
            return card;
        });
    }

    private static Object delegate(StubServer.Route route, StubServer.Request r) throws StubServer.ApiException {
        if (route == null) {
            throw new StubServer.ApiException(404, "接口不存在: " + r.path);
        }
        return route.handle(r);
    }

    /** The questions of a pack's chapter (and the chapters below it); null when no pack has that chapter. */
    private static List<JsonObject> packQuestions(Store store, State state, JsonObject user, int chapterId)
            throws StubServer.ApiException {
        for (JsonElement e : store.array("specials")) {
            JsonObject node = node(e.getAsJsonObject().getAsJsonArray("childs"), chapterId);
            if (node != null) {
                if (owned(state, user, e.getAsJsonObject()) == null) {
                    throw new StubServer.ApiException("请先获取该专题");
                }
                List<JsonObject> out = new ArrayList<>();
                for (int id : questionIds(node, new ArrayList<>())) {
                    out.add(store.questions.question(id));
                }
                return out;
            }
        }
        return null;
    }

    private static JsonObject pack(Store store, int id) throws StubServer.ApiException {
        for (JsonElement e : store.array("specials")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiException("专题不存在");
    }

    /** The user's paid (or free) order of the pack, or null. */
    private static JsonObject owned(State state, JsonObject user, JsonObject pack) {
        for (JsonObject o : state.orders) {
            if (user != null && o.get("userId").equals(user.get("id")) && o.get("subjectId").equals(pack.get("id"))
                    && o.get("paid").getAsBoolean()) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject order(State state, JsonObject user, JsonObject pack, double amount, int couponId, int payType) {
        JsonObject order = new JsonObject();
        int id = state.orders.size() + 1;
        order.addProperty("id", id);
        order.addProperty("orderNo", String.format("ZT%08d", id));
        order.add("userId", user.get("id"));
        order.add("subjectId", pack.get("id"));
        order.addProperty("amount", amount);
        order.addProperty("couponId", couponId);
        order.addProperty("payType", payType);
        order.addProperty("paid", false);
        order.addProperty("reviewed", false);
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        state.orders.add(order);
        return order;
    }

    /** The user's unused coupon of that id for the pack, or null. */
    private static JsonObject coupon(State state, JsonObject user, JsonObject pack, int id) {
        for (JsonObject c : state.coupons) {
            if (c.get("id").getAsInt() == id && c.get("userId").equals(user.get("id"))
                    && c.get("subjectId").equals(pack.get("id")) && !c.get("used").getAsBoolean()) {
                return c;
            }
        }
        return null;
    }

    /** A row of SpecialQuestionNewEntity.list. */
    private static JsonObject row(Store store, State state, JsonObject pack, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "name", "img", "tags"}) {
            row.add(key, pack.get(key));
        }
        row.addProperty("childCount", pack.getAsJsonArray("childs").size());
        row.addProperty("questionCount", questionCount(store, pack));
        JsonElement preferentia = pack.get("preferentia");
        row.add("preferentiaName", preferentia.isJsonNull() ? JsonNull.INSTANCE : preferentia.getAsJsonObject().get("name"));
        JsonObject order = owned(state, user, pack);
        row.addProperty("isBuy", order != null);
        int days = pack.get("validDays").getAsInt();
        row.addProperty("validation", days == 0 ? 1 : 2);
        if (order != null && days > 0) {
            LocalDateTime bought = LocalDateTime.parse(order.get("createTime").getAsString(), TIME);
            row.addProperty("validationDays", days - ChronoUnit.DAYS.between(bought, LocalDateTime.now()));
            row.addProperty("validationDay", bought.plusDays(days).toLocalDate().toString());
        }
        return row;
    }

    /** SpecialQuestionDetailNewEntity: the pack, its reviews and labels, and the coupon it offers or the user holds. */
    private static JsonObject detail(Store store, State state, JsonObject pack, JsonObject user) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"name", "img", "description", "price", "originalPrice", "saleType", "serveCommit",
                "tags", "labelName", "specialCommon", "specialShow"}) {
            d.add(key, pack.get(key));
        }
        int sold = 0;
        for (JsonObject o : state.orders) {
            sold += o.get("subjectId").equals(pack.get("id")) && o.get("paid").getAsBoolean() ? 1 : 0;
        }
        d.addProperty("saleNums", pack.get("saleNums").getAsInt() + sold);
        List<JsonObject> comments = comments(state, pack.get("id").getAsInt());
        int good = 0;
        JsonArray shown = new JsonArray();
        for (JsonObject c : comments) {
            good += c.get("star").getAsFloat() >= 4 ? 1 : 0;
            if (shown.size() < 3) {
                shown.add(c);
            }
        }
        d.addProperty("commentNums", comments.size());
        d.addProperty("commentStr", comments.isEmpty() ? "暂无评价" : "好评率" + good * 100 / comments.size() + "%");
        d.add("comments", shown);
        JsonArray labels = new JsonArray();
        for (JsonObject label : labels(store, state, pack.get("id").getAsInt())) {
            labels.add(label);
        }
        d.add("labels", labels);
        d.addProperty("childCount", pack.getAsJsonArray("childs").size());
        d.addProperty("questionCount", questionCount(store, pack));
        d.add("childs", outline(store, pack.getAsJsonArray("childs")));
        String end = pack.get("endTime").getAsString();
        d.addProperty("endTimeLong", end.isEmpty() ? 0
                : Math.max(0, ChronoUnit.MILLIS.between(LocalDateTime.now(), LocalDateTime.parse(end, TIME))));
        JsonObject held = null;
        boolean received = false;
        for (JsonObject c : state.coupons) {
            if (user != null && c.get("userId").equals(user.get("id")) && c.get("subjectId").equals(pack.get("id"))) {
                received = true;
                held = c.get("used").getAsBoolean() ? null : c;
            }
        }
        boolean offer = !pack.get("preferentia").isJsonNull() && !received && owned(state, user, pack) == null;
        d.add("preferentia", offer ? pack.get("preferentia") : JsonNull.INSTANCE);
        d.add("userPreferentia", held == null ? JsonNull.INSTANCE : held);
        return d;
    }

    /** The detail's chapter outline: {name, questionCount, childs}. */
    private static JsonArray outline(Store store, JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject node = new JsonObject();
            node.add("name", e.getAsJsonObject().get("name"));
            node.addProperty("questionCount", questionCount(store, e.getAsJsonObject()));
            if (e.getAsJsonObject().has("childs")) {
                node.add("childs", outline(store, e.getAsJsonObject().getAsJsonArray("childs")));
            }
            out.add(node);
        }
        return out;
    }

    /** SpecialSecondListEntity rows: the user's progress in each part (last answers with source 17). */
    private static JsonArray progressTree(Store store, State state, JsonObject user, JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", node.get("id"));
            row.add("name", node.get("name"));
            row.addProperty("examId", node.has("examId") ? node.get("examId").getAsInt() : 0);
            int answered = 0;
            int right = 0;
            if (node.has("childs")) {
                JsonArray childs = progressTree(store, state, user, node.getAsJsonArray("childs"));
                for (JsonElement c : childs) {
                    answered += c.getAsJsonObject().get("answerCount").getAsInt();
                    right += c.getAsJsonObject().get("rightCount").getAsInt();
                }
                row.add("childs", childs);
            } else {
                int objectId = node.has("examId") ? node.get("examId").getAsInt() : node.get("id").getAsInt();
                JsonObject counts = store.questions.rightWrong(user.get("id").getAsInt(), SOURCE, objectId);
                right = counts.get("correctCount").getAsInt();
                answered = right + counts.get("incorrectCount").getAsInt();
            }
            int total = questionCount(store, node);
            // where to go on: the position a chapter's practice was left at, the next question of an exam
            row.addProperty("index", node.has("examId") ? answered
                    : state.positions.getOrDefault(user.get("id").getAsInt() + ":" + node.get("id").getAsInt(), 0));
            row.addProperty("answerCount", answered);
            row.addProperty("rightCount", right);
            row.addProperty("questionCount", total);
            row.addProperty("accuracy", (answered == 0 ? 0 : right * 100 / answered) + "%");
            row.addProperty("isContinue", answered > 0 && answered < total);
            out.add(row);
        }
        return out;
    }

    /** The questions of a node and all nodes below it; an exam leaf counts its paper's (seed "papers", past papers). */
    private static int questionCount(Store store, JsonObject node) {
        int count = node.has("questionIds") ? node.getAsJsonArray("questionIds").size() : 0;
        if (node.has("childs")) {
            for (JsonElement e : node.getAsJsonArray("childs")) {
                count += questionCount(store, e.getAsJsonObject());
            }
        }
        if (node.has("examId") && store.seed.has("papers")) {
            for (JsonElement paper : store.array("papers")) {
                if (paper.getAsJsonObject().get("id").equals(node.get("examId"))) {
                    count += paper.getAsJsonObject().getAsJsonArray("questions").size();
                }
            }
        }
        return count;
    }

    /** The question ids of a node and all nodes below it (an exam leaf holds none of the bank's). */
    private static List<Integer> questionIds(JsonObject node, List<Integer> out) {
        if (node.has("questionIds")) {
            for (JsonElement id : node.getAsJsonArray("questionIds")) {
                out.add(id.getAsInt());
            }
        }
        if (node.has("childs")) {
            for (JsonElement e : node.getAsJsonArray("childs")) {
                questionIds(e.getAsJsonObject(), out);
            }
        }
        return out;
    }

    private static JsonObject node(JsonArray nodes, int id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("id").getAsInt() == id) {
                return node;
            }
            JsonObject found = node.has("childs") ? node(node.getAsJsonArray("childs"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Reviews of a pack, newest first. */
    private static List<JsonObject> comments(State state, int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.comments) {
            if (c.get("subjectId").getAsInt() == subjectId) {
                out.add(0, c);
            }
        }
        return out;
    }

    /** The labels with how many reviews chose each: of one pack, or of all packs (subjectId 0). */
    private static List<JsonObject> labels(Store store, State state, int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("specialLabels")) {
            JsonObject label = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonObject c : state.comments) {
                if ((subjectId == 0 || c.get("subjectId").getAsInt() == subjectId)
                        && c.getAsJsonArray("labelIds").contains(label.get("id"))) {
                    count++;
                }
            }
            label.addProperty("commentCount", count);
            out.add(label);
        }
        return out;
    }

    private static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        JsonObject page = new JsonObject();
        page.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNo * pageSize; i++) {
            list.add(rows.get(i));
        }
        page.add("list", list);
        return page;
    }
}
