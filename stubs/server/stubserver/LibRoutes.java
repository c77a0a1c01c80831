// Server stand-in (see ServerStandIn): the answers for the maker's libraries: every-day login, attribution events,
// the key-event config, the real-name check, and WeChat's OAuth (answered as WeChat does, without the envelope).
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LibRoutes {

    private LibRoutes() {
    }

    static void install(ServerStandIn s) {
        // every-day login: the number of server days on which the user has logged in
        Map<String, Set<String>> loginDays = new ConcurrentHashMap<>();
        s.route("/diamond/v1/ppdfw/signdbd", (c, u) -> {
            Set<String> days = loginDays.computeIfAbsent(Routes.need(u).uid, k -> ConcurrentHashMap.newKeySet());
            days.add(s.now().substring(0, 10));
            return days.size();
        });
        // attribution events (Kuaishou, Toutiao)
        for (String path : new String[]{"/diamond/v1/adrp/ks/event", "/diamond/v1/adrp/tt/event"}) {
            s.route(path, (c, u) -> {
                Routes.need(u);
                if (c.param("event_desc") == null || c.param("event_time") == null) {
                    throw new ServerStandIn.Refused(400, "缺少事件参数");
                }
                return Routes.map("event_desc", c.param("event_desc"), "event_type", c.intParam("event_type", 0),
                        "event_value", c.intParam("event_value", 0));
            });
        }
        // key-event thresholds; the event type follows the channel (1 Kuaishou, 2 Toutiao, 3 others)
        s.route("/rule/v1/calculate/key-behaviors-prod", (c, u) -> {
            String channel = String.valueOf(c.param("channel"));
            int type = channel.contains("kuaishou") ? 1 : channel.contains("toutiao") ? 2 : 3;
            return Routes.map("rewardCloseCount", 3, "fullCloseCount", 2, "tableCloseCount", 5, "withDrawClickCount", 2,
                    "withDrawCount", 1, "playerLevel", 10, "level", 5, "roi", 1.0, "type", type,
                    "allCheck", false, "nextDayStay", false);
        });
        // the real-name check is asked for unless the server holds the user as verified
        s.route("/rule/v1/calculate/key-auth-prod", (c, u) -> Routes.map("action", u == null || !u.realNamed));
        // WeChat OAuth (api.weixin.qq.com): a code gives a token and the openid, the token gives the user info
        Map<String, String> tokens = new ConcurrentHashMap<>();
        s.route("/sns/oauth2/access_token", (c, u) -> {
            String code = c.param("code");
            if (code == null || code.isEmpty() || c.param("appid") == null || !"authorization_code".equals(c.param("grant_type"))) {
                return wx(Routes.map("errcode", 40029, "errmsg", "invalid code"));
            }
            String openid = "o" + UUID.nameUUIDFromBytes((c.param("appid") + "/" + code).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "").substring(0, 27);
            String token = "wxat-" + UUID.randomUUID();
            tokens.put(token, openid);
            return wx(Routes.map("access_token", token, "expires_in", 7200, "refresh_token", "wxrt-" + UUID.randomUUID(),
                    "openid", openid, "scope", "snsapi_userinfo"));
        });
        s.route("/sns/userinfo", (c, u) -> {
            String openid = c.param("openid");
            if (openid == null || !openid.equals(tokens.get(c.param("access_token")))) {
                return wx(Routes.map("errcode", 40001, "errmsg", "invalid credential"));
            }
            return wx(Routes.map("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 0,
                    "province", "", "city", "", "country", "CN", "headimgurl", s.url() + "/images/photo.png",
                    "privilege", List.of(), "unionid", "u" + openid.substring(1)));
        });
    }

    private static ServerStandIn.Raw wx(Map<String, Object> answer) {
        return new ServerStandIn.Raw("application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
