package com.belrinia.lib_sub

import com.belrinia.lib_sub.entity.ScoreResp
import com.belrinia.lib_sub.entity.SystemDate
import com.belrinia.lib_sub.entity.TaskCompleteResp
import com.belrinia.lib_sub.entity.TaskResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

// Retrofit rejects wildcard parameter types, so keep Map<String, Object> on the JVM side
@JvmSuppressWildcards
interface ApiServer {

    //任务列表
    @GET("https://xtasks.example/xtasks/task/list")
    fun requestTaskList(@QueryMap params: Map<String, Any>): Observable<TaskResp>

    //更新任务
    @POST("https://xtasks.example/xtasks/task/update")
    fun requestUpdateTask(@Body params: Map<String, Any>): Observable<String>

    //完成任务触发奖励
    @POST("https://xtasks.example/xtasks/score/add")
    fun requestCompleteTask(@Body params: Map<String, Any>): Observable<TaskCompleteResp>


    /** 请求系统时间
     * */
    @POST("/diamond/v1/coin/game/timenow")
    fun requestSystemTime():Observable<SystemDate>

    /** 上报关卡
     * */
    @POST("/diamond/v1/coin/game/userinfo/report")
    fun uploadGameLevel(@Body params: Map<String, Any>): Observable<ScoreResp>

    /** 增加积分
     * */
    @POST("/diamond/v1/coin/xtask/score/v2/increment")
    fun requestAddScore(@Body params: Map<String, Any>): Observable<ScoreResp>



}
