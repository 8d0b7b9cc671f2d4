/*
 * Stand-in backend (see StubServer): wallet, points and promotion: balance, income, points usage, activation codes, withdrawal, posters.
 */
package stub.server;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StubServer server) {
    }
}
