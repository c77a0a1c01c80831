/*
 * Inflates a bubble layout and puts into its count text the integer from the
 * RedPacketBubbleLayout_count XML attribute, or 0 when that attribute is absent.
 */
package com.belrinia.lib_sub.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.belrinia.lib_sub.R
import com.alnedex.ui.view.ShapeTextView

class RedPacketBubbleLayout constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_red_packet_bubble,this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPacketBubbleLayout)
        val count = typedArray.getInt(R.styleable.RedPacketBubbleLayout_RedPacketBubbleLayout_count, 0)
        // Recycled right after the single read, since the count is the only value taken from it.
        typedArray.recycle()

        findViewById<ShapeTextView>(R.id.tv_count).text = count.toString()
    }
}
