/*
 * Stand-in backend (see StubServer): the home page and news: areas, the user's exam area, banners, categories, the chapter tree, prompts, articles, the app update.
 */
package stub.server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer server) {
    }
}
