/*
 * Shows a ranking dialog with a top-ten list, the three leaders, the user's own row, a reward pool
 * amount, a join button and a countdown to the end of the day. Callers fill allDatas and adCount
 * before showing it. onCreate wires the click listeners and the list adapter. Each onStart redraws
 * everything from datas, allDatas, adCount and DataHelper, then restarts a half-second timer that
 * onStop disposes. Joining uses up a stored count under DialogHelper.SONGMATCHNUMBER, or needs a
 * full ad progress bar. The reward-rules dialog is built once in init and receives the pool amount
 * each time it is opened.
 */
package com.belrinia.lib_sub.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrinia.lib_sub.DataHelper
import com.belrinia.lib_sub.DialogHelper
import com.belrinia.lib_sub.R
import com.alnedex.lib_utils.ToastUtils
import com.alnedex.ui.dialog.AlnedexBaseDialog
import com.alnedex.ui.view.ShapeTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class RankDialog(context: Context) : AlnedexBaseDialog(context) {
    /**
     * Backs the adapter directly. It is only ever cleared and refilled, never replaced, so the
     * adapter keeps seeing the same list.
     */
    val datas = mutableListOf<RankDialog.Data>()
    var adapter: BaseQuickAdapter<RankDialog.Data, BaseViewHolder>? = null
    /**
     * Copies the given list into the existing one and refills datas with its first ten entries.
     * For example, 25 entries leave 25 here and 10 in datas. The adapter only sees the change on
     * the next notify, which onStart does.
     */
    var allDatas: MutableList<RankDialog.Data> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            datas.clear()
            datas.addAll(field.take(10))
        }
    /**
     * Number of ads counted toward joining. refreshUI shows it on a bar with max 5, and a value of
     * 5 or more fills the bar and unlocks joining.
     */
    private var adCount: Int = 0
    fun getAdCount(): Int {
        return adCount
    }

    fun setAdCount(adCount: Int) {
        this.adCount = adCount
    }

    /**
     * Built once in init and reused on every click of the reward description.
     */
    var rankRewardDescDialog: RankRewardDescDialog? = null

    init {
        setContentView(R.layout.dialog_rank)
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        rankRewardDescDialog = RankRewardDescDialog(context)
    }

    /**
     * One ranking row: display name, drawable resource id for its avatar, score, and whether the
     * row is the current user.
     */
    data class Data(
        var name: String = "",
        var icon: Int = 0,
        var count: Int = 0,
        var isUser: Boolean = false,
    )

    /**
     * Countdown subscription. It is disposed in onStop and before each restart in onStart.
     */
    private var disposable: Disposable? = null
    fun getDisposable(): Disposable? {
        return disposable
    }

    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    /**
     * Pads each time part to two digits, so 7 becomes "07".
     */
    private val timeFormat = DecimalFormat("00")
    /**
     * Always shows two decimals, so 12.5 becomes "12.50".
     */
    private val moneyFormat = DecimalFormat(".00")
    fun getTimeFormat(): DecimalFormat {
        return timeFormat
    }

    fun getMoneyFormat(): DecimalFormat {
        return moneyFormat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册监听
        findViewById<TextView>(R.id.tv_reward_desc).setOnClickListener {
            // Hands over the pool amount last read by refreshUI, because the description dialog
            // computes the shares in its own onStart.
            rankRewardDescDialog?.allReward = allReward
            rankRewardDescDialog?.show()
        }

        //注册监听
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<FrameLayout>(R.id.layout_join_but).setOnClickListener {
            // Branches are tried in order: a stored entry is spent first, and the ad bar is
            // checked only when none remain.
            val isJoin = DataHelper.isJoinRank()
            var count = SPUtils.getInstance().getInt(DialogHelper.SONGMATCHNUMBER)
            if (!isJoin && count > 0) {
                // Spends one stored entry before joining, so 3 becomes 2.
                SPUtils.getInstance().put(DialogHelper.SONGMATCHNUMBER, --count)
                //使用唱歌次数
                DataHelper.joinRank()
                ToastUtils.showShortToast("参与比赛成功！")
            } else if (!isJoin && findViewById<ProgressBar>(R.id.pb_ad)?.progress!! >= findViewById<ProgressBar>(
                    R.id.pb_ad
                )?.max!!
            ) {
                // Reached when no stored entries remain but the ad bar is full. The bar is full
                // once refreshUI has set progress to an adCount of 5. No count is spent here.
                DataHelper.joinRank()
                ToastUtils.showShortToast("参与比赛成功！")
            } else if (isJoin) {
                // An already joined user gets this message whatever the counts are.
                ToastUtils.showShortToast("您已参与，无法重复参与")
            } else {
                ToastUtils.showShortToast("未达参与条件")
            }
        }

        //设置适配器
        adapter = object : BaseQuickAdapter<RankDialog.Data, BaseViewHolder>(
            R.layout.item_dialog_rank, datas
        ) {
            override fun convert(holder: BaseViewHolder, item: RankDialog.Data) {
                val position = holder.bindingAdapterPosition
                // Alternates the row background by position: even positions get the first shade,
                // odd positions the second.
                val color = if (position % 2 == 0) "#8A533F" else "#804C39"
                // The rank shown is position plus one, so the order of datas is the ranking.
                val rank = "${position + 1}"
                val name = item.name
                val icon = item.icon
                val count = "${item.count}"

                val bgColor = Color.parseColor(color)
                holder.setText(R.id.tv_rank, rank)
                holder.setText(R.id.tv_name, name)
                holder.setText(R.id.tv_count, count)
                holder.setImageResource(R.id.iv_icon, icon)
                holder.setBackgroundColor(R.id.iv_bg, bgColor)
            }
        }

        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            // this@RankDialog is needed because inside apply the bare name would refer to the
            // RecyclerView's own adapter property.
            adapter = this@RankDialog.adapter
        }
    }

    /**
     * Pool amount read from DataHelper in refreshUI and passed to the description dialog on click.
     */
    private var allReward: Double = 0.0

    override fun onStart() {
        super.onStart()
        // Rebinds the list in case allDatas was set since the last show.
        adapter?.notifyDataSetChanged()
        refreshUI()

        // Disposing first keeps a repeated show from running two timers at once.
        disposable?.dispose()
        // Emits at once and then every 500 ms. Each tick updates the text on the main thread.
        disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = DataHelper.getCurrentTime()
                // Time left until the end of the day. At 14:30:15 the parts are 23-14, 59-30 and
                // 59-15, shown as 09:29:44.
                val hour = timeFormat.format(23 - calendar.get(Calendar.HOUR_OF_DAY))
                val minute = timeFormat.format(59 - calendar.get(Calendar.MINUTE))
                val second = timeFormat.format(59 - calendar.get(Calendar.SECOND))
                findViewById<TextView>(R.id.tv_rewrad_time).text =
                    "开奖倒计时：${hour}：${minute}：${second}"
            }, {
            })
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdown while the dialog is not shown.
        disposable?.dispose()
    }

    override fun onCloseClick() {
        dismiss()
    }


    private fun refreshUI() {
        // Needs at least three entries in datas, since the first three fill the podium views.
        findViewById<ImageView>(R.id.iv_icon_1).setImageResource(datas[0].icon)
        findViewById<TextView>(R.id.tv_name_1).text = datas[0].name
        findViewById<ImageView>(R.id.iv_icon_2).setImageResource(datas[1].icon)
        findViewById<TextView>(R.id.tv_name_2).text = datas[1].name
        findViewById<ImageView>(R.id.iv_icon_3).setImageResource(datas[2].icon)
        findViewById<TextView>(R.id.tv_name_3).text = datas[2].name

        // The user's rank comes from their index in the full allDatas list, not the top ten, so a
        // user at index 24 shows 25. If no entry has isUser set, the user row keeps its previous
        // content.
        allDatas.firstOrNull { it.isUser }?.let { item ->
            val rank = allDatas.indexOf(item) + 1
            findViewById<ShapeTextView>(R.id.tv_user_rank).setText(if (item.count == 0) "48" else "$rank")
            findViewById<ImageView>(R.id.iv_user_icon).setImageResource(item.icon)
            findViewById<TextView>(R.id.tv_user_name).text = item.name
            findViewById<TextView>(R.id.tv_user_count).text = "${item.count}"
        }
        // The user's bottom row is shown only after joining.
        if (DataHelper.isJoinRank()) {
            findViewById<View>(R.id.layout_rank_bottom).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.layout_rank_bottom).visibility = View.GONE
        }
        findViewById<ProgressBar>(R.id.pb_ad).run {
            // The join listener compares this bar's progress with max. An adCount of 3 shows 3/5
            // and does not unlock joining, while 5 does.
            max = 5
            progress = adCount
            secondaryProgress = adCount
        }
        findViewById<TextView>(R.id.pb_desc).text = "$adCount/5"

        allReward = DataHelper.getRankRewardMoney()
        findViewById<ShapeTextView>(R.id.tv_reward).setText("奖池：" + moneyFormat.format(allReward) + "元")
    }


}
