package com.alnedex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alnedex.network.resp.AlnedexUser;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import stubserver.ServerStandIn;

public class AlnedexHttpHelperTest extends AppTest {

    @Test
    public void requestLoginIsSignedAndStoresTheUser() throws Exception {
        AlnedexUser.User[] got = new AlnedexUser.User[1];
        AlnedexHttpHelper.requestLogin(user -> got[0] = user);
        AppFlow.idleUntil(() -> got[0] != null);

        ServerStandIn.Call call = server.last("/diamond/v1/user/login");
        // the request interceptor's public params
        assertEquals("com.dalvevio.aligames", call.param("package_name"));
        assertEquals("ANDROID", call.body.getAsJsonObject("device").get("os").getAsString());
        assertEquals(call.headers.get("tm"), call.param("tm"));
        // tk (type 3): MD5 of uid&tm&body, the body exactly as sent
        String signed = call.headers.get("uid") + "&" + call.headers.get("tm") + "&" + call.rawBody;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), call.headers.get("tk"));

        // the response interceptor unwrapped the envelope into the user the server made
        ServerStandIn.User made = server.userByUid(got[0].getUid());
        assertEquals(made.jwt, got[0].getJwt());
        assertEquals(made.jwt, AlnedexUserManager.getUser().getJwt());
        assertEquals(made.uid, AlnedexUserManager.restoreUser().getUid());
    }

    @Test
    public void aBusinessErrorReachesTheCallerAsNoResult() {
        server.refuseNext("/diamond/v1/user/login", 1002, "设备受限");
        Object[] got = {"pending"};
        AlnedexHttpHelper.requestLogin(user -> got[0] = user);
        AppFlow.idleUntil(() -> !"pending".equals(got[0]));
        assertNull(got[0]);
    }
}
