/*
 * Stand-in backend (see StubServer): topic packs: lists, details, claiming and buying (unpaid), owned packs, labels and reviews.
 */
package stub.server;

final class SpecialRoutes {
    private SpecialRoutes() {
    }

    static void register(StubServer server) {
    }
}
