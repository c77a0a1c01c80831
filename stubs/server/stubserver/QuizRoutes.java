// Server stand-in (see ServerStandIn): the answers for the free-answer quiz.
package stubserver;

final class QuizRoutes {

    private QuizRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
