package com.dalvevio.aligames.app.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stubserver.ServerStandIn;

/** The wallet and task-centre tabs as a first-run user reaches them: splash, login, HomeActivity. */
final class MineFlow {

    private MineFlow() {
    }

    /**
     * Splash, permissions and login; returns the intent that starts HomeActivity, not yet started
     * (the splash starts the permission request first).
     */
    static Intent login() {
        SplashActivity splash = AppFlow.launchSplash().get();
        AppFlow.grantPermissions(splash);
        return AppFlow.homeIntent(splash);
    }

    static ActivityController<HomeActivity> home(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** How many calls of this user reached the path (the server and its log live for the whole run). */
    static int asked(ServerStandIn server, String path, ServerStandIn.User user) {
        synchronized (server.calls) {
            return (int) server.calls.stream().filter(c -> c.path.equals(path) && user.uid.equals(c.param("uid"))).count();
        }
    }

    static ServerStandIn.User user(ServerStandIn server) {
        return server.userByUid(Utils.getSpUtils().getString("uid"));
    }

    static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's rows, laid out as the screen would. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The texts of one cell of a list. */
    static String cell(RecyclerView list, int position) {
        View row = laidOut(list).getChildAt(position);
        return row == null ? "" : AppFlow.visibleTexts(row);
    }

    /** A pull on the page: what SwipeRefreshLayout does when the user pulls it down. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
