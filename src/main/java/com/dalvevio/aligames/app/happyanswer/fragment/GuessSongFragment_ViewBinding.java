/*
 * Connects GuessSongFragment's fields to views found in its layout, using the same ButterKnife
 * binding pattern: the constructor resolves each required id under source and stores the cast view
 * on the fragment, and unbind clears those references. One instance covers one bind/unbind cycle
 * and refuses a second unbind.
 */
package com.dalvevio.aligames.app.happyanswer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvevio.aligames.R;

public class GuessSongFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private GuessSongFragment target;

  /**
   * Construction throws if any of the eighteen ids is absent under source or resolves to a view of
   * another class, so the layout and these declared types must agree.
   */
  public GuessSongFragment_ViewBinding(GuessSongFragment target, View source) {
    this.target = target;

    // Containers such as bt_song_match and bt_luck are bound as LinearLayout and the bt_home_
    // entries as RelativeLayout, so changing their view type in the layout means changing these
    // classes too.
    target.bt_song_match = Utils.findRequiredViewAsType(source, R.id.bt_song_match, "field 'bt_song_match'", LinearLayout.class);
    target.song_match_money_number = Utils.findRequiredViewAsType(source, R.id.song_match_money_number, "field 'song_match_money_number'", TextView.class);
    target.jackpot_number = Utils.findRequiredViewAsType(source, R.id.jackpot_number, "field 'jackpot_number'", TextView.class);
    target.distance_luck_text = Utils.findRequiredViewAsType(source, R.id.distance_luck_text, "field 'distance_luck_text'", TextView.class);
    target.signin_status = Utils.findRequiredViewAsType(source, R.id.signin_status, "field 'signin_status'", ImageView.class);
    target.distance_redpacket_text = Utils.findRequiredViewAsType(source, R.id.distance_redpacket_text, "field 'distance_redpacket_text'", TextView.class);
    target.distance_luck_progressbar = Utils.findRequiredViewAsType(source, R.id.distance_luck_progressbar, "field 'distance_luck_progressbar'", ProgressBar.class);
    // answerRecyclerView also appears in FreeAnswerFragment's binding, but each binding searches
    // only the source view it was given, so the two lookups do not interfere.
    target.answerRecyclerView = Utils.findRequiredViewAsType(source, R.id.answerRecyclerView, "field 'answerRecyclerView'", RecyclerView.class);
    target.bt_home_sigin = Utils.findRequiredViewAsType(source, R.id.bt_home_sigin, "field 'bt_home_sigin'", RelativeLayout.class);
    target.bt_home_task = Utils.findRequiredViewAsType(source, R.id.bt_home_task, "field 'bt_home_task'", RelativeLayout.class);
    target.bt_home_cunqian = Utils.findRequiredViewAsType(source, R.id.bt_home_cunqian, "field 'bt_home_cunqian'", RelativeLayout.class);
    target.bt_home_receive_money = Utils.findRequiredViewAsType(source, R.id.bt_home_receive_money, "field 'bt_home_receive_money'", RelativeLayout.class);
    target.progress_receive_money = Utils.findRequiredViewAsType(source, R.id.progress_receive_money, "field 'progress_receive_money'", ProgressBar.class);
    target.money_number = Utils.findRequiredViewAsType(source, R.id.money_number, "field 'money_number'", TextView.class);
    target.image_song_work = Utils.findRequiredViewAsType(source, R.id.image_song_work, "field 'image_song_work'", ImageView.class);
    target.bt_open_withdraw = Utils.findRequiredViewAsType(source, R.id.bt_open_withdraw, "field 'bt_open_withdraw'", TextView.class);
    target.bt_hight_luck = Utils.findRequiredViewAsType(source, R.id.bt_hight_luck, "field 'bt_hight_luck'", ImageView.class);
    target.bt_luck = Utils.findRequiredViewAsType(source, R.id.bt_luck, "field 'bt_luck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuessSongFragment target = this.target;
    // A repeated unbind fails fast with IllegalStateException, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the eighteen bound fields is cleared, mirroring the constructor one-for-one; keep
    // both lists in step when adding a view.
    target.bt_song_match = null;
    target.song_match_money_number = null;
    target.jackpot_number = null;
    target.distance_luck_text = null;
    target.signin_status = null;
    target.distance_redpacket_text = null;
    target.distance_luck_progressbar = null;
    target.answerRecyclerView = null;
    target.bt_home_sigin = null;
    target.bt_home_task = null;
    target.bt_home_cunqian = null;
    target.bt_home_receive_money = null;
    target.progress_receive_money = null;
    target.money_number = null;
    target.image_song_work = null;
    target.bt_open_withdraw = null;
    target.bt_hight_luck = null;
    target.bt_luck = null;
  }
}
