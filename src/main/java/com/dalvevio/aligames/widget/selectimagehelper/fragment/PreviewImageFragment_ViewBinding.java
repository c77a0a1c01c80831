/*
 * Fills the fragment's annotated view fields with views looked up by id in the inflated layout,
 * and clears them again. ButterKnife.bind in onCreateView creates this object, which holds the
 * fragment until unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if an id is
 * missing from the layout or its view is of a different type. The description string names the
 * field in that error.
 */
package com.dalvevio.aligames.widget.selectimagehelper.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvevio.aligames.R;

public class PreviewImageFragment_ViewBinding implements Unbinder {
  private PreviewImageFragment target;

  /**
   * Every id used here must exist in the fragment's layout, otherwise binding fails as soon as the
   * fragment's view is created.
   */
  public PreviewImageFragment_ViewBinding(PreviewImageFragment target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'checkBox'", AppCompatCheckBox.class);
    target.rlAnimParent = Utils.findRequiredViewAsType(source, R.id.rl_anim_parent, "field 'rlAnimParent'", RelativeLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivDelect = Utils.findRequiredViewAsType(source, R.id.iv_delect, "field 'ivDelect'", AppCompatImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PreviewImageFragment target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.rlAnimParent = null;
    target.tvSelect = null;
    target.recyclerview = null;
    target.ivDelect = null;
    target.toolbarTitle = null;
    target.btComfirm = null;
    target.toolbar = null;
  }
}
