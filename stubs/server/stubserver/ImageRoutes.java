// Server stand-in (see ServerStandIn): the answers for pictures.
package stubserver;

final class ImageRoutes {

    private ImageRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
