/*
 * Stand-in backend (see StubServer): the question bank shared by every question set (chapters, random practice,
 * the wrong book, favourites, papers, topic packs). Questions and the chapter tree come from the seed; answers are
 * checked against the stored answer and recorded per user, which drives the right/wrong counts, the wrong book
 * (by the user's settings isJoinIncorrectQuestion and removeCorrect), progress, accuracy and ranks.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionBank {
    private final Store store;
    /** every answer given: {userId, questionId, source, objectId, userAnswer, correct, day} */
    public final List<JsonObject> records = new ArrayList<>();
    private final Map<Integer, Set<Integer>> wrongBooks = new HashMap<>();
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();

    QuestionBank(Store store) {
        this.store = store;
    }

    public List<JsonObject> all() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.array("questions")) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    public JsonObject question(int id) {
        for (JsonObject q : all()) {
            if (q.get("id").getAsInt() == id) {
                return q;
            }
        }
        return null;
    }

    /** The chapter node of that id anywhere in the seed's tree (levels use "childs"). */
    public JsonObject chapter(int id) {
        return find(store.array("chapters"), id);
    }

    private static JsonObject find(JsonArray nodes, int id) {
        if (nodes == null) {
            return null;
        }
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("id").getAsInt() == id) {
                return node;
            }
            JsonObject found = find(node.getAsJsonArray("childs"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The questions of a chapter and of all chapters below it, in seed order. */
    public List<JsonObject> ofChapter(int chapterId) {
        Set<Integer> ids = new LinkedHashSet<>();
        collectIds(chapter(chapterId), ids);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : all()) {
            if (ids.contains(q.get("chapterId").getAsInt())) {
                out.add(q);
            }
        }
        return out;
    }

    private static void collectIds(JsonObject node, Set<Integer> ids) {
        if (node == null) {
            return;
        }
        ids.add(node.get("id").getAsInt());
        if (node.has("childs")) {
            for (JsonElement e : node.getAsJsonArray("childs")) {
                collectIds(e.getAsJsonObject(), ids);
            }
        }
    }

    /**
     * A copy of the question in the ExamQuestionEntity shape, with this user's last answer in that set (null when
     * unanswered: the app reveals the answer for any non-null userAnswer), collect, the options of the stored answer
     * marked (ischecked/isCorrect: the app marks a choice right or wrong by them) and the accuracy over all answers.
     */
    public JsonObject view(JsonObject user, JsonObject question, int source, int objectId) {
        JsonObject copy = question.deepCopy();
        int id = question.get("id").getAsInt();
        int userId = user == null ? 0 : user.get("id").getAsInt();
        JsonObject last = lastRecord(userId, id, source, objectId);
        copy.add("userAnswer", last == null ? JsonNull.INSTANCE : last.get("userAnswer"));
        copy.addProperty("collect", favorites(userId).contains(id));
        String answer = letters(question.get("answer").getAsString());
        if (copy.has("optionList") && !isSubjective(question)) {
            for (JsonElement e : copy.getAsJsonArray("optionList")) {
                String title = letters(e.getAsJsonObject().get("title").getAsString());
                boolean right = !title.isEmpty() && answer.contains(title);
                e.getAsJsonObject().addProperty("ischecked", right);
                e.getAsJsonObject().addProperty("isCorrect", right);
            }
        }
        int answered = 0;
        int right = 0;
        for (JsonObject r : records) {
            if (r.get("questionId").getAsInt() == id) {
                answered++;
                right += r.get("correct").getAsBoolean() ? 1 : 0;
            }
        }
        copy.addProperty("accurate", answered == 0 ? 0 : right * 100 / answered);
        return copy;
    }

    static boolean isSubjective(JsonObject question) {
        return question.has("subjective") && question.get("subjective").getAsBoolean();
    }

    /** The type the wrong book and favourites are counted by: 0 single, 1 multiple, 2 judge, -1 subjective. */
    public static int wrongType(JsonObject question) {
        return isSubjective(question) ? -1 : question.getAsJsonObject("type").get("value").getAsInt();
    }

    /** Starts a set over (chapter practice again, a new random set): its earlier answers no longer count there. */
    public void clear(int userId, int source, int objectId) {
        for (JsonObject r : records) {
            if (inSet(r, userId, source, objectId)) {
                r.addProperty("cleared", true);
            }
        }
    }

    private static boolean inSet(JsonObject r, int userId, int source, int objectId) {
        return r.get("userId").getAsInt() == userId && r.get("source").getAsInt() == source
                && r.get("objectId").getAsInt() == objectId && !r.has("cleared");
    }

    /** Single, judge and multiple choice compare the letters in any order; a subjective answer is always taken. */
    public static boolean matches(JsonObject question, String given) {
        if (isSubjective(question)) {
            return true;
        }
        return letters(question.get("answer").getAsString()).equals(letters(given));
    }

    private static String letters(String answer) {
        char[] chars = answer == null ? new char[0] : answer.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /** Records an answer and keeps the wrong book and the user's totals; returns whether it was right. */
    public boolean answer(JsonObject user, int questionId, int source, int objectId, String userAnswer) {
        JsonObject question = question(questionId);
        if (question == null) {
            return false;
        }
        boolean correct = matches(question, userAnswer);
        int userId = user.get("id").getAsInt();
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("questionId", questionId);
        record.addProperty("source", source);
        record.addProperty("objectId", objectId);
        record.addProperty("userAnswer", userAnswer == null ? "" : userAnswer);
        record.addProperty("correct", correct);
        record.addProperty("day", LocalDate.now().toString());
        records.add(record);
        if (!correct && user.get("isJoinIncorrectQuestion").getAsBoolean()) {
            wrongBook(userId).add(questionId);
        } else if (correct && user.get("removeCorrect").getAsBoolean()) {
            wrongBook(userId).remove(questionId);
        }
        int answered = 0;
        int right = 0;
        for (JsonObject r : records) {
            if (r.get("userId").getAsInt() == userId) {
                answered++;
                right += r.get("correct").getAsBoolean() ? 1 : 0;
            }
        }
        user.addProperty("answerNum", answered);
        user.addProperty("accurate", right * 100 / answered);
        return correct;
    }

    public JsonObject lastRecord(int userId, int questionId, int source, int objectId) {
        JsonObject last = null;
        for (JsonObject r : records) {
            if (inSet(r, userId, source, objectId) && r.get("questionId").getAsInt() == questionId) {
                last = r;
            }
        }
        return last;
    }

    /** The RightOrWrongNumEntity shape: right and wrong among the last answers of a set (since it was last cleared). */
    public JsonObject rightWrong(int userId, int source, int objectId) {
        Map<Integer, Boolean> last = new HashMap<>();
        for (JsonObject r : records) {
            if (inSet(r, userId, source, objectId)) {
                last.put(r.get("questionId").getAsInt(), r.get("correct").getAsBoolean());
            }
        }
        int right = 0;
        for (boolean correct : last.values()) {
            right += correct ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("correctCount", right);
        counts.addProperty("incorrectCount", last.size() - right);
        return counts;
    }

    /** The user's answers, oldest first. */
    public List<JsonObject> recordsOf(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (r.get("userId").getAsInt() == userId) {
                out.add(r);
            }
        }
        return out;
    }

    public Set<Integer> wrongBook(int userId) {
        return wrongBooks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public Set<Integer> favorites(int userId) {
        return favorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }
}
