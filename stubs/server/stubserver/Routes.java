// Server stand-in (see ServerStandIn): the answers, each computed from the request and the user's state.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {

    private Routes() {
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static ServerStandIn.User need(ServerStandIn.User u) {
        if (u == null) {
            throw new ServerStandIn.Refused(401, "请先登录");
        }
        return u;
    }

    /** xtasks: daily tasks (reward in desc), achievements (done_num indexes the app's tiers), 7 sign-in days. */
    static final int[] DAILY = {2801, 2803, 2805, 2807, 2809};
    static final int[] DAILY_REWARD = {300, 200, 300, 200, 500};
    static final int[] ACHIEVEMENT = {2811, 2813, 2815, 2817, 2819};
    static final int[] SIGN = {2837, 2839, 2841, 2843, 2845, 2847, 2849};

    static void install(ServerStandIn s) {
        // ---- Alnedex host ----
        s.route("/diamond/v1/user/login", (c, u) -> {
            ServerStandIn.User user = s.newUser();
            return map("user", map("uid", user.uid, "jwt", user.jwt, "openId", user.openId,
                    "nickName", user.nickName, "headimgurl", user.headimgurl));
        });
        s.route("/diamond/v1/coin/game/timenow", (c, u) -> map("sys_date", s.now()));
        s.route("/diamond/v1/coin/xtask/score/v2/get", (c, u) -> {
            int current = need(u).score(c.param("score_type"));
            return map("current", current, "today", current, "total", current, "type", c.param("score_type"), "exchange_rate", 10000);
        });
        s.route("/diamond/v1/coin/xtask/score/v2/increment", (c, u) -> {
            String type = c.param("score_type");
            int score = need(u).add(type, c.intParam("score_value", 0));
            return map("score", score, "type", type, "comment", c.param("score_desc"));
        });
        s.route("/diamond/v1/coin/user/seead", (c, u) -> {
            need(u).seeAd++;
            return map("count", u.seeAd);
        });
        s.route("/diamond/v1/coin/user/increment", (c, u) -> {
            int add = (int) Math.max(1, Math.round(Double.parseDouble(c.param("ecpm")) / 10));
            return map("score", map("hongbao", need(u).add("hongbao", add)));
        });
        s.route("/diamond/v1/coin/game/userinfo/report", (c, u) -> {
            need(u).progress = c.intParam("progress", u.progress);
            u.level = c.intParam("user_level", u.level);
            return map("score", u.level, "type", "level", "comment", "progress " + u.progress);
        });
        // ---- songs (config/HttpHelper) ----
        s.route("/diamond/v1/answer/song/report", (c, u) -> {
            need(u).songIndex++;
            boolean right = c.intParam("right", 0) == 1;
            u.songReports.merge(c.param("song_id"), 1, Integer::sum);
            List<Object> scores = new ArrayList<>();
            if (right) {
                u.songRight++;
                scores.add(map("score_type", "hongbao", "score", u.add("hongbao", 100)));
            }
            return map("reward", map("scores", scores),
                    "song_data", map("right_count", u.songRight, "song_id", String.valueOf(u.songIndex), "song_count", u.songIndex));
        });
        s.route("/diamond/v1/answer/song/query", (c, u) -> map("right_count", need(u).songRight,
                "song_id", String.valueOf(u.songIndex), "song_count", u.songIndex));
        s.route("/diamond/v1/answer/song/ecpmreward", (c, u) -> {
            String type = c.param("score_type");
            return map("score", need(u).add(type, c.intParam("score_value", 0)), "score_type", type);
        });
        s.route("/diamond/v1/coin/game/piggybank/query", (c, u) -> {
            Map<String, Object> today = map("scores", List.of(map("score", need(u).piggyBank, "score_type", "hongbao")),
                    "count_save", u.piggyBank > 0 ? 1 : 0, "count_max", 10, "ex_save", 0, "ex_max", 10);
            return map("todaybank", today, "yesterbank", today, "piggystate", u.piggyBank > 0 ? 1 : 0);
        });
        s.route("/diamond/v1/coin/game/piggybank/take", (c, u) -> {
            int take = need(u).piggyBank;
            if (take == 0) {
                throw new ServerStandIn.Refused(1001, "存钱罐是空的");
            }
            u.piggyBank = 0;
            return map("score", u.add("hongbao", take), "score_type", "hongbao");
        });
        // ---- task server (xtasks) ----
        s.route("/xtasks/task/list", (c, u) -> {
            List<Object> tasks = new ArrayList<>();
            for (int i = 0; i < DAILY.length; i++) {
                tasks.add(task(need(u), DAILY[i], "每日任务" + (i + 1), String.valueOf(DAILY_REWARD[i]), 1));
            }
            for (int id : ACHIEVEMENT) {
                tasks.add(task(u, id, "成就" + id, "", 0));
            }
            for (int i = 0; i < SIGN.length; i++) {
                tasks.add(task(u, SIGN[i], "签到第" + (i + 1) + "天", "", 1));
            }
            return map("tasks", tasks);
        });
        s.route("/xtasks/task/update", (c, u) -> "ok");
        s.route("/xtasks/score/add", (c, u) -> {
            int id = c.intParam("id", 0);
            int done = need(u).taskDone.merge(id, 1, Integer::sum);
            return map("add_score", 0, "current_score", u.score("hongbao"), "name", "任务" + id, "surplus", 0,
                    "today_score", 0, "total_score", u.score("hongbao"), "icon", "", "money", 0.0, "done", done);
        });
    }

    static Map<String, Object> task(ServerStandIn.User u, int id, String name, String desc, int daily) {
        int done = u.taskDone.getOrDefault(id, 0);
        boolean achievement = daily == 0;
        return map("id", id, "group_name", achievement ? "achievement" : "daily", "name", name, "event_name", "task_" + id,
                "tag", "", "desc", desc, "icon", "", "daily", daily, "auto", 0, "total_num", 1, "done_num", achievement ? Math.min(done, 4) : done,
                "award", "hongbao", "award_num", 0, "button", "领取", "location", "", "action", 0, "interval", 0, "weight", 0,
                "status", !achievement && done > 0 ? 1 : 0, "ts", 0, "min_ver", 0, "max_ver", 0, "score_type", "hongbao", "payout", "");
    }
}
