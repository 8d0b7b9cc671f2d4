/*
 * Stand-in backend (see StubServer): the endpoints of the app's start: whether the Android app is online, the
 * adverts by type, and the app's configuration.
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
    }
}
