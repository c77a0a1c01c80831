/*
 * Shows a daily sign-in dialog whose slots are the SignItemLayout views found anywhere inside the
 * layout_datas table. onCreate collects those views and wires the close and sign buttons. A sign
 * click asks checkSign for the first unfinished entry. If one is found, it records the sign time
 * and count in DataHelper, redraws every slot and hands the entry to the subclass. onStart empties
 * datas and hides the table, so each time the dialog is shown the subclass must assign datas and
 * call refreshUI to show it again.
 */
package com.belrinia.lib_sub.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout

import com.blankj.utilcode.util.ToastUtils
import com.belrinia.lib_sub.DataHelper
import com.belrinia.lib_sub.R
import com.belrinia.lib_sub.layout.SignItemLayout
import com.alnedex.ui.dialog.AlnedexBaseDialog

abstract class SignDialog (context: Context): AlnedexBaseDialog(context) {

    /**
     * Filled in layout traversal order, so the slot at position i shows datas[i].
     */
    val itemViews = mutableListOf<SignItemLayout>()

    /**
     * The list instance is kept; assigning only replaces its contents.
     */
    var datas = mutableListOf<Data>()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    init {
        // Set in init so that the findViewById calls in onCreate find the views.
        setContentView(R.layout.dialog_sign)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findItemView(findViewById<TableLayout>(R.id.layout_datas))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick() }

        // checkSign has already marked the entry finished, so refreshUI draws the new state before
        // the subclass is notified.
        findViewById<ImageView>(R.id.iv_sign).setOnClickListener {
            val data=checkSign()
            if (data != null) {
                DataHelper.putSignDateTime()
                DataHelper.addSignCount()
                refreshUI()
                onSignClick(data)
            }
        }
    }

    /**
     * Returns null, after a toast, if DataHelper reports a sign today or every entry is finished.
     * Otherwise it marks and returns the first unfinished entry in list order: with flags [true,
     * true, false], the third entry is chosen.
     */
    private fun checkSign():Data?{
        if (DataHelper.isSignToday()){
            ToastUtils.showShort("今日已签到")
            return null
        }
        var data:Data?=null
        for (sign in datas) {
            if (!sign.isFinished){
                data=sign
                break;
            }
        }
        if (data == null){
            ToastUtils.showShort("签到任务已全部完成")
        }else{
            data.isFinished=true
        }
        return data
    }

    /**
     * Depth-first, so slots nested in table rows are found in row order.
     */
    private fun findItemView(viewGroup: ViewGroup) {
        viewGroup.childCount.takeIf { it > 0 }?.let { count ->
            (0 until count).forEach { index ->
                val childView = viewGroup.getChildAt(index)
                if (childView is SignItemLayout) itemViews.add(childView)
                else if (childView is ViewGroup) findItemView(childView)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        datas.clear()
        findViewById<TableLayout>(R.id.layout_datas).visibility = View.INVISIBLE
    }

    override fun onCloseClick() {
        dismiss()
    }

    /**
     * Precondition: datas must hold at least as many entries as there are slots, or the index
     * lookup throws.
     */
    fun refreshUI() {
        itemViews.forEach {
            val index = itemViews.indexOf(it)
            it.setData(datas[index])
        }
        findViewById<TableLayout>(R.id.layout_datas).visibility = View.VISIBLE
    }

    /**
     * Called only after a successful sign, once the UI has been refreshed.
     */
    abstract fun onSignClick(data: Data)

    data class Data(
        var day: Int = 0,
        var icon: Int = R.drawable.icon_red_packet,
        var desc: String = "",
        var score: Int = 0,
        var tid:Int=0,
        var isFinished:Boolean=false,
        var signTime:Long=0,
    )
}
