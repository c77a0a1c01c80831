/*
 * Callback interface for taps on a drawn header, giving its view, item id and tap coordinates.
 */
package com.dalvevio.aligames.widget.recyclerviewstickyheaders;

import android.view.View;

public interface OnStickyRecyclerViewHeaderClickListener {
    
    void onStickyRecycelrViewHeaderClick(View headerView, long itemId , float x, float y);
}
