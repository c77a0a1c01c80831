/*
 * Wraps the app's network calls as static functions on a companion object, each posting a map to a
 * fixed server path. Most calls go through AlnedexHttpHelper.post with an AlnedexApiCallBack. That
 * callback passes the parsed response on success and null when the API reports failure, so callers
 * must treat null as failure. The two calls that return nothing, requestAddScore and
 * uploadGameLevel, go through lib_sub's API with its compose transformer and ignore both result
 * and error. No state is shared between calls, and each score grant creates a new random trade_no.
 */
package com.dalvevio.aligames.config

import com.alnedex.android.resp.ExtendSaveMoneyResp
import com.alnedex.android.resp.SaveMoneyResp
import com.alnedex.network.AlnedexHttpHelper
import com.alnedex.network.http.AlnedexApiCallBack
import com.dalvevio.aligames.app.happyanswer.entity.ScoreResp
import com.dalvevio.aligames.app.happyanswer.entity.SongAchievementEntity
import com.dalvevio.aligames.app.happyanswer.entity.SongRewardEntity
import java.util.UUID

class HttpHelper {
    companion object {
        /**
         * 乐动儿歌请求成就关卡信息
         */
        fun requestSongAchievement(callBack: (SongAchievementEntity?) -> Unit) {
            // Sends an empty body. The caller gets the parsed entity or null, and never sees the
            // failure code or desc that onApiFail receives.
            AlnedexHttpHelper.post<SongAchievementEntity>(
                "/diamond/v1/answer/song/query",
                HashMap<String, Any>(),
                object :
                    AlnedexApiCallBack<SongAchievementEntity>() {
                    override fun onSuccess(t: SongAchievementEntity) {

                        callBack.invoke(t)

                    }

                    override fun onApiFail(code: Int, desc: String?) {
                        callBack.invoke(null)
                    }

                })
        }

        /**
         * 乐动儿歌上传答案并获取奖励
         */
        fun uploadAnswerAndReward(
            song_id: String,
            answer_id: String,
            right: Int,
            callBack: (SongRewardEntity?) -> Unit
        ) {
            // The three arguments go into the body as given, with right kept as an Int. The
            // callback gets null if the report fails.
            val map = HashMap<String, Any>()
            map.put("song_id", song_id)
            map.put("answer_id", answer_id)
            map.put("right", right)
            AlnedexHttpHelper.post<SongRewardEntity>(
                "/diamond/v1/answer/song/report",
                map,
                object : AlnedexApiCallBack<SongRewardEntity>() {
                    override fun onSuccess(t: SongRewardEntity) {

                        callBack.invoke(t)
                    }

                    override fun onApiFail(code: Int, desc: String?) {
                        callBack.invoke(null)

                    }

                })
        }

        /**
         * 乐动儿歌得到实现奖励
         */
        fun addEcpmReward(score_value: Int, score_desc: String, callBack: (ScoreResp?) -> Unit) {
            val map = HashMap<String, Any>()
            // Each call makes a new UUID, so two grants with the same value and desc still carry
            // different trade_no values.
            val tradeNo = UUID.randomUUID().toString()
            map.put("trade_no", tradeNo)
            // The score type is fixed as a string literal here. requestAddScore takes it from
            // lib_sub's HBQ constant instead.
            map.put("score_type", "hongbaoquan")
            map.put("score_value", score_value)
            map.put("score_desc", score_desc)
            AlnedexHttpHelper.post<ScoreResp>(
                "/diamond/v1/answer/song/ecpmreward",
                map,
                object : AlnedexApiCallBack<ScoreResp>() {

                    override fun onSuccess(t: ScoreResp) {
                        callBack.invoke(t)
                    }

                    override fun onApiFail(code: Int, desc: String?) {
                        callBack.invoke(null)

                    }
                }
            )
        }

        /**
         * 乐动儿歌拿取存钱罐的信息
         */
        fun requestSaveMoneyInfo(callBack: (SaveMoneyResp?) -> Unit) {
            // Empty body. A null result means the query failed, not that the bank is empty.
            AlnedexHttpHelper.post<SaveMoneyResp>(
                "/diamond/v1/coin/game/piggybank/query",
                HashMap<String, Any>(),
                object : AlnedexApiCallBack<SaveMoneyResp>() {
                    override fun onSuccess(t: SaveMoneyResp) {
                        callBack.invoke(t)
                    }

                    override fun onApiFail(code: Int, desc: String?) {
                        callBack.invoke(null)
                    }

                }
            )
        }


        /**
         * 通过 lib_sub 的接口添加任务金币
         */
        fun requestAddScore(score: Int) {

            // Builds the same four fields as addEcpmReward, in insertion order, but sends them
            // through lib_sub's API rather than AlnedexHttpHelper.
            val map = LinkedHashMap<String, Any>()
            val tradeNo = UUID.randomUUID().toString()
            map["trade_no"] = tradeNo
            map["score_type"] = com.belrinia.lib_sub.HttpHelper.HBQ
            map["score_value"] = score
            map["score_desc"] = "增加任务金币"
            // Both subscribe handlers are empty. The caller gets no result, and an error is
            // dropped without notice.
            com.belrinia.lib_sub.HttpHelper.getApi().requestAddScore(map).compose(com.belrinia.lib_sub.HttpHelper.compose()).subscribe({}, {})
        }

        /**
         * 乐动儿歌拿取存钱罐的奖励
         */
        fun requestSaveMoneyReward(callBack: (ScoreResp?) -> Unit) {
            // The take response is read as ScoreResp, the same shape that addEcpmReward returns.
            AlnedexHttpHelper.post<ScoreResp>(
                "/diamond/v1/coin/game/piggybank/take",
                HashMap<String, Any>(),
                object : AlnedexApiCallBack<ScoreResp>() {
                    override fun onSuccess(t: ScoreResp) {
                        callBack.invoke(t)
                    }

                    override fun onApiFail(code: Int, desc: String?) {
                        callBack.invoke(null)
                    }

                }
            )

        }

        /**
         * 乐动儿歌扩大存钱罐
         */
        fun requestExtendSaveMoney(callBack: (ExtendSaveMoneyResp?) -> Unit) {
            // Sends no parameters. On failure the callback gets null, with no reason attached.
            AlnedexHttpHelper.post<ExtendSaveMoneyResp>(
                "/diamond/v1/coin/game/piggybank/setbig",
                HashMap<String, Any>(),
                object : AlnedexApiCallBack<ExtendSaveMoneyResp>() {


                    override fun onSuccess(t: ExtendSaveMoneyResp) {
                        callBack.invoke(t)
                    }

                    override fun onApiFail(code: Int, desc: String?) {
                        callBack.invoke(null)
                    }

                }
            )

        }

        /**
         * 上报解锁进度
         */
        fun uploadGameLevel(progress: Int, user_level: Int) {
            val map = LinkedHashMap<String, Any>()
            map["progress"] = progress
            map["user_level"] = user_level
            // As in requestAddScore, the result and any error are discarded, so a failed progress
            // upload is not retried or reported.
            com.belrinia.lib_sub.HttpHelper.getApi().uploadGameLevel(map).compose(com.belrinia.lib_sub.HttpHelper.compose()).subscribe({}, {})

        }


    }
}
