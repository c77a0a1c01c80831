/*
 * Robolectric tests of the answer quiz's rules, each starting the activity through
 * AnswerQuiz.start with a hook that edits the server's user or the shared preferences before
 * launch. They then drive taps, wait with until or waitFor, and compare request counts on the
 * server field inherited from AppTest. A count is read before an action and checked after it, so
 * requests made during launch never spoil the check. The video sign-in and luck draw tests launch
 * a second activity after changing stored values, so the new values are read at start-up.
 */
package com.dalvevio.aligames.app.happyanswer;

import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.answer;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.rightOption;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.shown;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.tap;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.texts;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.title;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.until;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.growmore.adutils.AdRewardManageV2;
import com.alnedex.growmore.view.AdManageInterface;
import com.alnedex.lib_network.dialog.LoadProgressDialog;
import com.alnedex.lib_utils.Utils;

import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.activity.AnswerActivity;
import com.dalvevio.aligames.app.happyanswer.entity.AnswerQuestionEntity;
import com.dalvevio.aligames.app.happyanswer.fragment.FreeAnswerFragment;
import com.dalvevio.aligames.widget.dialog.AnswerCorrectDialog;
import com.dalvevio.aligames.widget.dialog.AnswerFailDialog;
import com.dalvevio.aligames.widget.dialog.LuckDrawDialog;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import stubserver.ServerStandIn;

/** The rules the quiz's jobs rest on: answers the server refuses, one answer a question, the video sign-in's day, and when the luck draw may start. */
public class FreeAnswerRulesTest extends AppTest {

    /**
     * Paths whose request counts the tests compare: QUESTION counts question loads, DRAW counts
     * wheel draws.
     */
    private static final String QUESTION = "/diamond/v1/answer/question", DRAW = "/diamond/v1/luckdraw/draw";

    @Test
    public void aRefusedAnswerIsToldAndAnOutdatedQuestionIsReloaded() {
        AnswerActivity quiz = AnswerQuiz.start(server, u -> { });
        // The baseline is taken after start, so the question loaded at launch is not counted as a
        // reload.
        int asked = server.count(QUESTION);
        // A refusal with code 1 must show the server's message as a toast and, as the next
        // assertion checks, must not load a new question.
        server.refuseNext("/diamond/v1/answer/submit", 1, "网络繁忙");
        answer(quiz, rightOption(quiz));
        until(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(asked, server.count(QUESTION));

        // With this refusal code the toast must appear and exactly one more question must be
        // loaded (asked + 1).
        server.refuseNext("/diamond/v1/answer/submit", 501107, "题目已更新，请答新题");
        answer(quiz, rightOption(quiz));
        until(() -> "题目已更新，请答新题".equals(ShadowToast.getTextOfLatestToast()) && server.count(QUESTION) == asked + 1);
        // The refused answer must not be taken as right, even though a new question came in.
        assertNull(shown(AnswerCorrectDialog.class));
        // rightOption is read again here because the reloaded question may have its right answer
        // at another position.
        answer(quiz, rightOption(quiz));
        waitFor(AnswerCorrectDialog.class);
    }

    @Test
    public void aSecondTapWhileTheAnswerIsOnItsWayChangesNothing() {
        AnswerActivity quiz = AnswerQuiz.start(server, u -> { });
        // wrong is another of three options, e.g. right 2 gives (2 + 1) % 3 = 0. sent is the
        // submit count before any tap.
        int right = rightOption(quiz), wrong = (right + 1) % 3, sent = server.count("/diamond/v1/answer/submit");
        answer(quiz, wrong);
        // This second tap comes before the first submit's response, so the page must ignore it.
        answer(quiz, right);
        waitFor(AnswerFailDialog.class);
        // Only the first tap may reach the server.
        assertEquals(sent + 1, server.count("/diamond/v1/answer/submit"));
        // Only the first, wrong option is marked; the ignored tap on the right one leaves its icon
        // hidden.
        assertEquals(View.VISIBLE, AnswerQuiz.options(quiz).getChildAt(wrong).findViewById(R.id.icon_answer_trip).getVisibility());
        assertEquals(View.GONE, AnswerQuiz.options(quiz).getChildAt(right).findViewById(R.id.icon_answer_trip).getVisibility());
    }

    @Test
    public void aRightAnswerThatBringsNoRewardShowsTheRightAnswerDialogWithNothingWon() {
        AnswerActivity quiz = AnswerQuiz.start(server, u -> { });
        // The quiz page is the fragment placed in R.id.frameLayout.
        FreeAnswerFragment page = (FreeAnswerFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The success callback is fed directly, without the server, a body with answer_code 1 and
        // cha_count 0. The dialog must still open and show a reward of 0.00.
        page.answerQuestionSuccess(new Gson().fromJson("{\"code\":0,\"data\":{\"answer_code\":1,\"cha_count\":0}}", AnswerQuestionEntity.class));
        assertTrue(texts(waitFor(AnswerCorrectDialog.class)).contains("+0.00元"));
    }

    @Test
    public void aVideoThatFailsToLoadTakesTheLoadingDialogAway() {
        AnswerActivity quiz = AnswerQuiz.start(server, u -> { });
        AdRewardManageV2 videos = AdRewardManageV2.getInstance();
        // The loading ad object inside the singleton is made not ready by reflection, so the tap
        // below must start a load.
        ReflectionHelpers.setField(ReflectionHelpers.getField(videos, "loadingGmRewardAd"), "ready", false); // no video at hand: one loads
        quiz.findViewById(R.id.open_redpacket).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView packets = popup.getContentView().findViewById(R.id.openRedpacketRecyclerView);
        // The popup's list fills asynchronously, so the test waits for all 10 packet items before
        // tapping the first.
        until(() -> packets.getChildCount() == 10);
        packets.getChildAt(0).findViewById(R.id.open_redpacket_item).performClick();
        waitFor(LoadProgressDialog.class);
        ((AdManageInterface) ReflectionHelpers.getField(videos, "adInterface")).adError("40001", "no fill"); // and its load fails
        // A short wait after the load error, so its handling has run before the dialog is checked.
        AnswerQuiz.later(100);
        assertNull(shown(LoadProgressDialog.class));
    }

    @Test
    public void theVideoSignInStopsAfterFiveClaimsADayAndStartsAgainTheNextDay() {
        // The day of the month, which the page compares with the stored "today".
        int today = Calendar.getInstance().get(Calendar.DATE);
        AnswerActivity quiz = AnswerQuiz.start(server, u -> {
            // The hook runs before launch, so the activity starts with five claims already made
            // today.
            Utils.getSpUtils().put("signincountnumber", 5);
            Utils.getSpUtils().put("today", today);
        });
        TextView claim = quiz.findViewById(R.id.signinTimeComplete);
        assertEquals("明日再来", claim.getText().toString());
        // The "come back tomorrow" button replaces the sign-in timer.
        assertTrue(claim.isShown() && !quiz.findViewById(R.id.signinTime).isShown());

        // today % 28 + 1 always differs from today and is a valid day in any month: 5 gives 6, 28
        // gives 1, 31 gives 4.
        Utils.getSpUtils().put("today", today % 28 + 1); // five claims on another day
        // A new activity reads the stored day again. The count of 5 now belongs to another day.
        AnswerActivity nextDay = AnswerQuiz.launch().get();
        // A non-empty title shows that start-up has finished before visibility is checked.
        until(() -> !title(nextDay).isEmpty());
        assertTrue(nextDay.findViewById(R.id.signinTime).isShown() && !nextDay.findViewById(R.id.signinTimeComplete).isShown());
        // The stored claim count must be reset to 0 for the new day.
        assertEquals(0, Utils.getSpUtils().getInt("signincountnumber", -1));
    }

    @Test
    public void theLuckDrawTellsHowManyAnswersAreMissingBeforeItUnlocksAndBeforeTheNextDraw() {
        // A one-element array lets the hook keep the user object so the test can change it before
        // the second launch.
        ServerStandIn.User[] user = new ServerStandIn.User[1];
        // Three answers must leave 7 missing before the draw unlocks, i.e. unlock at 3 + 7 = 10.
        AnswerActivity quiz = AnswerQuiz.start(server, u -> (user[0] = u).answered = 3);
        tapDrawUntilToast(quiz, "距离解锁抽奖还差7题");

        // With 15 answers and one draw already taken, the message must say 15 answers are missing
        // before the next draw.
        user[0].answered = 15;
        user[0].luckDraws = 1;
        // A new activity is needed so these server values are fetched at start.
        AnswerActivity later = AnswerQuiz.launch().get();
        until(() -> !title(later).isEmpty());
        tapDrawUntilToast(later, "距离下次提现还差15题");
    }

    /** Opens the wheel and taps its start until the answer to the start-up config shows in the toast. */
    private void tapDrawUntilToast(AnswerActivity quiz, String toast) {
        int draws = server.count(DRAW);
        quiz.findViewById(R.id.bt_luckdraw).performClick();
        LuckDrawDialog wheel = waitFor(LuckDrawDialog.class);
        // until reruns this lambda, so the start is tapped again on each pass until the expected
        // toast is the latest one.
        until(() -> {
            tap(wheel, R.id.bt_luckdraw);
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
        // Both refusals are decided on the device; no draw request may reach the server.
        assertEquals(draws, server.count(DRAW));
        // The wheel is closed so a later launch in the same test is not covered by it.
        tap(wheel, R.id.dialog_close);
    }
}
