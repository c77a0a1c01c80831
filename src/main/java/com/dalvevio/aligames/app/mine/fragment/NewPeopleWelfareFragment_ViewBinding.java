/*
 * Binds a NewPeopleWelfareFragment's views by resource id into its fields when constructed with
 * the inflated root view, and nulls the same fields in unbind. unbind works once; a second call
 * throws because target is already null. Both methods list the same twelve fields, so they must
 * change together.
 */
package com.dalvevio.aligames.app.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.CommonSwipeRefreshLayout;
import com.dalvevio.aligames.widget.NumAnimTextView;

public class NewPeopleWelfareFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first step of unbind, which makes null the
   * already-unbound marker.
   */
  private NewPeopleWelfareFragment target;

  public NewPeopleWelfareFragment_ViewBinding(NewPeopleWelfareFragment target, View source) {
    this.target = target;

    target.commonSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'commonSwipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    // goldcoinNumber and yuanbaoNumber are bound as the app's NumAnimTextView, so their ids must
    // name that widget type; a plain TextView in the layout makes the type check throw.
    target.goldcoinNumber = Utils.findRequiredViewAsType(source, R.id.goldcoin_number, "field 'goldcoinNumber'", NumAnimTextView.class);
    target.btWithdrawal = Utils.findRequiredViewAsType(source, R.id.bt_withdrawal, "field 'btWithdrawal'", Button.class);
    target.yuanbaoNumber = Utils.findRequiredViewAsType(source, R.id.yuanbao_number, "field 'yuanbaoNumber'", NumAnimTextView.class);
    target.btYuanbao = Utils.findRequiredViewAsType(source, R.id.bt_yuanbao, "field 'btYuanbao'", Button.class);
    target.bt_wan = Utils.findRequiredViewAsType(source, R.id.bt_wan, "field 'bt_wan'", ImageView.class);
    target.openRedpacket = Utils.findRequiredViewAsType(source, R.id.open_redpacket, "field 'openRedpacket'", ImageView.class);
    // A missing id or a wrong view type in the layout throws here, with the quoted field name in
    // the message.
    target.btNewpeopleReward = Utils.findRequiredViewAsType(source, R.id.bt_newpeople_reward, "field 'btNewpeopleReward'", RelativeLayout.class);
    target.tabRecylerView = Utils.findRequiredViewAsType(source, R.id.tabRecylerView, "field 'tabRecylerView'", RecyclerView.class);
    target.selectDayNumber = Utils.findRequiredViewAsType(source, R.id.select_day_number, "field 'selectDayNumber'", TextView.class);
    target.contributionNumber = Utils.findRequiredViewAsType(source, R.id.contribution_number, "field 'contributionNumber'", TextView.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskRecyclerView, "field 'taskRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewPeopleWelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of the bound views, and reading any of these
    // fields gives null.
    target.commonSwipeRefreshLayout = null;
    target.goldcoinNumber = null;
    target.btWithdrawal = null;
    target.yuanbaoNumber = null;
    target.btYuanbao = null;
    target.bt_wan = null;
    target.openRedpacket = null;
    target.btNewpeopleReward = null;
    target.tabRecylerView = null;
    target.selectDayNumber = null;
    target.contributionNumber = null;
    target.taskRecyclerView = null;
  }
}
