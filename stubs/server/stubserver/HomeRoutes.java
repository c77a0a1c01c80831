// Server stand-in (see ServerStandIn): the answers for home screen: see-ad, ecpm reward, level report.
package stubserver;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(ServerStandIn s) {
        s.route("/diamond/v1/coin/user/seead", (c, u) -> {
            Routes.need(u).seeAd++;
            return Routes.map("count", u.seeAd);
        });
        s.route("/diamond/v1/coin/game/userinfo/report", (c, u) -> {
            Routes.need(u).progress = c.intParam("progress", u.progress);
            u.level = c.intParam("user_level", u.level);
            return Routes.map("score", u.level, "type", "level", "comment", "progress " + u.progress);
        });
        s.route("/diamond/v1/answer/song/ecpmreward", (c, u) -> {
            String type = c.param("score_type");
            int value = c.intParam("score_value", 0);
            Routes.need(u).add(type, value);
            return Routes.map("score", value, "score_type", type); // the amount added: the app shows it as the reward
        });
    }
}
