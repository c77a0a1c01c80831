/*
 * Exercises the wallet tab inside HomeActivity against the test server. It covers balances,
 * withdrawal tiers and progress text on load and after a pull to refresh, a withdrawal that
 * succeeds, withdrawals the server refuses, WeChat binding, and the luck draw. openWallet logs in
 * and lets each test shape the server's user record before HomeActivity starts. It then switches
 * to the wallet tab and waits for three tier rows and the progress line. Tests change the same
 * user record mid-test and pull to refresh to make the page ask again; closeHome destroys the
 * activity after each test.
 */
package com.dalvevio.aligames.app.mine;

import static com.dalvevio.aligames.AppFlow.showing;
import static com.dalvevio.aligames.app.mine.MineFlow.cell;
import static com.dalvevio.aligames.app.mine.MineFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.mine.fragment.MyWalletFragment;
import com.dalvevio.aligames.widget.CommonSwipeRefreshLayout;
import com.dalvevio.aligames.widget.dialog.LuckDrawDialog;
import com.dalvevio.aligames.widget.dialog.LuckDrawalResultDialog;
import com.dalvevio.aligames.widget.dialog.WithDrawalSuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ServerStandIn;

/** D1 to D4: the wallet tab (MyWalletFragment) as HomeActivity hosts it. */
public class MyWalletTest extends AppTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private View wallet;
    private ServerStandIn.User user;

    /** HomeActivity leaves the app's event bus (a singleton) when it is destroyed. */
    @After
    public void closeHome() {
        // Null when a test failed before openWallet built the activity.
        if (controller != null) {
            // Runs the full lifecycle down to destroy, so HomeActivity leaves the shared bus
            // before the next test's activity subscribes.
            controller.pause().stop().destroy();
        }
    }

    /** Logs in, lets the test set the server's state, then opens HomeActivity and its wallet tab. */
    private void openWallet(java.util.function.Consumer<ServerStandIn.User> before) {
        // The intent is obtained before HomeActivity starts, so the changes made by before are
        // already on the server when the wallet's first requests arrive.
        android.content.Intent toHome = MineFlow.login();
        user = MineFlow.user(server);
        before.accept(user);
        controller = MineFlow.home(toHome);
        home = controller.get();
        // bt_mine switches the pager to index 2, the wallet page, as the first test checks.
        home.findViewById(R.id.bt_mine).performClick();
        wallet = MineFlow.page(home, MyWalletFragment.class).getView();
        // Three tier rows plus a progress line starting with "距离" show that the load's answers
        // have arrived.
        AppFlow.idleUntil(() -> coins().getAdapter().getItemCount() == 3
                && text(wallet, R.id.distance_luck_text).startsWith("距离"));
        settle();
    }

    /** Lets the answers already asked for arrive. */
    private static void settle() {
        // Wall-clock time rather than looper time, since answers come back from the server on
        // other threads; idleUntil keeps idling until 300 ms have passed.
        long until = System.currentTimeMillis() + 300;
        AppFlow.idleUntil(() -> System.currentTimeMillis() > until);
    }

    private RecyclerView coins() {
        return wallet.findViewById(R.id.withdrawalRecyclerView);
    }

    private void tap(int id) {
        wallet.findViewById(id).performClick();
        AppFlow.idleUntil(() -> true);
    }

    private void tapTier(int position) {
        // Laying out first gives the list child views; with unbounded height every row is laid
        // out, so child index matches tier position.
        MineFlow.laidOut(coins()).getChildAt(position).findViewById(R.id.withdrawal_bg_item).performClick();
        AppFlow.idleUntil(() -> true);
    }

    private void bindWeChat() {
        tap(R.id.if_bind_wechat);
        // Binding finishes asynchronously; the label reading "已绑定" marks it done.
        AppFlow.idleUntil(() -> text(wallet, R.id.if_bind_wechat).equals("已绑定"));
    }

    @Test
    public void loadShowsBalancesTiersAndAchievementAndPullRefreshesThem() {
        openWallet(u -> { });
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("0.00", text(wallet, R.id.my_gold_coin));
        assertEquals("0≈0.00元", text(wallet, R.id.yuanbao_number));
        assertEquals("uid:" + user.uid, text(wallet, R.id.text_uid));
        assertEquals("0.3元\n", cell(coins(), 0));
        assertEquals("???元\n", cell(coins(), 1));
        assertEquals("今日剩1次\n0.3元\n", cell(wallet.findViewById(R.id.yuanbaoWithdrawalRecyclerView), 0));
        assertEquals("距离解锁下一档提现，还差40道题", text(wallet, R.id.distance_luck_text));

        // 12345 coin shows as 1.23 and 25000 Ingot as 2.50元, both divided by 10000; 25 answers
        // leave 15 of the 40 needed for the next tier.
        user.scores.put("coin", 12345);
        user.scores.put("Ingot", 25000);
        user.answered = 25;
        MineFlow.pull(wallet.findViewById(R.id.swiperefresh_layout));
        AppFlow.idleUntil(() -> text(wallet, R.id.distance_luck_text).endsWith("还差15道题")
                && text(wallet, R.id.my_gold_coin).equals("1.23"));
        assertEquals("25000≈2.50元", text(wallet, R.id.yuanbao_number));
        // The second tier now shows its amount where it read "???元" before the refresh.
        assertEquals("1元\n", cell(coins(), 1));
        // The refresh indicator must be cleared once the answers are in.
        assertFalse(((CommonSwipeRefreshLayout) wallet.findViewById(R.id.swiperefresh_layout)).isRefreshing());
    }

    @Test
    public void aPickedTierIsWithdrawnAfterTheVideoAndTheSuccessDialogShows() {
        openWallet(u -> u.scores.put("coin", 5000));
        bindWeChat();
        tapTier(0);
        assertEquals("累计答0道题解锁", text(wallet, R.id.withdrawal_condition_title));

        tap(R.id.bt_withdrawal);
        AppFlow.idleUntil(() -> showing(WithDrawalSuccessDialog.class) != null);
        assertEquals("已提现到账，请查收", text(showing(WithDrawalSuccessDialog.class).getWindow().getDecorView(), R.id.show_content));
        ServerStandIn.Call call = server.last("/diamond/v1/cash/withdrawals");
        assertEquals("11", call.param("cid"));
        assertEquals("111", call.param("mid"));
        // The openid saved by the binding is the one sent with the withdrawal.
        assertEquals(Utils.getSpUtils().getString("openid"), call.param("openid"));
        // 5000 less the 0.3元 tier at 3000 coin leaves 2000, which the page then shows as 0.20.
        assertEquals(2000, user.score("coin"));
        AppFlow.idleUntil(() -> text(wallet, R.id.my_gold_coin).equals("0.20"));
    }

    @Test
    public void withdrawalsTheServerRefusesShowItsReasonAndChangeNothing() throws InterruptedException {
        openWallet(u -> u.scores.put("coin", 2000));
        bindWeChat();
        tap(R.id.bt_withdrawal);
        // With no tier picked, the page refuses locally; this tap sends no request, as the count
        // below shows.
        assertTrue(ShadowToast.showedToast("请先选择提现金额"));

        tapTier(0);
        Thread.sleep(2100); // the button takes one tap per 2 s
        tap(R.id.bt_withdrawal);
        // 2000 coin is short of the 3000 the first tier needs, so the server refuses.
        AppFlow.idleUntil(() -> ShadowToast.showedToast("余额不足"));

        user.scores.put("coin", 50000);
        tapTier(1);
        Thread.sleep(2100);
        tap(R.id.bt_withdrawal);
        // Enough coin now, but the second tier asks more answers than the user has, so the server
        // refuses again.
        AppFlow.idleUntil(() -> ShadowToast.showedToast("答题数不足"));
        // Only the two tier-picked taps reached the server, and the balance is unchanged.
        assertEquals(2, MineFlow.asked(server, "/diamond/v1/cash/withdrawals", user));
        assertEquals(50000, user.score("coin"));
        assertNull(showing(WithDrawalSuccessDialog.class));
    }

    @Test
    public void bindingWeChatStoresTheNewJwtAndShowsTheBoundState() {
        openWallet(u -> { });
        assertEquals("未绑定", text(wallet, R.id.if_bind_wechat));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.no_bind_wechat_show).getVisibility());
        String oldJwt = Utils.getSpUtils().getString("jwt");

        bindWeChat();
        String jwt = Utils.getSpUtils().getString("jwt");
        // The stored jwt is one the server issued to this user, differs from the login one, and is
        // saved under both jwt and token.
        assertTrue(user.jwts.contains(jwt));
        assertFalse(jwt.equals(oldJwt));
        assertEquals(jwt, Utils.getSpUtils().getString("token"));
        assertEquals(user.openId, Utils.getSpUtils().getString("openid"));
        assertTrue(user.openId.startsWith("o"));
        assertEquals("微信用户", user.nickName);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.bind_wechat_show).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.no_bind_wechat_show).getVisibility());
    }

    @Test
    public void theLuckDrawOpensOnceUnlockedAndShowsItsResult() {
        openWallet(u -> u.answered = 3);
        tap(R.id.bt_luckdraw);
        LuckDrawDialog draw = showing(LuckDrawDialog.class);
        draw.findViewById(R.id.bt_luckdraw).performClick();
        // Three answers against the ten the draw needs leaves 7.
        assertEquals("距离解锁抽奖还差7题", ShadowToast.getTextOfLatestToast());

        // Raising answers to ten and pulling makes the page ask the draw config again; the test
        // waits for that call before drawing.
        user.answered = 10;
        int configs = MineFlow.asked(server, "/diamond/v1/luckdraw/config", user);
        MineFlow.pull(wallet.findViewById(R.id.swiperefresh_layout));
        AppFlow.idleUntil(() -> MineFlow.asked(server, "/diamond/v1/luckdraw/config", user) > configs);
        settle();
        draw.findViewById(R.id.bt_luckdraw).performClick();
        AppFlow.idleUntil(() -> user.luckDraws == 1);
        settle();
        // The one draw put 3000 in hongbao, matching the 0.3元 the result dialog names.
        assertEquals(3000, user.score("hongbao"));

        int tiersAsked = MineFlow.asked(server, "/diamond/v1/cash/configs", user);
        // After 8.6 s of looper time the result dialog must be showing and the draw dialog closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8600));
        LuckDrawalResultDialog result = showing(LuckDrawalResultDialog.class);
        assertFalse(draw.isShowing());
        assertEquals("恭喜你获得提现0.3元", text(result.getWindow().getDecorView(), R.id.reward_text));
        assertEquals("距离下次提现机会，还差20到题", text(result.getWindow().getDecorView(), R.id.distance_number));
        assertFalse(Utils.getSpUtils().getBoolean("isCanLuckdraw", true));
        assertTrue(Utils.getSpUtils().getBoolean("isLuckdrawComplete", false));
        // RefreshMyWalletActivityEvent code 1 and the draw's own reload ask the tiers again.
        AppFlow.idleUntil(() -> MineFlow.asked(server, "/diamond/v1/cash/configs", user) >= tiersAsked + 2);

        // A second tap after the draw only shows the toast; the server still logs a single draw
        // request.
        draw.findViewById(R.id.bt_luckdraw).performClick();
        assertEquals("距离下次提现还差20题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MineFlow.asked(server, "/diamond/v1/luckdraw/draw", user));
    }

    @Test
    public void aTierWithAStreakConditionShowsTheStreakRow() {
        openWallet(u -> u.answered = 3);
        tapTier(2); // the server's tier that asks 3 right answers in a row
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.continuity_withdrawal_condition_item).getVisibility());
        assertEquals("连续答对3道题", text(wallet, R.id.continuity_withdrawal_condition_title));
        // A streak of zero against a goal of 3: text 0/3 and a bar whose maximum is 3.
        assertEquals("0/3", text(wallet, R.id.continuity_current_pass_progressbar_text));
        assertEquals(3, ((android.widget.ProgressBar) wallet.findViewById(R.id.continuity_current_pass_progressbar)).getMax());
    }
}
