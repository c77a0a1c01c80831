/*
 * Shows a full-screen settings popup with three toggles and two agreement buttons, forwarding
 * every change and tap to a SettingOnClickListener. showDialog first restores the toggles from
 * shared preferences and then shows the dialog. The dialog itself writes nothing to preferences,
 * so saving each choice is left to the listener. Because the checkboxes call the listener whenever
 * their state changes, restoring them in showDialog can also fire those callbacks.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;

public class SettingDialog extends Dialog {
    private Context context;
    private View view;
    private CheckBox check_music;
    private CheckBox check_soundeffect;
    private CheckBox check_answer_video;
    /**
     * Must be non-null, since every checkbox and button handler calls it directly.
     */
    SettingOnClickListener settingOnClickListener;
    /**
     * Each toggle method receives the box's new checked state; the two agreement methods are plain
     * tap notifications.
     */
    public interface SettingOnClickListener{
        void musicSetting(boolean open);
        void soundeffectSetting(boolean open);
        void answerVideoSetting(boolean open);
        void userAgreementOnclick();
        void privacyAgreementOnClick();
    }

    public SettingDialog(Context context, SettingOnClickListener settingOnClickListener) {
        super(context);
        this.context = context;
        this.settingOnClickListener = settingOnClickListener;
        initView();
    }

    public void initView(){
        view = LayoutInflater.from(context).inflate(R.layout.dialog_setting, null);
        check_music = view.findViewById(R.id.check_music);
        // CompoundButton fires this only when the state actually changes, and that includes
        // changes made by setChecked in showDialog, not just user taps.
        check_music.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingOnClickListener.musicSetting(isChecked);
            }
        });
        check_soundeffect = view.findViewById(R.id.check_soundeffect);
        check_soundeffect.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingOnClickListener.soundeffectSetting(isChecked);
            }
        });
        // showDialog restores this box from "answervideo" (default on, as in the layout).
        check_answer_video = view.findViewById(R.id.check_answer_video);
        check_answer_video.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingOnClickListener.answerVideoSetting(isChecked);
            }
        });
        Button bt_user_agreement = view.findViewById(R.id.bt_user_agreement);
        bt_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                settingOnClickListener.userAgreementOnclick();
            }
        });
        Button bt_privacy_agreement = view.findViewById(R.id.bt_privacy_agreement);
        bt_privacy_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                settingOnClickListener.privacyAgreementOnClick();
            }
        });
        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtils.addScaleAnimition(v, null);
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        // requestFeature precedes setContentView, as Android requires.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        // Translucent status and navigation bars let the MATCH_PARENT window extend under the
        // system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        this.setCancelable(true);
        // 设置style的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);//内容显示在中间
        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Preferences are read on every call, so the boxes show the saved values rather than whatever
     * was toggled during an earlier showing.
     */
    public void showDialog(){
        // Music is stored as an int: 1 or a missing key checks the box, and any other value, such
        // as 0, unchecks it. Sound effect below is a boolean that defaults to true.
        if (Utils.getSpUtils().getInt("musicsetting", 1) == 1){
            check_music.setChecked(true);
        }else {
            check_music.setChecked(false);
        }

        if (Utils.getSpUtils().getBoolean("soundeffect", true)){
            check_soundeffect.setChecked(true);
        }else {
            check_soundeffect.setChecked(false);
        }
        check_answer_video.setChecked(Utils.getSpUtils().getBoolean("answervideo", true));

        this.show();
    }


}
