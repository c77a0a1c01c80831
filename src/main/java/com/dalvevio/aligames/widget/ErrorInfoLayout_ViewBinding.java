/*
 * Finds the swipe refresh view inside a source view and stores it in an ErrorInfoLayout's field,
 * clearing it again on unbind; the one-argument constructor uses the layout itself as the source.
 */
package com.dalvevio.aligames.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvevio.aligames.R;

public class ErrorInfoLayout_ViewBinding implements Unbinder {
    private ErrorInfoLayout target;

    public ErrorInfoLayout_ViewBinding(ErrorInfoLayout target) {
        this(target, target);
    }

    public ErrorInfoLayout_ViewBinding(ErrorInfoLayout target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, so the field is non-null after
        // a successful binding.
        target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'", CommonSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ErrorInfoLayout target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefreshLayout = null;
    }
}
