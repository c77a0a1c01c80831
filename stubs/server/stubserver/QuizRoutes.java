// Server stand-in (see ServerStandIn): the answers for the free-answer quiz (FreeAnswerModel's calls
// through config/ApiService, the Alnedex update check). Questions come from questions.txt beside this
// file. Amounts are coin scores: 10000 = 1 yuan; the quiz pays into "coin", ingots are "Ingot".
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Routes.map;
import static stubserver.Routes.need;

final class QuizRoutes {

    /** The app's versionCode (manifest) is the newest one: an older installed version gets the update. */
    static final int LATEST_VERSION = 1000;
    static final int RIGHT_REWARD = 3000, NEW_PACKET = 10000, FAIL_REWARD = 2000, DRAW_UNLOCK = 10, DRAW_EVERY = 20, DAILY_RIGHT = 10;
    static final int[] SIGN_REWARD = {1000, 2000, 3000, 4000, 100000, 5000, 8000};
    static final int[] SIGN_VIDEO_MINS = {2, 5, 10, 15, 20};

    /** What the quiz keeps for one user besides ServerStandIn.User's shared counters. */
    static final class Quiz {
        int asked, streak, pendingDouble, videos, lastVideoReward, signCount, signVideos;
        boolean failPending, newPacketTaken;
        String signDay = "", signVideoDay = "", packetDay = "";
        final Set<String> trades = new HashSet<>();
    }

    private static final Map<ServerStandIn.User, Quiz> STATE = new ConcurrentHashMap<>();
    private static List<String[]> questions;

    private QuizRoutes() {
    }

    static Quiz quiz(ServerStandIn.User u) {
        return STATE.computeIfAbsent(need(u), k -> new Quiz());
    }

    /** Each line: title|option|...|right index. */
    static synchronized List<String[]> questions() {
        if (questions == null) {
            List<String[]> list = new ArrayList<>();
            for (String line : read().split("\n")) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    list.add(line.trim().split("\\|"));
                }
            }
            questions = list;
        }
        return questions;
    }

    private static String read() {
        try (InputStream in = QuizRoutes.class.getResourceAsStream("questions.txt")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("questions.txt", e);
        }
    }

    /** The user's current question: they go through the file in order. */
    static String[] current(Quiz q) {
        return questions().get(q.asked % questions().size());
    }

    static String id(Quiz q) {
        return String.valueOf(q.asked % questions().size() + 1);
    }

    static int rightIndex(String[] question) {
        return Integer.parseInt(question[question.length - 1]);
    }

    static String today(ServerStandIn s) {
        return s.now().substring(0, 10);
    }

    static int rightToday(ServerStandIn s, ServerStandIn.User u) {
        if (!today(s).equals(u.rightDay)) {
            u.rightDay = today(s);
            u.rightToday = 0;
        }
        return u.rightToday;
    }

    static int coin(ServerStandIn.User u, int add) {
        return u.add("coin", add);
    }

    static Map<String, Object> reward(ServerStandIn.User u, int coin) {
        return map("reward_coin", coin, "cur_coin", u.score("coin"), "reward_cash", 0, "cur_cash", 0,
                "today_coin", coin, "today_cash", 0, "show_ad_cnt", u.seeAd, "today_ad", u.seeAd, "user_type", 0);
    }

    static Map<String, Object> signData(ServerStandIn s, Quiz q, ServerStandIn.User u, int rewarded) {
        Map<String, Object> conf = new LinkedHashMap<>();
        for (int i = 0; i < SIGN_REWARD.length; i++) {
            conf.put(String.valueOf(i + 1), SIGN_REWARD[i]);
        }
        boolean signed = today(s).equals(q.signDay);
        int next = SIGN_REWARD[signed ? q.signCount - 1 : q.signCount % SIGN_REWARD.length];
        return map("sign", signed, "sign_count", q.signCount, "sign_cycle", SIGN_REWARD.length, "reward_coin", signed ? rewarded : next,
                "reward_cash", 0, "ad_reward_coin", 0, "ad_reward_cash", 0, "rewardlow", SIGN_REWARD[0],
                "cur_bank", reward(u, rewarded), "rewardconf", conf);
    }

    /** Draws unlock after DRAW_UNLOCK answers, then one more every DRAW_EVERY answers. */
    static Map<String, Object> drawConfig(ServerStandIn.User u) {
        boolean unlock = u.answered >= DRAW_UNLOCK;
        int earned = unlock ? 1 + (u.answered - DRAW_UNLOCK) / DRAW_EVERY : 0;
        int distance = unlock ? (u.answered - DRAW_UNLOCK) % DRAW_EVERY : DRAW_UNLOCK - u.answered;
        return map("unlock", unlock, "distance", distance, "can_draw", earned > u.luckDraws);
    }

    static void install(ServerStandIn s) {
        s.route("/diamond/v1/coin/user/assets", (c, u) -> map("cur_coin", String.valueOf(need(u).score("coin"))));
        s.route("/diamond/v1/coin/zhongtai/query", (c, u) -> map("current_score", need(u).score("coin")));
        s.route("/diamond/v1/answer/challenge/config", (c, u) -> map("see_add_conf", 3));
        s.route("/diamond/v1/answer/question", (c, u) -> {
            Quiz q = quiz(u);
            String[] question = current(q);
            return map("id", id(q), "title", question[0], "answer", rightIndex(question),
                    "options_list", Arrays.asList(question).subList(1, question.length - 1));
        });
        s.route("/diamond/v1/answer/cuecard", (c, u) -> map("answersite", rightIndex(current(quiz(u)))));
        s.route("/diamond/v1/answer/submit", (c, u) -> {
            Quiz q = quiz(u);
            if (!id(q).equals(c.param("answer_id"))) {
                throw new ServerStandIn.Refused(501107, "题目已更新，请答新题");
            }
            boolean right = c.intParam("id", -1) == rightIndex(current(q));
            q.asked++;
            u.answered++;
            q.failPending = !right;
            q.pendingDouble = 0;
            if (!right) {
                q.streak = 0;
                return map("answer_code", 0, "cha_count", 0);
            }
            q.streak++;
            u.right++;
            rightToday(s, u);
            u.rightToday++;
            int persent = Math.min(q.streak * 10, 50);
            int coin = RIGHT_REWARD * (100 + persent) / 100;
            coin(u, coin);
            q.pendingDouble = coin;
            u.piggyBank += 50;
            u.piggySaves++;
            Map<String, Object> reward = map("cur_coin", String.valueOf(u.score("coin")), "reward_coin", String.valueOf(coin),
                    "cur_cash", "0", "reward_cash", "0", "show_ad_cnt", String.valueOf(u.seeAd));
            return map("answer_code", 1, "cha_count", 0, "reward", reward,
                    "right_reward", map("conright", q.streak, "add_persent", persent));
        });
        s.route("/diamond/v1/answer/lookadvert", (c, u) -> {
            Quiz q = quiz(u);
            if (q.pendingDouble == 0) {
                throw new ServerStandIn.Refused(1101, "奖励已领取");
            }
            int coin = q.pendingDouble;
            q.pendingDouble = 0;
            coin(u, coin);
            return map("reward", map("reward_coin", coin, "cur_coin", u.score("coin")));
        });
        s.route("/diamond/v1/answer/failreward", (c, u) -> {
            Quiz q = quiz(u);
            if (!q.failPending) {
                throw new ServerStandIn.Refused(1102, "没有可领取的奖励");
            }
            q.failPending = false;
            if (!"1".equals(c.param("stage"))) {
                return map();
            }
            coin(u, FAIL_REWARD);
            return map("reward", map("reward_coin", FAIL_REWARD, "cur_coin", u.score("coin")));
        });
        s.route("/diamond/v1/answer/achievement", (c, u) -> map("answer_right_today", rightToday(s, need(u)),
                "answer_total", u.answered, "right_total", u.right, "conright", quiz(u).streak, "pass_count", 0,
                "challenge_count", 0, "free_count", u.answered, "pass_count_today", 0, "pass", 0, "challenge_max", 0,
                "pass_pro", 0, "strength", 0, "challenge_times", 0));
        s.route("/diamond/v1/coin/video/reward", (c, u) -> {
            Quiz q = quiz(u);
            if (!q.trades.add(String.valueOf(c.param("trade_no")))) {
                throw new ServerStandIn.Refused(1501, "重复的订单");
            }
            int coin = Math.max(2000, 10000 - 1000 * q.videos++);
            coin(u, coin);
            q.lastVideoReward = coin;
            return map("goodluck", "", "reward", map("reward_coin", coin));
        });
        s.route("/diamond/v1/answer/redpacket/receive", (c, u) -> {
            Quiz q = quiz(u);
            if (rightToday(s, u) < DAILY_RIGHT) {
                throw new ServerStandIn.Refused(1002, "累计答对10道题可以领取");
            }
            if (today(s).equals(q.packetDay) || q.lastVideoReward == 0) {
                throw new ServerStandIn.Refused(1003, "今日答题红包已领取");
            }
            q.packetDay = today(s);
            coin(u, q.lastVideoReward);
            return map("reward_coin", q.lastVideoReward, "cur_coin", u.score("coin"));
        });
        s.route("/diamond/v1/user/newpacket/query", (c, u) -> map("btakereward", quiz(u).newPacketTaken, "reward", NEW_PACKET));
        s.route("/diamond/v1/user/newpacket/receive", (c, u) -> {
            Quiz q = quiz(u);
            if (q.newPacketTaken) {
                throw new ServerStandIn.Refused(1201, "新人红包已领取");
            }
            q.newPacketTaken = true;
            coin(u, NEW_PACKET);
            return map("btakereward", true, "reward", NEW_PACKET);
        });
        s.route("/diamond/v1/sign/query", (c, u) -> signData(s, quiz(u), u, 0));
        s.route("/diamond/v1/sign/in", (c, u) -> {
            Quiz q = quiz(u);
            if (today(s).equals(q.signDay)) {
                throw new ServerStandIn.Refused(1301, "今天已经签到过了");
            }
            q.signCount = q.signCount % SIGN_REWARD.length + 1;
            q.signDay = today(s);
            int coin = SIGN_REWARD[q.signCount - 1];
            coin(u, coin);
            return signData(s, q, u, coin);
        });
        s.route("/diamond/v1/sign/video/record", (c, u) -> {
            Quiz q = quiz(u);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < SIGN_VIDEO_MINS.length; i++) {
                list.add(map("on_mins", SIGN_VIDEO_MINS[i], "status", i < signVideos(s, q) ? "reward" : "wait"));
            }
            return map("reward_lst", list);
        });
        s.route("/diamond/v1/sign/video/reward", (c, u) -> {
            Quiz q = quiz(u);
            int n = signVideos(s, q);
            if (n >= SIGN_VIDEO_MINS.length) {
                throw new ServerStandIn.Refused(1401, "今日次数已用完，明日再来");
            }
            if (c.intParam("on_mins", 0) != SIGN_VIDEO_MINS[n]) {
                throw new ServerStandIn.Refused(1402, "在线时长未到");
            }
            q.signVideos++;
            if (n == SIGN_VIDEO_MINS.length - 1) {
                u.add("hongbao", 3000);
                return map("goodluck", "1", "reward", map("reward_coin", 0));
            }
            int coin = SIGN_VIDEO_MINS[n] * 1000;
            coin(u, coin);
            return map("goodluck", "", "reward", map("reward_coin", coin));
        });
        s.route("/diamond/v1/luckdraw/config", (c, u) -> drawConfig(need(u)));
        s.route("/diamond/v1/luckdraw/draw", (c, u) -> {
            if (!(Boolean) drawConfig(need(u)).get("can_draw")) {
                throw new ServerStandIn.Refused(1601, "暂无抽奖机会");
            }
            int kind = u.luckDraws++ % 3;
            if (kind == 0) {
                u.add("hongbao", 3000);
                return map("luckid", "1002", "goodluck", "", "reward", reward(u, 0));
            }
            if (kind == 1) {
                u.add("Ingot", 10000);
                return map("luckid", "1004", "goodluck", "1元", "reward", reward(u, 0));
            }
            coin(u, 2000);
            return map("luckid", "1003", "goodluck", "", "reward", reward(u, 2000));
        });
        s.route("/diamond/v1/cash/canwithdraw", (c, u) -> map("canWd", need(u).score("coin") >= Routes.TIER_FEN[0] * 100));
        s.route("/diamond/v1/pp/checkupdate", (c, u) -> {
            String version = c.param("version_code");
            if (version == null || version.isEmpty() || Integer.parseInt(version) >= LATEST_VERSION) {
                throw new ServerStandIn.Refused(5020400, "已是最新版本");
            }
            return map("url", s.url() + "/diamond/v1/pp/download", "desc", "1.0.1 新版本：修复已知问题，答题更流畅", "force", false);
        });
        s.route("/diamond/v1/pp/download", (c, u) -> {
            byte[] apk = new byte[64 * 1024];
            byte[] head = "PK\u0003\u0004 aligames 1.0.1".getBytes(StandardCharsets.ISO_8859_1);
            System.arraycopy(head, 0, apk, 0, head.length);
            return new ServerStandIn.Raw("application/vnd.android.package-archive", apk);
        });
    }

    static int signVideos(ServerStandIn s, Quiz q) {
        if (!today(s).equals(q.signVideoDay)) {
            q.signVideoDay = today(s);
            q.signVideos = 0;
        }
        return q.signVideos;
    }
}
