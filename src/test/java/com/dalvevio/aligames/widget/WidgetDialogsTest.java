/*
 * Shows five dialogs of the widget package in a bare Robolectric activity, the way their callers
 * would, and taps their buttons through click. The tests then assert on the callback names
 * recorded in calls, on visible window text, on isShowing, and for the luck dialog on a saved
 * ticket count and toasts. click idles the main looper after each tap, so work the tap posts
 * (dismissals, animation frames) has run before the assertions.
 */
package com.dalvevio.aligames.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.widget.dialog.ExitAppDialog;
import com.dalvevio.aligames.widget.dialog.LuckRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.OpenChestDialog;
import com.dalvevio.aligames.widget.dialog.TextShowDialog;
import com.dalvevio.aligames.widget.dialog.TripRedPacketDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** H4: the dialogs no screen opens yet, shown and tapped as a caller would. */
public class WidgetDialogsTest extends AppTest {

    /**
     * Built anew before each test, so no dialog outlives its test's host.
     */
    private Activity activity;
    /**
     * Callback names in the order they fired; JUnit makes a new instance for each test, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void host() {
        // setup() takes the activity through create, start and resume, so dialogs built on it can
        // show their windows.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(Dialog dialog) {
        // Reads the whole dialog window through its decor view, not only the content layout.
        return AppFlow.visibleTexts(dialog.getWindow().getDecorView());
    }

    @Test
    public void openChestShowsItsCountdownAndOpens() {
        OpenChestDialog dialog = new OpenChestDialog(activity, () -> calls.add("open"));
        dialog.showDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.bt_open_chest_title);
        // One second of the paused looper's clock puts the countdown at 3; four more seconds run
        // it out and the title shows the plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("开启宝箱中（3)s", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("开启宝箱", title.getText().toString());
        // Opening is tapped only after the countdown ends, and the callback fires exactly once.
        click(dialog, R.id.bt_open_chest);
        assertEquals(Arrays.asList("open"), calls);
    }

    @Test
    public void textShowShowsTheTextAndCloses() {
        TextShowDialog dialog = new TextShowDialog(activity);
        dialog.showDialog("活动规则：每天签到领红包");
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("活动规则：每天签到领红包"));
        click(dialog, R.id.dialog_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tripRedPacketLeadsToTheWithdrawalAndCloses() {
        TripRedPacketDialog dialog = new TripRedPacketDialog(activity, () -> calls.add("withdraw"));
        dialog.show();
        click(dialog, R.id.bt_open_withdraw);
        assertEquals(Arrays.asList("withdraw"), calls);
        // Withdrawing fires the callback but leaves the dialog up; only the close button dismisses
        // it.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.dialog_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitAppContinuesOrExits() {
        ExitAppDialog dialog = new ExitAppDialog(activity, new ExitAppDialog.ExitAppOnClickListener() {
            @Override
            public void countieOnClick() {
                calls.add("continue");
            }

            @Override
            public void exitAppOnClick() {
                calls.add("exit");
            }
        });
        // One dialog instance is shown three times; each showDialog call puts the new message on
        // screen.
        dialog.showDialog("确定要退出吗？", true);
        assertTrue(texts(dialog).contains("确定要退出吗？"));
        click(dialog, R.id.bt_continue);
        assertFalse(dialog.isShowing());

        dialog.showDialog("再玩一会儿吧", false);
        assertTrue(texts(dialog).contains("再玩一会儿吧"));
        click(dialog, R.id.bt_exit);
        assertFalse(dialog.isShowing());
        // closing only dismisses
        dialog.showDialog("确定要退出吗？", true);
        // The close tap adds nothing to calls, so the list holds just the continue and exit taps,
        // in that order.
        click(dialog, R.id.dialog_close);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("continue", "exit"), calls);
    }

    /**
     * Advances the looper's fake clock by millis, running every post that falls due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void luckRedPacketSpinsOnceWhileASpinRuns() {
        LuckRedPacketDialog dialog = new LuckRedPacketDialog(activity, price -> calls.add("win"));
        dialog.showDialog(1);
        // The first tap is not followed by an idle, so the spin it starts has not yet drawn a
        // frame when the second tap lands.
        dialog.findViewById(R.id.bt_luck).performClick();
        click(dialog, R.id.bt_luck); // before the spin's first frame; idle then runs it to its end
        assertEquals(Arrays.asList("win"), calls);
        // After showDialog(1) and one finished spin, the count reads 0.
        assertEquals("0次", ((TextView) dialog.findViewById(R.id.luck_number)).getText().toString());
    }

    @Test
    public void luckRedPacketCashDrawsSpendTheTicketsAndTheJackpotStopsOnClose() {
        // Seeds the saved cash ticket count before the dialog is built, so the dialog sees 10.
        Utils.getSpUtils().put("cashLuckNumber", 10);
        LuckRedPacketDialog dialog = new LuckRedPacketDialog(activity, price -> calls.add("win"));
        dialog.showDialog(1);
        click(dialog, R.id.bt_cash_enter);
        click(dialog, R.id.bt_luck);
        assertEquals(Arrays.asList("win"), calls);
        assertEquals("抽奖结束", ShadowToast.getTextOfLatestToast());
        // One cash draw spends one ticket: 10 becomes 9.
        assertEquals(9, Utils.getSpUtils().getInt("cashLuckNumber", 0));
        click(dialog, R.id.bt_luck);
        assertEquals("抽奖次数不足，快去获取吧", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("win"), calls);

        // After the close, the jackpot text is read at 1.5 s and again 2 s later; equal readings
        // show its number stopped changing.
        click(dialog, R.id.dialog_close);
        idleFor(1500);
        TextView jackpot = dialog.findViewById(R.id.jackpotNumber);
        String shown = jackpot.getText().toString();
        idleFor(2000);
        assertEquals(shown, jackpot.getText().toString());
    }
}
