// Server stand-in (see ServerStandIn): the answers for the wallet and task-centre tabs.
package stubserver;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
