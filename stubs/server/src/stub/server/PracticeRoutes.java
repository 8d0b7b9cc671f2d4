/*
 * Stand-in backend (see StubServer): chapter practice and the other question sets: questions, answer cards, answers, favourites, the wrong book, comments, error reports, video explanations, points.
 * A set is (source, objectId) as the app sends them: 1 chapter (objectId = chapter id), 5 random practice, 8 the
 * selected error-prone questions, 14 favourites and 15 the wrong book (both by question type), 17 topic packs.
 * Seed (practice.json): questionVideos, pointPackages, payTypes, errorTypes, practiceSettings.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

/**
 * Registers in-memory handlers for chapter, random, error-prone, favourite and wrong-book practice
 * on a StubServer, plus comments, error reports, video purchases, points packages, search and
 * scan. Each route reads the caller and its parameters from the Request, works on the shared Store
 * and QuestionBank, and returns JSON, a Reply message or null; it throws ApiException for an
 * unknown chapter, question, comment, video or package. Saved positions, random sets, comments,
 * likes, reports, bought videos and favourite days live in maps created inside register, so every
 * route registered in one call shares them and they last only as long as the server. Question
 * lists pass through byType, so the pages and the answer card groups come in the same order, and
 * card marks each cell from that question's last answer record in the set.
 */
final class PracticeRoutes {
    static final int CHAPTER = 1;
    static final int RANDOM = 5;
    static final int ERROR_PRONE = 8;
    static final int FAVORITES = 14;
    static final int WRONG_BOOK = 15;

    private PracticeRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        QuestionBank bank = store.questions;
        JsonObject settings = store.seed.getAsJsonObject("practiceSettings");
        /* the position a user left a set at, by "userId:source:objectId" */
        Map<String, Integer> positions = new HashMap<>();
        /* the questions of each user's current random set */
        Map<Integer, List<Integer>> randomSets = new HashMap<>();
        /* comments: {id, questionId, userId, content, type, createTime}; likes by comment id */
        List<JsonObject> comments = new ArrayList<>();
        Map<Integer, Set<Integer>> likes = new HashMap<>();
        List<JsonObject> reports = new ArrayList<>();
        /* "userId:videoId" of bought videos; the day each "userId:questionId" was collected */
        Set<String> boughtVideos = new HashSet<>();
        Map<String, String> collectedOn = new HashMap<>();
        int[] nextId = {1};

        // chapter practice (source 1, objectId = chapter id)
        server.route("app/getChapterQuestionAll", r -> views(bank, r.user(), chapter(bank, r), CHAPTER,
                r.integer("chapterId", 0)));
        server.route("app/getChapterQuestionCard", r -> card(bank, r.user(), chapter(bank, r), CHAPTER,
                r.integer("chapterId", 0), r.integer("index", 0)));
        server.route("app/getChapterRecordApp", r -> {
            JsonObject user = r.user();
            int chapterId = r.integer("chapterId", 0);
            List<JsonObject> questions = chapter(bank, r);
            int answered = 0;
            int wrong = 0;
            for (JsonObject q : questions) {
                JsonObject last = bank.lastRecord(id(user), id(q), CHAPTER, chapterId);
                answered += last == null ? 0 : 1;
                wrong += last == null || last.get("correct").getAsBoolean() ? 0 : 1;
            }
            JsonObject record = new JsonObject();
            record.addProperty("chapterId", chapterId);
            record.addProperty("answerCount", answered);
            record.addProperty("incorrectCount", wrong);
            record.addProperty("noAnswerCount", questions.size() - answered);
            record.addProperty("questionIndex", positions.getOrDefault(key(user, CHAPTER, chapterId), 0));
            record.addProperty("userName", user.get("name").getAsString());
            record.addProperty("userIcon", user.get("headImage").getAsString());
            record.addProperty("counts", questions.size());
            record.addProperty("tryCount", Math.min(questions.size(), settings.get("tryCount").getAsInt()));
            return record;
        });
        // index 0 starts the chapter again (so does the trial screen's 9999999); any other index is where the user left
        server.route("question/addChapterRecord", r -> {
            JsonObject user = r.user();
            int chapterId = r.integer("chapterId", 0);
            if (bank.chapter(chapterId) == null) {
                throw new ApiException("章节不存在");
            }
            int index = r.integer("index", 0);
            if (index == 0 || index >= chapter(bank, r).size()) {
                bank.clear(id(user), CHAPTER, chapterId);
                index = 0;
            }
            positions.put(key(user, CHAPTER, chapterId), index);
            return null;
        });

        // answers of every set; the counts are those of the set the answer belongs to
        server.route("question/answerQuestion", r -> {
            JsonObject user = r.user();
            int questionId = r.integer("questionId", 0);
            if (bank.question(questionId) == null) {
                throw new ApiException("题目不存在");
            }
            int source = r.integer("source", 0);
            int objectId = r.integer("objectId", 0);
            bank.answer(user, questionId, source, objectId, r.str("userAnswer"));
            return bank.rightWrong(id(user), source, objectId);
        });
        server.route("app/getAnswerCount", r -> bank.rightWrong(id(r.user()), r.integer("source", 0),
                r.integer("objectId", 0)));

        // random practice: each request draws a new set
        server.route("question/getRandomQuestion", r -> {
            JsonObject user = r.user();
            List<JsonObject> all = bank.all();
            Collections.shuffle(all);
            List<JsonObject> drawn = byType(all.subList(0, Math.min(all.size(), settings.get("randomCount").getAsInt())));
            List<Integer> ids = new ArrayList<>();
            for (JsonObject q : drawn) {
                ids.add(id(q));
            }
            randomSets.put(id(user), ids);
            bank.clear(id(user), RANDOM, 0);
            return views(bank, user, drawn, RANDOM, 0);
        });
        server.route("app/getRandomQuestionCard", r -> {
            JsonObject user = r.user();
            List<JsonObject> set = new ArrayList<>();
            for (int id : randomSets.getOrDefault(id(user), Collections.emptyList())) {
                set.add(bank.question(id));
            }
            return card(bank, user, set, RANDOM, 0, r.integer("index", 0));
        });

        // the selected error-prone questions (seed flag errorProne), read in order with a saved position
        server.route("question/getGroupQuestion", r -> views(bank, r.user(), errorProne(bank), ERROR_PRONE, 0));
        server.route("app/getGroupQuestionCard", r -> card(bank, r.user(), errorProne(bank), ERROR_PRONE, 0,
                r.integer("index", 0)));
        server.route("question/getGroupRecord1", r -> positions.getOrDefault(key(r.user(), ERROR_PRONE, 0), 0));
        server.route("question/addGroupRecord", r -> {
            positions.put(key(r.user(), ERROR_PRONE, 0), r.integer("index", 0));
            return null;
        });

        // the wrong book and favourites by question type (0 single, 1 multiple, 2 judge, -1 subjective)
        server.route("question/getIncorrectQuestion", r -> {
            JsonObject user = r.user();
            bank.clear(id(user), WRONG_BOOK, 0);
            return views(bank, user, ofType(bank, bank.wrongBook(id(user)), r.integer("type", 0)), WRONG_BOOK, 0);
        });
        server.route("app/getIncorrectQuestionCard", r -> {
            JsonObject user = r.user();
            return card(bank, user, ofType(bank, bank.wrongBook(id(user)), r.integer("type", 0)), WRONG_BOOK, 0, -1);
        });
        server.route("app/getIncorrectCount", r -> counts(bank, bank.wrongBook(id(r.user()))));
        server.route("question/getFavoritesQuestion", r -> {
            JsonObject user = r.user();
            bank.clear(id(user), FAVORITES, 0);
            return views(bank, user, ofType(bank, bank.favorites(id(user)), r.integer("type", 0)), FAVORITES, 0);
        });
        server.route("app/getFavoritesQuestionCard", r -> {
            JsonObject user = r.user();
            return card(bank, user, ofType(bank, bank.favorites(id(user)), r.integer("type", 0)), FAVORITES, 0, -1);
        });
        server.route("app/getFavoritesCount", r -> counts(bank, bank.favorites(id(r.user()))));
        // the same books as menus (MyWrongNewQuestionActivity, MyCollectNewActivity): a group per type, opened by type
        server.route("question/getIncorrectMenu", r -> {
            JsonObject user = r.user();
            Map<Integer, String> wrongToday = new HashMap<>();
            for (JsonObject record : bank.recordsOf(id(user))) {
                if (!record.get("correct").getAsBoolean()) {
                    wrongToday.put(record.get("questionId").getAsInt(), record.get("day").getAsString());
                }
            }
            return menu(bank, bank.wrongBook(id(user)), q -> wrongToday.get(q), WRONG_BOOK);
        });
        server.route("question/getFavoritesMenu", r -> {
            JsonObject user = r.user();
            return menu(bank, bank.favorites(id(user)), q -> collectedOn.get(id(user) + ":" + q), FAVORITES);
        });
        server.route("question/favorites", r -> {
            JsonObject user = r.user();
            int questionId = existing(bank, r.integer("questionId", 0));
            bank.favorites(id(user)).add(questionId);
            collectedOn.put(id(user) + ":" + questionId, LocalDate.now().toString());
            return new Reply("收藏成功", null);
        });
        server.route("question/removeFavorites", r -> {
            bank.favorites(id(r.user())).remove(r.integer("questionId", 0));
            return new Reply("已取消收藏", null);
        });
        server.route("app/getIsFavorite/{}", r -> bank.favorites(id(r.user())).contains(Integer.valueOf(r.pathParam)));

        // comments
        server.route("question/comment", r -> {
            JsonObject user = r.user();
            int questionId = existing(bank, r.integer("questionId", 0));
            if (r.str("content").trim().isEmpty()) {
                throw new ApiException("请先输入评论内容！");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextId[0]++);
            comment.addProperty("questionId", questionId);
            comment.addProperty("userId", id(user));
            comment.addProperty("content", r.str("content").trim());
            comment.addProperty("type", r.integer("type", 0));
            comment.addProperty("createTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            comments.add(comment);
            return null;
        });
        server.route("app/getQuestionCommentApp", r -> {
            JsonObject user = r.user();
            JsonArray list = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                if (c.get("questionId").getAsInt() != r.integer("questionId", 0)) {
                    continue;
                }
                JsonObject author = store.userById(c.get("userId").getAsInt());
                Set<Integer> liked = likes.getOrDefault(id(c), Collections.emptySet());
                JsonObject entity = new JsonObject();
                entity.addProperty("id", id(c));
                entity.addProperty("userName", author.get("name").getAsString());
                entity.addProperty("userIcon", author.get("headImage").getAsString());
                entity.addProperty("content", c.get("content").getAsString());
                entity.addProperty("thumbUp", liked.size());
                entity.addProperty("thumbUpEd", liked.contains(id(user)));
                entity.addProperty("isUserComment", id(author) == id(user));
                entity.addProperty("createTime", c.get("createTime").getAsString());
                list.add(entity);
            }
            return list;
        });
        server.route("question/thumbUp", r -> {
            JsonObject user = r.user();
            JsonObject comment = find(comments, r.integer("commentId", 0));
            Set<Integer> liked = likes.computeIfAbsent(id(comment), k -> new HashSet<>());
            if (liked.remove(id(user))) {
                return new Reply("已取消点赞", null);
            }
            liked.add(id(user));
            return new Reply("点赞成功", null);
        });
        server.route("question/delQuestionConmment", r -> {
            JsonObject comment = find(comments, r.integer("questionCommentId", 0));
            if (comment.get("userId").getAsInt() != id(r.user())) {
                throw new ApiException("只能删除自己的评论");
            }
            comments.remove(comment);
            likes.remove(id(comment));
            return null;
        });

        // error reports: the type is one of the screen's categories
        server.route("question/correctingQuestion", r -> {
            JsonObject user = r.user();
            int questionId = existing(bank, r.integer("questionId", 0));
            boolean known = false;
            for (JsonElement type : store.array("errorTypes")) {
                known |= type.getAsString().equals(r.str("type"));
            }
            if (!known) {
                throw new ApiException("请选择报错类型！");
            }
            JsonObject report = new JsonObject();
            report.addProperty("userId", id(user));
            report.addProperty("questionId", questionId);
            report.addProperty("type", r.str("type"));
            report.addProperty("content", r.str("content"));
            reports.add(report);
            return new Reply("提交成功，感谢您的纠错", null);
        });

        // video explanations, bought with points
        server.route("question/getQuestionVideo", r -> {
            JsonObject user = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("questionVideos")) {
                JsonObject video = e.getAsJsonObject();
                if (video.get("questionId").getAsInt() != r.integer("questionId", 0)) {
                    continue;
                }
                int buyers = 0;
                for (String bought : boughtVideos) {
                    buyers += bought.endsWith(":" + id(video)) ? 1 : 0;
                }
                JsonObject entity = new JsonObject();
                entity.addProperty("id", id(video));
                entity.addProperty("url", video.get("url").getAsString());
                entity.addProperty("thumbnail", video.get("thumbnail").getAsString());
                entity.addProperty("coin", video.get("coin").getAsInt());
                entity.addProperty("buyCount", buyers);
                entity.addProperty("isBuy", boughtVideos.contains(id(user) + ":" + id(video)));
                list.add(entity);
            }
            return list;
        });
        server.route("question/buyVideo", r -> {
            JsonObject user = r.user();
            JsonObject video = video(store, r.integer("videoId", 0));
            if (video.get("questionId").getAsInt() != r.integer("questionId", 0)) {
                throw new ApiException("视频不存在");
            }
            if (boughtVideos.contains(id(user) + ":" + id(video))) {
                return null;
            }
            int coin = video.get("coin").getAsInt();
            if (user.get("coin").getAsInt() < coin) {
                throw new ApiException("点数不足，请先购买点数");
            }
            store.change(user, 1, -coin, "购买视频讲解：" + video.get("title").getAsString());
            boughtVideos.add(id(user) + ":" + id(video));
            return null;
        });
        server.route("question/getQuestionVideoDetail", r -> {
            JsonObject video = video(store, r.integer("id", 0));
            JsonObject entity = new JsonObject();
            entity.addProperty("title", video.get("title").getAsString());
            entity.addProperty("description", video.get("description").getAsString());
            entity.addProperty("url", video.get("url").getAsString());
            return entity;
        });

        // points packages and their payment: parameters are issued, nothing is ever paid
        server.route("user/listPackage", r -> {
            JsonObject combo = new JsonObject();
            combo.add("packages", store.array("pointPackages"));
            return combo;
        });
        server.route("config/getPayType", r -> store.array("payTypes"));
        server.route("user/rechargeApp", r -> {
            JsonObject user = r.user();
            JsonObject pack = null;
            for (JsonElement e : store.array("pointPackages")) {
                pack = id(e.getAsJsonObject()) == r.integer("packageId", 0) ? e.getAsJsonObject() : pack;
            }
            if (pack == null) {
                throw new ApiException("套餐不存在");
            }
            double amount = pack.get("price").getAsDouble();
            for (JsonElement e : store.array("payTypes")) {
                JsonObject type = e.getAsJsonObject();
                amount -= type.get("payType").getAsInt() == r.integer("payType", 0) ? type.get("discount").getAsDouble() : 0;
            }
            return payParams(store, user, "点数充值" + pack.get("coin").getAsInt() + "点", amount, r.integer("payType", 0));
        });
        server.route("user/updateUserConfig", r -> {
            JsonObject user = r.user();
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("isJoinIncorrectQuestion", "isJoinIncorrectQuestion");
            fields.put("isJumpQuestion", "isJumpQuestion");
            fields.put("RemoveCorrect", "removeCorrect");
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (r.query.containsKey(field.getKey())) {
                    user.addProperty(field.getValue(), r.bool(field.getKey()));
                }
            }
            return null;
        });

        // search, scan
        server.route("home/getSearchQuestionsPage", r -> {
            String search = r.str("search").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject q : bank.all()) {
                if (!search.isEmpty() && matches(q, search)) {
                    found.add(bank.view(r.userOrNull(), q, 0, 0));
                }
            }
            int size = settings.get("pageSize").getAsInt();
            int page = Math.max(1, r.integer("pageNo", 1));
            JsonObject result = new JsonObject();
            result.addProperty("totalPage", (found.size() + size - 1) / size);
            JsonArray list = new JsonArray();
            for (JsonObject q : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
                list.add(q);
            }
            result.add("list", list);
            return result;
        });
        server.route("question/getQuestionDetailScan", r -> bank.view(r.userOrNull(),
                bank.question(existing(bank, r.integer("questionId", 0))), 0, 0));
        server.route("question/checkExam", r -> {
            boolean found = false;
            JsonArray papers = store.array("papers");
            for (JsonElement e : papers == null ? new JsonArray() : papers) {
                found |= id(e.getAsJsonObject()) == r.integer("examId", 0);
            }
            return found;
        });
    }

    /** PayParamEntity: Alipay's order string and WeChat's PayReq fields for a new unpaid order; needPay is true. */
    static JsonObject payParams(Store store, JsonObject user, String subject, double amount, int payType)
            throws ApiException {
        if (payType != 1 && payType != 2) {
            throw new ApiException("请选择支付方式");
        }
        String appId = store.seed.getAsJsonObject("config").get("appid").getAsString();
        String orderNo = System.currentTimeMillis() + "" + id(user);
        JsonObject pay = new JsonObject();
        pay.addProperty("needPay", true);
        // The Alipay order string carries no sign or sign_type field, unlike a real Alipay app
        // order string, which the merchant signs before the client hands it to the Alipay SDK.
        pay.addProperty("alipay", payType != 1 ? "" : "app_id=" + appId + "&method=alipay.trade.app.pay&out_trade_no="
                + orderNo + "&subject=" + subject + "&total_amount=" + String.format("%.2f", amount));
        pay.addProperty("appId", payType == 2 ? appId : "");
        pay.addProperty("partnerId", payType == 2 ? appId + "-partner" : "");
        // prepayId is built from the local order number, unlike WeChat Pay, where the prepay id
        // comes back from the merchant's unified order request.
        pay.addProperty("prepayId", payType == 2 ? "wx" + orderNo : "");
        pay.addProperty("packageValue", payType == 2 ? "Sign=WXPay" : "");
        pay.addProperty("nonceStr", payType == 2 ? Long.toHexString(orderNo.hashCode()) : "");
        pay.addProperty("timeStamp", payType == 2 ? String.valueOf(System.currentTimeMillis() / 1000) : "");
        // sign is the hex of a Java hashCode of the order number and subject, unlike WeChat Pay,
        // which expects a signature computed over the PayReq fields with the merchant's key.
        pay.addProperty("sign", payType == 2 ? Integer.toHexString((orderNo + subject).hashCode()) : "");
        return pay;
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static String key(JsonObject user, int source, int objectId) {
        return id(user) + ":" + source + ":" + objectId;
    }

    private static List<JsonObject> chapter(QuestionBank bank, Request r) throws ApiException {
        int chapterId = r.integer("chapterId", 0);
        if (bank.chapter(chapterId) == null) {
            throw new ApiException("章节不存在");
        }
        return byType(bank.ofChapter(chapterId));
    }

    /** Single, multiple, judge, then the others: the order of the pages and of the answer card's groups. */
    private static List<JsonObject> byType(List<JsonObject> questions) {
        List<JsonObject> sorted = new ArrayList<>(questions);
        sorted.sort(Comparator.comparingInt(q -> {
            int type = QuestionBank.wrongType(q);
            return type >= 0 && type <= 2 ? type : 3;
        }));
        return sorted;
    }

    private static List<JsonObject> errorProne(QuestionBank bank) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : bank.all()) {
            if (q.has("errorProne") && q.get("errorProne").getAsBoolean()) {
                out.add(q);
            }
        }
        return byType(out);
    }

    private static List<JsonObject> ofType(QuestionBank bank, Set<Integer> ids, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject q = bank.question(id);
            if (q != null && QuestionBank.wrongType(q) == type) {
                out.add(q);
            }
        }
        return out;
    }

    private static JsonArray views(QuestionBank bank, JsonObject user, List<JsonObject> questions, int source,
            int objectId) {
        JsonArray out = new JsonArray();
        for (JsonObject q : questions) {
            out.add(bank.view(user, q, source, objectId));
        }
        return out;
    }

    /** AnswerCardEntity: a group per question type; status 0 wrong, 1 right, 2 the current page, 3 not answered. */
    private static JsonObject card(QuestionBank bank, JsonObject user, List<JsonObject> questions, int source,
            int objectId, int current) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            JsonObject last = bank.lastRecord(id(user), id(q), source, objectId);
            JsonObject cell = new JsonObject();
            cell.addProperty("index", i + 1);
            cell.addProperty("status", i == current ? 2 : last == null ? 3 : last.get("correct").getAsBoolean() ? 1 : 0);
            groups.computeIfAbsent(q.getAsJsonObject("type").get("name").getAsString(), k -> new JsonArray()).add(cell);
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
    }

    private static final int[] TYPES = {0, 1, 2, -1};
    private static final String[] TYPE_NAMES = {"单选题", "多选题", "判断题", "主观题"};

    /** List<WrongQuestionEntity>: how many questions of the book there are per type. */
    private static JsonArray counts(QuestionBank bank, Set<Integer> ids) {
        JsonArray out = new JsonArray();
        for (int type : TYPES) {
            JsonObject count = new JsonObject();
            count.addProperty("type", type);
            count.addProperty("count", ofType(bank, ids, type).size());
            out.add(count);
        }
        return out;
    }

    /** List<QuestionCollectEntity>: a group per type that has questions; its one row opens the type (objectId). */
    private static JsonArray menu(QuestionBank bank, Set<Integer> ids, IntFunction<String> day,
            int source) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < TYPES.length; i++) {
            List<JsonObject> questions = ofType(bank, ids, TYPES[i]);
            if (questions.isEmpty()) {
                continue;
            }
            int today = 0;
            for (JsonObject q : questions) {
                today += LocalDate.now().toString().equals(day.apply(id(q))) ? 1 : 0;
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", TYPE_NAMES[i]);
            group.addProperty("todayCount", today);
            group.addProperty("allCount", questions.size());
            JsonObject detail = group.deepCopy();
            detail.addProperty("title", "全部" + TYPE_NAMES[i]);
            detail.addProperty("objectId", String.valueOf(TYPES[i]));
            detail.addProperty("source", source);
            JsonArray details = new JsonArray();
            details.add(detail);
            group.add("details", details);
            out.add(group);
        }
        return out;
    }

    private static boolean matches(JsonObject q, String search) {
        if (q.get("title").getAsString().contains(search)) {
            return true;
        }
        for (JsonElement option : q.getAsJsonArray("optionList")) {
            if (option.getAsJsonObject().get("content").getAsString().contains(search)) {
                return true;
            }
        }
        return false;
    }

    private static int existing(QuestionBank bank, int questionId) throws ApiException {
        if (bank.question(questionId) == null) {
            throw new ApiException("题目不存在");
        }
        return questionId;
    }

    private static JsonObject find(List<JsonObject> comments, int commentId) throws ApiException {
        for (JsonObject c : comments) {
            if (id(c) == commentId) {
                return c;
            }
        }
        throw new ApiException("评论不存在");
    }

    private static JsonObject video(Store store, int videoId) throws ApiException {
        for (JsonElement e : store.array("questionVideos")) {
            if (id(e.getAsJsonObject()) == videoId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException("视频不存在");
    }
}
