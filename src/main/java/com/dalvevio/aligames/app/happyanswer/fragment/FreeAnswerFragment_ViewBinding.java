/*
 * Binds the views of FreeAnswerFragment's layout to the fragment's fields and later detaches them,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view under the
 * given source view by resource id, casts it to the field's declared widget type, and stores it on
 * the fragment. unbind then drops the stored target and nulls every one of those fields. The two
 * calls pair up: one binding object serves one bind/unbind cycle, and a second unbind on it
 * throws.
 */
package com.dalvevio.aligames.app.happyanswer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.NumAnimTextView;
import com.dalvevio.aligames.widget.RxTextViewVerticalMore;
import com.dalvevio.aligames.widget.countdownview.CountdownView;

public class FreeAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private FreeAnswerFragment target;

  /**
   * Every lookup goes through findRequiredViewAsType, so a missing id or a view of another class
   * makes construction throw rather than leave a field null; the quoted field name is what the
   * resulting message reports.
   */
  public FreeAnswerFragment_ViewBinding(FreeAnswerFragment target, View source) {
    this.target = target;

    // The ids are resolved against source alone, so each one must be present in the view tree
    // passed in, not merely somewhere in the app's resources.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.goldcoinNumber = Utils.findRequiredViewAsType(source, R.id.goldcoin_number, "field 'goldcoinNumber'", NumAnimTextView.class);
    target.userAssetsItem = Utils.findRequiredViewAsType(source, R.id.user_assets_item, "field 'userAssetsItem'", RelativeLayout.class);
    target.bt_setting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'bt_setting'", ImageView.class);
    target.bt_redpacket = Utils.findRequiredViewAsType(source, R.id.bt_redpacket, "field 'bt_redpacket'", RelativeLayout.class);
    // Custom widgets such as RxTextViewVerticalMore, NumAnimTextView and CountdownView are checked
    // against exactly the types the fragment fields declare, so changing a field's type means
    // changing the class given here as well.
    target.rewardadvertisement = Utils.findRequiredViewAsType(source, R.id.rewardadvertisement, "field 'rewardadvertisement'", RxTextViewVerticalMore.class);
    target.answer_corrent_number = Utils.findRequiredViewAsType(source, R.id.answer_corrent_number, "field 'answer_corrent_number'", TextView.class);
    target.bt_withdrawal = Utils.findRequiredViewAsType(source, R.id.bt_withdrawal, "field 'bt_withdrawal'", Button.class);
    target.distance_luck_bottom = Utils.findRequiredViewAsType(source, R.id.distance_luck_bottom, "field 'distance_luck_bottom'", TextView.class);
    target.yuanbaoNumber = Utils.findRequiredViewAsType(source, R.id.yuanbao_number, "field 'yuanbaoNumber'", NumAnimTextView.class);
    target.btYuanbao = Utils.findRequiredViewAsType(source, R.id.bt_yuanbao, "field 'btYuanbao'", Button.class);
    target.icon_reward_image = Utils.findRequiredViewAsType(source, R.id.icon_reward_image, "field 'icon_reward_image'", ImageView.class);
    // Field name and id differ here: questionTitle is read from R.id.answer_title, so renaming the
    // id alone breaks this lookup.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'questionTitle'", TextView.class);
    target.answerRecyclerView = Utils.findRequiredViewAsType(source, R.id.answerRecyclerView, "field 'answerRecyclerView'", RecyclerView.class);
    target.ad_content = Utils.findRequiredViewAsType(source, R.id.ad_content, "field 'ad_content'", RelativeLayout.class);
    target.load_fail = Utils.findRequiredViewAsType(source, R.id.load_fail, "field 'load_fail'", ImageView.class);
    target.icon_home_sign_in_item = Utils.findRequiredViewAsType(source, R.id.icon_home_sign_in_item, "field 'icon_home_sign_in_item'", LinearLayout.class);
    target.signinTimeComplete = Utils.findRequiredViewAsType(source, R.id.signinTimeComplete, "field 'signinTimeComplete'", TextView.class);
    target.signinTime = Utils.findRequiredViewAsType(source, R.id.signinTime, "field 'signinTime'", CountdownView.class);
    target.open_redpacket = Utils.findRequiredViewAsType(source, R.id.open_redpacket, "field 'open_redpacket'", ImageView.class);
    target.answer_trip_image = Utils.findRequiredViewAsType(source, R.id.answer_trip_image, "field 'answer_trip_image'", ImageView.class);
    target.distance_luck_text = Utils.findRequiredViewAsType(source, R.id.distance_luck_text, "field 'distance_luck_text'", TextView.class);
    target.distance_luck_progressbar = Utils.findRequiredViewAsType(source, R.id.distance_luck_progressbar, "field 'distance_luck_progressbar'", ProgressBar.class);
    target.bt_luckdraw = Utils.findRequiredViewAsType(source, R.id.bt_luckdraw, "field 'bt_luckdraw'", Button.class);
    target.luckdraw_item = Utils.findRequiredViewAsType(source, R.id.luckdraw_item, "field 'luckdraw_item'", LinearLayout.class);
    target.bg_view = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bg_view'", RelativeLayout.class);
    target.answer_all_number = Utils.findRequiredViewAsType(source, R.id.answer_all_number, "field 'answer_all_number'", TextView.class);
    target.answer_corrent_all_number = Utils.findRequiredViewAsType(source, R.id.answer_corrent_all_number, "field 'answer_corrent_all_number'", TextView.class);
    target.withdrawal_trip = Utils.findRequiredViewAsType(source, R.id.withdrawal_trip, "field 'withdrawal_trip'", SimpleDraweeView.class);
    target.redpacket_open_trip = Utils.findRequiredViewAsType(source, R.id.redpacket_open_trip, "field 'redpacket_open_trip'", SimpleDraweeView.class);
    target.bt_cunqian = Utils.findRequiredViewAsType(source, R.id.bt_cunqian, "field 'bt_cunqian'", ImageView.class);
    // Another mismatch between names: icon_jubaopeng_redpacket is filled from
    // R.id.icon_jubao_redpaket, whose spelling differs from the field's.
    target.icon_jubaopeng_redpacket = Utils.findRequiredViewAsType(source, R.id.icon_jubao_redpaket, "field 'icon_jubaopeng_redpacket'", ImageView.class);
    target.test_image = Utils.findRequiredViewAsType(source, R.id.test_image, "field 'test_image'", ImageView.class);
    target.icon_home_sign_in = Utils.findRequiredViewAsType(source, R.id.icon_home_sign_in, "field 'icon_home_sign_in'", ImageView.class);
  }

  /**
   * Drops every view reference taken in the constructor, so after this call the fragment holds
   * none of those views.
   */
  @Override
  public void unbind() {
    FreeAnswerFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the fragment before its fields are cleared, so this instance cannot
    // serve another unbind.
    this.target = null;

    // Fields are nulled in the same order they were bound; any field added to the constructor
    // needs a matching line here or its view stays referenced.
    target.rootView = null;
    target.goldcoinNumber = null;
    target.userAssetsItem = null;
    target.bt_setting = null;
    target.bt_redpacket = null;
    target.rewardadvertisement = null;
    target.answer_corrent_number = null;
    target.bt_withdrawal = null;
    target.distance_luck_bottom = null;
    target.yuanbaoNumber = null;
    target.btYuanbao = null;
    target.icon_reward_image = null;
    target.questionTitle = null;
    target.answerRecyclerView = null;
    target.ad_content = null;
    target.load_fail = null;
    target.icon_home_sign_in_item = null;
    target.signinTimeComplete = null;
    target.signinTime = null;
    target.open_redpacket = null;
    target.answer_trip_image = null;
    target.distance_luck_text = null;
    target.distance_luck_progressbar = null;
    target.bt_luckdraw = null;
    target.luckdraw_item = null;
    target.bg_view = null;
    target.answer_all_number = null;
    target.answer_corrent_all_number = null;
    target.withdrawal_trip = null;
    target.redpacket_open_trip = null;
    target.bt_cunqian = null;
    target.icon_jubaopeng_redpacket = null;
    target.test_image = null;
    target.icon_home_sign_in = null;
  }
}
