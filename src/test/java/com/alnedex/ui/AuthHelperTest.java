/*
 * Covers the real-name check as callers use it. AuthHelper asks the server whether the logged-in
 * user needs the check, shows a notice dialog, then shows a form for a name and ID number, and the
 * done callback runs only when the check ends. setUp logs in first, and each ended check adds one
 * to the shared done array. The last test fills the update dialog from an update-check reply and
 * shows a ProgressSubscriber's loading dialog for a request the test controls. Dialogs are found
 * through Robolectric's latest-dialog record, so each step waits until the expected dialog type is
 * the latest.
 */
package com.alnedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alnedex.lib_network.ProgressSubscriber;
import com.alnedex.lib_network.SubscriberOnNextListener;
import com.alnedex.network.AlnedexHttpHelper;
import com.alnedex.network.resp.AlnedexUser;
import com.alnedex.ui.dialog.AlnedexAuthConfirmDialog;
import com.alnedex.ui.dialog.AlnedexAuthDialog;
import com.alnedex.ui.dialog.AlnedexUpdateDialog;
import com.alnedex.ui.utils.IdCardUtils;
import com.alnedex.ui.view.ShapeTextView;
import com.alnedex.ui.view.ShapeView;
import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import io.reactivex.subjects.PublishSubject;

/** The real-name check (AuthHelper and its dialogs), the update dialog and the loading dialog, as their callers use them. */
public class AuthHelperTest extends AppTest {

    private Activity activity;
    private AlnedexUser.User me;
    /**
     * Ends of the check (valid ID, the server's verified answer or skipping) each add one; it is
     * an array so the lambdas can change it.
     */
    private final int[] done = {0};

    @Before
    public void setUp() {
        // The login must finish before any test runs, because the server's real-name answer is set
        // per user through me's uid.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlnedexUser.User[] user = new AlnedexUser.User[1];
        AlnedexHttpHelper.requestLogin(u -> user[0] = u);
        AppFlow.idleUntil(() -> user[0] != null);
        me = user[0];
    }

    /** A valid 18-digit ID number (area, birth date, sequence, check digit). */
    private static String id18(String birth) {
        // Worked example: for "19900307" the 17 weighted digits sum to 190, and 190 % 11 = 3 picks
        // '9', so id18 returns "110105199003071239".
        String s = "110105" + birth + "123";
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * w[i];
        }
        return s + "10X98765432".charAt(sum % 11);
    }

    /**
     * Clicking the notice's confirm button must replace the notice with the form, or the cast on
     * return fails.
     */
    private AlnedexAuthConfirmDialog openConfirmDialog() {
        new AuthHelper().show(activity, () -> done[0]++);
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlnedexAuthDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.alnedex_tv_confirm).performClick();
        AppFlow.idleUntil(() -> true);
        assertFalse(notice.isShowing());
        return (AlnedexAuthConfirmDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog, String name, String id) {
        ((EditText) dialog.findViewById(R.id.alnedex_et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.alnedex_et_id)).setText(id);
        dialog.findViewById(R.id.alnedex_tv_confirm).performClick();
    }

    @Test
    public void theServerAsksForTheRealNameCheckAndAValidIdEndsIt() {
        AuthHelper auth = new AuthHelper();
        assertTrue(auth.needAuth(activity));
        auth.show(activity, () -> done[0]++);
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlnedexAuthDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("com.dalvevio.aligames", server.last("/rule/v1/calculate/key-auth-prod").param("package_name"));
        String texts = AppFlow.visibleTexts(notice.getWindow().getDecorView());
        assertTrue(texts, texts.contains(activity.getString(R.string.alnedex_auth_notice)));
        // the shape views draw the backgrounds their layout sets
        ShapeTextView go = notice.findViewById(R.id.alnedex_tv_confirm);
        // Each background is read as a GradientDrawable whose colour equals the layout's colour
        // resource; the back view must also fill the card's full, non-zero height.
        assertEquals(ColorStateList.valueOf(activity.getColor(R.color.alnedex_ui_accent)), ((GradientDrawable) go.getBackground()).getColor());
        View card = ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
        ShapeView back = (ShapeView) ((ViewGroup) card).getChildAt(0);
        assertEquals(ColorStateList.valueOf(activity.getColor(R.color.alnedex_ui_dialog_bg)), ((GradientDrawable) back.getBackground()).getColor());
        assertEquals(card.getHeight(), back.getHeight());
        assertTrue(back.getHeight() > 0);

        go.performClick();
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlnedexAuthConfirmDialog);
        Dialog form = ShadowDialog.getLatestDialog();
        assertFalse(notice.isShowing());
        // Replacing the last character with "0" breaks only the check digit (the valid one is '9',
        // as traced in id18), so the form stays open with an error toast and done stays 0.
        confirm(form, "张三", id18("19900307").substring(0, 17) + "0");
        assertTrue(form.isShowing());
        assertEquals("\u8eab\u4efd\u8bc1\u9519\u8bef", ShadowToast.getTextOfLatestToast());
        confirm(form, "张三", id18("19900307"));
        assertFalse(form.isShowing());
        assertEquals(1, done[0]);
        // After a valid ID, needAuth returns false on the same helper, so the check is not offered
        // again.
        assertFalse(auth.needAuth(activity));
    }

    @Test
    public void theServersAnswerDecidesWhetherTheCheckShows() {
        // a user the server holds as verified: no dialog, the check is over
        server.userByUid(me.getUid()).realNamed = true;
        AuthHelper auth = new AuthHelper();
        auth.show(activity, () -> done[0]++);
        AppFlow.idleUntil(() -> done[0] == 1);
        // No dialog has been shown in this test at all, so the latest-dialog record is still
        // empty.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(auth.needAuth(activity));

        // no answer from the server: the check shows
        server.refuseNext("/rule/v1/calculate/key-auth-prod", 500, "busy");
        new AuthHelper().show(activity, () -> done[0]++);
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlnedexAuthDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void idCardRules() throws Exception {
        AlnedexAuthConfirmDialog form = openConfirmDialog();
        confirm(form, "", id18("19900307"));
        assertEquals("\u8bf7\u8f93\u5165\u59d3\u540d", ShadowToast.getTextOfLatestToast());
        confirm(form, "张三", "");
        assertEquals("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801", ShadowToast.getTextOfLatestToast());
        // a date that does not exist
        confirm(form, "张三", id18("19901307"));
        assertEquals("\u8eab\u4efd\u8bc1\u9519\u8bef", ShadowToast.getTextOfLatestToast());
        // eight years old next month: seven
        Calendar eight = Calendar.getInstance();
        eight.add(Calendar.YEAR, -8);
        eight.add(Calendar.MONTH, 1);
        // One month short of eight years counts as seven and is refused with the age toast; the
        // day is fixed at the 1st.
        confirm(form, "张三", id18(new SimpleDateFormat("yyyyMM").format(eight.getTime()) + "01"));
        assertEquals("\u5e74\u9f84\u987b\u5927\u4e8e8\u5c81", ShadowToast.getTextOfLatestToast());
        // The 15-digit form's two-digit year 90 is read as 1990, so its age is the current year
        // minus 1990.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1990, IdCardUtils.identityCard15("110105900107123").get("age"));
        // a child
        int year = Calendar.getInstance().get(Calendar.YEAR) - 3;
        confirm(form, "张三", id18(year + "0101"));
        assertEquals("\u5e74\u9f84\u987b\u5927\u4e8e8\u5c81", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertEquals(0, done[0]);
        // the 15-digit form passes
        confirm(form, "张三", "110105900307123");
        assertFalse(form.isShowing());
        assertEquals(1, done[0]);

        // skipping also ends the check
        AlnedexAuthConfirmDialog again = openConfirmDialog();
        again.findViewById(R.id.alnedex_tv_skip).performClick();
        assertFalse(again.isShowing());
        assertEquals(2, done[0]);
    }

    @Test
    public void theUpdateAndLoadingDialogsShowAsTheirCallersSetThem() {
        // an older build on the device: the server offers the update, the caller shows it in the update dialog
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 999;
        int[] updates = {0};
        AlnedexUpdateDialog dialog = new AlnedexUpdateDialog(activity) {
            @Override
            public void onUpdateClick() {
                updates[0]++;
            }

            @Override
            public void onCloseClick() {
                // The dialog dismisses on close only because this override calls dismiss.
                dismiss();
            }
        };
        AlnedexHttpHelper.requestCheckUpdate(result -> {
            dialog.setUpdateDesc(result.getDesc());
            dialog.setForce(result.isForce());
            dialog.show();
        });
        AppFlow.idleUntil(dialog::isShowing);
        String texts = AppFlow.visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("1.0.1 新版本"));
        View close = dialog.findViewById(R.id.alnedex_iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // A forced update hides the close button with INVISIBLE, so the button keeps its space in
        // the layout.
        dialog.setForce(true);
        assertEquals(View.INVISIBLE, close.getVisibility());
        dialog.findViewById(R.id.alnedex_bt_update).performClick();
        assertEquals(1, updates[0]);

        // a request with progress shows the loading dialog until it completes
        PublishSubject<String> request = PublishSubject.create();
        String[] got = new String[1];
        request.subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                got[0] = s;
            }

            @Override
            public void onError(int code, String message) {
            }
        }, activity, true));
        // The update dialog stays the latest until the loading dialog appears, so waiting for a
        // different dialog finds the loading one.
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(AppFlow.visibleTexts(loading.getWindow().getDecorView()).contains(activity.getString(R.string.loading)));
        request.onNext("ok");
        request.onComplete();
        // After onNext has delivered "ok", completing the request dismisses the loading dialog.
        AppFlow.idleUntil(() -> !loading.isShowing());
        assertEquals("ok", got[0]);
    }
}
