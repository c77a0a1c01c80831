/*
 * Shows a ranking result dialog: a list of finishers with a cash reward per rank, plus the user's
 * own name, rank and reward. Callers set datas, userItem, userRank and userReward before showing,
 * and onStart redraws the list and the user row from them. The class is abstract, so a subclass
 * decides what confirming does through onConfirmClick, which receives userReward.
 */
package com.belrinia.lib_sub.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrinia.lib_sub.DataHelper
import com.belrinia.lib_sub.R
import com.alnedex.ui.dialog.AlnedexBaseDialog
import com.alnedex.ui.view.ShapeTextView
import java.text.DecimalFormat

abstract class RankResultDialog(context: Context) : AlnedexBaseDialog(context) {


    init {
        setContentView(R.layout.dialog_rank_result)
    }

    /**
     * These are read only in onStart and on confirm. If userItem is null, the user row is left
     * untouched.
     */
    var userItem: RankDialog.Data? = null
    var userRank = 0
    var userReward = 0

    var adapter: BaseQuickAdapter<RankDialog.Data, BaseViewHolder>? = null
    /**
     * The adapter holds this same list, so the setter copies into it rather than replacing it. The
     * change appears after the notify in onStart.
     */
    var datas: MutableList<RankDialog.Data> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
        }
    /**
     * Drops trailing zeros and keeps up to two decimals, so 20.0 becomes "20" and 2.5 becomes
     * "2.5".
     */
    val moneyFormat = DecimalFormat("0.##")

    abstract fun onConfirmClick(score: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClick()
        }

        findViewById<ImageView>(R.id.iv_but).setOnClickListener {
            // Passes the user's reward to the subclass.
            onConfirmClick(userReward)
        }

        adapter = object :
            BaseQuickAdapter<RankDialog.Data, BaseViewHolder>(
                R.layout.item_dialog_rank_result, datas
            ) {
            override fun convert(holder: BaseViewHolder, item: RankDialog.Data) {
                val rank = "${holder.bindingAdapterPosition + 1}"
                val name = item.name
                val icon = item.icon

                // Read for each row from yesterday's pool. With a pool of 200, rank 1 gets 20,
                // rank 2 gets 2, rank 3 gets a fixed 5 and every later rank gets 0.
                val allReward = DataHelper.getRankRewardMoneyYesterday()
                val reward = when (rank) {
                    "1" -> allReward / 10
                    "2" -> allReward / 100
                    "3" -> 5.toDouble()
                    else -> 0.toDouble()
                }
                val rewardDesc = "${moneyFormat.format(reward)}元"
                holder.setText(R.id.tv_name, name)
                holder.setText(R.id.tv_rank, rank)
                holder.setText(R.id.tv_money, rewardDesc)
                holder.setImageResource(R.id.iv_icon, icon)
            }
        }

        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RankResultDialog.adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebinds the rows in case datas was set since the last show.
        adapter?.notifyDataSetChanged()
        userItem?.let { item ->
            findViewById<TextView>(R.id.tv_user_name).text = item.name
            findViewById<ShapeTextView>(R.id.tv_user_rank).text = "$userRank"
            findViewById<TextView>(R.id.tv_user_reward).text = "${userReward}红包券"
            findViewById<ImageView>(R.id.iv_user_icon).setImageResource(item.icon)
        }
    }


    override fun onCloseClick() {
        dismiss()
    }

}
