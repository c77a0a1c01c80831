/*
 * Drives AlnedexHttpHelper against the server held by AppTest. Each test makes helper calls and
 * waits with AppFlow.idleUntil for a callback or a server counter. It then reads the recorded call
 * back to check headers, public params and the tk signature, along with the typed result the
 * callback received. Most tests log in first, because the signed calls carry the held user's uid
 * and jwt. Business errors set up with refuseNext reach callers as null or through onApiFail.
 */
package com.alnedex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnedex.network.http.AlnedexApiCallBack;
import com.alnedex.network.http.AlnedexHttp;
import com.alnedex.network.resp.AlnedexUser;
import com.alnedex.network.resp.AlnedexWithDrawListResult;
import com.alnedex.network.resp.AlnedexWithDrawResult;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import stubserver.ServerStandIn;

public class AlnedexHttpHelperTest extends AppTest {

    @Test
    public void requestLoginIsSignedAndStoresTheUser() throws Exception {
        // A one-element array lets the lambda store the user.
        AlnedexUser.User[] got = new AlnedexUser.User[1];
        AlnedexHttpHelper.requestLogin(user -> got[0] = user);
        AppFlow.idleUntil(() -> got[0] != null);

        ServerStandIn.Call call = server.last("/diamond/v1/user/login");
        // the request interceptor's public params
        assertEquals("com.dalvevio.aligames", call.param("package_name"));
        assertEquals("ANDROID", call.body.getAsJsonObject("device").get("os").getAsString());
        // tm is sent both as a header and as a param, and the two must match.
        assertEquals(call.headers.get("tm"), call.param("tm"));
        // tk (type 3): MD5 of uid&tm&body, the body exactly as sent
        String signed = call.headers.get("uid") + "&" + call.headers.get("tm") + "&" + call.rawBody;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // %032x keeps leading zeros. A digest whose first byte is 0x0f renders as "0f..." with 32
        // characters, where plain BigInteger hex would drop the zero.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), call.headers.get("tk"));

        // the response interceptor unwrapped the envelope into the user the server made
        ServerStandIn.User made = server.userByUid(got[0].getUid());
        assertEquals(made.jwt, got[0].getJwt());
        // The held user and the one restoreUser returns both carry the server's values.
        assertEquals(made.jwt, AlnedexUserManager.getUser().getJwt());
        assertEquals(made.uid, AlnedexUserManager.restoreUser().getUid());
    }

    @Test
    public void aBusinessErrorReachesTheCallerAsNoResult() {
        // The next login answers with business code 1002, and requestLogin then passes null to its
        // callback.
        server.refuseNext("/diamond/v1/user/login", 1002, "设备受限");
        // "pending" marks that the callback has not run yet, since null is the expected result.
        Object[] got = {"pending"};
        AlnedexHttpHelper.requestLogin(user -> got[0] = user);
        AppFlow.idleUntil(() -> !"pending".equals(got[0]));
        assertNull(got[0]);
    }

    /**
     * Logs in and waits, returning the user that later signed calls are checked against.
     */
    private static AlnedexUser.User login() {
        AlnedexUser.User[] got = new AlnedexUser.User[1];
        AlnedexHttpHelper.requestLogin(user -> got[0] = user);
        AppFlow.idleUntil(() -> got[0] != null);
        return got[0];
    }

    /** A POST as the request interceptor sends it: the user's headers, the public params, tk over the body as sent. */
    private static void assertSigned(ServerStandIn.Call call, AlnedexUser.User user) throws Exception {
        assertSigned(call, user, user.getJwt());
    }

    /**
     * Takes the jwt separately, for a call sent before the held jwt changed, as bind is.
     */
    private static void assertSigned(ServerStandIn.Call call, AlnedexUser.User user, String jwt) throws Exception {
        assertEquals(user.getUid(), call.headers.get("uid"));
        assertEquals(jwt, call.headers.get("authorization"));
        // The jwt travels twice: in authorization and as a param.
        assertEquals(jwt, call.param("jwt"));
        assertEquals(user.getUid(), call.param("uid"));
        assertEquals("alnedex", call.param("channel"));
        assertEquals(call.headers.get("tm"), call.param("tm"));
        // Signed over the user's uid, the tm header and the body exactly as sent.
        String signed = user.getUid() + "&" + call.headers.get("tm") + "&" + call.rawBody;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), call.headers.get("tk"));
    }

    @Test
    public void scoreCallsSendTheirParamsSignedAndHandBackTheData() throws Exception {
        AlnedexUser.User me = login();
        ServerStandIn.User mine = server.userByUid(me.getUid());
        // Seeds the server-side balance that the score calls read and change.
        mine.scores.put("hongbao", 5000);

        AlnedexHttpHelper.requestSeeAd(12.5);
        // Waits on the server's own counter, since requestSeeAd takes no callback.
        AppFlow.idleUntil(() -> mine.seeAd == 1);
        ServerStandIn.Call seeAd = server.last("/diamond/v1/coin/user/seead");
        assertSigned(seeAd, me);
        assertEquals("看视频", seeAd.param("desc"));
        // The double 12.5 arrives as the text "12.5".
        assertEquals("12.5", seeAd.param("ecpm"));
        AlnedexHttpHelper.requestSeeAd();
        AppFlow.idleUntil(() -> mine.seeAd == 2);
        // The no-argument overload sends no ecpm param at all.
        assertNull(server.last("/diamond/v1/coin/user/seead").param("ecpm"));

        Object[] got = new Object[3];
        AlnedexHttpHelper.requestIntegral("hongbao", current -> got[0] = current);
        AppFlow.idleUntil(() -> got[0] != null);
        // The current balance comes back as the seeded 5000.
        assertEquals(5000, got[0]);
        assertEquals("hongbao", server.last("/diamond/v1/coin/xtask/score/v2/get").param("score_type"));
        // Both requests run at once, and the wait below needs both slots filled.
        AlnedexHttpHelper.requestIntegralByEcpm(50, scores -> got[1] = scores);
        AlnedexHttpHelper.reqeustEveryLogin(days -> got[2] = days);
        AppFlow.idleUntil(() -> got[1] != null && got[2] != null);
        ServerStandIn.Call byEcpm = server.last("/diamond/v1/coin/user/increment");
        assertSigned(byEcpm, me);
        // Each increment call carries a trade_no.
        assertNotNull(byEcpm.param("trade_no"));
        // The returned map holds the same value as the server; ecpm 50 raised it from 5000 to
        // 5005.
        assertEquals(mine.score("hongbao"), (int) ((Map<?, ?>) got[1]).get("hongbao"));
        assertEquals(5005, mine.score("hongbao"));
        // Sign-in reports day 1 for this user.
        assertEquals(1, got[2]);
        assertSigned(server.last("/diamond/v1/ppdfw/signdbd"), me);
    }

    @Test
    public void walletCallsWithdrawAndBindWeChatForTheUser() throws Exception {
        AlnedexUser.User me = login();
        ServerStandIn.User mine = server.userByUid(me.getUid());
        mine.scores.put("hongbao", 5000);

        // Kept before binding: bind is signed with this login jwt, while afterwards the held user
        // carries the jwt the server returned.
        String loginJwt = me.getJwt();
        Object[] got = new Object[3];
        AlnedexHttpHelper.requestBindWechat("oWx42", "小明", "http://img/h.png", done -> got[0] = done);
        AppFlow.idleUntil(() -> got[0] != null);
        ServerStandIn.Call bind = server.last("/diamond/v1/user/bind");
        assertSigned(bind, me, loginJwt);
        assertEquals("oWx42", bind.param("openId"));
        assertEquals("小明", bind.param("nickName"));
        assertEquals("oWx42", mine.openId);
        // the user now held and stored has the WeChat identity and the jwt the server gave
        assertEquals("oWx42", AlnedexUserManager.restoreUser().getOpenId());
        assertEquals("小明", AlnedexUserManager.getUser().getNickName());
        // The held jwt must be one the server recorded for this user.
        assertTrue(mine.jwts.contains(AlnedexUserManager.getUser().getJwt()));

        AlnedexHttpHelper.requestWithDrawList(list -> got[1] = list);
        AppFlow.idleUntil(() -> got[1] != null);
        // First coin tier: cid 11, mid 111, amount 30.
        AlnedexWithDrawListResult.WithDrawBean coinTier = ((AlnedexWithDrawListResult) got[1]).getCoin().get(0);
        assertEquals(11, coinTier.getCid());
        assertEquals(111, coinTier.getMid());
        assertEquals(30, coinTier.getAmount());

        Object[] withdrawn = {"pending", "pending"};
        AlnedexHttpHelper.requestWithDraw(101, 1, result -> withdrawn[0] = result);
        // != compares against the literal "pending" by reference. Both uses are the same interned
        // literal, so any stored result, null included, ends the wait.
        AppFlow.idleUntil(() -> withdrawn[0] != "pending");
        assertTrue(withdrawn[0] instanceof AlnedexWithDrawResult);
        ServerStandIn.Call withdraw = server.last("/diamond/v1/cash/withdrawals");
        assertSigned(withdraw, me);
        assertEquals("oWx42", withdraw.param("openid"));
        // This withdrawal took the balance from 5000 down to 2000.
        assertEquals(2000, mine.score("hongbao"));
        // a second one is more than the balance: the server refuses and the caller gets no result
        AlnedexHttpHelper.requestWithDraw(101, 1, result -> withdrawn[1] = result);
        AppFlow.idleUntil(() -> withdrawn[1] != "pending");
        assertNull(withdrawn[1]);
        // The refused second withdrawal leaves the 2000 unchanged.
        assertEquals(2000, mine.score("hongbao"));
    }

    @Test
    public void eventsAndTheUpdateCheckReachTheServer() throws Exception {
        AlnedexUser.User me = login();
        // Counts are taken before sending, so the wait checks for exactly one new call on each
        // path.
        int ks0 = server.count("/diamond/v1/adrp/ks/event"), tt0 = server.count("/diamond/v1/adrp/tt/event");
        AlnedexHttpHelper.requestPostEvent("key_event", 3, 1);
        AlnedexHttpHelper.requestPostTTEvent("key_event", 4, 2);
        AppFlow.idleUntil(() -> server.count("/diamond/v1/adrp/ks/event") == ks0 + 1 && server.count("/diamond/v1/adrp/tt/event") == tt0 + 1);
        ServerStandIn.Call ks = server.last("/diamond/v1/adrp/ks/event");
        assertSigned(ks, me);
        assertEquals("key_event", ks.param("event_desc"));
        assertEquals("3", ks.param("event_value"));
        assertEquals("1", ks.param("event_type"));
        // event_time is in milliseconds and must be within a minute of now.
        assertTrue(Math.abs(Long.parseLong(ks.param("event_time")) - System.currentTimeMillis()) < 60000);
        // The TT event keeps its own event_type, 2.
        assertEquals("2", server.last("/diamond/v1/adrp/tt/event").param("event_type"));

        // this build is the newest: the server says so and the caller gets no update
        Object[] update = {"pending"};
        AlnedexHttpHelper.requestCheckUpdate(result -> update[0] = result);
        AppFlow.idleUntil(() -> update[0] != "pending");
        assertNull(update[0]);
        // The build's version_code, 1000, is what the server compared.
        assertEquals("1000", server.last("/diamond/v1/pp/checkupdate").param("version_code"));
    }

    /**
     * Result type for the song query; song_count is read below.
     */
    static class Song {
        int right_count;
        int song_count;
    }

    /**
     * Result type for the key-auth GET; action is read below.
     */
    static class Auth {
        boolean action;
    }

    @Test
    public void genericGetAndPostHandBackTheTypedDataOrTheServersError() throws Exception {
        AlnedexUser.User me = login();
        Object[] got = new Object[3];
        // A generic post with no body, typed as Song.
        AlnedexHttpHelper.post("/diamond/v1/answer/song/query", new AlnedexApiCallBack<Song>() {
            @Override
            public void onSuccess(Song data) {
                got[0] = data;
            }

            @Override
            public void onApiFail(int code, String message) {
                got[0] = code;
            }
        });
        Map<String, Object> query = new HashMap<>();
        query.put("package_name", "com.dalvevio.aligames");
        // An absolute URL: the GET goes to that host with the map sent as query params.
        AlnedexHttpHelper.get("https://api.example/rule/v1/calculate/key-auth-prod", query, new AlnedexApiCallBack<Auth>() {
            @Override
            public void onSuccess(Auth data) {
                got[1] = data;
            }

            @Override
            public void onApiFail(int code, String message) {
                got[1] = code;
            }
        });
        AppFlow.idleUntil(() -> got[0] != null && got[1] != null);
        assertEquals(0, ((Song) got[0]).song_count);
        // A generic post is signed like the helper's own calls.
        assertSigned(server.last("/diamond/v1/answer/song/query"), me);
        assertTrue(((Auth) got[1]).action);
        ServerStandIn.Call get = server.last("/rule/v1/calculate/key-auth-prod");
        // The GET carries the jwt in authorization, and its signature is not checked.
        assertEquals("GET", get.method);
        assertEquals(me.getJwt(), get.headers.get("authorization"));
        assertEquals("com.dalvevio.aligames", get.param("package_name"));

        // Refused with 3001: onApiFail gets the server's code and message unchanged.
        server.refuseNext("/diamond/v1/answer/song/query", 3001, "稍后再试");
        AlnedexHttpHelper.post("/diamond/v1/answer/song/query", new AlnedexApiCallBack<Song>() {
            @Override
            public void onSuccess(Song data) {
                got[2] = data;
            }

            @Override
            public void onApiFail(int code, String message) {
                got[2] = code + " " + message;
            }
        });
        AppFlow.idleUntil(() -> got[2] != null);
        assertEquals("3001 稍后再试", got[2]);
    }

    @Test
    public void aBindAnsweredAfterTheUserLeftStillEnds() throws Exception {
        login();
        int binds = server.count("/diamond/v1/user/bind");
        Object[] got = {"pending"};
        AlnedexHttpHelper.requestBindWechat("oWx43", "小红", "", done -> got[0] = done);
        // Polls for up to 5 s until the server has received the bind, so the user can be cleared
        // while the answer is still in flight.
        for (long end = System.currentTimeMillis() + 5000; server.count("/diamond/v1/user/bind") == binds && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // the user is signed out before the answer reaches the main thread
        AlnedexUserManager.clearUser();
        AppFlow.idleUntil(() -> got[0] != "pending");
        // The bind callback still runs, with "", and restoreUser returns no user.
        assertEquals("", got[0]);
        assertNull(AlnedexUserManager.restoreUser());
    }

    /**
     * A Retrofit PUT service over the same path, built through AlnedexHttp below.
     */
    interface Put {
        @PUT("/diamond/v1/answer/song/query")
        Observable<Object> put(@Body Map<String, Object> body);
    }

    @Test
    public void aBodyReachesTheServerAsWrittenWithItsMethod() throws Exception {
        AlnedexUser.User me = login();
        Map<String, Object> body = new HashMap<>();
        // Text with +, = and %, which would change if the body were re-encoded on the way.
        body.put("desc", "1+1=2 100%");
        Object[] got = new Object[1];
        AlnedexHttpHelper.post("/diamond/v1/answer/song/query", body, new AlnedexApiCallBack<Song>() {
            @Override
            public void onSuccess(Song data) {
                got[0] = data;
            }

            @Override
            public void onApiFail(int code, String message) {
                got[0] = code;
            }
        });
        AppFlow.idleUntil(() -> got[0] != null);
        ServerStandIn.Call post = server.last("/diamond/v1/answer/song/query");
        assertEquals("1+1=2 100%", post.param("desc"));
        assertSigned(post, me);

        // blockingFirst waits for the answer, so the call is recorded before last reads it.
        AlnedexHttp.getApi(Put.class).put(body).blockingFirst();
        ServerStandIn.Call put = server.last("/diamond/v1/answer/song/query");
        // The PUT keeps its method and its body text.
        assertEquals("PUT", put.method);
        assertEquals("1+1=2 100%", put.param("desc"));
    }
}
