/*
 * Stand-in backend (see StubServer): the user's study record, the rank of users by answers or accuracy, and
 * clearing the record, all worked out from the answers the question bank recorded.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class RecordRoutes {
    static final int BY_ANSWERS = 1;

    private RecordRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("question/getQuestionStatictics", r -> {
            int userId = r.user().get("id").getAsInt();
            Set<Integer> answered = new HashSet<>();
            int today = 0;
            for (JsonObject record : store.questions.recordsOf(userId)) {
                answered.add(record.get("questionId").getAsInt());
                today += LocalDate.now().toString().equals(record.get("day").getAsString()) ? 1 : 0;
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("todayCount", today);
            counts.addProperty("answerCount", answered.size());
            counts.addProperty("noAnswerCount", store.questions.all().size() - answered.size());
            return counts;
        });
        server.route("user/getRank", r -> {
            JsonObject me = r.user();
            String key = r.integer("type", BY_ANSWERS) == BY_ANSWERS ? "answerNum" : "accurate";
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject user : store.users) {
                if (user.get("answerNum").getAsInt() > 0 || user == me) {
                    ranked.add(user);
                }
            }
            ranked.sort((a, b) -> b.get(key).getAsInt() - a.get(key).getAsInt());
            JsonArray users = new JsonArray();
            for (JsonObject user : ranked) {
                users.add(rankRow(user));
            }
            JsonObject rank = new JsonObject();
            rank.add("user", rankRow(me));
            rank.addProperty("userRank", ranked.indexOf(me) + 1);
            rank.add("users", users);
            return rank;
        });
        server.route("user/deleteQuestionRecord", r -> {
            JsonObject user = r.user();
            int userId = user.get("id").getAsInt();
            store.questions.records.removeIf(record -> record.get("userId").getAsInt() == userId);
            store.questions.wrongBook(userId).clear();
            user.addProperty("answerNum", 0);
            user.addProperty("accurate", 0);
            return null;
        });
    }

    private static JsonObject rankRow(JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("headImage", user.get("headImage"));
        row.add("name", user.get("name"));
        row.add("accurate", user.get("accurate"));
        row.add("answerNum", user.get("answerNum"));
        return row;
    }
}
