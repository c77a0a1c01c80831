/*
 * Response model holding two same-shaped Data records, for today and yesterday, each with score
 * entries and save counters, plus an integer state.
 */
package com.alnedex.android.resp

import com.dalvevio.aligames.app.happyanswer.entity.ScoreResp

import java.util.ArrayList

data class SaveMoneyResp (
    val todaybank: Data,   // 今日存钱罐
    val yesterbank: Data,  // 昨日存钱罐
    val piggystate: Int)   // 用户请求取钱
{

    data class Data(
        val scores: ArrayList<ScoreResp>,
        val count_save: Int,
        val count_max : Int,
        val ex_save : Int,
        val ex_max : Int
    )
}
