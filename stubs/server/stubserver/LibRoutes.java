// Server stand-in (see ServerStandIn): the answers for the maker's libraries: update check, events, key events, auth.
package stubserver;

final class LibRoutes {

    private LibRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
