/*
 * Connects SelectImageFragment's thirteen view fields to an inflated layout and clears them again.
 * The constructor looks up each id in source with findRequiredViewAsType, which throws an
 * exception naming the field when a view is missing or of the wrong type. It then assigns the view
 * to target. unbind nulls the same fields and the stored target, so the fragment must not touch
 * its views after that.
 */
package com.dalvevio.aligames.widget.selectimagehelper.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.selectimagehelper.widget.DisableableCoordinatorLayout;

public class SelectImageFragment_ViewBinding implements Unbinder {
  private SelectImageFragment target;

  public SelectImageFragment_ViewBinding(SelectImageFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops binding and leaves the later
    // fields unset.
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    target.ryView = Utils.findRequiredViewAsType(source, R.id.ry_view, "field 'ryView'", RecyclerView.class);
    target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
    target.ivArrows = Utils.findRequiredViewAsType(source, R.id.iv_arrows, "field 'ivArrows'", ImageView.class);
    target.rlShowPopup = Utils.findRequiredViewAsType(source, R.id.rl_show_popup, "field 'rlShowPopup'", RelativeLayout.class);
    target.btPerview = Utils.findRequiredViewAsType(source, R.id.bt_perview, "field 'btPerview'", Button.class);
    target.rlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'rlButtom'", RelativeLayout.class);
    target.rlTransparent = Utils.findRequiredViewAsType(source, R.id.rl_transparent, "field 'rlTransparent'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    // The layout's rl_parent must be a DisableableCoordinatorLayout, since the fragment calls
    // setPassScrolling on it.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", DisableableCoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectImageFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.btComfirm = null;
    target.ryView = null;
    target.tvCatalogue = null;
    target.ivArrows = null;
    target.rlShowPopup = null;
    target.btPerview = null;
    target.rlButtom = null;
    target.rlTransparent = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.rlParent = null;
    target.appBarLayout = null;
    target.toolbar = null;
  }
}
