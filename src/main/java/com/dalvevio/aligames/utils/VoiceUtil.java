package com.dalvevio.aligames.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class VoiceUtil {
	private static VoiceUtil instance = null;

	private VoiceUtil() {

	}

	private static MediaPlayer mediaPlayer;

	public static VoiceUtil getIntance(Context ctx, int res) {
		if (instance == null) {
			instance = new VoiceUtil();
		}
		// Each call stops and releases the shared player before replacing it, and create returns
		// null on failure.
		instance.release();
		mediaPlayer = MediaPlayer.create(ctx, res);

		return instance;
	}

	public void play() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	/**
	 * Must follow getIntance, or mediaPlayer may be null; with loop true, playback loops by
	 * restarting from the beginning.
	 */
	public void setOnPlayCompleteListener(final Boolean loop) {
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				try {
					if (loop) {
						mp.seekTo(0);
						mp.start();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public boolean isPlaying() {
		if (mediaPlayer != null) {
			return mediaPlayer.isPlaying();
		} else {
			return false;
		}
	}

	/**
	 * 释放音乐资源
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			// Cleared so play and isPlaying become no-ops afterwards.
			mediaPlayer = null;
		}
	}

	public void stop() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				try {
					// A stopped player must be prepared again before start works.
					mediaPlayer.prepare();
					mediaPlayer.seekTo(0);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
	}

}
