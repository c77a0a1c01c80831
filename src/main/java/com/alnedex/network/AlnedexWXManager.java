/*
 * Runs WeChat OAuth login. init stores the context, app id and screct in static fields and
 * registers the app with the WeChat SDK, so it must run before either request method.
 * requestOpenId and requestOpenIdAndUserInfo each check that WeChat is installed, register a code
 * callback with AlnedexWXActivity, and then send a SendAuth request. The returned code is
 * exchanged over HTTP for an access token and open id, and the second method goes on to fetch the
 * nickname, avatar and union id. Failures reach the caller as a null result, delivered on OkHttp's
 * callback thread rather than the caller's.
 */
package com.alnedex.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alnedex.network.http.ServerHostInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AlnedexWXManager {
    /**
     * Shared static state that init writes and every request reads. It stays null until init runs,
     * so calling a request method first fails on iwxapi.
     */
    public static Context context;
    public static String appId, screct;
    public static IWXAPI iwxapi;

    public static void init(Context context, String appId, String screct) {
        AlnedexWXManager.context = context;
        AlnedexWXManager.appId = appId;
        AlnedexWXManager.screct = screct;
        // The true argument turns on the SDK's signature check, and registerApp then ties this app
        // id to the API instance used by sendReq.
        iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
        iwxapi.registerApp(appId);
    }

    /**
     * Hands only the open id to callBack, or null when the user cancels, the token exchange fails,
     * or the reply lacks access_token or openid. When WeChat is not installed, a toast is shown
     * and callBack is never called.
     */
    public static void requestOpenId(AlnedexHttpHelper.CallBack<String> callBack) {
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(context, "微信没有安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback is registered before sendReq so that AlnedexWXActivity has somewhere to
        // deliver the authorization code that WeChat returns. The code is then passed to
        // requestOpenIdByCode.
        AlnedexWXActivity.registerBindCallBack(new AlnedexHttpHelper.CallBack<String>() {
            @Override
            public void onResult(String code) {
                requestOpenIdByCode(code,new AlnedexHttpHelper.CallBack<FullData>() {
                    @Override
                    public void onResult(FullData fullData) {
                        if (fullData != null) {
                            callBack.onResult(fullData.openId);
                        } else {
                            callBack.onResult(null);
                        }
                    }
                });
            }
        });
        // The snsapi_userinfo scope requests a token that can also read the profile. The state
        // string is sent unchanged.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    /**
     * Same flow as requestOpenId, but a successful token exchange leads on to requestUserInfo,
     * which fills every FullData field. Any failure before that point yields null.
     */
    public static void requestOpenIdAndUserInfo(AlnedexHttpHelper.CallBack<FullData> fullDataCallBack) {
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(context, "微信没有安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        AlnedexWXActivity.registerBindCallBack(new AlnedexHttpHelper.CallBack<String>() {
            @Override
            public void onResult(String code) {
                requestOpenIdByCode(code,new AlnedexHttpHelper.CallBack<FullData>() {
                    @Override
                    public void onResult(FullData fullData) {
                        if (fullData != null) {
                            requestUserInfo(fullData.accessToken, fullData.openId,fullDataCallBack);
                        } else {
                            fullDataCallBack.onResult(null);
                        }
                    }
                });
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    private static void requestOpenIdByCode(String code,  final AlnedexHttpHelper.CallBack<FullData> fullDataCallBack) {
        // No code: the user cancelled or denied the authorization.
        if (code == null) {
            fullDataCallBack.onResult(null);
            return;
        }
        // Built from the static appId and screct plus the code. For example, code abc ends the URL
        // with &code=abc&grant_type=authorization_code.
        StringBuffer urlStr = new StringBuffer()
                .append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=")
                .append(appId)
                .append("&secret=")
                .append(screct)
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        // Each call builds its own client, with ServerHostInterceptor as its only interceptor.
        OkHttpClient okHttpClient=new OkHttpClient.Builder().addInterceptor(new ServerHostInterceptor()).build();

       Request request =new Request.Builder().url(urlStr.toString()).get().build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(fullDataCallBack!=null){
                    fullDataCallBack.onResult(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // getString throws JSONException when a field is absent, so a reply without
                // access_token or openid ends in the catch and reports null.
                String body=response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String access_token = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    if(fullDataCallBack!=null){
                        FullData fullData = new FullData();
                        fullData.accessToken = access_token;
                        fullData.openId = openid;
                        fullDataCallBack.onResult(fullData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(fullDataCallBack!=null){
                        fullDataCallBack.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Fetches the profile with the token and open id from the exchange. nickname and headimgurl
     * are required and a missing one gives a null result, while unionid is optional.
     */
    private static void requestUserInfo(final String access, final String openid, final AlnedexHttpHelper.CallBack<FullData> fullDataCallBack) {
        String urlStr = "https://api.weixin.qq.com/sns/userinfo"+
                "?access_token=" +
                access +
                "&openid=" +
                openid;
        OkHttpClient okHttpClient=new OkHttpClient.Builder().addInterceptor(new ServerHostInterceptor()).build();

        Request request =new Request.Builder().url(urlStr).get().build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fullDataCallBack.onResult(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body=response.body().string();

                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String nickname = jsonObject.getString("nickname");
                        String headimgurl = jsonObject.getString("headimgurl");
                        // optString with a null fallback leaves unionId null when the reply has no
                        // unionid, instead of throwing as getString would.
                        String unionid = jsonObject.optString("unionid", null);

                        FullData fullData = new FullData();
                        fullData.accessToken = access;
                        fullData.openId = openid;
                        fullData.headUrl = headimgurl;
                        fullData.nick = nickname;
                        fullData.unionId = unionid;
                        fullDataCallBack.onResult(fullData);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        fullDataCallBack.onResult(null);
                    }
                }
            }
        });

    }

    /**
     * Result holder. requestOpenIdByCode fills only accessToken and openId, and requestUserInfo
     * fills all five fields.
     */
    public static class FullData {
        public String accessToken, openId, headUrl, nick, unionId;
    }
}
