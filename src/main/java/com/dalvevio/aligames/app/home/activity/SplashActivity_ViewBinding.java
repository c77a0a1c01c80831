/*
 * Connects SplashActivity's splash_content field to the view with that id, cast to RelativeLayout.
 * The view is looked up under the window's decor view unless a root is passed. unbind nulls the
 * field and drops the target, and a second unbind throws IllegalStateException.
 */
package com.dalvevio.aligames.app.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvevio.aligames.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash_content = Utils.findRequiredViewAsType(source, R.id.splash_content, "field 'splash_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_content = null;
  }
}
