/*
 * Stand-in backend (see StubServer): the shop and courses: goods, orders (unpaid), addresses, evaluations, logistics, my courses.
 * Goods, categories, coupons ("preferentials"), the order rules and the express company come from seed/mall.json. A quote
 * (mall/confirmOrder) prices the chosen item times the quantity, plus the set meal's extra lines less its discount, and
 * is kept under a key; mall/submitOrder turns it into an order less the coupon and the invite-code discount. Billing
 * stays unpaid: an order that costs something waits in state 1 (unpaid) until it expires (payMinutes) or is cancelled;
 * an order that costs 0 is paid at once. Paid courses (goods type 1) are owned at once (order state 8, received);
 * paid goods sent by post wait in state 2 and are handed to the express company shipAfterMinutes later (state 3),
 * whose tracking steps appear as their minutes pass. A free course (saleType 1) is claimed with mall/buyFree.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class MallRoutes {
    private static final long MINUTE = 60_000L;

    /** What the requests add, per server. */
    private static final class State {
        final List<JsonObject> addresses = new ArrayList<>();
        /** key -> quote {userId, goodsId, itemId, count, title, lines, goodsAmount, discountAmount, totalPrice} */
        final Map<String, JsonObject> quotes = new HashMap<>();
        final List<JsonObject> orders = new ArrayList<>();
        /** received coupons {id, userId, preferentialId, orderId (0 = unused)} */
        final List<JsonObject> coupons = new ArrayList<>();
        final Set<String> favorites = new HashSet<>();
        /** owned courses {userId, goodsId, since} */
        final List<JsonObject> owned = new ArrayList<>();
        /** "userId:lessonId" -> last position (ms) and furthest position (ms) reported by the player */
        final Map<String, Long> positions = new HashMap<>();
        final Map<String, Long> furthest = new HashMap<>();
        final Map<Integer, Integer> sold = new HashMap<>();
        /** evaluations {goodsId, userIcon, userName, createTime, content, star, child} */
        final List<JsonObject> comments = new ArrayList<>();
        int nextId = 1;
    }

    private MallRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        State state = new State();
        server.route("mall/listCategory", r -> store.array("mallCategories"));
        server.route("mall/getHomePage", r -> {
            JsonObject home = new JsonObject();
            home.add("categories", store.array("mallCategories"));
            home.add("list", page(goodsRows(store, state, r.userOrNull(), 0, ""), 1, 10).get("list"));
            return home;
        });
        server.route("mall/pageProduct", r -> page(goodsRows(store, state, r.userOrNull(), r.integer("categoryId", 0),
                r.str("keyword").trim()), r.integer("pageNo", 1), r.integer("pageSize", 10)));
        server.route("mall/pageFavoritesProduct", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.array("mallGoods")) {
                if (state.favorites.contains(uid(user) + ":" + id(e.getAsJsonObject()))) {
                    rows.add(row(store, state, e.getAsJsonObject(), user));
                }
            }
            return page(rows, r.integer("pageNo", 1), r.integer("pageSize", 10));
        });
        server.route("mall/pageCloselyProduct", r -> {
            JsonObject user = r.userOrNull();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : goodsRows(store, state, user, 0, "")) {
                if (user == null || !bought(state, user, row.get("id").getAsInt())) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> sales(store, state, b.get("id").getAsInt()) - sales(store, state, a.get("id").getAsInt()));
            return page(rows, r.integer("pageNo", 1), r.integer("pageSize", 10));
        });
        server.route("mall/listMyProduct", r -> {
            JsonObject user = r.user();
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.array("mallGoods")) {
                if (bought(state, user, id(e.getAsJsonObject()))) {
                    rows.add(row(store, state, e.getAsJsonObject(), user));
                }
            }
            return rows;
        });
        server.route("mall/getProductDetail", r -> detail(store, state, goods(store, r.integer("productId", 0)), r.userOrNull()));
        server.route("mall/favoritesProduct", r -> {
            JsonObject user = r.user();
            String key = uid(user) + ":" + id(goods(store, r.integer("productId", 0)));
            if (r.integer("type", 1) == 1) {
                state.favorites.add(key);
            } else {
                state.favorites.remove(key);
            }
            return null;
        });
        server.route("mall/buyFree", r -> {
            JsonObject user = r.user();
            JsonObject goods = goodsOfItem(store, r.integer("productItemId", 0));
            if (goods.get("saleType").getAsInt() != 1) {
                throw new StubServer.ApiException("该商品需要购买");
            }
            if (owns(state, user, id(goods))) {
                throw new StubServer.ApiException("您已拥有该课程");
            }
            own(state, user, goods);
            return new StubServer.Reply("领取成功", null);
        });
        StubServer.Route others = server.routeOf("preferential/receive");
        server.route("preferential/receive", r -> {
            JsonObject preferential = find(store.array("mallPreferentials"), r.integer("preferentialId", 0));
            if (preferential == null || !preferential.getAsJsonArray("productIds").contains(new JsonPrimitive(r.integer("objectId", 0)))) {
                if (others != null) { // a topic pack's coupon (SpecialRoutes)
                    return others.handle(r);
                }
                throw new StubServer.ApiException("优惠券不存在");
            }
            JsonObject user = r.user();
            for (JsonObject c : state.coupons) {
                if (c.get("userId").getAsInt() == uid(user) && c.get("preferentialId").equals(preferential.get("id"))) {
                    throw new StubServer.ApiException("您已领取过该优惠券");
                }
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", state.nextId++);
            coupon.addProperty("userId", uid(user));
            coupon.add("preferentialId", preferential.get("id"));
            coupon.addProperty("orderId", 0);
            state.coupons.add(coupon);
            return new StubServer.Reply("领取成功", null);
        });
        server.route("mall/confirmOrder", r -> quote(store, state, r.user(), r));
        server.route("mall/checkSpreadId", r -> {
            double discount = spreadDiscount(store, r.user(), r.str("spreadId"), goods(store, r.integer("productId", 0)));
            return new StubServer.Reply("邀请码有效，立减" + money(discount) + "元", discount);
        });
        server.route("mall/submitOrder", r -> submit(store, state, r.user(), r));
        server.route("mall/payOrder", r -> {
            JsonObject order = order(store, state, r.user(), r.integer("orderId", 0));
            if (order.get("status").getAsInt() != 1) {
                throw new StubServer.ApiException("该订单无需支付");
            }
            return payParams(order, r.integer("payType", 2));
        });
        server.route("mall/pageOrder", r -> {
            JsonObject user = r.user();
            int status = r.integer("orderState", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = state.orders.size() - 1; i >= 0; i--) {
                JsonObject order = state.orders.get(i);
                if (order.get("userId").getAsInt() == uid(user)) {
                    advance(store, state, order);
                    if (status == 0 || order.get("status").getAsInt() == status) {
                        rows.add(orderRow(order));
                    }
                }
            }
            return page(rows, r.integer("pageNo", 1), 10);
        });
        server.route("mall/getOrderDetail", r -> orderDetail(store, state, order(store, state, r.user(), r.integer("orderId", 0))));
        server.route("mall/cancelOrder", r -> {
            JsonObject order = order(store, state, r.user(), r.integer("orderId", 0));
            if (order.get("status").getAsInt() != 1) {
                throw new StubServer.ApiException("只能取消未支付的订单");
            }
            close(state, order);
            return new StubServer.Reply("订单已取消", null);
        });
        server.route("mall/receiveOrder", r -> {
            JsonObject order = order(store, state, r.user(), r.integer("orderId", 0));
            if (order.get("status").getAsInt() != 3) {
                throw new StubServer.ApiException("订单尚未发货");
            }
            order.addProperty("status", 8);
            return new StubServer.Reply("已确认收货", null);
        });
        server.route("mall/changeOrderAddress", r -> {
            JsonObject user = r.user();
            JsonObject order = order(store, state, user, r.integer("orderId", 0));
            if (order.get("status").getAsInt() > 2) {
                throw new StubServer.ApiException("订单已发货或已关闭，不能修改地址");
            }
            order.add("userAddress", addressView(address(state, user, r.integer("addressId", 0))));
            return new StubServer.Reply("修改地址成功", null);
        });
        server.route("mall/getOrderExpress", r -> {
            JsonObject order = order(store, state, r.user(), r.integer("orderId", 0));
            if (!order.has("shippedAt")) {
                throw new StubServer.ApiException("订单尚未发货");
            }
            JsonObject express = new JsonObject();
            express.add("expressCompany", order.get("expressCompany"));
            express.add("expressNo", order.get("expressNo"));
            express.add("orderNo", order.get("orderNo"));
            JsonObject a = order.getAsJsonObject("userAddress");
            express.addProperty("address", a.get("province").getAsString() + a.get("city").getAsString()
                    + a.get("region").getAsString() + a.get("detailAddress").getAsString());
            JsonArray steps = new JsonArray();
            long shipped = order.get("shippedAt").getAsLong();
            for (JsonElement e : store.seed.getAsJsonObject("mallExpress").getAsJsonArray("steps")) {
                long at = shipped + e.getAsJsonObject().get("afterMinutes").getAsLong() * MINUTE;
                if (at <= System.currentTimeMillis()) {
                    JsonObject step = new JsonObject();
                    step.add("status", e.getAsJsonObject().get("status"));
                    step.addProperty("time", time(at));
                    steps.add(step);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = steps.size() - 1; i >= 0; i--) {
                newestFirst.add(steps.get(i));
            }
            express.add("list", newestFirst);
            return express;
        });
        server.route("mall/getOrderComment", r -> {
            JsonObject order = order(store, state, r.user(), r.integer("orderId", 0));
            if (order.get("status").getAsInt() != 8) {
                throw new StubServer.ApiException("该订单暂不能评价");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("lines")) {
                JsonObject row = new JsonObject();
                row.add("id", e.getAsJsonObject().get("id"));
                row.add("name", e.getAsJsonObject().get("name"));
                row.addProperty("content", "");
                row.addProperty("star", 0);
                rows.add(row);
            }
            return rows;
        });
        server.route("mall/evaluationOrder", r -> {
            JsonObject user = r.user();
            JsonArray evaluations = new JsonParser().parse(r.str("evaluations")).getAsJsonArray();
            JsonObject order = null;
            for (JsonElement e : evaluations) {
                JsonObject evaluation = e.getAsJsonObject();
                for (JsonObject o : state.orders) {
                    for (JsonElement line : o.getAsJsonArray("lines")) {
                        if (o.get("userId").getAsInt() == uid(user) && o.get("status").getAsInt() == 8
                                && line.getAsJsonObject().get("id").equals(evaluation.get("id"))) {
                            order = o;
                            if (evaluation.get("star").getAsDouble() > 0) {
                                comment(state, user, line.getAsJsonObject().get("goodsId").getAsInt(),
                                        evaluation.has("content") ? evaluation.get("content").getAsString() : "",
                                        evaluation.get("star").getAsDouble());
                            }
                        }
                    }
                }
            }
            if (order == null) {
                throw new StubServer.ApiException("没有可评价的商品");
            }
            order.addProperty("status", 4);
            return new StubServer.Reply("评价成功", null);
        });
        server.route("mall/commentOrder", r -> {
            JsonObject user = r.user();
            for (JsonObject order : state.orders) {
                if (order.get("userId").getAsInt() == uid(user) && order.get("orderNo").getAsString().equals(r.str("orderNo"))) {
                    if (order.get("status").getAsInt() != 8) {
                        throw new StubServer.ApiException("该订单暂不能评价");
                    }
                    comment(state, user, order.get("goodsId").getAsInt(), r.str("content"), Double.parseDouble(r.str("score")));
                    order.addProperty("status", 4);
                    return new StubServer.Reply("评价成功", null);
                }
            }
            throw new StubServer.ApiException("订单不存在");
        });
        server.route("mall/listAddress", r -> {
            JsonObject user = r.user();
            JsonArray rows = new JsonArray();
            for (JsonObject a : state.addresses) {
                if (a.get("userId").getAsInt() == uid(user)) {
                    if (a.get("type").getAsInt() == 1) {
                        JsonArray first = new JsonArray();
                        first.add(addressView(a));
                        first.addAll(rows);
                        rows = first;
                    } else {
                        rows.add(addressView(a));
                    }
                }
            }
            return rows;
        });
        server.route("mall/saveAddress", r -> {
            JsonObject user = r.user();
            String[] area = r.str("province").trim().split("\\s+");
            if (r.str("name").trim().isEmpty() || r.str("mobile").trim().isEmpty() || area.length < 2
                    || r.str("address").trim().isEmpty()) {
                throw new StubServer.ApiException("请填写完整的收货地址");
            }
            JsonObject a;
            if (r.integer("id", 0) == 0) {
                a = new JsonObject();
                a.addProperty("id", state.nextId++);
                a.addProperty("userId", uid(user));
                a.addProperty("type", defaultAddress(state, user) == null ? 1 : 0); // the first address is the default
                state.addresses.add(a);
            } else {
                a = address(state, user, r.integer("id", 0));
            }
            a.addProperty("name", r.str("name").trim());
            a.addProperty("phoneNumber", r.str("mobile").trim());
            a.addProperty("province", area[0]);
            a.addProperty("city", area[1]);
            a.addProperty("region", area.length > 2 ? area[2] : "");
            a.addProperty("detailAddress", r.str("address").trim());
            if (r.integer("type", 0) == 1) {
                makeDefault(state, user, a);
            }
            return new StubServer.Reply("保存成功", null);
        });
        server.route("mall/delAddress", r -> {
            state.addresses.remove(address(state, r.user(), r.integer("addressId", 0)));
            return null;
        });
        server.route("mall/setDefaultAddress", r -> {
            JsonObject user = r.user();
            makeDefault(state, user, address(state, user, r.integer("addressId", 0)));
            return null;
        });
        server.route("mall/listMyCourse", r -> {
            JsonObject user = r.user();
            JsonArray rows = new JsonArray();
            for (JsonObject o : state.owned) {
                if (o.get("userId").getAsInt() == uid(user)) {
                    rows.add(course(store, state, user, goods(store, o.get("goodsId").getAsInt()), o));
                }
            }
            return rows;
        });
        server.route("mall/getMyLessonDetail", r -> {
            JsonObject user = r.user();
            JsonObject goods = ownedCourse(store, state, user, r.integer("courseId", 0));
            JsonArray lessons = new JsonArray();
            for (JsonElement e : goods.getAsJsonArray("mallLessons")) {
                JsonObject lesson = lessonView(state, user, e.getAsJsonObject());
                JsonArray child = new JsonArray();
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child")) {
                    child.add(lessonView(state, user, c.getAsJsonObject()));
                }
                lesson.add("child", child);
                lessons.add(lesson);
            }
            JsonObject detail = new JsonObject();
            detail.add("mallLessons", lessons);
            return detail;
        });
        server.route("mall/saveStudyTime", r -> {
            JsonObject user = r.user();
            JsonObject goods = ownedCourse(store, state, user, r.integer("courseId", 0));
            int lessonId = r.integer("lessonId", 0);
            if (lesson(goods, lessonId) == null) {
                throw new StubServer.ApiException("课时不存在");
            }
            if (r.integer("type", 1) == 2) { // the end of a viewing: the player's position (ms)
                String key = uid(user) + ":" + lessonId;
                long position = Math.max(0, r.integer("times", 0));
                state.positions.put(key, position);
                state.furthest.put(key, Math.max(position, state.furthest.getOrDefault(key, 0L)));
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- goods

    private static JsonObject goods(Store store, int id) throws StubServer.ApiException {
        JsonObject goods = find(store.array("mallGoods"), id);
        if (goods == null) {
            throw new StubServer.ApiException("商品不存在");
        }
        return goods;
    }

    private static JsonObject goodsOfItem(Store store, int itemId) throws StubServer.ApiException {
        for (JsonElement e : store.array("mallGoods")) {
            if (find(e.getAsJsonObject().getAsJsonArray("items"), itemId) != null) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiException("商品规格不存在");
    }

    private static List<JsonObject> goodsRows(Store store, State state, JsonObject user, int categoryId, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.array("mallGoods")) {
            JsonObject g = e.getAsJsonObject();
            String text = g.get("name").getAsString() + " " + g.get("tag").getAsString() + " " + g.get("labelName").getAsString();
            if ((categoryId == 0 || g.get("categoryId").getAsInt() == categoryId) && text.contains(keyword)) {
                rows.add(row(store, state, g, user));
            }
        }
        return rows;
    }

    private static int sales(Store store, State state, int goodsId) {
        return find(store.array("mallGoods"), goodsId).get("saleCount").getAsInt() + state.sold.getOrDefault(goodsId, 0);
    }

    /** MallGoodsEntity.ListBean */
    private static JsonObject row(Store store, State state, JsonObject g, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "name", "picture", "type", "saleType", "tips", "tipsIcon", "labelName", "tag",
                "remark1", "remark2", "teachers"}) {
            row.add(f, g.get(f));
        }
        JsonObject item = g.getAsJsonArray("items").get(0).getAsJsonObject();
        int sold = sales(store, state, id(g));
        row.addProperty("stockTips", "已售" + sold);
        JsonObject defaultItems = new JsonObject();
        defaultItems.add("price", item.get("price"));
        defaultItems.addProperty("stockTips", "已售" + sold);
        row.add("defaultItems", defaultItems);
        JsonElement preferential = JsonNull.INSTANCE;
        if (!g.get("preferentialId").isJsonNull() && (user == null || !received(state, user, g.get("preferentialId").getAsInt()))) {
            JsonObject p = new JsonObject();
            p.add("id", g.get("preferentialId"));
            p.add("money", find(store.array("mallPreferentials"), g.get("preferentialId").getAsInt()).get("money"));
            preferential = p;
        }
        row.add("preferential", preferential);
        row.add("preferentialId", g.get("preferentialId"));
        row.addProperty("endTimeLimit", 0);
        return row;
    }

    /** MallGoodsDetailEntity */
    private static JsonObject detail(Store store, State state, JsonObject g, JsonObject user) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "name", "picture", "goodImg", "tag", "remark1", "remark2", "courseRemark1",
                "courseRemark2", "courseTime", "content", "saleType", "type", "give", "giveDesc", "giveDesc1", "mealRemark",
                "setMeals", "teachers"}) {
            d.add(f, g.get(f).deepCopy());
        }
        d.addProperty("stockTips", "已售" + sales(store, state, id(g)));
        d.addProperty("buy", user != null && owns(state, user, id(g)));
        d.addProperty("favorites", user != null && state.favorites.contains(uid(user) + ":" + id(g)));
        d.addProperty("endTimeLong", 0);
        JsonObject first = g.getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject defaultItems = new JsonObject();
        defaultItems.add("id", first.get("id"));
        defaultItems.add("name", first.get("name"));
        defaultItems.add("price", first.get("price"));
        defaultItems.addProperty("saleCount", sales(store, state, id(g)));
        d.add("defaultItems", defaultItems);
        JsonArray items = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("limitCount");
            items.add(item);
        }
        d.add("items", items);
        JsonArray comments = new JsonArray();
        for (int i = state.comments.size() - 1; i >= 0; i--) {
            if (state.comments.get(i).get("goodsId").getAsInt() == id(g)) {
                comments.add(state.comments.get(i));
            }
        }
        comments.addAll(g.getAsJsonArray("comments"));
        d.add("comments", comments);
        d.add("mallLessons", g.getAsJsonArray("mallLessons").deepCopy());
        return d;
    }

    /** Owned courses, or goods of a paid order. */
    private static boolean bought(State state, JsonObject user, int goodsId) {
        for (JsonObject o : state.orders) {
            if (o.get("userId").getAsInt() == uid(user) && o.has("paidAt")) {
                for (JsonElement line : o.getAsJsonArray("lines")) {
                    if (line.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                        return true;
                    }
                }
            }
        }
        return owns(state, user, goodsId);
    }

    private static boolean owns(State state, JsonObject user, int goodsId) {
        for (JsonObject o : state.owned) {
            if (o.get("userId").getAsInt() == uid(user) && o.get("goodsId").getAsInt() == goodsId) {
                return true;
            }
        }
        return false;
    }

    private static void own(State state, JsonObject user, JsonObject goods) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid(user));
        o.addProperty("goodsId", id(goods));
        o.addProperty("since", System.currentTimeMillis());
        state.owned.add(o);
        state.sold.merge(id(goods), 1, Integer::sum);
    }

    private static boolean received(State state, JsonObject user, int preferentialId) {
        return coupon(state, user, preferentialId, false) != null;
    }

    /** The user's coupon of a preferential (only an unused one when unused is true). */
    private static JsonObject coupon(State state, JsonObject user, int preferentialId, boolean unused) {
        for (JsonObject c : state.coupons) {
            if (c.get("userId").getAsInt() == uid(user) && c.get("preferentialId").getAsInt() == preferentialId
                    && (!unused || c.get("orderId").getAsInt() == 0)) {
                return c;
            }
        }
        return null;
    }

    private static double spreadDiscount(Store store, JsonObject user, String spreadId, JsonObject goods) throws StubServer.ApiException {
        JsonObject inviter = null;
        try {
            inviter = store.userById(Integer.parseInt(spreadId));
        } catch (NumberFormatException e) {
            // not a user id
        }
        if (inviter == null || uid(inviter) == uid(user)) {
            throw new StubServer.ApiException("邀请码无效");
        }
        if (!goods.get("invitation").getAsBoolean()) {
            throw new StubServer.ApiException("该商品不支持邀请码优惠");
        }
        return goods.get("spreadDiscount").getAsDouble();
    }

    // ---------------------------------------------------------------- orders

    /** CommitOrderResultEntity; the quote is kept under its key for mall/submitOrder. */
    private static JsonObject quote(Store store, State state, JsonObject user, StubServer.Request r) throws StubServer.ApiException {
        JsonObject goods = goodsOfItem(store, r.integer("productItemId", 0));
        JsonObject item = find(goods.getAsJsonArray("items"), r.integer("productItemId", 0));
        int count = r.integer("count", 1);
        if (goods.get("type").getAsInt() == 1 && owns(state, user, id(goods))) {
            throw new StubServer.ApiException("您已拥有该课程");
        }
        if (count < 1 || count > item.get("limitCount").getAsInt()) {
            throw new StubServer.ApiException("超出购买上限");
        }
        double amount = item.get("price").getAsDouble() * count;
        boolean showAddress = goods.get("showAddress").getAsBoolean();
        JsonArray lines = new JsonArray();
        lines.add(line(state, goods, goods.get("name").getAsString()));
        JsonArray items = new JsonArray();
        items.add(lineItem(item.get("name").getAsString() + (count > 1 ? " ×" + count : ""), amount));
        JsonArray products = new JsonArray();
        JsonArray subjects = new JsonArray();
        double discount = 0;
        JsonArray extras = r.str("orderList").isEmpty() ? new JsonArray() : new JsonParser().parse(r.str("orderList")).getAsJsonArray();
        JsonObject result = new JsonObject();
        if (extras.size() > 0) { // a set meal: the main item and the ticked lines, less the meal's discount
            JsonObject meal = null;
            for (JsonElement e : goods.getAsJsonArray("setMeals")) {
                if (e.getAsJsonObject().get("title").getAsString().equals(r.str("title"))) {
                    meal = e.getAsJsonObject();
                }
            }
            if (meal == null) {
                throw new StubServer.ApiException("套餐不存在");
            }
            products.add(comboLine(goods.get("name").getAsString() + " " + item.get("name").getAsString(), amount));
            for (JsonElement e : extras) {
                int objectId = e.getAsJsonObject().get("objectId").getAsInt();
                if (e.getAsJsonObject().get("type").getAsInt() == 2) {
                    JsonObject subject = find(meal.getAsJsonArray("specialSubjects"), objectId);
                    if (subject == null) {
                        throw new StubServer.ApiException("套餐内容不存在");
                    }
                    JsonObject s = new JsonObject();
                    s.add("name", subject.get("name"));
                    s.add("price", subject.get("price"));
                    subjects.add(s);
                    amount += subject.get("price").getAsDouble();
                    items.add(lineItem(subject.get("name").getAsString(), subject.get("price").getAsDouble()));
                    continue;
                }
                JsonObject extra = null;
                String name = null;
                for (JsonElement p : meal.getAsJsonArray("products")) {
                    JsonObject found = find(p.getAsJsonObject().getAsJsonArray("items"), objectId);
                    if (found != null) {
                        extra = found;
                        name = p.getAsJsonObject().get("name").getAsString();
                    }
                }
                if (extra == null) {
                    throw new StubServer.ApiException("套餐内容不存在");
                }
                JsonObject extraGoods = goodsOfItem(store, objectId);
                showAddress |= extraGoods.get("showAddress").getAsBoolean();
                products.add(comboLine(name + " " + extra.get("name").getAsString(), extra.get("price").getAsDouble()));
                lines.add(line(state, extraGoods, name));
                items.add(lineItem(name + " " + extra.get("name").getAsString(), extra.get("price").getAsDouble()));
                amount += extra.get("price").getAsDouble();
            }
            discount = round(amount * (100 - meal.get("discount").getAsDouble()) / 100);
            result.add("product", JsonNull.INSTANCE);
        } else {
            JsonObject product = new JsonObject();
            product.add("name", goods.get("name"));
            product.add("picture", goods.get("picture"));
            product.add("type", goods.get("type"));
            product.add("invitation", goods.get("invitation"));
            JsonObject productItem = new JsonObject();
            productItem.add("name", item.get("name"));
            productItem.add("price", item.get("price"));
            productItem.add("limitCount", item.get("limitCount"));
            product.add("item", productItem);
            result.add("product", product);
        }
        JsonArray preferentials = new JsonArray();
        for (JsonElement e : store.array("mallPreferentials")) {
            JsonObject p = e.getAsJsonObject();
            if (p.getAsJsonArray("productIds").contains(goods.get("id")) && coupon(state, user, p.get("id").getAsInt(), true) != null) {
                JsonObject view = new JsonObject();
                view.add("id", p.get("id"));
                view.add("name", p.get("name"));
                view.add("money", p.get("money"));
                preferentials.add(view);
            }
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        result.addProperty("key", key);
        result.addProperty("title", r.str("title"));
        result.addProperty("totalPrice", round(amount - discount));
        result.addProperty("discountAmount", discount);
        result.addProperty("showAddress", showAddress);
        result.add("preferentials", preferentials);
        result.add("products", products);
        result.add("specialSubjects", subjects);
        JsonObject address = defaultAddress(state, user);
        result.add("userAddresses", address == null ? JsonNull.INSTANCE : addressView(address));
        JsonObject quote = new JsonObject();
        quote.addProperty("userId", uid(user));
        quote.addProperty("goodsId", id(goods));
        quote.addProperty("count", count);
        quote.addProperty("goodsAmount", round(amount));
        quote.addProperty("discountAmount", discount);
        quote.addProperty("showAddress", showAddress);
        quote.add("lines", lines);
        quote.add("items", items);
        state.quotes.put(key, quote);
        return result;
    }

    private static JsonObject line(State state, JsonObject goods, String name) {
        JsonObject line = new JsonObject();
        line.addProperty("id", state.nextId++);
        line.addProperty("goodsId", id(goods));
        line.addProperty("name", name);
        return line;
    }

    private static JsonObject lineItem(String name, double price) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("price", round(price));
        return item;
    }

    private static JsonObject comboLine(String name, double price) {
        JsonObject item = new JsonObject();
        item.addProperty("price", round(price));
        JsonObject line = new JsonObject();
        line.addProperty("name", name);
        line.add("item", item);
        return line;
    }

    /** PayParamEntity: needPay false when the order cost 0 and is paid. */
    private static JsonObject submit(Store store, State state, JsonObject user, StubServer.Request r) throws StubServer.ApiException {
        JsonObject quote = state.quotes.get(r.str("key"));
        if (quote == null || quote.get("userId").getAsInt() != uid(user)) {
            throw new StubServer.ApiException("订单信息已失效，请重新下单");
        }
        JsonObject goods = goods(store, quote.get("goodsId").getAsInt());
        JsonObject address = null;
        if (quote.get("showAddress").getAsBoolean()) {
            if (r.integer("addressId", 0) == 0) {
                throw new StubServer.ApiException("请选择收货地址！");
            }
            address = address(state, user, r.integer("addressId", 0));
        }
        double off = quote.get("discountAmount").getAsDouble();
        JsonObject coupon = null;
        if (r.integer("preferentialId", 0) != 0) {
            JsonObject p = find(store.array("mallPreferentials"), r.integer("preferentialId", 0));
            coupon = coupon(state, user, r.integer("preferentialId", 0), true);
            if (p == null || coupon == null || !p.getAsJsonArray("productIds").contains(goods.get("id"))) {
                throw new StubServer.ApiException("优惠券不可用");
            }
            off += p.get("money").getAsDouble();
        }
        if (!r.str("spreadId").isEmpty() && !r.str("spreadId").equals("0")) {
            off += spreadDiscount(store, user, r.str("spreadId"), goods);
        }
        state.quotes.remove(r.str("key"));
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", state.nextId++);
        order.addProperty("userId", uid(user));
        order.add("goodsId", goods.get("id"));
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + order.get("id").getAsInt());
        order.add("title", goods.get("name"));
        order.add("picture", goods.get("picture"));
        order.addProperty("type", goods.get("type").getAsInt() == 2 ? 1 : 2); // order type 1: 资料
        order.addProperty("status", 1);
        order.addProperty("count", quote.get("count").getAsInt());
        order.addProperty("discountAmount", round(Math.min(off, quote.get("goodsAmount").getAsDouble())));
        order.addProperty("totalAmount", round(Math.max(0, quote.get("goodsAmount").getAsDouble() - off)));
        order.addProperty("createdAt", now);
        order.addProperty("createTime", time(now));
        order.addProperty("payType", r.integer("payType", 2));
        order.add("userAddress", address == null ? JsonNull.INSTANCE : addressView(address));
        order.add("items", quote.get("items"));
        order.add("lines", quote.get("lines"));
        state.orders.add(order);
        if (coupon != null) {
            coupon.add("orderId", order.get("id"));
        }
        if (order.get("totalAmount").getAsDouble() == 0) {
            pay(store, state, user, order);
            JsonObject paid = new JsonObject();
            paid.addProperty("needPay", false);
            return paid;
        }
        return payParams(order, r.integer("payType", 2));
    }

    /** An order that costs 0: paid at once; courses are owned, goods sent by post wait for shipping. */
    private static void pay(Store store, State state, JsonObject user, JsonObject order) throws StubServer.ApiException {
        long now = System.currentTimeMillis();
        order.addProperty("paidAt", now);
        order.addProperty("paymentTime", time(now));
        order.addProperty("status", order.get("userAddress").isJsonNull() ? 8 : 2);
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject goods = goods(store, e.getAsJsonObject().get("goodsId").getAsInt());
            if (goods.get("type").getAsInt() == 1 && !owns(state, user, id(goods))) {
                own(state, user, goods);
            } else if (goods.get("type").getAsInt() != 1) {
                state.sold.merge(id(goods), 1, Integer::sum);
            }
        }
    }

    /** The billing stand-in's pay parameters: issued, never paid. */
    private static JsonObject payParams(JsonObject order, int payType) {
        String no = order.get("orderNo").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("needPay", true);
        if (payType == 1) {
            pay.addProperty("alipay", "out_trade_no=" + no + "&total_amount=" + money(order.get("totalAmount").getAsDouble())
                    + "&subject=" + order.get("title").getAsString());
        } else {
            // For WeChat Pay, the app id and partner id are the ones registered with WeChat, and
            // the prepay id comes from WeChat's unified order call. Here the ids are fixed text
            // and the prepay id is built from the order number.
            pay.addProperty("appId", "wx-stand-in");
            pay.addProperty("partnerId", "stand-in");
            pay.addProperty("prepayId", "prepay" + no);
            pay.addProperty("packageValue", "Sign=WXPay");
            // WeChat Pay expects a random nonce string; this stub uses the order number itself.
            pay.addProperty("nonceStr", no);
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay checks a signature computed over these fields with the merchant key. This
            // stub sends the fixed text "unsigned" instead.
            pay.addProperty("sign", "unsigned");
        }
        return pay;
    }

    private static JsonObject order(Store store, State state, JsonObject user, int id) throws StubServer.ApiException {
        for (JsonObject order : state.orders) {
            if (order.get("id").getAsInt() == id && order.get("userId").getAsInt() == uid(user)) {
                advance(store, state, order);
                return order;
            }
        }
        throw new StubServer.ApiException("订单不存在");
    }

    /** What time does to an order: an unpaid one expires, a paid one waiting for shipping is shipped. */
    private static void advance(Store store, State state, JsonObject order) {
        JsonObject rules = store.seed.getAsJsonObject("mallOrderRules");
        long now = System.currentTimeMillis();
        int status = order.get("status").getAsInt();
        if (status == 1 && now >= order.get("createdAt").getAsLong() + rules.get("payMinutes").getAsLong() * MINUTE) {
            close(state, order);
        } else if (status == 2 && now >= order.get("paidAt").getAsLong() + rules.get("shipAfterMinutes").getAsLong() * MINUTE) {
            order.addProperty("status", 3);
            order.addProperty("shippedAt", order.get("paidAt").getAsLong() + rules.get("shipAfterMinutes").getAsLong() * MINUTE);
            order.add("expressCompany", store.seed.getAsJsonObject("mallExpress").get("company"));
            order.addProperty("expressNo", "SF" + order.get("orderNo").getAsString());
        }
    }

    /** Cancelled or expired: state 7, its coupon can be used again. */
    private static void close(State state, JsonObject order) {
        order.addProperty("status", 7);
        for (JsonObject c : state.coupons) {
            if (c.get("orderId").equals(order.get("id"))) {
                c.addProperty("orderId", 0);
            }
        }
    }

    /** MallOrderEntity.ListBean */
    private static JsonObject orderRow(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "orderNo", "title", "picture", "totalAmount", "status", "type"}) {
            row.add(f, order.get(f));
        }
        row.add("objectId", order.get("goodsId"));
        row.add("paymentTime", order.has("paymentTime") ? order.get("paymentTime") : JsonNull.INSTANCE);
        return row;
    }

    /** MallOrderDetailEntity */
    private static JsonObject orderDetail(Store store, State state, JsonObject order) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"title", "orderNo", "status", "totalAmount", "discountAmount", "createTime", "payType",
                "userAddress", "items"}) {
            d.add(f, order.get(f));
        }
        d.addProperty("payAmount", order.has("paidAt") ? order.get("totalAmount").getAsDouble() : 0);
        long due = order.get("createdAt").getAsLong() + store.seed.getAsJsonObject("mallOrderRules").get("payMinutes").getAsLong() * MINUTE;
        d.addProperty("payRemaining", order.get("status").getAsInt() == 1 ? Math.max(0, (due - System.currentTimeMillis()) / 1000) : 0);
        for (String f : new String[]{"paymentTime", "expressCompany", "expressNo"}) {
            d.add(f, order.has(f) ? order.get(f) : JsonNull.INSTANCE);
        }
        return d;
    }

    private static void comment(State state, JsonObject user, int goodsId, String content, double star) {
        JsonObject c = new JsonObject();
        c.addProperty("goodsId", goodsId);
        c.add("userIcon", user.get("headImage"));
        c.add("userName", user.get("name"));
        c.addProperty("createTime", time(System.currentTimeMillis()));
        c.addProperty("content", content);
        c.addProperty("star", star);
        c.add("child", new JsonArray());
        state.comments.add(c);
    }

    // ---------------------------------------------------------------- addresses

    private static JsonObject address(State state, JsonObject user, int id) throws StubServer.ApiException {
        for (JsonObject a : state.addresses) {
            if (a.get("id").getAsInt() == id && a.get("userId").getAsInt() == uid(user)) {
                return a;
            }
        }
        throw new StubServer.ApiException("收货地址不存在");
    }

    private static JsonObject defaultAddress(State state, JsonObject user) {
        for (JsonObject a : state.addresses) {
            if (a.get("userId").getAsInt() == uid(user) && a.get("type").getAsInt() == 1) {
                return a;
            }
        }
        return null;
    }

    private static void makeDefault(State state, JsonObject user, JsonObject address) {
        for (JsonObject a : state.addresses) {
            if (a.get("userId").getAsInt() == uid(user)) {
                a.addProperty("type", a == address ? 1 : 0);
            }
        }
    }

    /** AddressListEntity (also the order's and the quote's address) */
    private static JsonObject addressView(JsonObject a) {
        JsonObject view = a.deepCopy();
        view.remove("userId");
        return view;
    }

    // ---------------------------------------------------------------- courses

    private static JsonObject ownedCourse(Store store, State state, JsonObject user, int courseId) throws StubServer.ApiException {
        JsonObject goods = goods(store, courseId);
        if (!owns(state, user, courseId)) {
            throw new StubServer.ApiException("您还没有这门课程");
        }
        return goods;
    }

    /** CourseListEntity: days left of its validity, and the time watched (the furthest point of each lesson). */
    private static JsonObject course(Store store, State state, JsonObject user, JsonObject g, JsonObject owned) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"id", "name", "picture", "labelName", "tag", "tips", "tipsIcon", "courseRemark1", "teachers"}) {
            c.add(f, g.get(f));
        }
        JsonObject defaultItems = new JsonObject();
        defaultItems.add("price", g.getAsJsonArray("items").get(0).getAsJsonObject().get("price"));
        c.add("defaultItems", defaultItems);
        long days = g.get("validDays").getAsLong() - (System.currentTimeMillis() - owned.get("since").getAsLong()) / (24 * 60 * MINUTE);
        c.addProperty("validateTime", Math.max(0, days) + "天");
        long watched = 0;
        for (Map.Entry<String, Long> e : state.furthest.entrySet()) {
            String[] key = e.getKey().split(":");
            if (Integer.parseInt(key[0]) == uid(user) && lesson(g, Integer.parseInt(key[1])) != null) {
                watched += e.getValue();
            }
        }
        c.addProperty("studyTime", watched / MINUTE + "分钟");
        return c;
    }

    /** CourseDetailListEntity's lesson, with where the user last stopped (ms). */
    private static JsonObject lessonView(State state, JsonObject user, JsonObject lesson) {
        JsonObject view = new JsonObject();
        for (String f : new String[]{"id", "title", "type", "videoUrl", "duration"}) {
            if (lesson.has(f)) {
                view.add(f, lesson.get(f));
            }
        }
        view.addProperty("playProgress", state.positions.getOrDefault(uid(user) + ":" + id(lesson), 0L));
        return view;
    }

    private static JsonObject lesson(JsonObject goods, int lessonId) {
        for (JsonElement e : goods.getAsJsonArray("mallLessons")) {
            if (id(e.getAsJsonObject()) == lessonId) {
                return e.getAsJsonObject();
            }
            JsonObject child = find(e.getAsJsonObject().getAsJsonArray("child"), lessonId);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNo * pageSize; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        page.add("list", list);
        return page;
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String money(double money) {
        return new java.math.BigDecimal(String.valueOf(round(money))).stripTrailingZeros().toPlainString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
