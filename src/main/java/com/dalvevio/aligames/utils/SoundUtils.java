/*
 * Plays short sound effects through a SoundPool of up to 6 streams, mapping caller-chosen ids to
 * loaded sample ids in soundPoolMap; id 0 is preloaded with R.raw.click_music. putSound registers
 * more samples. playSound plays one at the current volume of the chosen stream type, unless the
 * "soundeffect" preference is false. playBgSound plays without that preference check. stopPlay
 * stops a stream and also releases the whole pool.
 */
package com.dalvevio.aligames.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.R;

import java.util.HashMap;

/**
 * 播放声音的类
 */
public class SoundUtils {
    //不循环播放
    public static final int SINGLE_PLAY = 0;
    //无限循环播放
    public static final int INFINITE_PLAY = -1;

    //设置声音的类型为铃声音量
    public static final int RING_SOUND = AudioManager.STREAM_RING;
    //设置声音的类型为媒体音量
    public static final int MEDIA_SOUND = AudioManager.STREAM_MUSIC;

    private HashMap<Integer, Integer> soundPoolMap;
    private SoundPool soundPool;
    private Context context;
    private int soundVolType = MEDIA_SOUND;

    public SoundUtils(Context context, int soundVolType) {
        this.context = context;
        this.soundVolType = soundVolType;
        // The pool's stream type is always STREAM_MUSIC; soundVolType only picks whose volume
        // scales playback.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        soundPoolMap = new HashMap<Integer, Integer>();
        soundPoolMap.put(0, soundPool.load(context, R.raw.click_music, 1));
    }

    //加载音效资源，以soundID为键放入缓冲区，后续可以直接使用这个音效
    public void putSound(int soundID, int audioRes) {
        // SoundPool.load returns at once and decodes in the background, so playing right after
        // putSound may produce no sound.
        soundPoolMap.put(soundID, soundPool.load(context, audioRes, 1));
    }

    //播放soundPool中声音id为soundID的音效，循环次数为loop次数
    public void playSound(int soundID, int loop) {
        if (soundPoolMap.get(soundID) != null) {
            if(!Utils.getSpUtils().getBoolean("soundeffect", true)){
                return;
            }
            AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            float currentVolumnIndex = (float) audioManager
                    .getStreamVolume(soundVolType);
            float maxVolumnIndex = (float) audioManager
                    .getStreamMaxVolume(soundVolType);
            // Volume is the stream index as a fraction: index 7 of a maximum of 15 gives about
            // 0.47 on both channels.
            float volume = currentVolumnIndex / maxVolumnIndex;
            soundPool.play(soundPoolMap.get(soundID), volume, volume, 1, loop,
                           1.0F);
        }
    }
    public void playBgSound(int soundID, int loop) {

            AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            float currentVolumnIndex = (float) audioManager
                    .getStreamVolume(soundVolType);
            float maxVolumnIndex = (float) audioManager
                    .getStreamMaxVolume(soundVolType);
            float volume = currentVolumnIndex / maxVolumnIndex;
            // With no null check, an unregistered soundID makes get return null, and unboxing it
            // throws NullPointerException.
            soundPool.play(soundPoolMap.get(soundID), volume, volume, 1, loop,
                           1.0F);

    }

    public void setSoundVolType(int soundVolType) {
        this.soundVolType = soundVolType;
    }

    public void stopPlay(int id) {
        if (soundPool != null) {
            try {
                // Exceptions from stop and release are swallowed, and release runs even when a
                // different stream id was passed.
                soundPool.stop(id);
                soundPool.release();
            } catch (Exception e) {

            }
        }

    }
}
