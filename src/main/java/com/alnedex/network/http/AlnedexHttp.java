/*
 * Holds global HTTP configuration and creates Retrofit services. build copies a Builder into
 * static fields, chooses the public parameter generator and starts the OAID lookup. getApi then
 * creates and caches services from those fields, so build must run first. The base URL, timeouts,
 * encryption type and generator are fixed into a service when it is created. Each service gets its
 * own OkHttpClient, in which AlnedexRequestInterceptor adds headers, public parameters and a tk
 * signature, followed by ServerHostInterceptor, AlnedexResponseInterceptor and optional body
 * logging.
 */
package com.alnedex.network.http;

import android.content.Context;

import com.dnstatistics.sdk.agent.ObvadexAgent;
import com.alnedex.network.AlnedexUserManager;
import com.alnedex.network.uilts.AlnedexUtils;
import com.alnedex.oaid.AlnedexOaidUtils;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AlnedexHttp {
    private static final String BASE_URL = "https://api.example";
    private static final String BASE_TEST_URL = "http://203.0.113.10:38090";
    /**
     * Read by creatServer and by the default generator on every request, and null until build
     * runs.
     */
    public static Context context;
    /**
     * volatile so that other threads see a fully built service after the double-checked lock
     * publishes it.
     */
    private static volatile AlnedexApi api;
    /**
     * Cache keyed by class name. ConcurrentHashMap lets containsKey and get run outside the lock.
     */
    private static Map<String,Object> apiMap = new ConcurrentHashMap<>();
    private static boolean isDebug;
    private static boolean logEnable;
    /**
     * These defaults apply until build copies the Builder's values over them.
     */
    private static long connectTimeout = 3000;
    private static long writeTimeout = 3000;
    private static long readTimeout = 3000;
    private static String channel = "default";
    private static String inviteCode = "";
    private static int middle_ground = 1;
    private static AlnedexEncryptType encryptType = AlnedexEncryptType.TYPE_ONE;
    private static AlnedexPublicParamsGenerator publicParamGenerator;
    private static AlnedexOaidProxy oaidProxy;
    private static AlnedexOaidCallBack oaidCallBack;

    /**
     * The first check skips locking once the service exists, and the second check under the lock
     * stops two threads from each creating one. This instance is separate from the one
     * getApi(AlnedexApi.class) caches in apiMap.
     */
    public static AlnedexApi getApi() {
        if (api == null) {
            synchronized (AlnedexHttp.class) {
                if (api == null) {
                    api = creatServer(AlnedexApi.class);
                }
            }
        }
        return api;
    }

    public static <T> T getApi(Class<T> clazz){
        String key = clazz.getName();
        if(!apiMap.containsKey(key)){
            synchronized (AlnedexHttp.class){
                if(!apiMap.containsKey(key)){
                    apiMap.put(key,creatServer(clazz));
                }
            }
        }

        // The cast holds because each entry is stored under its own class's name.
        return (T)apiMap.get(key);
    }

    /**
     * Copies most Builder fields unconditionally. oaidProxy is replaced only when the Builder
     * supplies one, and a missing generator falls back to the default one.
     */
    public static void build(Context context, Builder builder) {
        AlnedexHttp.context = context;

        isDebug = builder.isDebug;
        logEnable = builder.logEnable;
        connectTimeout = builder.connectTimeout;
        writeTimeout = builder.writeTimeout;
        readTimeout = builder.readTimeout;
        encryptType = builder.encryptType;
        middle_ground = builder.middle_ground;
        inviteCode = builder.inviteCode;
        channel = builder.channel;
        oaidCallBack = builder.oaidCallBack;
        // A null oaidProxy leaves the earlier proxy in place, whereas oaidCallBack is overwritten
        // even with null.
        if (builder.oaidProxy != null){
            oaidProxy = builder.oaidProxy;
        }
        if (builder.publicParamGenerator != null) {
            publicParamGenerator = builder.publicParamGenerator;
        } else {
            publicParamGenerator = buildePublicParamsGenerator();
        }

        // Any Throwable from the OAID library is caught and printed only in debug mode, so an OAID
        // failure does not stop build.
        try {
            AlnedexOaidUtils oaidUtils = new AlnedexOaidUtils(context, builder.oaidCertFile, isDebug, new AlnedexOaidUtils.AppIdsUpdater() {
                @Override
                public void onOaid( String oaid) {

                    //回调 oaid
                    if (AlnedexHttp.oaidCallBack!=null){
                        // The static field is read when the OAID arrives, so a later build call
                        // redirects the result to its own callback.
                        AlnedexHttp.oaidCallBack.onOaid(oaid);
                    }
                }

                @Override
                public void onIdsValid(String ids) {

                }
            });
            oaidUtils.getDeviceIds(context);
        } catch (Throwable e) {
            if (isDebug) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Default generator, called by the interceptor for each signed request with the uid and
     * request time. Identifiers are read again on each call, and the oaid comes from oaidProxy
     * when one is set, otherwise from AlnedexOaidUtils.getOaidFromSP. imei, androidId, suuid and
     * oaid appear both inside the nested device map and at the top level. jwt is empty when there
     * is no user.
     */
    private static AlnedexPublicParamsGenerator buildePublicParamsGenerator() {
        return new AlnedexPublicParamsGenerator() {
            @Override
            public Map<String, Object> paramsMap(String uid, String requestTime) {
                Map<String, Object> deviceMap = new HashMap<>();
                deviceMap.put("imei", AlnedexUtils.getIMEI(context));
                deviceMap.put("idfa", "");
                deviceMap.put("mac", "");
                deviceMap.put("androidId", AlnedexUtils.getAndroidId(context));
                deviceMap.put("suuid", ObvadexAgent.obtainSuuid(context));
                deviceMap.put("os", "ANDROID");
                if(oaidProxy != null) {
                    deviceMap.put("oaid", oaidProxy.getOaid());
                }else{
                    deviceMap.put("oaid", AlnedexOaidUtils.getOaidFromSP(context));
                }
                String jwt = "";
                if (AlnedexUserManager.getUser() != null) {
                    jwt = AlnedexUserManager.getUser().getJwt();
                }

                Map<String, Object> params = new HashMap<>();
                params.put("device", deviceMap);
                params.put("inviteCode", inviteCode);
                params.put("versionCode", AlnedexUtils.getVersionCode(context));
                // The version is sent twice, as a number under versionCode and as a string under
                // version_code.
                params.put("version_code", String.valueOf(AlnedexUtils.getVersionCode(context)));
                params.put("package_name", AlnedexUtils.getPackageName(context));
                params.put("uid", uid);
                params.put("channel", channel);
                params.put("tm", requestTime);
                params.put("jwt", jwt);
                params.put("middle_ground", middle_ground);
                params.put("suuid", ObvadexAgent.obtainSuuid(context));
                params.put("imei", AlnedexUtils.getIMEI(context));
                params.put("androidid", AlnedexUtils.getAndroidId(context));
                if(oaidProxy != null) {
                    params.put("oaid", oaidProxy.getOaid());
                }else{
                    params.put("oaid", AlnedexOaidUtils.getOaidFromSP(context));
                }

                return params;
            }
        };
    }

    /**
     * isDebug chooses the test base URL. Interceptors run in the order added, so later ones see
     * the request after AlnedexRequestInterceptor has merged and signed the body, and the logger
     * added last records that final request.
     */
    private static <T> T creatServer(Class<T> clazz) {
        String baseUrl = BASE_URL;
        if (isDebug) {
            baseUrl = BASE_TEST_URL;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AlnedexRequestInterceptor requestInterceptor = new AlnedexRequestInterceptor();
        // The interceptor takes the package name, encryption type and generator now, so a later
        // build does not change them for this service.
        requestInterceptor.setPackageName(AlnedexUtils.getPackageName(context));
        requestInterceptor.setEncrypyType(encryptType);
        requestInterceptor.setPublicParamGenerator(publicParamGenerator);
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(requestInterceptor);
        builder.addInterceptor(new ServerHostInterceptor());

        builder.addInterceptor(new AlnedexResponseInterceptor());

        if (logEnable) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        // Outside debug, NO_PROXY makes the client ignore system proxy settings, while debug
        // builds use them.
        if (!isDebug) {
            builder.proxy(Proxy.NO_PROXY);
        }
        OkHttpClient okHttpClient = builder.build();

        // The RxJava2 adapter allows the Observable return types, and Gson converts replies into
        // their element types.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();

        return retrofit.create(clazz);
    }


    /**
     * Plain public fields that build reads once. A null publicParamGenerator selects the default
     * generator, and a null oaidProxy keeps the current one.
     */
    public static class Builder {

        public boolean isDebug = false;

        public boolean logEnable = false;

        public long connectTimeout = 3000;

        public long writeTimeout = 3000;

        public long readTimeout = 3000;

        public String channel = "";

        /**
         * Passed to AlnedexOaidUtils when build starts the OAID lookup.
         */
        public String oaidCertFile = "";

        public int middle_ground = 1;
        public String inviteCode = "";

        public AlnedexPublicParamsGenerator publicParamGenerator;

        public AlnedexEncryptType encryptType = AlnedexEncryptType.TYPE_ONE;

        public AlnedexOaidProxy oaidProxy;
        public AlnedexOaidCallBack oaidCallBack;
    }
}
