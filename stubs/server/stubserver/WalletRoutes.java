// Server stand-in (see ServerStandIn): the answers for the wallet and task-centre tabs. The wallet's assets,
// achievement and luck draw are QuizRoutes' (shared with the quiz); withdrawal config and withdrawals are Routes'.
// The task centre (NewPeopleWelfareFragment) reads the xtasks list with a group_name: seven day groups of four
// tasks; a task is 0 (to do), 2 once the app reports it done (xtasks update), 1 once claimed (xtasks score/add).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Routes.map;
import static stubserver.Routes.need;

final class WalletRoutes {

    static final int EXCHANGE_RATE = 10000;
    /** The task centre's day groups, in the order of its day tabs. */
    static final String[] GROUPS = {"daily", "custom_a", "custom_b", "custom_c", "draw", "news_center", "video_center"};

    /** Task ids the app has reported done (xtasks update), per user. */
    private static final Map<ServerStandIn.User, Set<Integer>> UPDATED = new ConcurrentHashMap<>();

    private WalletRoutes() {
    }

    static void install(ServerStandIn s) {
        s.route("/diamond/v1/coin/exchangerate", (c, u) -> map("exchangeRate", EXCHANGE_RATE));
        s.route("/diamond/v1/user/bind", (c, u) -> {
            need(u).openId = c.param("openId");
            u.nickName = c.param("nickName");
            u.headimgurl = c.param("headimgurl");
            String jwt = "jwt-" + UUID.randomUUID();
            u.jwts.add(jwt);
            return map("jwt", jwt);
        });
    }

    /** The task centre's list: all groups for "", else the one group. */
    static Map<String, Object> centreTasks(ServerStandIn.User u, String group) {
        List<Object> tasks = new ArrayList<>();
        for (int g = 0; g < GROUPS.length; g++) {
            if (group.isEmpty() || group.equals(GROUPS[g])) {
                int n = g + 1;
                tasks.add(centreTask(u, g, 0, "观看" + n + "次视频", n));
                tasks.add(centreTask(u, g, 1, "累计答对" + 5 * n + "题", 5 * n));
                tasks.add(centreTask(u, g, 2, "累计答对" + 10 * n + "题", 10 * n));
                tasks.add(centreTask(u, g, 3, "完成" + 2 * n + "个任务", 2 * n));
            }
        }
        return map("tasks", tasks);
    }

    /** award_num is the task's goal (the app counts towards it); the contribution it gives is the app's. */
    static Map<String, Object> centreTask(ServerStandIn.User u, int group, int row, String name, int goal) {
        int id = 3001 + group * 10 + row;
        int status = u.taskDone.getOrDefault(id, 0) > 0 ? 1 : updated(u).contains(id) ? 2 : 0;
        return map("id", id, "group_name", GROUPS[group], "name", name, "award_num", goal, "status", status);
    }

    static Set<Integer> updated(ServerStandIn.User u) {
        return UPDATED.computeIfAbsent(u, k -> ConcurrentHashMap.newKeySet());
    }

    /** xtasks update: the app reports a task done. */
    static String taskUpdated(ServerStandIn.Call c, ServerStandIn.User u) {
        if (u != null) {
            updated(u).add(c.intParam("id", 0));
        }
        return "ok";
    }
}
