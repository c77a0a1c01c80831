/*
 * Looks up the views of a MyWalletFragment's layout by resource id and writes each one into the
 * matching field of the fragment, then clears those fields again in unbind. The constructor must
 * be given the inflated root view as source. unbind may run only once, because a second call finds
 * target already null and throws. The field list in unbind mirrors the one in the constructor, so
 * a view added to one must also be added to the other.
 */
package com.dalvevio.aligames.app.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.CommonSwipeRefreshLayout;

public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  private MyWalletFragment target;

  /**
   * findRequiredViewAsType throws when an id is absent from source or the view found has another
   * type, and it names the field from the quoted description. A layout change therefore breaks
   * binding at once instead of leaving a null field behind.
   */
  public MyWalletFragment_ViewBinding(MyWalletFragment target, View source) {
    this.target = target;

    // Each assignment stands on its own, so their order does not matter; the quoted field name
    // only feeds the error message.
    target.myGoldCoin = Utils.findRequiredViewAsType(source, R.id.my_gold_coin, "field 'myGoldCoin'", TextView.class);
    target.withdrawalRecyclerView = Utils.findRequiredViewAsType(source, R.id.withdrawalRecyclerView, "field 'withdrawalRecyclerView'", RecyclerView.class);
    target.yuanbaoWithdrawalRecyclerView = Utils.findRequiredViewAsType(source, R.id.yuanbaoWithdrawalRecyclerView, "field 'yuanbaoWithdrawalRecyclerView'", RecyclerView.class);
    target.iconWechat = Utils.findRequiredViewAsType(source, R.id.icon_wechat, "field 'iconWechat'", ImageView.class);
    target.ifBindWechat = Utils.findRequiredViewAsType(source, R.id.if_bind_wechat, "field 'ifBindWechat'", TextView.class);
    target.withdrawalAgreement = Utils.findRequiredViewAsType(source, R.id.withdrawal_agreement, "field 'withdrawalAgreement'", TextView.class);
    // The swipe layout is bound as the app's CommonSwipeRefreshLayout, so its id must point to
    // that widget class or the type check throws.
    target.commonSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'commonSwipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    target.yuanbao_number = Utils.findRequiredViewAsType(source, R.id.yuanbao_number, "field 'yuanbao_number'", TextView.class);
    target.text_uid = Utils.findRequiredViewAsType(source, R.id.text_uid, "field 'text_uid'", TextView.class);
    target.bind_wechat_show = Utils.findRequiredViewAsType(source, R.id.bind_wechat_show, "field 'bind_wechat_show'", LinearLayout.class);
    target.no_bind_wechat_show = Utils.findRequiredViewAsType(source, R.id.no_bind_wechat_show, "field 'no_bind_wechat_show'", TextView.class);
    target.withdrawal_condition_item = Utils.findRequiredViewAsType(source, R.id.withdrawal_condition_item, "field 'withdrawal_condition_item'", LinearLayout.class);
    target.withdrawal_condition_title = Utils.findRequiredViewAsType(source, R.id.withdrawal_condition_title, "field 'withdrawal_condition_title'", TextView.class);
    target.current_pass_progressbar = Utils.findRequiredViewAsType(source, R.id.current_pass_progressbar, "field 'current_pass_progressbar'", ProgressBar.class);
    target.current_pass_progressbar_text = Utils.findRequiredViewAsType(source, R.id.current_pass_progressbar_text, "field 'current_pass_progressbar_text'", TextView.class);
    target.continuityWithdrawalConditionTitle = Utils.findRequiredViewAsType(source, R.id.continuity_withdrawal_condition_title, "field 'continuityWithdrawalConditionTitle'", TextView.class);
    target.continuityCurrentPassProgressbar = Utils.findRequiredViewAsType(source, R.id.continuity_current_pass_progressbar, "field 'continuityCurrentPassProgressbar'", ProgressBar.class);
    target.continuityCurrentPassProgressbarText = Utils.findRequiredViewAsType(source, R.id.continuity_current_pass_progressbar_text, "field 'continuityCurrentPassProgressbarText'", TextView.class);
    target.continuityWithdrawalConditionItem = Utils.findRequiredViewAsType(source, R.id.continuity_withdrawal_condition_item, "field 'continuityWithdrawalConditionItem'", LinearLayout.class);
    target.distance_luck_text = Utils.findRequiredViewAsType(source, R.id.distance_luck_text, "field 'distance_luck_text'", TextView.class);
    target.distance_luck_progressbar = Utils.findRequiredViewAsType(source, R.id.distance_luck_progressbar, "field 'distance_luck_progressbar'", ProgressBar.class);
    target.bt_luckdraw = Utils.findRequiredViewAsType(source, R.id.bt_luckdraw, "field 'bt_luckdraw'", Button.class);
    target.luckdraw_item = Utils.findRequiredViewAsType(source, R.id.luckdraw_item, "field 'luckdraw_item'", LinearLayout.class);
    target.distance_luck_bottom = Utils.findRequiredViewAsType(source, R.id.distance_luck_bottom, "field 'distance_luck_bottom'", TextView.class);
    target.btWithdrawal = Utils.findRequiredViewAsType(source, R.id.bt_withdrawal, "field 'btWithdrawal'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the views are still nulled
    // through the local.
    MyWalletFragment target = this.target;
    // A second call to unbind reaches this throw, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference means the fragment no longer holds the views once unbind
    // returns; any read of these fields after that gives null.
    target.myGoldCoin = null;
    target.withdrawalRecyclerView = null;
    target.yuanbaoWithdrawalRecyclerView = null;
    target.iconWechat = null;
    target.ifBindWechat = null;
    target.withdrawalAgreement = null;
    target.commonSwipeRefreshLayout = null;
    target.yuanbao_number = null;
    target.text_uid = null;
    target.bind_wechat_show = null;
    target.no_bind_wechat_show = null;
    target.withdrawal_condition_item = null;
    target.withdrawal_condition_title = null;
    target.current_pass_progressbar = null;
    target.current_pass_progressbar_text = null;
    target.continuityWithdrawalConditionTitle = null;
    target.continuityCurrentPassProgressbar = null;
    target.continuityCurrentPassProgressbarText = null;
    target.continuityWithdrawalConditionItem = null;
    target.distance_luck_text = null;
    target.distance_luck_progressbar = null;
    target.bt_luckdraw = null;
    target.luckdraw_item = null;
    target.distance_luck_bottom = null;
    target.btWithdrawal = null;
  }
}
