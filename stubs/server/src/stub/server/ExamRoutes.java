/*
 * Stand-in backend (see StubServer): past papers and mock exams: lists, covers, taking, submitting and scoring, ranks, analyses, notes, downloads, uploads.
 */
package stub.server;

final class ExamRoutes {
    private ExamRoutes() {
    }

    static void register(StubServer server) {
    }
}
