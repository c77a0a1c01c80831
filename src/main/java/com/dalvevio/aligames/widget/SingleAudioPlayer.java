/*
 * Plays audio clips from raw resources one after another. playAudio creates a MediaPlayer, queues
 * it under mLock and calls executeTask, which returns while a clip is running and otherwise starts
 * the head of the queue. The completion and error listeners release that player, clear the running
 * flag and call executeTask again, so the queue plays through clip by clip.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.LinkedList;
import java.util.List;

/**
 * 单个音频文件的播放队列
 * 用于一个场景中需要按照先后顺序播放多个MediaPlayer的时候
 */
public class SingleAudioPlayer {
    private List<MediaPlayer> mTaskList = new LinkedList<>();
    private boolean mIsRunning = false;
    private Object mLock = new Object();
    private Context mContext;

    public SingleAudioPlayer(Context context){
        mContext = context;
    }

    private void executeTask() {
        if(isRunning()) {
            return;
        }
        setIsRunning(true);
        final MediaPlayer mediaPlayer = nextTask();
        // An empty queue ends the chain and clears the running flag, so the next playAudio starts
        // playback again.
        if(mediaPlayer == null) {
            setIsRunning(false);
            return;
        }
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                setIsRunning(false);
                executeTask();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mediaPlayer.release();
                setIsRunning(false);
                executeTask();
                return false;
            }
        });
    }

    private boolean isRunning() {
        synchronized (mLock) {
            return mIsRunning;
        }
    }

    private void setIsRunning(boolean isRunning) {
        synchronized (mLock) {
            mIsRunning = isRunning;
        }
    }

    public void playAudio(int rawId){
        // MediaPlayer.create returns null when the resource cannot be prepared, and a null player
        // is not queued.
        playAudio(MediaPlayer.create(mContext, rawId));
    }

    private void playAudio(MediaPlayer mediaPlayer) {
        synchronized (mLock) {
            if (mediaPlayer != null) mTaskList.add(mediaPlayer);
        }
        executeTask();
    }

    private MediaPlayer nextTask() {
        synchronized (mLock) {
            if(mTaskList.size() > 0) {
                return mTaskList.remove(0);
            } else {
                return null;
            }
        }
    }

    /**
     * Releases only players still waiting in the queue; the player currently running is released
     * by its own listener.
     */
    public void release(){
        for (MediaPlayer mediaPlayer: mTaskList) {
            mediaPlayer.release();
        }
        mTaskList.clear();
    }
}
