/*
 * Shows a task dialog with two tabs, whose list is the shared datas. switchTab refills datas from
 * dailyDatas or achievementDatas and notifies the adapter. Each row animates a progress bar to its
 * integer percentage and picks a button icon from its state. A button click either sends the task
 * type to onForwardResult, for unmet progress, or marks the task finished and passes it to
 * onRewardClick. onStart empties the list, so the subclass must assign both source lists and then
 * call refreshUI.
 */
package com.belrinia.lib_sub.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrinia.lib_sub.R
import com.alnedex.ui.dialog.AlnedexBaseDialog

abstract class TaskDialog(context: Context) : AlnedexBaseDialog(context) {

    /**
     * Null until onCreate builds it, which is why every use is null-safe.
     */
    var adapter: BaseQuickAdapter<Data, BaseViewHolder>? = null
    var forwardCallBack:((Int)->Unit)?=null
    var callBack:((Int)->Unit)?=null

    /**
     * Backs the adapter directly; tabs change it in place so the adapter keeps the same list.
     */
    val datas = mutableListOf<Data>()

    var dailyDatas = mutableListOf<Data>()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    var achievementDatas = mutableListOf<Data>()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    var tabIndex=1//1=日常任务 2=每日成就

    init {
        setContentView(R.layout.dialog_task)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick() }

        findViewById<TextView>(R.id.tv_tab_left).setOnClickListener { switchTab(1) }
        findViewById<TextView>(R.id.tv_tab_right).setOnClickListener { switchTab(2) }

        adapter = object : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_dialog_task, datas) {
            override fun convert(holder: BaseViewHolder, item: Data) {
                val score = "${item.reward}"
                val title = item.title
                // Integer percent: progress 30 of max 120 gives 3000 / 120 = 25. Max must not be
                // zero, and progress above max gives a value over 100.
                val percentage = item.progress * 100 / item.max
                val progress="${item.progress}/${item.max}"
                // Finished takes priority; otherwise progress at or over max shows the claim icon,
                // and below max the forward icon.
                var confirmIcon =
                        if (item.isFinished) R.drawable.icon_dialog_task_done
                        else (if (item.progress>=item.max) R.drawable.icon_dialog_task_get else R.drawable.icon_dialog_task_forward)

                holder.getView<ProgressBar>(R.id.pb).apply {
                    // Animates from whatever value the bar already shows to the new percentage.
                    ObjectAnimator.ofInt(this, "progress", this.progress, percentage).start()
                }

                holder.setText(R.id.tv_score, score)
                holder.setText(R.id.tv_title, title)
                holder.setText(R.id.tv_progress, progress)
                holder.setImageResource(R.id.iv_confirm, confirmIcon)
            }
        }

        adapter?.addChildClickViewIds(R.id.iv_confirm)
        adapter?.setOnItemChildClickListener { _, view, position ->
            val childViewId = view.id
            // The position indexes datas, the same list the adapter draws.
            val data = datas[position]
            when (childViewId) {
                R.id.iv_confirm -> {
                    doOnChildClick(data)
                }
            }
        }

        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@TaskDialog.context)
            adapter = this@TaskDialog.adapter
        }
    }

    /**
     * Clears stale rows each time the dialog is shown, until refreshUI refills them.
     */
    override fun onStart() {
        super.onStart()
        datas.clear()
        adapter?.notifyDataSetChanged()
    }


    /**
     * true resets to the first tab; false redraws the tab last selected, for example after the
     * source lists are reloaded.
     */
    fun refreshUI(isInit:Boolean=true){
        if (isInit){
            switchTab(1)
        }else{
            switchTab(tabIndex)
        }
    }

    /**
     * Any type other than 1 or 2 still updates tabIndex but leaves the list empty.
     */
    private fun switchTab(type: Int) {
        tabIndex=type
        datas.clear()
        when (type) {
            1 -> {
                datas.addAll(dailyDatas)
                findViewById<TextView>(R.id.tv_tab_left).alpha = 1f
                findViewById<TextView>(R.id.tv_tab_right).alpha = 0.5f

                // rotationY flips the tab background so it sits under the selected tab.
                findViewById<ImageView>(R.id.iv_tab_bg).rotationY=0f
            }
            2 ->{
                datas.addAll(achievementDatas)
                findViewById<TextView>(R.id.tv_tab_left).alpha = 0.5f
                findViewById<TextView>(R.id.tv_tab_right).alpha = 1f

                findViewById<ImageView>(R.id.iv_tab_bg).rotationY=-180f
            }
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Finished tasks ignore clicks. Marking the task finished before onRewardClick makes the row
     * show the done icon and blocks a second reward on a repeat click.
     */
    private fun doOnChildClick(data: Data) {
        if (data.isFinished) return
        if (data.progress<data.max){
            onForwardResult(data.type)
        }
        else if (data.progress>=data.max){
            data.isFinished=true
            adapter?.notifyDataSetChanged()
            onRewardClick(data)
        }
    }

    override fun onCloseClick() {
        dismiss()
    }

    /**
     * Receives the task's type when its progress is below max.
     */
    abstract fun onForwardResult(type:Int)

    /**
     * Receives a task that has just been marked finished.
     */
    abstract fun onRewardClick(data: Data)

    /**
     * max defaults to 100, so progress reads directly as a percent unless max is set.
     */
    data class Data(
        var title: String = "",
        var max: Int = 100,
        var progress: Int = 0,
        var reward: Int = 0,
        var tid:Int=0,
        var isFinished:Boolean=false,
        var type:Int=0,
    )
}
