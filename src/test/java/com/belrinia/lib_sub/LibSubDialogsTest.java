/*
 * Plays the guess-song home page, inherited from GuessSongPage, through the lib_sub dialogs: the
 * task list, daily sign-in, the song match and the lucky-draw red packets. Each test opens the
 * page and drives a dialog by clicks. It then checks what reached the server (score increments and
 * their value, the user's balance, finished task ids and level reports) and the events the page
 * records. The server clock can be moved a day forward to reach next-day behaviour, and it is
 * reset after each test so the next one starts on the same day.
 */
package com.belrinia.lib_sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_utils.Utils;
import com.belrinia.lib_sub.dialog.RankDialog;
import com.belrinia.lib_sub.dialog.RankResultDialog;
import com.belrinia.lib_sub.dialog.RankRewardDescDialog;
import com.belrinia.lib_sub.dialog.SignDialog;
import com.belrinia.lib_sub.dialog.TaskDialog;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.GuessSongPage;
import com.dalvevio.aligames.widget.dialog.LuckRedPacketDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** B8 to B10: the task, sign-in and song-match dialogs of lib_sub, and the online-time red packets. */
public class LibSubDialogsTest extends GuessSongPage {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private static final String INCREMENT = "/diamond/v1/coin/xtask/score/v2/increment";
    private static final String LEVEL = "/diamond/v1/coin/game/userinfo/report";

    @After
    public void serverClockBack() {
        server.clockOffsetMs = 0;
    }

    private boolean posted(String name, int number) {
        // Matches a recorded event with code 5 by its name and number together, so a reward is
        // checked by both its label and its amount.
        return events.stream().anyMatch(e -> e.getCode() == 5 && name.equals(e.getName()) && e.getNumber() == number);
    }

    private static String row(RecyclerView rows, int position, int id) {
        // getChildAt counts laid-out children, so the position matches the item only while the
        // list shows its rows from the top.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    private RecyclerView openTasks() {
        view(R.id.bt_home_task).performClick();
        RecyclerView rows = DialogHelper.Companion.getTaskDialog().findViewById(R.id.rv);
        // Five items must be bound and at least four laid out, because the tests read the row at
        // index 3.
        AppFlow.idleUntil(() -> rows.getAdapter().getItemCount() == 5 && rows.getChildCount() >= 4);
        return rows;
    }

    @Test
    public void b8_tasksShowTheCountersForwardAndPayTheirReward() {
        open();
        answerSong(true);
        RecyclerView rows = openTasks();
        TaskDialog tasks = DialogHelper.Companion.getTaskDialog();
        // One answered song shows as 1/20 in the first row of both tabs.
        assertEquals("1/20", row(rows, 0, R.id.tv_progress));
        tasks.findViewById(R.id.tv_tab_right).performClick();
        idleFor(100);
        assertEquals("猜歌20首", row(rows, 0, R.id.tv_title));
        assertEquals("1/20", row(rows, 0, R.id.tv_progress));

        // the draw task is not done yet: its button leads to the lucky draw
        tasks.findViewById(R.id.tv_tab_left).performClick();
        idleFor(100);
        assertEquals("0/5", row(rows, 3, R.id.tv_progress));
        // With the draw task at 0/5, its button closes the task dialog and opens the lucky draw
        // instead of paying a reward.
        rows.getChildAt(3).findViewById(R.id.iv_confirm).performClick();
        idleFor(100);
        assertFalse(tasks.isShowing());
        shown(LuckRedPacketDialog.class).dismiss();

        // Adding five draws completes the task; the counts and balance taken here let the checks
        // below look only at what this claim adds.
        DataHelper.Companion.addDrawCount(5);
        int increments = server.count(INCREMENT);
        int levels = server.count(LEVEL);
        int balance = user().score("hongbao");
        rows = openTasks();
        assertEquals("5/5", row(rows, 3, R.id.tv_progress));
        rows.getChildAt(3).findViewById(R.id.iv_confirm).performClick();
        AppFlow.idleUntil(() -> server.count(INCREMENT) == increments + 1);
        assertEquals("200", server.last(INCREMENT).param("score_value"));
        // Claiming pays 200: one increment with score_value 200, the balance up by 200, task 2807
        // marked done once, then a posted event and a level report.
        assertEquals(balance + 200, user().score("hongbao"));
        assertEquals(1, (int) user().taskDone.get(2807));
        AppFlow.idleUntil(() -> posted("任务奖励", 200) && server.count(LEVEL) > levels);
        AppFlow.idleUntil(() -> tasks.getDailyDatas().stream().anyMatch(d -> d.getTid() == 2807 && d.isFinished()));
    }

    @Test
    public void b9_signingInPaysDayOneAndGivesDayTwoALuckyDraw() {
        open();
        view(R.id.bt_home_sigin).performClick();
        SignDialog sign = DialogHelper.Companion.getSignDialog();
        View days = sign.findViewById(R.id.layout_datas);
        AppFlow.idleUntil(() -> days.getVisibility() == View.VISIBLE);
        int increments = server.count(INCREMENT);
        // Signing in on day one pays 1000 and marks task 2837 done.
        sign.findViewById(R.id.iv_sign).performClick();
        AppFlow.idleUntil(() -> server.count(INCREMENT) == increments + 1);
        assertEquals("1000", server.last(INCREMENT).param("score_value"));
        assertEquals(1, (int) user().taskDone.get(2837));
        AppFlow.idleUntil(() -> posted("在线奖励", 1000));
        assertTrue(DataHelper.Companion.isSignToday());
        assertEquals(1, DataHelper.Companion.getSignCount());
        sign.dismiss();

        view(R.id.bt_luck).performClick();
        LuckRedPacketDialog lottery = shown(LuckRedPacketDialog.class);
        assertEquals("1次", text(lottery.getWindow().getDecorView(), R.id.luck_number));
        lottery.dismiss();

        // the next day: day 2 gives one more lucky draw, in the store the lottery reads
        server.clockOffsetMs = DAY;
        view(R.id.bt_home_sigin).performClick();
        AppFlow.idleUntil(() -> days.getVisibility() == View.VISIBLE && !DataHelper.Companion.isSignToday());
        sign.findViewById(R.id.iv_sign).performClick();
        // Signing in on day two raises the stored lucky-draw count from 1 to 2, which the lottery
        // then shows as 2次, and marks task 2839 done.
        AppFlow.idleUntil(() -> Utils.getSpUtils().getInt(DialogHelper.Companion.getREDPACKETLUCKNUMBER(), 0) == 2);
        assertEquals(1, (int) user().taskDone.get(2839));
        assertEquals(2, DataHelper.Companion.getSignCount());
        view(R.id.bt_luck).performClick();
        assertEquals("2次", text(shown(LuckRedPacketDialog.class).getWindow().getDecorView(), R.id.luck_number));
    }

    @Test
    public void b10_theSongMatchIsJoinedAndTheNextDayItsResultPays() {
        open();
        view(R.id.bt_song_match).performClick();
        RankDialog rank = DialogHelper.Companion.getRankDialog();
        AppFlow.idleUntil(rank::isShowing);
        assertTrue(texts(rank).contains("0/5"));
        assertTrue(texts(rank).contains("奖池："));
        rank.findViewById(R.id.layout_join_but).performClick();
        assertEquals("未达参与条件", ShadowToast.getTextOfLatestToast());
        rank.findViewById(R.id.tv_reward_desc).performClick();
        RankRewardDescDialog desc = rank.getRankRewardDescDialog();
        assertTrue(texts(desc).contains("第1名：1/10奖池奖励="));
        desc.dismiss();
        rank.dismiss();

        // Writing 5 into "seeadnumber" meets the 5 the match asks for, so joining now succeeds.
        Utils.getSpUtils().put("seeadnumber", 5);
        view(R.id.bt_song_match).performClick();
        AppFlow.idleUntil(rank::isShowing);
        assertTrue(texts(rank).contains("5/5"));
        rank.findViewById(R.id.layout_join_but).performClick();
        assertEquals("参与比赛成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(DataHelper.Companion.isJoinRank());
        rank.dismiss();

        // the next day the app starts again and shows yesterday's result
        server.clockOffsetMs = DAY;
        int increments = server.count(INCREMENT);
        // Relaunching from the splash screen on the next day brings up the result dialog for the
        // match joined the day before.
        AppFlow.followToHome(AppFlow.launchSplash().get());
        RankResultDialog result = DialogHelper.Companion.getRankResultDialog();
        AppFlow.idleUntil(result::isShowing);
        assertTrue(texts(result).contains("500红包券"));
        result.findViewById(R.id.iv_but).performClick();
        AppFlow.idleUntil(() -> server.count(INCREMENT) == increments + 1);
        assertEquals("500", server.last(INCREMENT).param("score_value"));
        assertEquals(500, user().score("hongbao"));
    }

    @Test
    public void b10_onlineTimeRedPacketsPayTheirRewardAndTheLevelIsReported() {
        open();
        view(R.id.bt_luck).performClick();
        View claim = shown(LuckRedPacketDialog.class).findViewById(R.id.layout_play_video);
        int increments = server.count(INCREMENT);
        int levels = server.count(LEVEL);
        claim.performClick();
        idleFor(500);
        // Before any online time has been stored, the claim sends no increment, checked after
        // idling for 500 ms.
        assertEquals(increments, server.count(INCREMENT));

        // With 600 stored as online time, the claim pays 1300, posts the reward event and reports
        // the level.
        DataHelper.Companion.putOnlineTime(600);
        claim.performClick();
        AppFlow.idleUntil(() -> server.count(INCREMENT) == increments + 1);
        assertEquals("1300", server.last(INCREMENT).param("score_value"));
        assertEquals(1300, user().score("hongbao"));
        AppFlow.idleUntil(() -> posted("在线奖励", 1300) && server.count(LEVEL) > levels);
        // The reported level equals the stored "levelNumber", which is read with 1 as its default.
        assertEquals(Utils.getSpUtils().getInt("levelNumber", 1), user().level);
    }
}
