/*
 * Wraps the task, score and server-time endpoints of ApiServer as static calls that build request
 * parameter maps, run the request off the main thread and report back through callbacks on the
 * main thread. Reward and finish flows chain several requests with switchMap, so each request
 * starts only after the previous one emits. Most requests go through compose() for the threading;
 * the reward and finish flows set the same schedulers inline. The server-time call stores a clock
 * offset in DataHelper.timeDiff for other code to read.
 */
package com.belrinia.lib_sub

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrinia.lib_sub.entity.ScoreResp
import com.belrinia.lib_sub.entity.SystemDate
import com.belrinia.lib_sub.entity.TaskCompleteResp
import com.belrinia.lib_sub.entity.TaskResp
import com.alnedex.network.http.AlnedexApiCallBack
import com.alnedex.network.http.AlnedexHttp
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.ResourceObserver
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class HttpHelper {

    companion object {

        /**
         * Sent as score_type by both add-score requests, so rewards from either path share one
         * score type.
         */
        val HBQ = "hongbao"

        /**
         * 任务查询接口
         */
        fun requestTaskList(callBack: (TaskResp) -> Unit) {
            val map = mutableMapOf<String, Any>()
            map["app_name"] = AppUtils.getAppPackageName()
            getApi().requestTaskList(map)
                .compose(HttpHelper.compose())
                .subscribe(object : AlnedexApiCallBack<TaskResp>() {
                    override fun onSuccess(t: TaskResp?) {
                        // A null body is dropped without calling callBack, so the caller hears
                        // nothing in that case.
                        if (t != null) {
                            callBack.invoke(t)
                        }
                    }

                    override fun onApiFail(code: Int, desc: String?) {
                        // Any API failure only shows a toast; callBack is not run.
                        ToastUtils.showShort("网络异常，请检查网络")
                    }
                })
        }

        /**
         * 请求任务完成接口
         */
        fun requestTaskReward(tid: Int, reward: Int, callBack: () -> Unit) {
            var map = mutableMapOf<String, Any>()
            map["id"] = tid
            map["is_append"] = 0
            // The steps run in order: update task, complete task, add score. Each switchMap
            // ignores the previous response and only uses its arrival as the trigger.
            getApi().requestUpdateTask(map).subscribeOn(Schedulers.io())
                .switchMap { getApi().requestCompleteTask(map) }
                .switchMap {
                    // A new map is assigned here, not cleared in place. The first switchMap reads
                    // map when it runs, which for the first upstream item is before this line.
                    map = mutableMapOf()
                    // A fresh UUID per call gives each score grant its own trade number.
                    map["trade_no"] = UUID.randomUUID().toString()
                    map["score_type"] = HBQ
                    map["score_value"] = reward
                    map["score_desc"] = "增加任务金币"
                    getApi().requestAddScore(map)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResourceObserver<ScoreResp>() {
                    // callBack runs only when the whole chain completes; onError is empty, so a
                    // failure at any step skips it.
                    override fun onComplete() {
                        callBack.invoke()
                    }

                    override fun onNext(t: ScoreResp) {

                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }

        /**
         * 请求任务完成接口
         */
        fun requestFinishTask(tid: Int, callBack: (() -> Unit)?) {
            var map = mutableMapOf<String, Any>()
            map["id"] = tid
            map["is_append"] = 0
            // The same update-then-complete chain as the reward flow, but with no score grant, and
            // callBack may be null.
            getApi().requestUpdateTask(map).subscribeOn(Schedulers.io())
                .switchMap { getApi().requestCompleteTask(map) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResourceObserver<TaskCompleteResp>() {
                    override fun onComplete() {
                        callBack?.invoke()
                    }

                    override fun onNext(t: TaskCompleteResp) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }

        /**
         * 获取系统时间
         */
        fun requestSystemTime(callBack: (() -> Unit)?) {
            getApi().requestSystemTime().compose(HttpHelper.compose())
                .subscribe(object : ResourceObserver<SystemDate>() {
                    override fun onComplete() {

                    }

                    override fun onNext(t: SystemDate) {
                        val serverMillis = TimeUtils.string2Millis(t.sys_date)
                        // The offset is local time minus server time: local 1000 ms and server 400
                        // ms give 600, so a positive value means the device clock is ahead.
                        DataHelper.timeDiff = (System.currentTimeMillis() - serverMillis)
                        // Runs in onNext, so it fires once per emitted SystemDate, not on
                        // completion.
                        callBack?.invoke()
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }

        /**
         * 增加金币
         */
        fun requestAddScore(score: Int) {
            val map = mutableMapOf<String, Any>()
            map["trade_no"] = UUID.randomUUID().toString()
            map["score_type"] = HBQ
            map["score_value"] = score
            map["score_desc"] = "增加任务金币"
            // Both handlers are empty lambdas, so the caller gets no success or failure signal.
            getApi().requestAddScore(map).compose(compose()).subscribe({}, {})
        }

        fun getApi(): ApiServer {
            // The service is fetched from AlnedexHttp on every call and not cached here.
            return AlnedexHttp.getApi(ApiServer::class.java)
        }

        fun <T : Any?> compose(): ObservableTransformer<T, T> {
            // Subscribes on the io scheduler and delivers results on the Android main thread, so
            // callbacks may touch UI directly.
            return ObservableTransformer { upstream ->
                upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

}
