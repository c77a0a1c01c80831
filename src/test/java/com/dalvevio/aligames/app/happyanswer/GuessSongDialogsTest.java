/*
 * Tests of the dialogs that the guess-song page opens, built on GuessSongPage, which supplies
 * open, view, text, shown, idleFor, user and the server. Each test opens the page, taps a page
 * button to show a dialog, and checks both what the dialog displays and what the server's user or
 * the shared preferences hold afterwards. The withdraw helper seeds the balance and drives the
 * withdraw dialog up to exactly one withdrawals request, so each withdrawal test only has to
 * inspect that call's result. An @After method restores the global animator scale that the draw
 * test turns off.
 */
package com.dalvevio.aligames.app.happyanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_utils.Utils;
import com.belrinia.lib_sub.DataHelper;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.dialog.HighLuckRewardQuanDialog;
import com.dalvevio.aligames.widget.dialog.LuckRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.PiggyBankDialog;
import com.dalvevio.aligames.widget.dialog.SongRewardResultDialog;
import com.dalvevio.aligames.widget.dialog.WithDrawalSuccessDialog;
import com.dalvevio.aligames.widget.dialog.WithdrawDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.ServerStandIn;

/** B3 to B6: the dialogs the guess-song page opens. */
public class GuessSongDialogsTest extends GuessSongPage {

    /**
     * Withdrawal request path, whose count tells when the dialog's request has been sent.
     */
    private static final String WITHDRAWALS = "/diamond/v1/cash/withdrawals";
    /**
     * Score-increment path the luck draw posts its reward to.
     */
    private static final String INCREMENT = "/diamond/v1/coin/xtask/score/v2/increment";

    /** Opens the withdraw dialog on a balance and taps the tier at position, then "withdraw". */
    private WithdrawDialog withdraw(int balance, int tier) {
        // The hook seeds the user's "hongbao" score before the page loads, and the dialog shows it
        // as the balance.
        open(user -> user.scores.put("hongbao", balance));
        view(R.id.bt_open_withdraw).performClick();
        WithdrawDialog dialog = shown(WithdrawDialog.class);
        RecyclerView tiers = dialog.findViewById(R.id.withdrawalRecyclerView);
        // Tiers arrive asynchronously, so the test waits until all three rows are laid out before
        // reading them.
        AppFlow.idleUntil(() -> tiers.getChildCount() == 3);
        assertEquals(String.valueOf(balance), text(dialog.getWindow().getDecorView(), R.id.money_number));
        assertEquals(Arrays.asList("0.3元", "1.0元", "5.0元"), Arrays.asList(
                text(tiers.getChildAt(0), R.id.withdrawal_number), text(tiers.getChildAt(1), R.id.withdrawal_number),
                text(tiers.getChildAt(2), R.id.withdrawal_number)));
        // Baseline so the wait below ends on exactly one new withdrawal request.
        int calls = server.count(WITHDRAWALS);
        tiers.getChildAt(tier).findViewById(R.id.withdrawal_number).performClick();
        dialog.findViewById(R.id.bt_withdrawal).performClick();
        AppFlow.idleUntil(() -> server.count(WITHDRAWALS) == calls + 1);
        return dialog;
    }

    @Test
    public void b3_theChosenTierIsWithdrawnAndTheBalanceRefreshed() {
        // 3000 with the first tier, 0.3元.
        WithdrawDialog dialog = withdraw(3000, 0);
        ServerStandIn.Call call = server.last(WITHDRAWALS);
        // The first tier is sent as cid 1, together with mid 101.
        assertEquals("1", call.param("cid"));
        assertEquals("101", call.param("mid"));
        AppFlow.idleUntil(() -> text(dialog.getWindow().getDecorView(), R.id.money_number).equals("0"));
        // The whole 3000 is taken from the balance, and the user's withdrawn total becomes 30.
        assertEquals(0, user().score("hongbao"));
        assertEquals(30, user().withdrawn);
        assertTrue(texts(shown(WithDrawalSuccessDialog.class)).contains("已提现到账"));
    }

    @Test
    public void aWithdrawalTheBalanceCannotPayIsRefused() {
        // The same 3000 with the second tier, 1.0元, which the server refuses.
        WithdrawDialog dialog = withdraw(3000, 1);
        assertEquals("2", server.last(WITHDRAWALS).param("cid"));
        AppFlow.idleUntil(() -> "提现失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused withdrawal leaves both the balance and the withdrawn total unchanged.
        assertEquals(3000, user().score("hongbao"));
        assertEquals(0, user().withdrawn);
        // The dialog stays open after the refusal, and no success dialog is shown.
        assertTrue(dialog.isShowing());
        assertNull(shown(WithDrawalSuccessDialog.class));
    }

    @Test
    public void b4_aFreeDrawThenAVideoDrawAddTheirRewardOnTheServer() {
        ValueAnimator.setDurationScale(0); // the device's animations off: the 7 s spin ends at once
        open();
        int increments = server.count(INCREMENT);
        view(R.id.bt_luck).performClick();
        LuckRedPacketDialog dialog = shown(LuckRedPacketDialog.class);
        View root = dialog.getWindow().getDecorView();
        // The page starts with one free draw.
        assertEquals("1次", text(root, R.id.luck_number));

        dialog.findViewById(R.id.bt_luck).performClick();
        // 7500 ms outlasts the 7 s spin, so the result dialog is up.
        idleFor(7500);
        SongRewardResultDialog result = shown(SongRewardResultDialog.class);
        assertEquals("抽奖奖励", text(result.getWindow().getDecorView(), R.id.show_title));
        String reward = text(result.getWindow().getDecorView(), R.id.reward_number);
        AppFlow.idleUntil(() -> server.count(INCREMENT) == increments + 1);
        // The reward shown is the value sent in score_value, and it becomes the whole balance,
        // which therefore started at 0.
        assertEquals(reward, server.last(INCREMENT).param("score_value"));
        assertEquals(Integer.parseInt(reward), user().score("hongbao"));
        // The free draw is used up.
        assertEquals("0次", text(root, R.id.luck_number));

        // closing the result plays the page's song again, and only it
        result.findViewById(R.id.dialog_close).performClick();
        // 1100 ms, as when the page first opens, is the wait before the clip starts.
        idleFor(1100);
        assertEquals(R.raw.type_1_ms_1, playingClip());

        // With no free draw left, this tap takes the video draw. Its reward must also be posted,
        // making two increments.
        dialog.findViewById(R.id.bt_luck).performClick();
        idleFor(7500);
        AppFlow.idleUntil(() -> server.count(INCREMENT) == increments + 2);
        assertEquals("0次", text(root, R.id.luck_number));
        // Both draws are counted in DataHelper.
        assertEquals(2, DataHelper.Companion.getDrawCount(true));
    }

    @After
    public void animationsOn() {
        // The duration scale is global to ValueAnimator, so it is set back here, even if a test
        // failed, or later tests would run with animations off.
        ValueAnimator.setDurationScale(1);
    }

    @Test
    public void b5_highLuckTicketsAreShownAndReceived() {
        open();
        view(R.id.bt_hight_luck).performClick();
        HighLuckRewardQuanDialog dialog = shown(HighLuckRewardQuanDialog.class);
        // The user starts with 0 of the 10 tickets needed.
        assertEquals("需要抽奖券:0/10", text(dialog.getWindow().getDecorView(), R.id.hight_luck_number));
        dialog.findViewById(R.id.bt_receive).performClick();
        // Receiving closes the dialog and stores 2 tickets under "cashLuckNumber".
        assertFalse(dialog.isShowing());
        assertEquals(2, Utils.getSpUtils().getInt("cashLuckNumber", 0));

        view(R.id.bt_hight_luck).performClick();
        HighLuckRewardQuanDialog again = shown(HighLuckRewardQuanDialog.class);
        assertEquals("需要抽奖券:2/10", text(again.getWindow().getDecorView(), R.id.hight_luck_number));
        // With 2 of 10 tickets the high-luck draw is refused with a toast.
        again.findViewById(R.id.bt_hight_luck).performClick();
        assertEquals("奖券不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b6_thePiggyBankFilledBySongsIsTakenIntoTheBalance() {
        open();
        // One right song puts 50 into the user's piggy bank on the server.
        answerSong(true);
        assertEquals(50, user().piggyBank);
        view(R.id.bt_home_cunqian).performClick();
        AppFlow.idleUntil(() -> shown(PiggyBankDialog.class) != null);
        PiggyBankDialog dialog = shown(PiggyBankDialog.class);
        assertEquals("50", text(dialog.getWindow().getDecorView(), R.id.piggy_bank_money_number));

        // Taking the money empties the piggy bank and leaves a balance of 150. The page's own
        // balance text then has to catch up.
        dialog.findViewById(R.id.bt_receive).performClick();
        AppFlow.idleUntil(() -> !dialog.isShowing());
        assertEquals(0, user().piggyBank);
        assertEquals(150, user().score("hongbao"));
        AppFlow.idleUntil(() -> text(page.getView(), R.id.money_number).equals("150"));
    }
}
