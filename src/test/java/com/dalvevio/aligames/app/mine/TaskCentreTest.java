package com.dalvevio.aligames.app.mine;

import static com.dalvevio.aligames.app.mine.MineFlow.cell;
import static com.dalvevio.aligames.app.mine.MineFlow.laidOut;
import static com.dalvevio.aligames.app.mine.MineFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.mine.fragment.NewPeopleWelfareFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

import stubserver.ServerStandIn;

/** E1: the task-centre tab (NewPeopleWelfareFragment) as HomeActivity hosts it. */
public class TaskCentreTest extends AppTest {

    /**
     * Kept so closeHome can take the same activity through pause, stop and destroy.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private View page;
    /**
     * The server-side record of the logged-in user; tests edit it before the home screen opens and
     * read its taskDone counts afterwards.
     */
    private ServerStandIn.User user;

    /** HomeActivity leaves the app's event bus (a singleton) when it is destroyed. */
    @After
    public void closeHome() {
        // Null when a test failed before openTaskCentre got as far as building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The hook runs after the user exists and before HomeActivity is built, so anything it changes
     * is already in place for the first task-list request.
     */
    private void openTaskCentre(Consumer<ServerStandIn.User> before) {
        Intent toHome = MineFlow.login();
        user = MineFlow.user(server);
        before.accept(user);
        controller = MineFlow.home(toHome);
        home = controller.get();
        home.findViewById(R.id.bt_task).performClick();
        page = MineFlow.page(home, NewPeopleWelfareFragment.class).getView();
        // Tests index rows 0 to 3 and tabs 0 to 6, so nothing is read until both adapters have
        // reached those counts.
        AppFlow.idleUntil(() -> tabs().getAdapter().getItemCount() == 7 && tasks().getAdapter().getItemCount() == 4);
    }

    private RecyclerView tabs() {
        return page.findViewById(R.id.tabRecylerView);
    }

    private RecyclerView tasks() {
        return page.findViewById(R.id.taskRecyclerView);
    }

    /**
     * Uses the child index as the adapter position, which holds only while the list sits at its
     * first row.
     */
    private View row(int position) {
        return laidOut(tasks()).getChildAt(position);
    }

    private String button(int position) {
        return text(row(position), R.id.bt_receive);
    }

    private int shownPage() {
        // The always-true condition only runs the pending main-thread work once, so a page switch
        // queued by a click has landed before the pager is read.
        AppFlow.idleUntil(() -> true);
        return ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void dayTabsTaskListsReceiveAndCompleteATaskAndTheNavigationButtons() {
        // No changes to the default user.
        openTaskCentre(u -> { });
        // The task centre is pager page 1; this test later finds the answer page at 0 and the
        // wallet at 2.
        assertEquals(1, shownPage());
        assertEquals("观看1次视频\n(0/1)\n贡献+5\n前往\n", cell(tasks(), 0));
        assertEquals("累计答对5题\n(0/5)\n贡献+5\n前往\n", cell(tasks(), 1));
        assertEquals("1天\n", cell(tabs(), 0));
        // Day 4 stays locked while a day-1 task is not done.
        laidOut(tabs()).getChildAt(3).findViewById(R.id.select_tab).performClick();
        assertEquals("需先完成第一天任务，才可解锁", ShadowToast.getTextOfLatestToast());

        // The video task: its video counts, the list reports the task done and offers its reward.
        row(0).findViewById(R.id.bt_receive).performClick();
        // The video task finishes asynchronously, so the test waits until the button turns into
        // the claim label.
        AppFlow.idleUntil(() -> button(0).equals("领取"));
        assertTrue(Utils.getSpUtils().getInt("seeadnumber", 0) >= 1);
        // The update call carries task id 3001, the same key the server later counts in taskDone,
        // and sends the stored jwt as its authorization header.
        ServerStandIn.Call update = server.last("/xtasks/task/update");
        assertEquals("3001", update.param("id"));
        assertEquals(Utils.getSpUtils().getString("jwt"), update.headers.get("authorization"));
        assertEquals(View.VISIBLE, laidOut(tabs()).getChildAt(0).findViewById(R.id.red_circle).getVisibility());

        // A second tap before the server confirms the claim claims nothing more.
        row(0).findViewById(R.id.bt_receive).performClick();
        row(0).findViewById(R.id.bt_receive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(page, R.id.contribution_number));
        assertEquals(5, Utils.getSpUtils().getInt("contributionNumber", 0));
        AppFlow.idleUntil(() -> button(0).equals("已领取"));
        assertEquals(1, (int) user.taskDone.get(3001));
        assertEquals(1, Utils.getSpUtils().getInt("completeTaskNumber", 0));
        // Row 3 counts completed tasks, so the one claim moves it to (1/2).
        assertEquals("完成2个任务\n(1/2)\n贡献+5\n前往\n", cell(tasks(), 3));

        // Selecting the second day tab sends a new list request with group_name custom_a and
        // replaces the rows.
        laidOut(tabs()).getChildAt(1).findViewById(R.id.select_tab).performClick();
        AppFlow.idleUntil(() -> cell(tasks(), 0).startsWith("观看2次视频"));
        assertEquals("第2天", text(page, R.id.select_day_number));
        assertEquals("custom_a", server.last("/xtasks/task/list").param("group_name"));

        // "前往" on an answer task goes to the answer page; "去提现" and "查看元宝" go to the wallet.
        row(1).findViewById(R.id.bt_receive).performClick();
        assertEquals(0, shownPage());
        page.findViewById(R.id.bt_withdrawal).performClick();
        assertEquals(2, shownPage());
    }

    @Test
    public void aMetGoalIsReportedByTheListAndARefusedListShowsTheServerReason() {
        // With 12 right answers set before the screen opens, both answer goals are met: progress
        // shows as (5/5) and (10/10), capped at each goal. The video row is untouched and keeps
        // 前往.
        openTaskCentre(u -> u.right = 12);
        AppFlow.idleUntil(() -> button(1).equals("领取") && button(2).equals("领取"));
        assertEquals("(5/5)", text(row(1), R.id.progress_text));
        assertEquals("(10/10)", text(row(2), R.id.progress_text));
        assertEquals("前往", button(0));

        // The next list request is refused with code 4001 and that message. A pull to refresh
        // shows the message as a toast and leaves the 4 rows already shown.
        server.refuseNext("/xtasks/task/list", 4001, "任务服务维护中");
        MineFlow.pull(page.findViewById(R.id.swiperefresh_layout));
        AppFlow.idleUntil(() -> ShadowToast.showedToast("任务服务维护中"));
        assertTrue(tasks().getAdapter().getItemCount() == 4);
    }
}
