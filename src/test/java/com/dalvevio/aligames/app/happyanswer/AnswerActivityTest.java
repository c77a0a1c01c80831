package com.dalvevio.aligames.app.happyanswer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.KeyEvent;

import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.activity.AnswerActivity;
import com.dalvevio.aligames.utils.SoundUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** C9: AnswerActivity's background sound and its back key. */
public class AnswerActivityTest extends AppTest {

    private static SoundPool pool(AnswerActivity quiz) {
        SoundUtils sounds = ReflectionHelpers.getField(quiz, "soundUtils");
        return ReflectionHelpers.getField(sounds, "soundPool");
    }

    @Test
    public void backgroundSoundLoopsAfterResumeAndBackFinishes() {
        AnswerActivity quiz = AnswerQuiz.start(server, u -> { });
        AnswerQuiz.later(2500);
        assertTrue(shadowOf(pool(quiz)).wasResourcePlayed(R.raw.other_bg_music));

        assertTrue(quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(quiz.isFinishing());
        assertFalse(quiz.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
