/*
 * Shows online-time progress and red packets, and lets the user claim an online-time reward by
 * watching a rewarded video. While attached, a 500 ms timer reads the online time from DataHelper,
 * fills the progress bar and calls refreshUI. refreshUI sets the claim button text and dims red
 * packets not yet reached. The timer stops at 100 percent or on detach. A click grants the reward
 * only when the video reports a reward and then closes.
 */
package com.belrinia.lib_sub.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ToastUtils
import com.belrinia.lib_sub.DataHelper
import com.belrinia.lib_sub.HttpHelper
import com.belrinia.lib_sub.R
import com.alnedex.advert.wrap.AdvertHelper
import com.alnedex.advert.wrap.listener.VideoCallBack
import com.alnedex.rxbus.RxBus
import com.alnedex.rxbus.event.RefreshActivityEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class OnlineTimeLayout constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The polling subscription; it is replaced on each attach, and disposed by the tick that
     * reaches 100 percent and on detach.
     */
    var disposable : Disposable? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sign_time,this)
        findViewById<LinearLayout>(R.id.layout_play_video).setOnClickListener {
            val score = DataHelper.getOnlineTimeReward()
            if (score != 0) {
                AdvertHelper.showRewardVideo(object : VideoCallBack {
                    // Each shown video gets its own flag, so a close without an earned reward
                    // grants nothing.
                    var rewarded = false

                    override fun onVideoShow() {
                    }

                    override fun onVideoClick() {
                    }

                    // The reward uses the score read at click time, and it is granted when the
                    // video closes, only if onVideoReward fired for it.
                    override fun onVideoClose() {
                        if (!rewarded)
                            return
                        RxBus.getDefault().post(RefreshActivityEvent(2))
                        RxBus.getDefault().post(RefreshActivityEvent(5).also {
                            it.name = "在线奖励"
                            it.number = score
                        })
                        HttpHelper.requestAddScore(score)
                    }

                    override fun onError(code: String?, msg: String?) {
                    }

                    override fun onVideoReward() {
                        rewarded = true
                    }

                })

                // Runs right after the video is requested, not after the reward, so the button
                // text reflects DataHelper's state at that moment.
                refreshUI()
            } else if (DataHelper.getOnlineTimeRewardCountRest() == 0) {
                ToastUtils.showShort("今日奖励已全部领取")
            } else {
                ToastUtils.showShort("未达领取条件")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode)
            return
        // Disposing any earlier timer first keeps repeated attaches from running two polls at
        // once.
        disposable?.dispose()
        disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Percent of the maximum online time; for example, 450 against a maximum of 900
                // gives 50.
                val progress = (DataHelper.getOnlineTime()  * 100 / DataHelper.MAX_ON_LINE_TIME).toInt()
                findViewById<ProgressBar>(R.id.pb).progress = progress
                findViewById<ProgressBar>(R.id.pb).secondaryProgress = progress

                if (progress >= 100) {
                    // Stops polling once full, but this tick still runs refreshUI below.
                    disposable?.dispose()
                }
                refreshUI()
            }, {})
    }

    private fun refreshUI() {
        if (DataHelper.getOnlineTimeRewardCountRest() == 0) {
            findViewById<TextView>(R.id.tv_but).text = "已领取"
        } else {
            findViewById<TextView>(R.id.tv_but).text = "点击领取"
        }

        val onlineTime = DataHelper.getOnlineTime()
        val count: Int = findViewById<ConstraintLayout>(R.id.layout_red_packet).childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = findViewById<ConstraintLayout>(R.id.layout_red_packet).getChildAt(i)
                // Minutes of online time needed to light up each red packet
                val time = when(i) {
                    0 -> 5
                    1 -> 10
                    2 -> 20
                    3 -> 30
                    else -> 0
                }
                // For example, an online time of 700 gives 700 / 60 at least 10 but below 20, so
                // children 0 and 1 are opaque and children 2 and 3 are half transparent; children
                // past index 3 have threshold 0 and are always opaque.
                if (onlineTime / 60 >= time) {
                    child.alpha = 1f
                } else {
                    child.alpha = 0.5f
                }
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode)
            return

        // Stops the timer so a detached view is no longer updated.
        disposable?.dispose()
    }
}
