package com.dalvevio.aligames.app.happyanswer;

import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.answer;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.later;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.rightOption;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.shown;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.tap;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.texts;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.title;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.until;
import static com.dalvevio.aligames.app.happyanswer.AnswerQuiz.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.lib_network.dialog.LoadProgressDialog;
import com.alnedex.lib_utils.FileUtils;
import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.happyanswer.activity.AnswerActivity;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.utils.VoiceUtil;
import com.dalvevio.aligames.widget.LuckyPanView;
import com.dalvevio.aligames.widget.dialog.AnswerCorrectDialog;
import com.dalvevio.aligames.widget.dialog.AnswerFailDialog;
import com.dalvevio.aligames.widget.dialog.AppUpdateDialog;
import com.dalvevio.aligames.widget.dialog.LuckDrawDialog;
import com.dalvevio.aligames.widget.dialog.LuckDrawalResultDialog;
import com.dalvevio.aligames.widget.dialog.NewPeoplePacketDialog;
import com.dalvevio.aligames.widget.dialog.PiggyBankDialog;
import com.dalvevio.aligames.widget.dialog.ReceiveRewardDialog;
import com.dalvevio.aligames.widget.dialog.SettingDialog;
import com.dalvevio.aligames.widget.dialog.SiginDialog;
import com.dalvevio.aligames.widget.dialog.UserAgreementDialog;
import com.dalvevio.aligames.widget.dialog.VideoRedPacketDialog;
import com.dalvevio.aligames.widget.dialog.VideoRewardResultDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.ServerStandIn;

/** C1 to C8: FreeAnswerFragment in AnswerActivity (gameModel 2), against the server stand-in. */
public class FreeAnswerQuizTest extends AppTest {

    /**
     * Filled through start's callback with the record the server keeps, so score() reads the
     * server's balances, not the screen's.
     */
    private ServerStandIn.User user;

    /**
     * The callback gets the user AnswerQuiz.login looked up by the stored uid, before the quiz
     * activity is launched.
     */
    private AnswerActivity start() {
        return AnswerQuiz.start(server, u -> user = u);
    }

    /**
     * All visible texts of the activity's window, one per line, for substring checks.
     */
    private static String screen(AnswerActivity quiz) {
        return AppFlow.visibleTexts(quiz.getWindow().getDecorView());
    }

    private static String text(AnswerActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Answers the question on screen (right or wrong) and waits for the dialog it brings. */
    private static <D extends android.app.Dialog> D answerAndWait(AnswerActivity quiz, boolean right, Class<D> dialog) {
        // A wrong option is the right one plus one, wrapped at three: right option 2 gives (2 + 1)
        // % 3 = 0. This relies on the three options c1 checks.
        answer(quiz, right ? rightOption(quiz) : (rightOption(quiz) + 1) % 3);
        return waitFor(dialog);
    }

    /** Waits until another question than this one is on screen. */
    private static void nextQuestionAfter(AnswerActivity quiz, String question) {
        // Both conditions are needed: an empty title also differs from the old one but is no
        // question yet.
        until(() -> !title(quiz).isEmpty() && !title(quiz).equals(question));
    }

    @Test
    public void c1_aQuestionIsShownAndEachAnswerLeadsToTheNextQuestion() {
        AnswerActivity quiz = start();
        String first = title(quiz);
        assertEquals(3, AnswerQuiz.options(quiz).getChildCount());
        // The question counter may show after the title, so it is waited for rather than asserted
        // at once.
        until(() -> screen(quiz).contains("第1题"));
        assertTrue(screen(quiz), screen(quiz).contains("1.00") && screen(quiz).contains("答对0题") && screen(quiz).contains("1、上海"));
        assertEquals("0/10", text(quiz, R.id.answer_corrent_number));
        assertNull(shown(AppUpdateDialog.class));

        int right = rightOption(quiz);
        AnswerCorrectDialog correct = answerAndWait(quiz, true, AnswerCorrectDialog.class);
        // The user starts with 10,000 coin from the new-player packet; a right answer adds 3,300,
        // shown as +0.33.
        assertTrue(texts(correct).contains("+0.33元"));
        assertEquals(10000 + 3300, user.score("coin"));
        // After the answer, the right option's row shows its mark.
        assertEquals(View.VISIBLE, AnswerQuiz.options(quiz).getChildAt(right).findViewById(R.id.icon_answer_trip).getVisibility());
        later(1000);
        tap(correct, R.id.bt_next_question);
        nextQuestionAfter(quiz, first);
        assertFalse(correct.isShowing());

        String second = title(quiz);
        AnswerFailDialog fail = answerAndWait(quiz, false, AnswerFailDialog.class);
        later(2000);
        tap(fail, R.id.bt_next_question);
        nextQuestionAfter(quiz, second);
        assertFalse(fail.isShowing());
        assertNotEquals(first, title(quiz));
        // The wrong answer paid nothing, so the coin stays at 13,300 while the server counts two
        // answers.
        assertEquals(13300, user.score("coin"));
        assertEquals(2, user.answered);
        // The counters reach the third question with one right answer.
        until(() -> screen(quiz).contains("第3题") && screen(quiz).contains("答对1题"));
    }

    @Test
    public void c2_videosDoubleARightAnswerPayAWrongOneGiveTheNextQuestionAndIngots() {
        // The eCPM sets the ingot reward below: 500 / 100 gives 5 ingots per video red packet.
        System.setProperty("aligames.ad.ecpm", "500");
        try {
            AnswerActivity quiz = start();
            String q1 = title(quiz);
            // The resurrection button's video doubles the right answer's pay: 10,000 + 3,300 × 2 =
            // 16,600.
            tap(answerAndWait(quiz, true, AnswerCorrectDialog.class), R.id.bt_resurrection);
            nextQuestionAfter(quiz, q1);
            assertNull(shown(AnswerCorrectDialog.class));
            assertEquals(10000 + 3300 * 2, user.score("coin"));

            String q2 = title(quiz);
            // On a wrong answer the regret button's video pays 2,000 coin and moves on: 16,600 +
            // 2,000 = 18,600.
            tap(answerAndWait(quiz, false, AnswerFailDialog.class), R.id.bt_regret);
            nextQuestionAfter(quiz, q2);
            assertNull(shown(AnswerFailDialog.class));
            assertEquals(16600 + 2000, user.score("coin"));

            // the third question: a video comes before the next one, and pays
            String q3 = title(quiz);
            AnswerCorrectDialog correct = answerAndWait(quiz, true, AnswerCorrectDialog.class);
            later(1000);
            tap(correct, R.id.bt_next_question);
            // The video shown before the fourth question pays 10,000 coin on top of the third
            // answer's 3,300, so the total becomes 18,600 + 3,300 + 10,000 = 31,900.
            VideoRewardResultDialog videoReward = waitFor(VideoRewardResultDialog.class);
            assertTrue(texts(videoReward).contains("1.0"));
            nextQuestionAfter(quiz, q3);
            assertEquals(18600 + 3300 + 10000, user.score("coin"));

            // every third right answer: the video red packet, paid in ingots (eCPM / 100)
            answer(quiz, rightOption(quiz));
            tap(waitFor(VideoRedPacketDialog.class), R.id.bt_open_withdraw);
            ReceiveRewardDialog reward = waitFor(ReceiveRewardDialog.class);
            // The dialog shows the cash and the 5 ingots, and the server's Ingot balance must
            // already match.
            assertTrue(texts(reward), texts(reward).contains("+0.9元") && texts(reward).contains("+5元宝"));
            assertEquals(5, user.score("Ingot"));
            tap(reward, R.id.dialog_close);
            later(1000);
            // The right-answer dialog stays open behind the reward and is closed through its next
            // button.
            tap(shown(AnswerCorrectDialog.class), R.id.bt_next_question);

            // the points red-packet popup: any packet, a video, more ingots
            quiz.findViewById(R.id.open_redpacket).performClick();
            // The popup is not a dialog, so it is read from the application's shadow.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView packets = popup.getContentView().findViewById(R.id.openRedpacketRecyclerView);
            // The popup lists ten packets. Tapping the fourth brings a second 5-ingot reward,
            // taking the balance from 5 to 10.
            until(() -> packets.getChildCount() == 10);
            packets.getChildAt(3).findViewById(R.id.open_redpacket_item).performClick();
            until(() -> user.score("Ingot") == 10 && shown(ReceiveRewardDialog.class) != null);
            assertTrue(texts(shown(ReceiveRewardDialog.class)).contains("+5元宝")); // the ingots just won, not the 10 held
        } finally {
            System.clearProperty("aligames.ad.ecpm");
        }
    }

    /**
     * Each of the three checkboxes writes its own preference, and turning the music off stops the
     * static VoiceUtil player.
     */
    @Test
    public void c3_settingsKeepMusicSoundEffectAndAnswerVideoApartAndShowTheTexts() throws Exception {
        AnswerActivity quiz = start();
        Context context = RuntimeEnvironment.getApplication();
        quiz.findViewById(R.id.bt_setting).performClick();
        SettingDialog setting = waitFor(SettingDialog.class);
        CheckBox music = setting.findViewById(R.id.check_music);
        CheckBox soundEffect = setting.findViewById(R.id.check_soundeffect);
        CheckBox answerVideo = setting.findViewById(R.id.check_answer_video);
        // The player is static, so the one read here is the player the music checkbox acts on.
        MediaPlayer bgMusic = ReflectionHelpers.getStaticField(VoiceUtil.class, "mediaPlayer");
        assertTrue(music.isChecked() && soundEffect.isChecked() && answerVideo.isChecked() && bgMusic.isPlaying());

        answerVideo.performClick();
        // Turning off the answer video leaves the sound-effect key at true; this keeps the
        // settings apart.
        assertFalse(Utils.getSpUtils().getBoolean("answervideo", true));
        assertTrue(Utils.getSpUtils().getBoolean("soundeffect", true));
        soundEffect.performClick();
        assertFalse(Utils.getSpUtils().getBoolean("soundeffect", true));
        music.performClick();
        // musicsetting is stored as an int, and 2 is the value after the music is turned off.
        assertEquals(2, Utils.getSpUtils().getInt("musicsetting"));
        assertFalse(bgMusic.isPlaying());

        // Each link shows its heading and the first line of its asset file, trimmed, so a leading
        // blank line does not count.
        setting.findViewById(R.id.bt_user_agreement).performClick();
        UserAgreementDialog agreement = waitFor(UserAgreementDialog.class);
        String agreementText = FileUtils.readFileFromAssets(context, "user_agreement.txt");
        assertTrue(texts(agreement).contains("用户协议") && texts(agreement).contains(agreementText.trim().split("\n")[0]));
        tap(agreement, R.id.dialog_close);
        assertFalse(agreement.isShowing());
        setting.findViewById(R.id.bt_privacy_agreement).performClick();
        String privacyText = FileUtils.readFileFromAssets(context, "privacy_rule.txt");
        assertTrue(texts(waitFor(UserAgreementDialog.class)).contains("隐私协议")
                && texts(agreement).contains(privacyText.trim().split("\n")[0]));
        tap(agreement, R.id.dialog_close);

        tap(setting, R.id.dialog_close);

        // the next visit of the quiz shows the three settings as they were left
        AnswerActivity again = AnswerQuiz.launch().get();
        // A title on screen means the new activity has loaded before its settings are opened.
        until(() -> !title(again).isEmpty());
        again.findViewById(R.id.bt_setting).performClick();
        SettingDialog restored = waitFor(SettingDialog.class);
        assertFalse(((CheckBox) restored.findViewById(R.id.check_music)).isChecked()
                || ((CheckBox) restored.findViewById(R.id.check_soundeffect)).isChecked()
                || ((CheckBox) restored.findViewById(R.id.check_answer_video)).isChecked());
    }

    @Test
    public void c4_newPlayerPacketLeadsToSignInAndThePiggyBankPaysOut() {
        // Launched without start, so the new-player packet is still open when the test reaches it.
        user = AnswerQuiz.login(server);
        AnswerActivity quiz = AnswerQuiz.launch().get();
        NewPeoplePacketDialog packet = waitFor(NewPeoplePacketDialog.class);
        assertTrue(texts(packet).contains("1.0元"));
        until(() -> user.score("coin") == 10000);
        SiginDialog sign = waitFor(SiginDialog.class); // today's piggy bank is empty: the sign-in calendar instead
        // The query count lets the next wait see that closing the packet asked the server again.
        int queries = server.count("/diamond/v1/sign/query");
        tap(packet, R.id.bt_continue);
        assertFalse(packet.isShowing());
        until(() -> server.count("/diamond/v1/sign/query") > queries);
        assertTrue(texts(sign).contains("再签到5天即可获取10元现金红包"));
        RecyclerView days = sign.findViewById(R.id.siginRecyclerView);
        // The calendar fills seven day cells.
        until(() -> days.getChildCount() == 7);
        tap(sign, R.id.bt_sigin);
        // Signing in stores a count of 1 and pays 1,000 coin.
        until(() -> Utils.getSpUtils().getInt("siginnumber", 0) == 1);
        assertEquals(10000 + 1000, user.score("coin"));
        tap(sign, R.id.dialog_close);

        String q1 = title(quiz);
        AnswerCorrectDialog correct = answerAndWait(quiz, true, AnswerCorrectDialog.class);
        later(1000);
        tap(correct, R.id.bt_next_question);
        nextQuestionAfter(quiz, q1);
        quiz.findViewById(R.id.bt_cunqian).performClick();
        PiggyBankDialog piggy = waitFor(PiggyBankDialog.class);
        // One right answer put 50 in the piggy bank. Receiving it moves 50 hongbao to the user and
        // empties the bank, shown as +0.005.
        assertTrue(texts(piggy).contains("50"));
        tap(piggy, R.id.bt_receive);
        ReceiveRewardDialog reward = waitFor(ReceiveRewardDialog.class);
        assertFalse(piggy.isShowing());
        assertTrue(texts(reward).contains("+0.005元"));
        assertEquals(0, user.piggyBank);
        assertEquals(50, user.score("hongbao"));
    }

    @Test
    public void c5_theTimedVideoSignInPaysWhenItsCountdownEnds() throws Exception {
        AnswerActivity quiz = start();
        View countdown = quiz.findViewById(R.id.signinTime);
        View claim = quiz.findViewById(R.id.signinTimeComplete);
        // At first the countdown is shown and the claim view is hidden.
        assertTrue(countdown.isShown() && !claim.isShown());
        int asked = server.count("/diamond/v1/sign/video/reward");
        quiz.findViewById(R.id.icon_home_sign_in_item).performClick();
        later(100);
        // Before the countdown ends, a tap on the sign-in item sends no reward request.
        assertEquals(asked, server.count("/diamond/v1/sign/video/reward"));

        // After 60 s of app time the claim view replaces the countdown.
        later(60_000);
        assertTrue(claim.isShown() && !countdown.isShown());
        Thread.sleep(2100); // the sign-in button takes one tap per 2 s
        quiz.findViewById(R.id.icon_home_sign_in_item).performClick();
        ReceiveRewardDialog reward = waitFor(ReceiveRewardDialog.class);
        assertTrue(texts(reward).contains("+0.2元"));
        // The claim sends on_mins=2 and pays 2,000 coin. The countdown then restarts, and the
        // claim shows again only after 2 minutes of app time.
        assertEquals("2", server.last("/diamond/v1/sign/video/reward").param("on_mins"));
        assertEquals(10000 + 2000, user.score("coin"));
        assertEquals(1, Utils.getSpUtils().getInt("signincountnumber", 0));
        assertTrue(countdown.isShown() && !claim.isShown());
        later(2 * 60_000);
        assertTrue(claim.isShown());
    }

    @Test
    public void c6_theLuckDrawOpensWhenUnlockedAndTheDailyRedPacketDoubles() {
        // Set on the server's user before the quiz loads: ten right answers dated today, in the
        // default time zone, unlock the luck draw and the daily red packet.
        AnswerActivity quiz = AnswerQuiz.start(server, u -> {
            user = u;
            u.answered = 10;
            u.rightToday = 10;
            u.rightDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        });
        // The counter next to the title then shows a text in place of the x/10 count.
        until(() -> "可领取".equals(text(quiz, R.id.answer_corrent_number)));
        assertTrue(quiz.findViewById(R.id.bt_redpacket).isShown());

        quiz.findViewById(R.id.bt_luckdraw).performClick();
        LuckDrawDialog wheel = waitFor(LuckDrawDialog.class);
        tap(wheel, R.id.bt_luckdraw);
        LuckyPanView pan = wheel.getLuckDrawView();
        // The wheel counts as spinning once LuckyPanView reports it started or its rotation has
        // left zero.
        until(() -> pan.isStart() || (float) ReflectionHelpers.getField(pan, "mRotation") != 0);
        // 8.5 s of app time lets the spin end and the result dialog replace the wheel.
        later(8500);
        LuckDrawalResultDialog result = waitFor(LuckDrawalResultDialog.class);
        assertFalse(wheel.isShowing());
        assertTrue(texts(result), texts(result).contains("恭喜你获得提现0.3元") && texts(result).contains("还差20到题"));
        assertEquals(3000, user.score("hongbao"));
        // Each sector spans 360 / n degrees, n being the size of mStrs. The wheel stops at 360
        // minus two sectors, modulo 360; with 6 sectors a sector is 60 and the stop angle is 240.
        float sweep = 360f / ((String[]) ReflectionHelpers.getStaticField(LuckyPanView.class, "mStrs")).length;
        assertEquals((360 - 2 * sweep) % 360, (float) ReflectionHelpers.getField(pan, "mRotation") % 360, 0.01); // the red packet on top
        // The draw is used up, so isCanLuckdraw is stored as false.
        assertFalse(Utils.getSpUtils().getBoolean("isCanLuckdraw", true));
        tap(result, R.id.dialog_close);

        quiz.findViewById(R.id.bt_redpacket).performClick();
        ReceiveRewardDialog packet = waitFor(ReceiveRewardDialog.class);
        // The daily packet pays 10,000 coin, giving 20,000, and its button disappears. Doubling
        // pays another 10,000, giving 30,000, and the screen shows 3.00 once the load dialog is
        // gone.
        assertTrue(texts(packet).contains("+1.0元") && texts(packet).contains("2倍领取"));
        assertEquals(20000, user.score("coin"));
        assertFalse(quiz.findViewById(R.id.bt_redpacket).isShown());
        tap(packet, R.id.bt_double_collection);
        until(() -> !packet.isShowing() && user.score("coin") == 30000);
        until(() -> shown(LoadProgressDialog.class) == null && text(quiz, R.id.goldcoin_number).equals("3.00"));
    }

    @Test
    public void c7_anOlderInstalledVersionGetsTheUpdateDialogAndTheDownload() {
        Application app = RuntimeEnvironment.getApplication();
        // The installed versionCode is raised to 999 before the quiz starts, and the update check
        // sends 999 to the server.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 999;
        AnswerActivity quiz = start();
        AppUpdateDialog update = waitFor(AppUpdateDialog.class);
        assertTrue(texts(update).contains("1.0.1 新版本"));
        tap(update, R.id.bt_update);
        assertFalse(update.isShowing());

        Intent[] install = new Intent[1];
        // The download ends in an ACTION_VIEW intent for an APK, started from the application
        // context.
        until(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Exactly one downloaded APK of 65,536 bytes sits in the app's external AppUpdate folder.
        File[] apks = app.getExternalFilesDir("AppUpdate").listFiles((dir, name) -> name.startsWith("全民猜歌") && name.endsWith(".apk"));
        assertEquals(1, apks.length);
        assertEquals(64 * 1024, apks[0].length());
        assertEquals("999", server.last("/diamond/v1/pp/checkupdate").param("version_code"));
    }

    @Test
    public void c8_theOngoingNotificationCountsTheAnswersAndOpensHome() {
        AnswerActivity quiz = start();
        NotificationManager manager = (NotificationManager) quiz.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 1 on the high-importance huanledaren channel, stays
        // ongoing and opens HomeActivity.
        until(() -> shadowOf(manager).getNotification(1) != null);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("huanledaren").getImportance());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("huanledaren", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // A fresh user has 40 questions to go; one answer, even a wrong one, brings it to 39.
        assertTrue(noticeText(quiz, notification).contains("还差40道题"));

        answerAndWait(quiz, false, AnswerFailDialog.class);
        until(() -> noticeText(quiz, shadowOf(manager).getNotification(1)).contains("还差39道题"));
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway parent, since the text exists only
     * in those views.
     */
    private static String noticeText(Context context, Notification notification) {
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(R.id.notice_content)).getText().toString();
    }
}
