/*
 * Stand-in backend (see StubServer): past papers and mock exams: lists, covers, taking, submitting and scoring, ranks,
 * analyses, notes, downloads, uploads. The papers (seed "papers": type 0 past paper, 1 mock exam, 2 paper to
 * download; province/city empty = every area) list their question ids with a score each. Answers come in through
 * question/answerQuestion (source = the screen's sourceType, objectId = the paper id); a submission scores the answers
 * given since the user's previous submission of that paper and keeps them for the analyses and the ranking.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

/**
 * Keeps every piece of exam state in this instance's maps and lists, on top of the shared Store
 * and its question bank. On register it renders each seed paper that has a file into two text
 * files, one with the questions and one with the questions and answers, and puts them in
 * store.uploads under the name after "files/". An attempt is derived, not stored: attempt()
 * replays the user's answer records from the index saved in attemptStarts, keeping the last answer
 * to each question of that paper. commit() then moves that index to the end of the records, so the
 * next attempt starts empty. Ranks use only each user's latest submission. Downloads, uploads and
 * notes draw their ids from one shared counter. A paper's coin is charged only on a user's first
 * download of it.
 */
final class ExamRoutes {
    private static final int PAGE_SIZE = 10;
    private final StubServer server;
    private final Store store;
    /** "userId:examId" -> the position saved on leaving the paper */
    private final Map<String, Integer> positions = new HashMap<>();
    /** "userId:examId" -> how many of the user's answers were given before the current attempt */
    private final Map<String, Integer> attemptStarts = new HashMap<>();
    /** submitted papers: {userId, examId, source, score, totalScore, accurate, createTime, answers {qid: record}} */
    private final List<JsonObject> submissions = new ArrayList<>();
    /** {id, userId, examId, name, url, createTime} */
    private final List<JsonObject> downloads = new ArrayList<>();
    /** uploaded papers: {id, userId, province, cityName, description, images, analysis, createTime} */
    private final List<JsonObject> uploads = new ArrayList<>();
    /** {id, userId, questionId, content, images, source, mockId, objectId, createTime} */
    private final List<JsonObject> notes = new ArrayList<>();
    private int nextId = 1;

    private ExamRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(StubServer server) {
        new ExamRoutes(server).routes();
    }

    private void routes() {
        for (JsonElement e : store.array("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!paper.get("file").isJsonNull()) { // the paper's files: its questions, and with the answers
                store.uploads.put(paper.get("file").getAsString().substring("files/".length()), text(paper, false));
                store.uploads.put(paper.get("answerUrl").getAsString().substring("files/".length()), text(paper, true));
            }
        }
        server.route("question/getPreviousExamPapersPage", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.array("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("type").getAsInt() == r.integer("type", 0) && inArea(p, "province", r.str("provinces"))
                        && inArea(p, "city", r.str("cityName")) && p.get("name").getAsString().contains(r.str("search"))
                        && (r.str("year").isEmpty() || r.str("year").equals(p.get("year").getAsString()))) {
                    found.add(listItem(p));
                }
            }
            return page(found, r.integer("pageNo", 1));
        });
        server.route("question/listExamPaperChild", r -> {
            JsonArray children = new JsonArray();
            for (JsonElement e : store.array("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("parentId") && p.get("parentId").getAsInt() == r.integer("examPaperId", 0)) {
                    children.add(listItem(p));
                }
            }
            return children;
        });
        server.route("area/getYear", r -> {
            JsonArray years = new JsonArray();
            for (JsonElement e : store.array("years")) {
                JsonObject year = new JsonObject();
                year.add("year", e);
                years.add(year);
            }
            return years;
        });
        server.route("question/getCoverPage1", r -> cover(r.user(), paper(r.integer("examId", 0))));
        server.route("question/getExamPaperRecord", r -> positions.getOrDefault(key(r.user(), r.integer("examId", 0)), 0));
        server.route("question/saveExamRecordStatus", r -> {
            JsonObject paper = paper(r.integer("examId", 0));
            positions.put(key(r.user(), paper.get("id").getAsInt()), r.integer("examIndex", 0));
            return null;
        });
        server.route("question/getExamPaperQuestion", r -> {
            JsonObject user = r.user();
            JsonObject paper = paper(r.integer("examPaperId", 0));
            Map<Integer, JsonObject> given = attempt(user, paper.get("id").getAsInt(), null);
            JsonArray out = new JsonArray();
            for (JsonObject pq : entries(paper)) {
                out.add(view(user, paper, pq, given.get(pq.get("id").getAsInt())));
            }
            return out;
        });
        server.route("app/getExamPaperCard", r -> {
            JsonObject user = r.user();
            JsonObject paper = paper(r.integer("examPaperId", 0));
            Map<Integer, JsonObject> given = attempt(user, paper.get("id").getAsInt(), null);
            int current = r.integer("index", 0);
            // 0 wrong, 1 right, 2 the current question, 3 not answered yet
            return card(paper, "status", (index, qid) -> given.containsKey(qid)
                    ? (given.get(qid).get("correct").getAsBoolean() ? 1 : 0) : index == current ? 2 : 3);
        });
        server.route("question/commitExamPaper", this::commit);
        server.route("question/gerExamRanking", r -> ranking(r.user(), paper(r.integer("examId", 0))));
        server.route("question/WrongTopicParsing", r -> {
            JsonObject user = r.user();
            JsonObject paper = paper(r.integer("examId", 0));
            JsonObject answers = lastSubmission(user, paper).getAsJsonObject("answers");
            JsonArray wrong = new JsonArray();
            for (JsonObject pq : entries(paper)) {
                JsonElement given = answers.get(pq.get("id").getAsString());
                if (given != null && !given.getAsJsonObject().get("correct").getAsBoolean()) {
                    wrong.add(view(user, paper, pq, given.getAsJsonObject()));
                }
            }
            if (wrong.size() == 0) {
                throw new ApiException("本次考试没有答错的题目");
            }
            return wrong;
        });
        server.route("question/getExamPaperQuestionParsing", r -> {
            JsonObject user = r.user();
            JsonObject paper = paper(r.integer("examPaperId", 0));
            JsonObject answers = submitted(user, paper) ? lastSubmission(user, paper).getAsJsonObject("answers") : new JsonObject();
            JsonArray out = new JsonArray();
            for (JsonObject pq : entries(paper)) {
                JsonElement given = answers.get(pq.get("id").getAsString());
                out.add(view(user, paper, pq, given == null ? null : given.getAsJsonObject()));
            }
            return out;
        });
        server.route("question/getExamIndexQuestion", r -> {
            JsonObject user = r.user();
            JsonObject paper = paper(r.integer("examId", 0));
            List<JsonObject> entries = entries(paper);
            int index = r.integer("index", -1);
            if (index < 0 || index >= entries.size()) {
                throw new ApiException("题目不存在");
            }
            JsonObject answers = submitted(user, paper) ? lastSubmission(user, paper).getAsJsonObject("answers") : new JsonObject();
            JsonElement given = answers.get(entries.get(index).get("id").getAsString());
            JsonArray out = new JsonArray();
            out.add(view(user, paper, entries.get(index), given == null ? null : given.getAsJsonObject()));
            return out;
        });
        downloadRoutes();
        uploadRoutes();
        noteRoutes();
    }

    /** question/commitExamPaper {examId, source}: scores the answers of the current attempt and ranks it. */
    private Object commit(Request r) throws ApiException {
        JsonObject user = r.user();
        JsonObject body = StubServer.parseObject(r.body.isEmpty() ? "{}" : r.body);
        JsonObject paper = paper(body.has("examId") ? body.get("examId").getAsInt() : 0);
        int examId = paper.get("id").getAsInt();
        int source = body.has("source") ? body.get("source").getAsInt() : 0;
        Map<Integer, JsonObject> given = attempt(user, examId, source);
        double score = 0;
        double total = 0;
        int right = 0;
        JsonObject answers = new JsonObject();
        List<JsonObject> entries = entries(paper);
        for (JsonObject pq : entries) {
            total += pq.get("score").getAsDouble();
            JsonObject record = given.get(pq.get("id").getAsInt());
            if (record != null) {
                answers.add(pq.get("id").getAsString(), record);
                if (record.get("correct").getAsBoolean()) {
                    score += pq.get("score").getAsDouble();
                    right++;
                }
            }
        }
        JsonObject submission = new JsonObject();
        submission.addProperty("userId", user.get("id").getAsInt());
        submission.addProperty("examId", examId);
        submission.addProperty("source", source);
        submission.addProperty("score", score);
        submission.addProperty("totalScore", total);
        submission.addProperty("accurate", entries.isEmpty() ? 0 : right * 100 / entries.size());
        submission.addProperty("createTime", now());
        submission.add("answers", answers);
        submissions.add(submission);
        attemptStarts.put(key(user, examId), store.questions.recordsOf(user.get("id").getAsInt()).size());
        positions.remove(key(user, examId));

        JsonObject result = new JsonObject();
        result.add("createTime", submission.get("createTime"));
        result.add("accurate", submission.get("accurate"));
        result.addProperty("score", score);
        result.addProperty("totalScore", total);
        result.addProperty("rank", rankOf(latestByUser(examId), user.get("id").getAsInt()));
        // 1 right, 0 wrong, -1 not answered
        result.add("answerCard", card(paper, "isCorrect", (index, qid) -> answers.has(qid.toString())
                ? (answers.getAsJsonObject(qid.toString()).get("correct").getAsBoolean() ? 1 : 0) : -1));
        return result;
    }

    private JsonObject ranking(JsonObject user, JsonObject paper) {
        List<JsonObject> latest = latestByUser(paper.get("id").getAsInt());
        JsonObject ranking = new JsonObject();
        JsonArray users = new JsonArray();
        JsonObject mine = null;
        for (JsonObject s : latest) {
            JsonObject who = store.userById(s.get("userId").getAsInt());
            JsonObject row = new JsonObject();
            row.add("headImage", who.get("headImage"));
            row.add("name", who.get("name"));
            row.add("score", s.get("score"));
            users.add(row);
            if (who.get("id").equals(user.get("id"))) {
                mine = row;
            }
        }
        ranking.add("users", users);
        ranking.add("user", mine);
        ranking.addProperty("userRank", mine == null ? 0 : rankOf(latest, user.get("id").getAsInt()));
        return ranking;
    }

    /** Each user's latest submission of the paper, best score first (earlier submission first on a tie). */
    private List<JsonObject> latestByUser(int examId) {
        Map<Integer, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject s : submissions) {
            if (s.get("examId").getAsInt() == examId) {
                latest.remove(s.get("userId").getAsInt());
                latest.put(s.get("userId").getAsInt(), s);
            }
        }
        List<JsonObject> sorted = new ArrayList<>(latest.values());
        sorted.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        return sorted;
    }

    /** 1 + the number of users with a higher score (equal scores share a rank). */
    private static int rankOf(List<JsonObject> latest, int userId) {
        double mine = 0;
        for (JsonObject s : latest) {
            if (s.get("userId").getAsInt() == userId) {
                mine = s.get("score").getAsDouble();
            }
        }
        int rank = 1;
        for (JsonObject s : latest) {
            rank += s.get("score").getAsDouble() > mine ? 1 : 0;
        }
        return rank;
    }

    private void downloadRoutes() {
        server.route("question/getExamUrl", r -> {
            JsonObject user = r.user();
            JsonObject paper = paper(r.integer("examId", 0));
            if (paper.get("file").isJsonNull()) {
                throw new ApiException("该试卷暂无可下载的文件");
            }
            String url = fileUrl(paper.get("file").getAsString());
            for (JsonObject d : downloads) {
                if (d.get("userId").equals(user.get("id")) && d.get("examId").equals(paper.get("id"))) {
                    return new Reply(url, url); // downloaded before: no second charge
                }
            }
            int coin = paper.get("coin").getAsInt();
            if (user.get("coin").getAsInt() < coin) {
                throw new ApiException("积分不足，请先充值");
            }
            if (coin > 0) {
                store.change(user, 1, -coin, "下载试卷：" + paper.get("name").getAsString());
            }
            JsonObject download = new JsonObject();
            download.addProperty("id", nextId++);
            download.add("userId", user.get("id"));
            download.add("examId", paper.get("id"));
            download.add("name", paper.get("name"));
            download.addProperty("url", url);
            download.addProperty("createTime", now());
            downloads.add(download);
            return new Reply(url, url);
        });
        server.route("user/getExamPaperDownload", r -> {
            JsonObject user = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject d : newestFirst(downloads, user)) {
                JsonObject row = new JsonObject();
                row.add("id", d.get("id"));
                row.add("name", d.get("name"));
                row.add("url", d.get("url"));
                out.add(row);
            }
            return out;
        });
        server.route("user/delExamPaperDownload", r -> {
            remove(downloads, r.user(), r.integer("id", 0), "下载记录不存在");
            return null;
        });
    }

    private void uploadRoutes() {
        server.route("config/getUploadQuestionTips", r -> store.seed.get("uploadTips"));
        server.route("question/uploadQuestion", r -> {
            JsonObject user = r.user();
            if (r.str("images").isEmpty()) {
                throw new ApiException("请上传真题图片");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("id", nextId++);
            upload.add("userId", user.get("id"));
            upload.addProperty("province", r.str("province"));
            upload.addProperty("cityName", r.str("cityName"));
            upload.addProperty("description", r.str("description"));
            upload.addProperty("images", r.str("images"));
            upload.addProperty("analysis", r.bool("analysis"));
            upload.addProperty("createTime", now());
            uploads.add(upload);
            return new Reply("上传成功，感谢您的分享！", null);
        });
        server.route("question/pageUploadQuestion", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject u : newestFirst(uploads, r.user())) {
                JsonObject row = u.deepCopy();
                row.remove("userId");
                mine.add(row);
            }
            return page(mine, r.integer("pageNo", 1));
        });
    }

    private void noteRoutes() {
        server.route("question/getNote", r -> noteOf(r.user(), r.integer("questionId", 0)));
        server.route("question/saveNote", r -> {
            JsonObject user = r.user();
            JsonObject question = store.questions.question(r.integer("questionId", 0));
            if (question == null) {
                throw new ApiException("题目不存在");
            }
            if (r.str("content").trim().isEmpty()) {
                throw new ApiException("请输入笔记内容");
            }
            JsonObject note = r.integer("noteId", 0) != 0 ? find(notes, user, r.integer("noteId", 0), "笔记不存在")
                    : noteOf(user, question.get("id").getAsInt());
            if (note == null) {
                note = new JsonObject();
                note.addProperty("id", nextId++);
                note.add("userId", user.get("id"));
                note.add("questionId", question.get("id"));
                note.addProperty("source", r.integer("source", 0));
                note.addProperty("mockId", r.integer("mockId", 0));
                note.addProperty("objectId", r.integer("objectId", 0));
                notes.add(note);
            }
            note.addProperty("content", r.str("content"));
            note.addProperty("images", r.str("images"));
            note.addProperty("createTime", now());
            return null;
        });
        server.route("question/pageNote", r -> {
            JsonObject user = r.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : newestFirst(notes, user)) {
                if (matches(n, "mockId", r) && matches(n, "objectId", r) && matches(n, "source", r)) {
                    JsonObject row = new JsonObject();
                    row.add("id", n.get("id"));
                    row.add("questionId", n.get("questionId"));
                    row.add("questionTitle1", store.questions.question(n.get("questionId").getAsInt()).get("title"));
                    row.add("content", n.get("content"));
                    row.add("images", n.get("images"));
                    row.add("createTime", n.get("createTime"));
                    row.add("userIcon", user.get("headImage"));
                    row.add("userName", user.get("name"));
                    found.add(row);
                }
            }
            return page(found, r.integer("pageNo", 1));
        });
        server.route("question/delNote", r -> {
            remove(notes, r.user(), r.integer("noteId", 0), "笔记不存在");
            return null;
        });
    }

    private JsonObject noteOf(JsonObject user, int questionId) {
        for (JsonObject n : notes) {
            if (n.get("userId").equals(user.get("id")) && n.get("questionId").getAsInt() == questionId) {
                return n;
            }
        }
        return null;
    }

    /** A filter of question/pageNote: 0 (or absent) takes every value. */
    private static boolean matches(JsonObject note, String field, Request r) {
        int wanted = r.integer(field, 0);
        return wanted == 0 || note.get(field).getAsInt() == wanted;
    }

    private JsonObject paper(int id) throws ApiException {
        for (JsonElement e : store.array("papers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException("试卷不存在");
    }

    /** The paper's questions, each with its score in this paper: {id, score}. */
    private static List<JsonObject> entries(JsonObject paper) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A paper's empty province or city fits every area; an empty (or "null") filter takes every paper. */
    private static boolean inArea(JsonObject paper, String field, String wanted) {
        String value = paper.get(field).getAsString();
        return wanted.isEmpty() || "null".equals(wanted) || value.isEmpty() || value.equals(wanted);
    }

    private static JsonObject listItem(JsonObject paper) {
        JsonObject item = new JsonObject();
        item.add("id", paper.get("id"));
        item.add("name", paper.get("name"));
        item.addProperty("questionCount", paper.getAsJsonArray("questions").size());
        item.add("year", paper.get("year"));
        item.add("province", paper.get("province"));
        item.add("cityName", paper.get("city"));
        return item;
    }

    /** The paged shape {totalPage, list}; pages start at 1. */
    private static JsonObject page(List<JsonObject> all, int pageNo) {
        JsonObject page = new JsonObject();
        page.addProperty("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * PAGE_SIZE); i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        page.add("list", list);
        return page;
    }

    /** ShiJuanPageEntity: the paper and its question types; the files' URLs only once the user has downloaded them. */
    private JsonObject cover(JsonObject user, JsonObject paper) {
        JsonObject examPaper = new JsonObject();
        examPaper.add("id", paper.get("id"));
        examPaper.add("name", paper.get("name"));
        String url = null;
        if (!paper.get("file").isJsonNull()) {
            url = "";
            for (JsonObject d : downloads) {
                if (d.get("userId").equals(user.get("id")) && d.get("examId").equals(paper.get("id"))) {
                    url = d.get("url").getAsString();
                }
            }
        }
        examPaper.addProperty("url", url);
        examPaper.addProperty("answerUrl", url == null || url.isEmpty() ? "" : fileUrl(paper.get("answerUrl").getAsString()));
        examPaper.add("coin", paper.get("coin"));
        examPaper.add("description", paper.get("description"));
        examPaper.addProperty("questionCount", entries(paper).size());
        Map<String, int[]> types = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject pq : entries(paper)) {
            String type = store.questions.question(pq.get("id").getAsInt()).getAsJsonObject("type").get("name").getAsString();
            int[] countScore = types.computeIfAbsent(type, k -> new int[2]);
            countScore[0]++;
            countScore[1] += pq.get("score").getAsInt();
            total += pq.get("score").getAsInt();
        }
        examPaper.addProperty("totalScore", total);
        examPaper.add("showAnswer", paper.get("showAnswer"));
        JsonArray typeList = new JsonArray();
        for (Map.Entry<String, int[]> type : types.entrySet()) {
            JsonObject row = new JsonObject();
            JsonObject questionType = new JsonObject();
            questionType.addProperty("name", type.getKey());
            row.add("questionType", questionType);
            row.addProperty("questionCount", type.getValue()[0]);
            row.addProperty("totalScore", type.getValue()[1]);
            typeList.add(row);
        }
        JsonObject cover = new JsonObject();
        cover.add("examPaper", examPaper);
        cover.add("examQuestionTypes", typeList);
        return cover;
    }

    /** An answer card grouped by question type; index is the 1-based place in the paper. */
    private JsonObject card(JsonObject paper, String field, BiFunction<Integer, Integer, Integer> value) {
        Map<String, JsonArray> sheets = new LinkedHashMap<>();
        List<JsonObject> entries = entries(paper);
        for (int i = 0; i < entries.size(); i++) {
            int qid = entries.get(i).get("id").getAsInt();
            String type = store.questions.question(qid).getAsJsonObject("type").get("name").getAsString();
            JsonObject cell = new JsonObject();
            cell.addProperty("index", i + 1);
            cell.addProperty(field, value.apply(i, qid));
            sheets.computeIfAbsent(type, k -> new JsonArray()).add(cell);
        }
        JsonArray details = new JsonArray();
        for (Map.Entry<String, JsonArray> sheet : sheets.entrySet()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("questionTypeName", sheet.getKey());
            detail.add("answerSheet", sheet.getValue());
            details.add(detail);
        }
        JsonObject card = new JsonObject();
        card.add("answerCardDetails", details);
        return card;
    }

    /** A question of the paper in the ExamQuestionEntity shape, with its score there and the given answer. */
    private JsonObject view(JsonObject user, JsonObject paper, JsonObject entry, JsonObject record) {
        JsonObject view = store.questions.view(user, store.questions.question(entry.get("id").getAsInt()), -1, -1);
        view.addProperty("userAnswer", record == null ? "" : record.get("userAnswer").getAsString());
        view.add("score", entry.get("score"));
        view.add("examPaperName", paper.get("name"));
        return view;
    }

    /**
     * The last answer to each question of the paper since the user's previous submission (source null = any), as
     * {userAnswer, correct}.
     */
    private Map<Integer, JsonObject> attempt(JsonObject user, int examId, Integer source) {
        List<JsonObject> records = store.questions.recordsOf(user.get("id").getAsInt());
        Map<Integer, JsonObject> last = new HashMap<>();
        for (int i = attemptStarts.getOrDefault(key(user, examId), 0); i < records.size(); i++) {
            JsonObject record = records.get(i);
            if (record.get("objectId").getAsInt() == examId && (source == null || record.get("source").getAsInt() == source)) {
                JsonObject question = store.questions.question(record.get("questionId").getAsInt());
                JsonObject answer = new JsonObject();
                answer.add("userAnswer", record.get("userAnswer"));
                answer.addProperty("correct", QuestionBank.matches(question,
                        QuestionBank.letters(question, record.get("userAnswer").getAsString())));
                last.put(record.get("questionId").getAsInt(), answer);
            }
        }
        return last;
    }

    private boolean submitted(JsonObject user, JsonObject paper) {
        for (JsonObject s : submissions) {
            if (s.get("userId").equals(user.get("id")) && s.get("examId").equals(paper.get("id"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject lastSubmission(JsonObject user, JsonObject paper) throws ApiException {
        JsonObject last = null;
        for (JsonObject s : submissions) {
            if (s.get("userId").equals(user.get("id")) && s.get("examId").equals(paper.get("id"))) {
                last = s;
            }
        }
        if (last == null) {
            throw new ApiException("请先交卷");
        }
        return last;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("userId").equals(user.get("id"))) {
                mine.add(row);
            }
        }
        Collections.reverse(mine);
        return mine;
    }

    private static JsonObject find(List<JsonObject> rows, JsonObject user, int id, String missing) throws ApiException {
        for (JsonObject row : rows) {
            if (row.get("id").getAsInt() == id && row.get("userId").equals(user.get("id"))) {
                return row;
            }
        }
        throw new ApiException(missing);
    }

    private static void remove(List<JsonObject> rows, JsonObject user, int id, String missing) throws ApiException {
        rows.remove(find(rows, user, id, missing));
    }

    private static String key(JsonObject user, int examId) {
        return user.get("id").getAsInt() + ":" + examId;
    }

    private String fileUrl(String file) {
        return server.baseUrl().replace("/api/", "/") + file;
    }

    /** The text of a paper's file: its name, then each question with its score and options (and answer). */
    private byte[] text(JsonObject paper, boolean answers) {
        StringBuilder text = new StringBuilder(paper.get("name").getAsString()).append("\n\n");
        int n = 1;
        for (JsonObject pq : entries(paper)) {
            JsonObject q = store.questions.question(pq.get("id").getAsInt());
            text.append(n++).append(". ").append(q.get("title").getAsString())
                    .append("（").append(pq.get("score").getAsInt()).append("分）\n");
            for (JsonElement o : q.getAsJsonArray("optionList")) {
                text.append("   ").append(o.getAsJsonObject().get("title").getAsString()).append(". ")
                        .append(o.getAsJsonObject().get("content").getAsString()).append('\n');
            }
            if (answers) {
                text.append("   答案：").append(q.get("answer").getAsString()).append("  ")
                        .append(q.get("textExplain").getAsString()).append('\n');
            }
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
