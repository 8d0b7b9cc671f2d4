/*
 * Stand-in backend (see StubServer): the mine tab: profile, account, settings, feedback, devices, help, messages, records, rank, VIP.
 */
package stub.server;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer server) {
    }
}
