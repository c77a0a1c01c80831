/*
 * Tests of the guess-song page itself, built on GuessSongPage's open, answer, answerSong,
 * playingClip and the server. Answers move the page to the next clip and option list, report the
 * result to the server, and count in the preferences "answerTotal" and "answerCorretNumber". Other
 * tests cover the red-packet counter, the receive-money bar, and events recorded in the inherited
 * events list. The last group recreates the activity while an answer or the next song is pending
 * and passes if the old page's delayed work neither crashes nor blocks the new page.
 */
package com.dalvevio.aligames.app.happyanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerStandIn;

/** B1, B2, B7: the guess-song page itself. */
public class GuessSongFragmentTest extends GuessSongPage {

    private static final String REPORT = "/diamond/v1/answer/song/report";

    /**
     * Counts recorded events whose code is 4 and type matches. Type 6 follows the full
     * receive-money bar; type 1 follows the twentieth right song.
     */
    private long bigRedPackets(int type) {
        return events.stream().filter(e -> e.getCode() == 4 && e.getType() == type).count();
    }

    @Test
    public void b1_theSongPlaysAnAnswerIsReportedAndTheNextSongComes() {
        open();
        // The clip starts about a second after the page opens.
        idleFor(1100);
        assertEquals(R.raw.type_1_ms_1, playingClip());
        assertEquals(names(SONGS.get(0)), optionNames());

        answerSong(true);
        ServerStandIn.Call report = server.last("/diamond/v1/answer/song/report");
        assertEquals("1", report.param("right"));
        assertEquals(1, user().songRight);
        assertEquals("正确", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Utils.getSpUtils().getInt("answerTotal", 0));
        assertEquals(1, Utils.getSpUtils().getInt("answerCorretNumber", 0));
        assertEquals(R.raw.type_1_ms_2, playingClip());
        assertEquals(names(SONGS.get(1)), optionNames());
        // The counter shows answers left until the next red packet: after 1 right answer of 20 it
        // reads 19/20.
        assertEquals("19/20", text(page.getView(), R.id.distance_redpacket_text));

        // A wrong answer is reported as 0 and adds to the total only, yet still moves on to the
        // next clip.
        answerSong(false);
        assertEquals("0", server.last("/diamond/v1/answer/song/report").param("right"));
        assertEquals("错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Utils.getSpUtils().getInt("answerTotal", 0));
        assertEquals(1, Utils.getSpUtils().getInt("answerCorretNumber", 0));
        assertEquals(R.raw.type_1_ms_3, playingClip());
    }

    @Test
    public void b2_theRedPacketBalanceComesFromTheServer() {
        open(user -> user.scores.put("hongbao", 12345));
        AppFlow.idleUntil(() -> text(page.getView(), R.id.money_number).equals("12345"));
    }

    @Test
    public void b7_receiveMoneyTapsFillTheBarThenTheRedPacketFollows() {
        open();
        ProgressBar bar = view(R.id.progress_receive_money);
        View button = view(R.id.bt_home_receive_money);
        button.performClick();
        // Each tap raises the bar by one.
        assertEquals(1, bar.getProgress());
        for (int i = 1; i < 50; i++) {
            button.performClick();
        }
        idleFor(100);
        // After 50 taps the bar is at its maximum, but no type 6 event has been posted yet.
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(0, bigRedPackets(6));
        // Only the tap after the full bar posts the red packet, once.
        button.performClick();
        idleFor(100);
        assertEquals(1, bigRedPackets(6));
    }

    // ---- the rules the page rests on ----

    @Test
    public void everyTwentiethRightSongPostsTheBigRedPacketOnce() {
        open(user -> {
            // The server and the preference both start at 19 right answers, so the counter reads
            // 20 - 19 = 1.
            user.songRight = 19;
            Utils.getSpUtils().put("answerCorretNumber", 19);
        });
        assertEquals("1/20", text(page.getView(), R.id.distance_redpacket_text));
        answerSong(true);
        assertEquals(1, bigRedPackets(1));
        // At 20 right answers one type 1 event is posted, and the counter reads 20/20 while the
        // luck bar drops to 0.
        assertEquals("20/20", text(page.getView(), R.id.distance_redpacket_text));
        assertEquals(0, ((ProgressBar) view(R.id.distance_luck_progressbar)).getProgress());
        answerSong(false);
        // A wrong then a right answer move the luck bar by only one, and post no second event.
        answerSong(true);
        assertEquals(1, bigRedPackets(1));
        assertEquals(1, ((ProgressBar) view(R.id.distance_luck_progressbar)).getProgress());
    }

    @Test
    public void turningThePhoneWithinASecondOfAnAnswerLeavesNoSongForTheOldPage() {
        open();
        // getAnswer is one-based, so minus 1 gives the tapped option's position.
        answer(SONGS.get(0).getAnswer() - 1);
        AppFlow.idleUntil(() -> Utils.getSpUtils().getInt("answerTotal", 0) == 1); // the next song is a second away
        homeController.recreate();
        idleFor(2500); // the old page's next song and clip start are not run
        // The test ends once the recreated page's song fragment is resumed.
        AppFlow.idleUntil(() -> homeController.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dalvevio.aligames.app.happyanswer.fragment.GuessSongFragment && f.isResumed()));
    }

    @Test
    public void tapsAfterTheFirstAnswerOfASongAreNotReported() {
        open();
        // The baseline report count; 1 - right is the other option when right is 0 or 1.
        int reports = server.count(REPORT), right = SONGS.get(0).getAnswer() - 1;
        answer(right);
        answer(right);
        answer(1 - right);
        AppFlow.idleUntil(() -> Utils.getSpUtils().getInt("answerTotal", 0) > 0);
        idleFor(2500);
        assertEquals(reports + 1, server.count(REPORT));
        // Only the first tap counts: one report, one step in the server's song index, and clip 2
        // playing.
        assertEquals(1, user().songIndex);
        assertEquals(R.raw.type_1_ms_2, playingClip());
    }

    @Test
    public void leavingBeforeTheAnswerIsBackLoadsNoSongForTheOldPage() {
        open();
        answer(SONGS.get(0).getAnswer() - 1);
        homeController.recreate(); // the answer's response comes to the old page
        // The answer has been handled once the total reaches 1, even though its response came back
        // to the destroyed page.
        AppFlow.idleUntil(() -> Utils.getSpUtils().getInt("answerTotal", 0) == 1);
        idleFor(2500); // no next song is loaded on the old page, which has no context left
    }

    @Test
    public void afterTheLastSongTheTableStartsAgain() {
        open(user -> {
            // Index 197 plays clip 198. One answer later clip 1 and the first song's options
            // return, so the table wraps after it.
            user.songIndex = 197;
            Utils.getSpUtils().put("answerTotal", 197);
        });
        idleFor(1100);
        assertEquals(R.raw.type_1_ms_198, playingClip());
        answerSong(true);
        assertEquals(R.raw.type_1_ms_1, playingClip());
        assertEquals(names(SONGS.get(0)), optionNames());
        // Guards against both option lists being empty and so trivially equal.
        assertFalse(optionNames().isEmpty());
        // Wrapping must leave the page running.
        assertTrue(page.isResumed());
    }
}
