package com.alnedex.android.resp

/**
 * ruf selects which applies: reward_coin when it is 0, reward_cash when it is 1.
 */
data class ExtendSaveMoneyResp (
    val user_type : Int,
    val cur_coin : Int,         // 当前能领取的金币
    val cur_cash : Int,         // 当前能领取的现金
    val today_coin: Int,        // 今天已领取的金币
    val today_cash: Int,        // 今天已领取的现金
    val show_ad_cnt :Int,       // 用户存钱罐累积存次数
    val today_ad: Int,          // 用户每日存钱罐累积存次数
    val reward_coin : Int,      // 每次存的金币数
    val reward_cash :Int,       // 每次存的现金数
    val ruf : Int,              // 存现金还是金币, 0-金币/1-现金
    val today_online : Int      // 用户今天累计在线时长
)
