/*
 * Shows the reward rules for the ranking, with the first two prizes worked out from allReward,
 * which the caller sets before each show. onStart rebuilds the text from that value every time.
 */
package com.belrinia.lib_sub.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belrinia.lib_sub.R
import com.alnedex.ui.dialog.AlnedexBaseDialog
import java.text.DecimalFormat

class RankRewardDescDialog(context: Context) : AlnedexBaseDialog(context) {
    init {
        setContentView(R.layout.dialog_rank_reward_desc)
        //注册监听
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClick()
        }
    }


    private val moneyFormat = DecimalFormat("0.##")
    var allReward = 0.0

    fun getMoneyFormat(): DecimalFormat {
        return moneyFormat
    }

    override fun onCloseClick() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // With allReward at 150, first is "15" and second is "1.5", because the format drops
        // trailing zeros.
        val first = moneyFormat.format(allReward / 10)
        val second = moneyFormat.format(allReward / 100)

        val content =
            "第1名：1/10奖池奖励=${first}元\n第2名：1/100奖池奖励=${second}元\n第3名：5元现金\n第4-6名：3元现金\n第7-10名：2元现金\n第11-15名：1元现金\n第16-20名：3000红包券\n第21-50名：500红包券"
        findViewById<TextView>(R.id.tv_content).text = content
    }

}
