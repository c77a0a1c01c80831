package com.dalvevio.aligames.app.happyanswer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.activity.AnswerActivity;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity;
import com.dalvevio.aligames.widget.dialog.NewPeoplePacketDialog;
import com.dalvevio.aligames.widget.dialog.SiginDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.ServerStandIn;

/**
 * The quiz as the app starts it: the splash screen logs in (and stores the session), then
 * AnswerActivity comes with gameModel 2, as an intent from Android.
 */
final class AnswerQuiz {

    private AnswerQuiz() {
    }

    /** Logs in through the splash screen; the user exists on the server before the quiz starts. */
    static ServerStandIn.User login(ServerStandIn server) {
        Utils.getSpUtils().clear(); // a fresh install: SPUtils keeps its store across tests
        SplashActivity splash = AppFlow.launchSplash().get();
        AppFlow.grantPermissions(splash);
        until(() -> {
            Intent next = shadowOf(splash).getNextStartedActivity();
            return next != null && next.getComponent() != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return server.userByUid(Utils.getSpUtils().getString("uid"));
    }

    static ActivityController<AnswerActivity> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("gameModel", 2);
        return Robolectric.buildActivity(AnswerActivity.class, intent).setup();
    }

    /** A new player's start: the question, the new-user packet and the sign-in calendar; both closed. */
    static AnswerActivity start(ServerStandIn server, Consumer<ServerStandIn.User> before) {
        before.accept(login(server));
        AnswerActivity quiz = launch().get();
        until(() -> !title(quiz).isEmpty() && options(quiz).getChildCount() > 0
                && shown(NewPeoplePacketDialog.class) != null && shown(SiginDialog.class) != null);
        tap(shown(NewPeoplePacketDialog.class), R.id.dialog_close);
        tap(shown(SiginDialog.class), R.id.dialog_close);
        return quiz;
    }

    static String title(AnswerActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.answer_title)).getText().toString();
    }

    static RecyclerView options(AnswerActivity quiz) {
        return quiz.findViewById(R.id.answerRecyclerView);
    }

    /** The right option of the question on screen, from the server's question file. */
    static int rightOption(AnswerActivity quiz) {
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/server/stubserver/questions.txt"), StandardCharsets.UTF_8)) {
                String[] q = line.split("\\|");
                if (q[0].equals(title(quiz))) {
                    return Integer.parseInt(q[q.length - 1]);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("unknown question " + title(quiz));
    }

    static void answer(AnswerActivity quiz, int option) {
        options(quiz).getChildAt(option).findViewById(R.id.answer_item).performClick();
    }

    /** The showing dialog of that class, or null. */
    @SuppressWarnings("unchecked")
    static <D extends Dialog> D shown(Class<D> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return (D) d;
            }
        }
        return null;
    }

    static <D extends Dialog> D waitFor(Class<D> type) {
        until(() -> shown(type) != null);
        return shown(type);
    }

    static void tap(Dialog dialog, int id) {
        assertNotNull(dialog);
        View view = dialog.findViewById(id);
        view.performClick();
    }

    static String texts(Dialog dialog) {
        return AppFlow.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** AppFlow.idleUntil with room for a busy machine: runs the main looper until the condition holds. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 90_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                StringBuilder state = new StringBuilder("timed out waiting; dialogs:");
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    state.append(' ').append(d.getClass().getSimpleName()).append(d.isShowing() ? "(showing)" : "");
                }
                state.append("; uid: ").append(Utils.getSpUtils().getString("uid")).append("; toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                throw new AssertionError(state);
            }
            AppFlow.idleUntil(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the app's clock run (delayed tasks, countdowns, animations). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppFlow.idleUntil(() -> true);
    }
}
