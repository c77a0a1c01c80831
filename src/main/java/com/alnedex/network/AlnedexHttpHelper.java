/*
 * Wraps the app's network calls as static methods. Each one builds a parameter map, calls the
 * matching method of AlnedexHttp.getApi(), and passes the request through compose() so it runs on
 * the IO scheduler and delivers its result on the Android main thread. Typed endpoints unwrap the
 * response and hand it to a small CallBack, reporting null or 0 on failure, while the reporting
 * endpoints ignore both outcomes. Some calls read or update the user held by AlnedexUserManager,
 * and requestKeyEventData passes its result on to AlnedexKeyEventManager. The generic get and post
 * methods instead turn a loosely typed response into whatever class the caller's callback subclass
 * names.
 */
package com.alnedex.network;

import com.google.gson.Gson;
import com.alnedex.network.http.AlnedexApiCallBack;
import com.alnedex.network.http.AlnedexHttp;
import com.alnedex.network.resp.AlnedexCheckUpdateResult;
import com.alnedex.network.resp.AlnedexIntegralResult;
import com.alnedex.network.resp.AlnedexJwtResult;
import com.alnedex.network.resp.AlnedexKeyEventConfigResult;
import com.alnedex.network.resp.AlnedexUser;
import com.alnedex.network.resp.AlnedexWithDrawListResult;
import com.alnedex.network.resp.AlnedexWithDrawResult;
import com.alnedex.network.uilts.GsonUtils;
import com.alnedex.network.uilts.AlnedexUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AlnedexHttpHelper {
    /**
     * Sends an empty parameter map and has the same callback requirements as the three-argument
     * get.
     */
    public static <T> void get(String mUrl, AlnedexApiCallBack<T> callBack) {
        get(mUrl, new HashMap<String, Object>(), callBack);
    }

    /**
     * 发起请求最简单的方法
     *
     * @param mUrl
     * @param map
     * @param callBack
     * @param <T>
     */
    public static <T> void get(String mUrl, Map<String, Object> map, final AlnedexApiCallBack<T> callBack) {
        // The API returns Object, so the response is converted to T in onSuccess below rather than
        // by the request itself.
        Observable<Object> observable = AlnedexHttp.getApi().get(mUrl, map);
        // An inner Object-typed callback receives the raw response, so the outer callback's T can
        // be applied once the response has arrived.
        observable.compose(AlnedexHttpHelper.<Object>compose()).subscribe(new AlnedexApiCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = GsonUtils.getDefault();
                // Serializing the loosely typed response back to JSON and parsing it with the
                // resolved class is what turns it into a T.
                String json = gson.toJson(response);
                // The target class is read from the callback's generic superclass. callBack must
                // be a subclass that names a concrete class, for example new
                // AlnedexApiCallBack<AlnedexUser>(){...}. A raw subclass, or a type argument that is
                // itself generic such as List<X>, makes one of these casts throw.
                Class<T> entityClass = (Class<T>)
                        ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                T t = gson.fromJson(json, entityClass);
                callBack.onSuccess(t);
            }

            @Override
            public void onApiFail(int code, String msg) {
                // Failures are forwarded unchanged, so the caller's callback receives the same
                // code and message.
                callBack.onApiFail(code, msg);
            }
        });

    }

    /**
     * Posts with an empty parameter map.
     */
    public static <T> void post(String mUrl, AlnedexApiCallBack<T> callBack) {
        post(mUrl, new HashMap<String, Object>(), callBack);
    }

    public static <T> void post(String mUrl, Map<String, Object> map, final AlnedexApiCallBack<T> callBack) {
        Observable<Object> observable = AlnedexHttp.getApi().post(mUrl, map);

        observable.compose(AlnedexHttpHelper.<Object>compose()).subscribe(new AlnedexApiCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {

                Gson gson = GsonUtils.getDefault();
                // Resolves T the same way as get, so the callback must again be a subclass with a
                // concrete class argument. Here the lookup runs before serialization, so a
                // callback that doesn't meet this fails before any JSON is built.
                Class<T> entityClass = (Class<T>)
                        ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                String json = gson.toJson(response);

                T t = gson.fromJson(json, entityClass);

                callBack.onSuccess(t);
            }

            @Override
            public void onApiFail(int code, String msg) {
                callBack.onApiFail(code, msg);
            }

        });
    }

    /**
     * 请求登录
     */
    public static void requestLogin(final CallBack<AlnedexUser.User> callBack) {
        // Takes no parameters. The response is a wrapper, and its inner user is both stored and
        // returned.
        AlnedexHttp.getApi().requestLogin().compose(AlnedexHttpHelper.<AlnedexUser>compose()).subscribe(new AlnedexApiCallBack<AlnedexUser>() {
            @Override
            public void onSuccess(AlnedexUser resp) {
                // The user is stored before the callback runs, so the callback can already read
                // AlnedexUserManager.getUser(). Failure reports null.
                AlnedexUserManager.saveUser(resp);
                callBack.onResult(resp.getUser());
            }

            @Override
            public void onApiFail(int code, String msg) {
                // Every API failure becomes null, so the caller cannot see the error code or
                // message.
                callBack.onResult(null);
            }
        });
    }

    public static void requestSeeAd() {
        // -99 is the marker that the overload below treats as no ecpm, so this variant sends only
        // trade_no and desc.
        requestSeeAd(-99);
    }

    public static void requestSeeAd(double ecpm) {
        Map<String, Object> paramsMap = new HashMap<>();
        // A fresh random UUID on every call gives each report its own trade_no, so calling again
        // sends a different number.
        paramsMap.put("trade_no", UUID.randomUUID().toString());
        paramsMap.put("desc", "看视频");
        // This is an exact comparison with the marker, so any other value, including 0 or a
        // negative one, is sent. For example, requestSeeAd(12.5) adds ecpm 12.5 to the map.
        if (ecpm != -99) {
            paramsMap.put("ecpm", ecpm);
        }
        AlnedexHttp.getApi().requestSeeAd(paramsMap)
                .compose(AlnedexHttpHelper.<Object>compose())
                .subscribe(new AlnedexApiCallBack<Object>() {
                    // Both outcomes are ignored, and the caller gets no result.
                    @Override
                    public void onSuccess(Object resp) {

                    }

                    @Override
                    public void onApiFail(int code, String msg) {

                    }
                });
    }

    /**
     * 请求每日登录
     *
     * @param callBack
     */
    public static void reqeustEveryLogin(final CallBack<Integer> callBack) {
        // Success passes the server's integer and failure passes 0, so a result of 0 can mean
        // either.
        AlnedexHttp.getApi().requestEveryDaySign()
                .compose(AlnedexHttpHelper.<Integer>compose())
                .subscribe(new AlnedexApiCallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer resp) {
                        callBack.onResult(resp);
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        callBack.onResult(0);
                    }

                });
    }

    /**
     * 请求积分
     *
     * @param scoreType
     * @param callBack
     */
    public static void requestIntegral(String scoreType, final CallBack<Integer> callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("score_type", scoreType);
        // Only getCurrent() of the result reaches the caller, and failure yields 0.
        AlnedexHttp.getApi().requestIntegral(paramsMap).compose(AlnedexHttpHelper.<AlnedexIntegralResult>compose())
                .subscribe(new AlnedexApiCallBack<AlnedexIntegralResult>() {
                    @Override
                    public void onSuccess(AlnedexIntegralResult alnedexIntegralResult) {
                        callBack.onResult(alnedexIntegralResult.getCurrent());
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        callBack.onResult(0);
                    }
                });
    }

    /**
     * 获取提现列表
     *
     * @param callBack
     */
    public static void requestWithDrawList(final CallBack<AlnedexWithDrawListResult> callBack) {
        AlnedexHttp.getApi().requestWithDrawList()
                .compose(AlnedexHttpHelper.<AlnedexWithDrawListResult>compose())
                .subscribe(new AlnedexApiCallBack<AlnedexWithDrawListResult>() {
                    @Override
                    public void onSuccess(AlnedexWithDrawListResult alnedexWithDrawListResult) {
                        // The whole result object is passed through.
                        callBack.onResult(alnedexWithDrawListResult);
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        // Failure yields null, so callers must null-check before reading the list.
                        callBack.onResult(null);
                    }
                });
    }

    /**
     * 请求提现
     */
    public static void requestWithDraw(int mid, int cid, final CallBack<AlnedexWithDrawResult> callBack) {
        // Without a held user, openid is sent as an empty string rather than left out.
        String openid = AlnedexUserManager.getUser() != null ? AlnedexUserManager.getUser().getOpenId() : "";

        Map<String, Object> paramsMap = new HashMap<>();

        // Each withdrawal request carries a new random trade_no.
        paramsMap.put("trade_no", UUID.randomUUID().toString());
        paramsMap.put("cid", cid);
        paramsMap.put("mid", mid);
        paramsMap.put("openid", openid);
        AlnedexHttp.getApi().requestWithDraw(paramsMap)
                .compose(AlnedexHttpHelper.<AlnedexWithDrawResult>compose())
                .subscribe(new AlnedexApiCallBack<AlnedexWithDrawResult>() {
                    @Override
                    public void onSuccess(AlnedexWithDrawResult withdrawResult) {
                        callBack.onResult(withdrawResult);
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        callBack.onResult(null);
                    }
                });
    }

    /**
     * 绑定微信账号
     *
     * @param openId
     * @param nick
     * @param headUrl
     */
    public static void requestBindWechat(final String openId, final String nick, final String headUrl, final CallBack<Object> callBack) {
        // uid is filled from the held user's getOpenId(). It is read here, before onSuccess
        // overwrites that value with the openId argument.
        String uid = AlnedexUserManager.getUser() != null ? AlnedexUserManager.getUser().getOpenId() : "";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", uid);
        paramsMap.put("openId", openId);
        paramsMap.put("nickName", nick);
        paramsMap.put("headimgurl", headUrl);
        AlnedexHttp.getApi().requestBindWechat(paramsMap)
                .compose(AlnedexHttpHelper.<AlnedexJwtResult>compose())
                .subscribe(new AlnedexApiCallBack<AlnedexJwtResult>() {
                    @Override
                    public void onSuccess(AlnedexJwtResult alnedexJwtResult) {
                        // The jwt is the only value taken from the response. The other user fields
                        // come from this method's own arguments.
                        String jwt = alnedexJwtResult.getJwt();
                        // The held user, if any when the response arrives, takes the new fields.
                        if (AlnedexUserManager.getUser() != null) {
                            AlnedexUserManager.getUser().setJwt(jwt);
                            AlnedexUserManager.getUser().setOpenId(openId);
                            AlnedexUserManager.getUser().setNickName(nick);
                            AlnedexUserManager.getUser().setHeadimgurl(headUrl);

                            // saveUser() wraps the updated in-memory user again and writes it out,
                            // so the binding survives a restart when AlnedexHttp.context is set.
                            AlnedexUserManager.saveUser();
                        }


                        // A non-null empty string signals success and null signals failure, so
                        // callers should test for null rather than for content.
                        callBack.onResult("");
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        callBack.onResult(null);
                    }
                });
    }

    /**
     * 请求ecpm积分
     *
     * @param ecpm
     */
    public static void requestIntegralByEcpm(final double ecpm, final CallBack<Map<String, Integer>> callBack) {

        Map<String, Object> paramsMap = new HashMap<>();
        // A random trade_no per call, as in requestSeeAd.
        paramsMap.put("trade_no", UUID.randomUUID().toString());
        paramsMap.put("ecpm", ecpm);

        AlnedexHttp.getApi().requestIntegralByEcpm(paramsMap)
                .compose(AlnedexHttpHelper.<Map<String, Map<String, Integer>>>compose())
                .subscribe(new AlnedexApiCallBack<Map<String, Map<String, Integer>>>() {
                    @Override
                    public void onSuccess(Map<String, Map<String, Integer>> resultMap) {
                        // Only the inner map stored under the ridscore key is returned. If that
                        // key is absent the caller receives null, the same as on failure.
                        callBack.onResult(resultMap.get("ridscore"));
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        callBack.onResult(null);
                    }
                });
    }

    /**
     * A report that ignores its outcome. event_time is the current epoch milliseconds sent as a
     * string.
     */
    public static void requestPostEvent(String desc, int value, int type) {
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("event_desc", desc);
        paramsMap.put("event_value", value);
        paramsMap.put("event_type", type);
        paramsMap.put("event_time", String.valueOf(System.currentTimeMillis()));

        AlnedexHttp.getApi().requestPostEvent(paramsMap)
                .compose(AlnedexHttpHelper.<Object>compose())
                .subscribe(new AlnedexApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onApiFail(int code, String msg) {

                    }
                });
    }

    /**
     * Uses the same fields and format as requestPostEvent, but calls requestPostTTEvent on the API
     * instead.
     */
    public static void requestPostTTEvent(String desc, int value, int type) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("event_desc", desc);
        paramsMap.put("event_value", value);
        paramsMap.put("event_type", type);
        paramsMap.put("event_time", String.valueOf(System.currentTimeMillis()));
        AlnedexHttp.getApi().requestPostTTEvent(paramsMap)
                .compose(AlnedexHttpHelper.<Object>compose())
                .subscribe(new AlnedexApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onApiFail(int code, String msg) {

                    }
                });
    }

    /**
     * 请求检测更新
     */
    public static void requestCheckUpdate(final CallBack<AlnedexCheckUpdateResult> callBack) {
        AlnedexHttp.getApi().requestCheckUpdate()
                .compose(AlnedexHttpHelper.<AlnedexCheckUpdateResult>compose())
                .subscribe(new AlnedexApiCallBack<AlnedexCheckUpdateResult>() {
                    @Override
                    public void onSuccess(AlnedexCheckUpdateResult alnedexCheckUpdateResult) {
                        callBack.onResult(alnedexCheckUpdateResult);
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        callBack.onResult(null);
                    }
                });
    }

    /**
     * 获取关键事件数据
     */
    public static void requestKeyEventData(String channel, final CallBack<AlnedexKeyEventConfigResult> callBack) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("channel", channel);
        // Requires AlnedexHttp.context to be set before calling.
        paramsMap.put("package_name", AlnedexUtils.getPackageName(AlnedexHttp.context));
        paramsMap.put("version_code", AlnedexUtils.getVersionCode(AlnedexHttp.context));

        AlnedexHttp.getApi().requestKeyEventConfig(paramsMap)
                .compose(AlnedexHttpHelper.<AlnedexKeyEventConfigResult>compose())
                .subscribe(new AlnedexApiCallBack<AlnedexKeyEventConfigResult>() {
                    @Override
                    public void onSuccess(AlnedexKeyEventConfigResult alnedexKeyEventConfigResult) {
                        // The config is cached and persisted before the caller is notified, so
                        // AlnedexKeyEventManager already uses it when the callback runs. A failure
                        // leaves any earlier config in place.
                        AlnedexKeyEventManager.setConfigResult(alnedexKeyEventConfigResult);
                        callBack.onResult(alnedexKeyEventConfigResult);
                    }

                    @Override
                    public void onApiFail(int code, String msg) {
                        callBack.onResult(null);
                    }
                });
    }

    /**
     * 封装请求
     *
     * @param <T>
     * @return
     */
    private static <T> ObservableTransformer<T, T> compose() {
        // Builds a new transformer on each call, typed to the endpoint's response. Subscription
        // happens on the IO pool and every callback, success or failure, runs on the Android main
        // thread, so callbacks may touch views but should not block.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A single-result callback used by the typed requests. Most of them report null or 0 on
     * failure instead of an error.
     */
    public interface CallBack<T> {
        void onResult(T result);
    }

}
