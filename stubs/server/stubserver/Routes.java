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
        HomeRoutes.install(s);
        QuizRoutes.install(s);
        WalletRoutes.install(s);
        ImageRoutes.install(s);
        LibRoutes.install(s);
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
            int value = c.intParam("score_value", 0);
            need(u).add(type, value);
            return map("score", value, "type", type, "comment", c.param("score_desc")); // the amount added (the quiz's "+N元宝")
        });
        s.route("/diamond/v1/coin/user/increment", (c, u) -> {
            int add = (int) Math.max(1, Math.round(Double.parseDouble(c.param("ecpm")) / 10));
            return map("ridscore", map("hongbao", need(u).add("hongbao", add)));
        });
        // ---- songs (config/HttpHelper) ----
        s.route("/diamond/v1/answer/song/report", (c, u) -> {
            need(u).songIndex++;
            boolean right = c.intParam("right", 0) == 1;
            u.songReports.merge(c.param("song_id"), 1, Integer::sum);
            List<Object> scores = new ArrayList<>();
            u.answered++;
            if (right) {
                u.songRight++;
                scores.add(map("score_type", "hongbao", "score", u.add("hongbao", 100)));
                u.piggyBank += 50;
                u.piggySaves++;
            }
            return map("reward", map("scores", scores),
                    "song_data", map("right_count", u.songRight, "song_id", String.valueOf(u.songIndex), "song_count", u.songIndex));
        });
        s.route("/diamond/v1/answer/song/query", (c, u) -> map("right_count", need(u).songRight,
                "song_id", String.valueOf(u.songIndex), "song_count", u.songIndex));
        s.route("/diamond/v1/coin/game/piggybank/query", (c, u) -> {
            // one bank, read as SaveMoneyResp (GuessSong) and as JuBaoPengEntity (the quiz)
            int bank = need(u).piggyBank;
            Map<String, Object> today = map("scores", List.of(map("score", bank, "score_type", "hongbao")),
                    "count_save", u.piggySaves, "count_max", 10, "ex_save", 0, "ex_max", 10,
                    "ans_coin", bank, "ans_count", u.piggySaves, "ad_coin", 0, "ingot", 0);
            return map("todaybank", today, "yesterbank", today, "piggystate", bank > 0 ? 1 : 0);
        });
        s.route("/diamond/v1/coin/game/piggybank/take", (c, u) -> {
            int take = need(u).piggyBank;
            if (take == 0) {
                throw new ServerStandIn.Refused(1001, "存钱罐是空的");
            }
            u.piggyBank = 0;
            u.piggySaves = 0;
            int balance = u.add("hongbao", take);
            return map("score", balance, "score_type", "hongbao", "reward_coin", take, "cur_coin", balance,
                    "ruf", 0, "reward_cash", 0, "cur_cash", 0, "today_coin", take, "today_cash", 0, "show_ad_cnt", u.seeAd,
                    "today_ad", u.seeAd, "user_type", 0);
        });
        // ---- withdrawals: tiers in fen; 10000 score = 1 yuan; the tier's cid says which balance pays ----
        s.route("/diamond/v1/cash/configs", (c, u) -> {
            need(u);
            List<Object> hongbao = new ArrayList<>(), coin = new ArrayList<>(), ingot = new ArrayList<>();
            for (int i = 0; i < TIER_FEN.length; i++) {
                hongbao.add(tier(u, 1 + i, 1, TIER_FEN[i], 0, 0));
                coin.add(TIER_CONRIGHT[i] == 0 ? tier(u, 11 + i, 1, TIER_FEN[i], TIER_ANSWERS[i], 0)
                        : tier(u, STREAK_CID, 2, TIER_FEN[i], TIER_ANSWERS[i], TIER_CONRIGHT[i]));
                ingot.add(tier(u, 21 + i, 2, TIER_FEN[i], 0, 0));
            }
            return map("hongbaoquan", hongbao, "coin", coin, "ingot", ingot);
        });
        s.route("/diamond/v1/cash/withdrawals", (c, u) -> {
            int sent = c.intParam("cid", 0);
            int cid = sent == STREAK_CID ? 11 + STREAK_TIER : sent;
            int i = cid % 10 - 1;
            if (cid / 10 > 2 || i < 0 || i >= TIER_FEN.length || c.intParam("mid", 0) != 100 + sent) {
                throw new ServerStandIn.Refused(2001, "没有这个提现档位");
            }
            if (cid / 10 == 1 && QuizRoutes.quiz(need(u)).streak < TIER_CONRIGHT[i]) {
                throw new ServerStandIn.Refused(2004, "连续答对题数不足");
            }
            String type = cid < 10 ? "hongbao" : cid < 20 ? "coin" : "Ingot";
            if (cid / 10 == 1 && need(u).answered < TIER_ANSWERS[i]) {
                throw new ServerStandIn.Refused(2002, "答题数不足");
            }
            int cost = TIER_FEN[i] * 100;
            if (need(u).score(type) < cost) {
                throw new ServerStandIn.Refused(2003, "余额不足");
            }
            u.add(type, -cost);
            u.withdrawn += TIER_FEN[i];
            return map("trade_no", c.param("trade_no"), "amount", TIER_FEN[i], "score_type", type, "balance", u.score(type));
        });
        // ---- task server (xtasks) ----
        s.route("/xtasks/task/list", (c, u) -> {
            if (c.param("group_name") != null) { // the task centre (ApiService) asks by group; lib_sub does not
                return WalletRoutes.centreTasks(need(u), c.param("group_name"));
            }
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
        s.route("/xtasks/task/update", WalletRoutes::taskUpdated);
        s.route("/xtasks/score/add", (c, u) -> {
            int id = c.intParam("id", 0);
            int done = need(u).taskDone.merge(id, 1, Integer::sum);
            // the claim's worth is the reward the list gives the task (a daily task's desc; the app's own table
            // for the others); is_append 0: the app credits the balance itself (score increment)
            int add = 0;
            for (int i = 0; i < DAILY.length; i++) {
                add = DAILY[i] == id ? DAILY_REWARD[i] : add;
            }
            if (!QuizRoutes.today(s).equals(u.taskDay)) {
                u.taskDay = QuizRoutes.today(s);
                u.taskScoreToday = 0;
            }
            u.taskScoreToday += add;
            return map("add_score", add, "current_score", u.score("hongbao"), "name", "任务" + id, "surplus", 0,
                    "today_score", u.taskScoreToday, "total_score", u.score("hongbao"), "icon", "", "money", 0.0, "done", done);
        });
    }

    static final int[] TIER_FEN = {30, 100, 500};
    static final int[] TIER_ANSWERS = {0, 10, 50};
    /** Right answers in a row a coin tier asks (needConright); the app draws the streak row for its cid 1020 alone. */
    static final int[] TIER_CONRIGHT = {0, 0, 3};
    static final int STREAK_TIER = 2, STREAK_CID = 1020;

    static Map<String, Object> tier(ServerStandIn.User u, int cid, int type, int fen, int answers, int conright) {
        return map("cid", cid, "mid", 100 + cid, "type", type, "amount", fen, "needAnsCount", answers, "needConright", conright,
                "ansCount", u.answered, "needRightTotal", answers, "count", 1, "tag", 0, "remarks", "", "tid", 0, "day", 0, "desc", "");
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
