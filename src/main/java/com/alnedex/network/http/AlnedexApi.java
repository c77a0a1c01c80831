/*
 * Retrofit service interface with RxJava2 Observable results, created by AlnedexHttp.getApi.
 * Relative paths resolve against the base URL chosen in creatServer. The generic post and get
 * methods take the whole path as a parameter, so any endpoint can be called with a map body or
 * query map. Each request passes through AlnedexRequestInterceptor, which adds the jwt and, for
 * non-GET JSON bodies, public parameters and a tk signature.
 */
package com.alnedex.network.http;

import com.alnedex.network.resp.AlnedexCheckUpdateResult;
import com.alnedex.network.resp.AlnedexIntegralResult;
import com.alnedex.network.resp.AlnedexJwtResult;
import com.alnedex.network.resp.AlnedexKeyEventConfigResult;
import com.alnedex.network.resp.AlnedexUser;
import com.alnedex.network.resp.AlnedexWithDrawListResult;
import com.alnedex.network.resp.AlnedexWithDrawResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface AlnedexApi {

    /**
     * encoded = true keeps slashes in url unescaped, so "a/b" stays a two-segment path rather than
     * becoming "a%2Fb".
     */
    @POST("{path}")
    Observable<Object> post(@Path(value = "path", encoded = true) String url,@Body Map<String,Object> data);

    /**
     * data becomes the query string. On GET the interceptor adds only the Authorization header,
     * with no public parameters or tk.
     */
    @GET("{path}")
    Observable<Object> get(@Path(value = "path", encoded = true) String url,@QueryMap Map<String,Object> data);

    @POST("/diamond/v1/pp/checkupdate")
    Observable<AlnedexCheckUpdateResult> requestCheckUpdate();

    @POST("/diamond/v1/user/login")
    Observable<AlnedexUser> requestLogin();

    @POST("/diamond/v1/coin/xtask/score/v2/get")
    Observable<AlnedexIntegralResult> requestIntegral(@Body Map<String,Object> body);

    /**
     * Gson parses the reply into nested maps of integers, so callers must know the keys.
     */
    @POST("/diamond/v1/coin/user/increment")
    Observable<Map<String,Map<String,Integer>>> requestIntegralByEcpm(@Body Map<String,Object> body);

    @POST("/diamond/v1/coin/user/seead")
    Observable<Object> requestSeeAd(@Body Map<String,Object> body);

    @POST("/diamond/v1/cash/withdrawals")
    Observable<AlnedexWithDrawResult> requestWithDraw(@Body Map<String,Object> body);

    @POST("/diamond/v1/cash/configs")
    Observable<AlnedexWithDrawListResult> requestWithDrawList();

    @POST("/diamond/v1/user/bind")
    Observable<AlnedexJwtResult> requestBindWechat(@Body Map<String,Object> body);

    @POST("/diamond/v1/ppdfw/signdbd")
    Observable<Integer> requestEveryDaySign();

    @POST("/diamond/v1/adrp/ks/event")
    Observable<Object> requestPostEvent(@Body Map<String,Object> body);

    @POST("/diamond/v1/adrp/tt/event")
    Observable<Object> requestPostTTEvent(@Body Map<String,Object> body);

    /**
     * The absolute URL overrides the base URL, so this call goes to the same host whichever base
     * URL isDebug selects.
     */
    @GET("https://monetization.example/rule/v1/calculate/key-behaviors-prod")
    Observable<AlnedexKeyEventConfigResult> requestKeyEventConfig(@QueryMap Map<String,Object> paramsMap);
}
