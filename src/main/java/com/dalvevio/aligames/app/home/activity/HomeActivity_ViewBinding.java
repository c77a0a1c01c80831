/*
 * Binds HomeActivity's pager and three tab images by finding their ids under a source view and
 * assigning them to the annotated fields. unbind clears the same fields and can succeed once.
 */
package com.dalvevio.aligames.app.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, and its
    // message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.btAnswer = Utils.findRequiredViewAsType(source, R.id.bt_answer, "field 'btAnswer'", ImageView.class);
    target.btTask = Utils.findRequiredViewAsType(source, R.id.bt_task, "field 'btTask'", ImageView.class);
    target.btMine = Utils.findRequiredViewAsType(source, R.id.bt_mine, "field 'btMine'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btAnswer = null;
    target.btTask = null;
    target.btMine = null;
  }
}
