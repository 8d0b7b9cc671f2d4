/*
 * Stand-in backend (see StubServer): chapter practice and the other question sets: questions, answer cards, answers, favourites, the wrong book, comments, error reports, video explanations, points.
 */
package stub.server;

final class PracticeRoutes {
    private PracticeRoutes() {
    }

    static void register(StubServer server) {
    }
}
