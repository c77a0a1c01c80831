package com.dalvevio.aligames.app.happyanswer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_utils.Utils;
import com.alnedex.rxbus.RxBus;
import com.alnedex.rxbus.event.RefreshActivityEvent;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.app.happyanswer.entity.QuestionOptionEntity;
import com.dalvevio.aligames.app.happyanswer.fragment.GuessSongFragment;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity;
import com.dalvevio.aligames.utils.StringSongUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;
import stubserver.ServerStandIn;

/**
 * The guess-song page as the app starts it: splash, permissions, login, HomeActivity's page 0; on a
 * phone of the 360dp width the app's layouts are drawn for.
 */
@Config(qualifiers = "w360dp-h780dp")
public abstract class GuessSongPage extends AppTest {

    /** The song table GuessSongFragment plays (the same data as StringSongUtils). */
    protected static final List<QuestionOptionEntity> SONGS = new Gson().fromJson(StringSongUtils.answerString,
            new TypeToken<List<QuestionOptionEntity>>() {
            }.getType());

    protected ActivityController<HomeActivity> homeController;
    protected HomeActivity home;
    protected GuessSongFragment page;
    protected final List<MediaPlayer> players = new ArrayList<>();
    protected final List<RefreshActivityEvent> events = new ArrayList<>();
    private Disposable eventWatch;

    @Before
    public void watch() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        eventWatch = RxBus.getDefault().toObservable(RefreshActivityEvent.class).subscribe(events::add);
    }

    @After
    public void unwatch() {
        eventWatch.dispose();
    }

    protected GuessSongFragment open() {
        return open(user -> {
        });
    }

    /** Starts the app; serverState runs once the server holds the new user, before HomeActivity. */
    protected GuessSongFragment open(Consumer<ServerStandIn.User> serverState) {
        Utils.getSpUtils().clear(); // a fresh install: SPUtils keeps its store across tests
        SplashActivity splash = AppFlow.launchSplash().get();
        AppFlow.grantPermissions(splash);
        AppFlow.idleUntil(() -> user() != null);
        serverState.accept(user());
        home = (homeController = AppFlow.followToHome(splash)).get();
        AppFlow.idleUntil(() -> (page = (GuessSongFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GuessSongFragment && f.isResumed()).findFirst().orElse(null)) != null);
        AppFlow.idleUntil(() -> options().getChildCount() == 2);
        return page;
    }

    protected ServerStandIn.User user() {
        String uid = Utils.getSpUtils().getString("uid", "");
        return uid.isEmpty() ? null : server.userByUid(uid);
    }

    protected <V extends View> V view(int id) {
        return page.getView().findViewById(id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected RecyclerView options() {
        return view(com.dalvevio.aligames.R.id.answerRecyclerView);
    }

    /** Taps the song option at position (0 or 1) on the page. */
    protected void answer(int position) {
        options().findViewHolderForAdapterPosition(position).itemView
                .findViewById(com.dalvevio.aligames.R.id.answer_item).performClick();
    }

    /** Taps the right (or the wrong) option of the song the server stands at; waits for the next song. */
    protected void answerSong(boolean right) {
        int index = user().songIndex;
        int position = SONGS.get(index % SONGS.size()).getAnswer() - 1;
        answer(right ? position : 1 - position);
        AppFlow.idleUntil(() -> Utils.getSpUtils().getInt("answerTotal", 0) == index + 1);
        idleFor(2500);
    }

    /** The option names the page shows, in order. */
    protected List<String> optionNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < options().getChildCount(); i++) {
            names.add(text(options().getChildAt(i), com.dalvevio.aligames.R.id.answer_name));
        }
        return names;
    }

    protected static List<String> names(QuestionOptionEntity song) {
        List<String> names = new ArrayList<>();
        for (QuestionOptionEntity.AnswerListBean option : song.getAnswer_list()) {
            names.add(option.getAnswer_name());
        }
        return names;
    }

    protected void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The showing dialog of a class, or null. */
    @SuppressWarnings("unchecked")
    protected <D extends Dialog> D shown(Class<D> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (D) dialogs.get(i);
            }
        }
        return null;
    }

    protected String texts(Dialog dialog) {
        return AppFlow.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The song clip playing now, as its raw resource id; 0 (none) or -n (n songs at once) otherwise. */
    protected int playingClip() {
        List<Integer> songs = new ArrayList<>();
        for (MediaPlayer player : players) {
            int clip = shadowOf(player).getSourceResId();
            if (player.isPlaying() && clip != 0
                    && page.getResources().getResourceEntryName(clip).startsWith("type_1_ms_")) {
                songs.add(clip);
            }
        }
        return songs.size() == 1 ? songs.get(0) : -songs.size();
    }
}
