/*
 * Checks AnswerActivity's background sound and back key. SoundPool playback is read out of the
 * activity's SoundUtils by reflection. The static VoiceUtil media player is compared across a
 * pause and resume to see that only one background track plays.
 */
package com.dalvevio.aligames.app.happyanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;

import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.activity.AnswerActivity;
import com.dalvevio.aligames.utils.SoundUtils;
import com.dalvevio.aligames.utils.VoiceUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** C9: AnswerActivity's background sound and its back key. */
public class AnswerActivityTest extends AppTest {

    /**
     * Reaches the private soundUtils field and its soundPool, so Robolectric's shadow can report
     * which resources were played.
     */
    private static SoundPool pool(AnswerActivity quiz) {
        SoundUtils sounds = ReflectionHelpers.getField(quiz, "soundUtils");
        return ReflectionHelpers.getField(sounds, "soundPool");
    }

    @Test
    public void backgroundSoundLoopsAfterResumeAndBackFinishes() {
        AnswerActivity quiz = AnswerQuiz.start(server, u -> { });
        // Moves the main looper's clock 2.5 s ahead before the playback is checked.
        AnswerQuiz.later(2500);
        assertTrue(shadowOf(pool(quiz)).wasResourcePlayed(R.raw.other_bg_music));

        assertTrue(quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(quiz.isFinishing());
        // Keys other than back are left unconsumed.
        assertFalse(quiz.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void leavingAndComingBackWithinTheFirstSecondsPlaysOneBackgroundTrack() {
        AnswerQuiz.login(server);
        ActivityController<AnswerActivity> controller = AnswerQuiz.launch();
        // Held before the pause because the static field may hold another player after the resume.
        MediaPlayer firstMusic = ReflectionHelpers.getStaticField(VoiceUtil.class, "mediaPlayer");
        controller.pause().resume(); // back within 2.5 s
        AnswerQuiz.later(2500);
        assertEquals(1, shadowOf(pool(controller.get())).getResourcePlaybacks(R.raw.other_bg_music).size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstMusic).getState()); // the quiz's music player of the first visit is released
    }
}
