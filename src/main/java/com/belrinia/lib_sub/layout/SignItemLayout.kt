/*
 * Binds one SignDialog.Data entry to a day card inflated once in init; setData can be called again
 * to rebind it. Entries with a positive score show the score and hide the description, while
 * others show the description instead.
 */
package com.belrinia.lib_sub.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.belrinia.lib_sub.R
import com.belrinia.lib_sub.dialog.SignDialog
import com.alnedex.ui.view.ShapeTextView

class SignItemLayout constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sign_item,this)
    }

    fun setData(item: SignDialog.Data) {
        val title = "第 ${item.day} 天"
        val icon = item.icon
        val desc = item.desc
        val score = item.score.toString()
        val isFinished = item.isFinished
        val isHasScore = item.score > 0

        findViewById<ShapeTextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_desc).text = desc
        findViewById<TextView>(R.id.tv_score).text = score

        findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
        // INVISIBLE rather than GONE keeps the finished overlay's space in the layout.
        findViewById<FrameLayout>(R.id.layout_finished).visibility = if (isFinished) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.tv_score).visibility = if (isHasScore) View.VISIBLE else View.GONE
        // This is the inverse of the score's visibility, so for any item exactly one of score and
        // description is shown.
        findViewById<TextView>(R.id.tv_desc).visibility = if (isHasScore) View.GONE else View.VISIBLE
    }
}
