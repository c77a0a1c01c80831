/*
 * Hosts the quiz screen. The "gameModel" extra picks which fragment fills the frame, and
 * background music starts 2.5 s after each resume when the saved setting allows it and stops on
 * pause. Back either finishes the screen or, in mode 3, posts a refresh event and stays.
 */
package com.dalvevio.aligames.app.happyanswer.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.lib_uiframework.base.BaseMvpActivity;
import com.alnedex.lib_utils.StatusBarUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshChallengeFragmentEvent;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.fragment.FreeAnswerFragment;
import com.dalvevio.aligames.utils.SoundUtils;

public class AnswerActivity extends BaseMvpActivity {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private int gameModel;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SoundUtils soundUtils;//音乐
    /**
     * Main-thread handler for the delayed music start; onPause clears it.
     */
    private Handler handler = new Handler();


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_answer;
    }


    @Override
    public void initView() {
        StatusBarUtils.setTransparentForImageView(this, null);
        // Defaults to mode 1 when the extra is absent.
        gameModel = getIntent().getIntExtra("gameModel", 1);
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // Only mode 2 adds a fragment; modes 1, 3 and any other value commit an empty transaction,
        // which leaves the frame blank.
        switch (gameModel) {
            case 1:

                break;
            case 2:
                FreeAnswerFragment freeAnswerFragment = FreeAnswerFragment.newInstance();
                fragmentTransaction.add(R.id.frameLayout, freeAnswerFragment);
                break;
            case 3:


                break;
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SoundUtils is made on each resume and loaded with sound 4, the same id onPause
        // stops.
        soundUtils = new SoundUtils(this, SoundUtils.MEDIA_SOUND);
        soundUtils.putSound(4, R.raw.other_bg_music);
        //控制音乐
        handler.postDelayed(new Runnable() {

            public void run() {

                int musicSetting = Utils.getSpUtils().getInt("musicsetting");

                // Plays only when "musicsetting" is 1 or -1; any other value keeps the screen
                // silent.
                if (musicSetting == 1 || musicSetting == -1) {
                    //播放背景音乐
                    soundUtils.playBgSound(4, SoundUtils.INFINITE_PLAY);//-1表示循环播放
                }
            }
        }, 2500);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending start so music cannot begin after the screen has paused; soundUtils is
        // set in onResume, which always runs before onPause.
        handler.removeCallbacksAndMessages(null);
        soundUtils.stopPlay(4);
    }


    @Override
    public void initData() {
        // The quiz's dialogs play rewarded videos and feed ads (a no-op when HomeActivity did it).
        AdvertHelper.initRewardVideo(this);
        AdvertHelper.initFeed(this);
    }

    @Override
    public void setupActivityComponent() {

    }



    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (gameModel == 3) {
                    RxBus.getDefault().post(new RefreshChallengeFragmentEvent());
                } else {
                    finish();
                }
                return true;
        }
        return false;
    }

}
