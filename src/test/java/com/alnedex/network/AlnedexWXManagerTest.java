/*
 * Exercises WeChat login through the WeChat open SDK on a simulated device. The device gets a
 * WeChat package signed with the certificate the SDK holds, the manager's request starts an
 * activity aimed at that package, and the test builds the intent WeChat sends back and delivers it
 * to the app's entry activity. With the code from that answer, the manager calls the OAuth token
 * and user-info endpoints and hands a FullData, or null, to the callback. installWeChat must run
 * before init, and answer only after a request has started an activity.
 */
package com.alnedex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubserver.ServerStandIn;

/** WeChat login: the served WeChat SDK sends the auth request and parses WeChat's answer; the OAuth calls reach the server stand-in. */
public class AlnedexWXManagerTest extends AppTest {

    /**
     * Used for init, in the answer's content URI and in the token request, so all three agree.
     */
    private static final String APP_ID = "wx0123456789abcdef";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** WeChat installed on the device, signed with the certificate the SDK checks for. */
    private void installWeChat() throws Exception {
        // The certificate string is read from the SDK's private static field by reflection, so the
        // installed package is signed with whatever that SDK holds.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** What WeChat sends back to <package>.wxapi.WXEntryActivity: the response bundle and its message header. */
    private Intent weChatAnswer(SendAuth.Resp resp) throws Exception {
        Bundle extras = new Bundle();
        // SendAuth.Resp writes its fields into the bundle, which become the intent's extras so the
        // response can be rebuilt from them.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + APP_ID;
        // The content string, this version and the WeChat package name are the three values passed
        // to the checksum call, and each is also stored as an extra beside the result.
        int sdkVersion = 0x27000D00;
        Method checksum = Class.forName("com.tencent.mm.opensdk.channel.a.a").getMethod("a", String.class, int.class, String.class);
        Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", (byte[]) checksum.invoke(null, content, sdkVersion, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 1);
        return intent;
    }

    @Test
    public void weChatLoginTurnsTheCodeIntoTheUsersOpenIdAndInfo() throws Exception {
        installWeChat();
        AlnedexWXManager.init(app, APP_ID, "wx-secret");
        AlnedexWXManager.FullData[] got = new AlnedexWXManager.FullData[1];
        AlnedexWXManager.requestOpenIdAndUserInfo(data -> got[0] = data);

        // the SDK asked WeChat for a code
        Intent req = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        // The request's extras are parsed back into a SendAuth.Req so the test can read the scope
        // and state the manager sent.
        SendAuth.Req sent = new SendAuth.Req(req.getExtras());
        assertEquals("snsapi_userinfo", sent.scope);

        // WeChat answers with the code
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";
        // The answer carries back the state from the request it replies to.
        resp.state = sent.state;
        ActivityController<AlnedexWXActivity> entry = Robolectric.buildActivity(AlnedexWXActivity.class, weChatAnswer(resp)).setup();
        // The entry activity is expected to finish as soon as it has passed the answer on.
        assertTrue(entry.get().isFinishing());
        AppFlow.idleUntil(() -> got[0] != null);

        ServerStandIn.Call token = server.last("/sns/oauth2/access_token");
        assertEquals(APP_ID, token.param("appid"));
        assertEquals("wx-secret", token.param("secret"));
        assertEquals("code-1", token.param("code"));
        ServerStandIn.Call info = server.last("/sns/userinfo");
        // The openid and access token sent to /sns/userinfo are the ones the manager returns, so
        // the token reply's values are what feed the user-info call.
        assertEquals(info.param("openid"), got[0].openId);
        assertEquals(info.param("access_token"), got[0].accessToken);
        assertTrue(got[0].nick.startsWith("微信用户"));
        assertEquals(server.url() + "/images/photo.png", got[0].headUrl);
        // The server derives the unionId from the openId by replacing its first character with
        // "u": for example, an openId "o123" gives "u123".
        assertEquals("u" + got[0].openId.substring(1), got[0].unionId);
    }

    /** WeChat answers the auth request the SDK sent. */
    private void answer(int errCode, String code) throws Exception {
        // getNextStartedActivity returns null if no activity was started since the last look,
        // which would throw here, so a request must come before each call.
        SendAuth.Req sent = new SendAuth.Req(shadowOf(app).getNextStartedActivity().getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = sent.state;
        Robolectric.buildActivity(AlnedexWXActivity.class, weChatAnswer(resp)).setup();
    }

    @Test
    public void aCancelledLoginOrARefusedCodeEndsWithNoUser() throws Exception {
        installWeChat();
        AlnedexWXManager.init(app, APP_ID, "wx-secret");
        int tokens = server.count("/sns/oauth2/access_token");
        // "pending" marks a callback that has not run yet. The != checks compare references, which
        // works because both literals are the same interned string, and the callback replaces it
        // with a FullData or null.
        Object[] got = {"pending", "pending"};
        // the user cancels in WeChat: no code, nothing is asked of the server
        AlnedexWXManager.requestOpenIdAndUserInfo(data -> got[0] = data);
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        AppFlow.idleUntil(() -> got[0] != "pending");
        assertNull(got[0]);
        // The unchanged token count shows that a cancelled login never reaches the server.
        assertEquals(tokens, server.count("/sns/oauth2/access_token"));

        // the server refuses the code
        server.refuseNext("/sns/oauth2/access_token", 40029, "invalid code");
        AlnedexWXManager.requestOpenIdAndUserInfo(data -> got[1] = data);
        answer(BaseResp.ErrCode.ERR_OK, "code-2");
        AppFlow.idleUntil(() -> got[1] != "pending");
        assertNull(got[1]);
    }
}
