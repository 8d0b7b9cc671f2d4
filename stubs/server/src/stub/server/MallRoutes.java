/*
 * Stand-in backend (see StubServer): the shop and courses: goods, orders (unpaid), addresses, evaluations, logistics, my courses.
 */
package stub.server;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(StubServer server) {
    }
}
