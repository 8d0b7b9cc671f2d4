/*
 * Stand-in backend (see StubServer): the endpoints of the app's start: whether the Android app is online, the
 * adverts by type, and the app's configuration; and the picture uploads every part uses (multipart part "file"),
 * kept in memory and served back under /files/.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("config/getOnlineAndroid", r -> store.seed.getAsJsonObject("config").get("onlineAndroid"));
        server.route("advertise/getAdvertiseByType", r -> {
            int type = r.integer("type", 0);
            for (JsonElement e : store.array("adverts")) {
                JsonObject advert = e.getAsJsonObject();
                if (advert.get("type").getAsInt() == type) {
                    return advert;
                }
            }
            return null; // no advert of that type
        });
        server.route("home/getMiniApp", r -> store.seed.getAsJsonObject("appConfig"));
        server.route("oss/uploadImage", r -> upload(server, r).get(0));
        server.route("oss/uploadImages", r -> String.join(",", upload(server, r)));
    }

    private static java.util.List<String> upload(StubServer server, StubServer.Request r) throws StubServer.ApiException {
        r.user();
        java.util.List<byte[]> files = r.fileLists.get("file");
        if (files == null || files.isEmpty()) {
            throw new StubServer.ApiException("请选择图片");
        }
        java.util.List<String> urls = new java.util.ArrayList<>();
        for (byte[] file : files) {
            urls.add(server.store.saveUpload(file, server.baseUrl().replace("/api/", "/")));
        }
        return urls;
    }
}
