/*
 * Stand-in backend (see StubServer): the home page and news: areas, the user's exam area, banners, categories, the chapter tree, prompts, articles, the app update.
 * Seed: home.json (provinces with their cities, study phases, banners, home categories, chapter prompt, articles, the
 * released apk, the profile's settings); the chapter tree is the question bank's, with this user's progress.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.server.StubServer.ApiException;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("apk/get", r -> store.seed.getAsJsonObject("apk"));
        server.route("area/getProvince", r -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement e : store.array("provinces")) {
                JsonObject province = e.getAsJsonObject().deepCopy();
                province.remove("cities");
                provinces.add(province);
            }
            return provinces;
        });
        server.route("area/getCity/{}", r -> {
            JsonObject province = find(store.array("provinces"), "id", r.pathParam);
            if (province == null) {
                throw new ApiException("省份不存在");
            }
            return province.getAsJsonArray("cities");
        });
        server.route("config/getStudyPhaseStatus", r -> store.seed.getAsJsonObject("studyPhase").get("show"));
        // an empty parameter leaves that part as it is (the profile saves the area and the phase separately)
        server.route("user/saveUserCity", r -> {
            JsonObject user = r.user();
            if (!r.str("province").isEmpty() || !r.str("cityName").isEmpty()) {
                JsonObject province = find(store.array("provinces"), "name", r.str("province"));
                JsonObject city = province == null ? null : find(province.getAsJsonArray("cities"), "name", r.str("cityName"));
                if (city == null) {
                    throw new ApiException("请选择正确的省份和城市");
                }
                user.add("province", province.get("name"));
                user.add("provinceId", province.get("id"));
                user.add("cityName", city.get("name"));
                user.add("cityNameId", city.get("id"));
            }
            String phase = r.str("studyPhaseName");
            if (!phase.isEmpty()) {
                if (!store.seed.getAsJsonObject("studyPhase").getAsJsonArray("phases").contains(new JsonPrimitive(phase))) {
                    throw new ApiException("请选择正确的学段");
                }
                user.addProperty("studyPhase", phase);
            }
            return null;
        });
        server.route("home/getHomeAdvertise", r -> store.array("banners"));
        server.route("app/getTopicModuleTypeList", r -> store.array("homeCategories"));
        server.route("question/getChapter", r -> {
            JsonObject user = r.user();
            Set<Integer> answered = new HashSet<>();
            for (JsonObject record : store.questions.recordsOf(user.get("id").getAsInt())) {
                answered.add(record.get("questionId").getAsInt());
            }
            return tree(store, store.array("chapters"), answered);
        });
        server.route("config/getChapterPrompt", r -> store.seed.getAsJsonObject("chapterPrompt"));
        server.route("article/pageArticle", r -> {
            JsonArray articles = store.array("articles");
            int size = store.seed.get("articlePageSize").getAsInt();
            int page = Math.max(1, r.integer("pageNo", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(articles.size(), page * size); i++) {
                list.add(articles.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalPage", (articles.size() + size - 1) / size);
            result.add("list", list);
            return result;
        });
        server.route("article/detail", r -> {
            JsonObject article = find(store.array("articles"), "id", r.str("articleId"));
            if (article == null) {
                throw new ApiException("文章不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("title", article.get("title"));
            detail.add("categoryName", article.get("categoryName"));
            detail.add("createTime", article.get("releaseTime"));
            detail.add("content", article.get("content"));
            return detail;
        });
        server.route("user/getUserIndex", r -> MineRoutes.personalInfo(store, r.user()));
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The FirstChapterListEntity shape: each level with its question count and the user's progress in percent. */
    private static JsonArray tree(Store store, JsonArray nodes, Set<Integer> answered) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            List<JsonObject> questions = store.questions.ofChapter(node.get("id").getAsInt());
            int done = 0;
            for (JsonObject q : questions) {
                done += answered.contains(q.get("id").getAsInt()) ? 1 : 0;
            }
            JsonObject chapter = new JsonObject();
            chapter.add("id", node.get("id"));
            chapter.add("name", node.get("name"));
            chapter.addProperty("vip", node.has("vip") && node.get("vip").getAsBoolean());
            chapter.addProperty("questionCount", questions.size());
            chapter.addProperty("process", questions.isEmpty() ? 0 : done * 100 / questions.size());
            chapter.addProperty("show", false);
            chapter.add("childs", tree(store, node.has("childs") ? node.getAsJsonArray("childs") : new JsonArray(), answered));
            out.add(chapter);
        }
        return out;
    }

}
