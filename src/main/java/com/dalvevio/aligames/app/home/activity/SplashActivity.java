/*
 * Shows the launch screen and decides when to move on to HomeActivity. When a saved user is
 * restored, a splash ad is shown in splash_content and its skip, dismiss or error callbacks lead
 * on, with a 6-second fallback if the ad never shows. With no saved user, permissions are
 * requested, and either a grant or a denial triggers one login whose result is stored in shared
 * preferences. Every exit goes through startActivity(), which with onPause and onResume needs two
 * signals, the activity being resumed and the flow being done, before it opens HomeActivity and
 * finishes.
 */
package com.dalvevio.aligames.app.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.listener.SplashCallBack;
import com.alnedex.lib_uiframework.base.BaseMvpActivity;
import com.alnedex.lib_utils.LogUtils;
import com.alnedex.lib_utils.StatusBarUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.network.AlnedexHttpHelper;
import com.alnedex.network.AlnedexUserManager;
import com.alnedex.network.resp.AlnedexUser;
import com.dalvevio.aligames.EstateApplicationLike;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.app.home.contract.SplashContract;
import com.dalvevio.aligames.app.home.module.SplashModule;
import com.dalvevio.aligames.app.home.presenter.SplashPresenter;
import com.dalvevio.aligames.app.mine.entity.LoginInfoEntity;
import com.dalvevio.aligames.utils.ObvadexAgentUtils;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.splash_content)
    RelativeLayout splash_content;
    private CountDownTimer countDownTimer;
    /**
     * Set once the ad is on screen; from then on the 6-second fallback in initView does nothing
     * and the ad callbacks decide when to leave.
     */
    private boolean isRequestComplete;
    /**
     * Set before requestLogin so a second call to onPermissionsGranted sends no second login.
     */
    private boolean isLoginRequested;
    /**
     * Restored in initView; null selects the permission-and-login path, and onPermissionsGranted
     * logs in only while it is null.
     */
    private AlnedexUser.User userInfo;

    /**
     * Gate shared by startActivity, onPause and onResume. It starts false; the first of a finish
     * request or a resume only sets it true, and the second navigates. Pausing clears it, so a
     * finish request that comes while the activity is hidden waits for the next onResume.
     */
    private boolean isCanJump = false;

    private static final int AD_TIME_OUT = 4000;
    private Gson gson = new Gson();

    @Override
    public void setupActivityComponent() {
        // Builds a SplashModule around this activity and injects it, which is how mvpPersenter
        // gets its SplashPresenter.
        EstateApplicationLike.applicationLike.getAppComponent().plus(new SplashModule(this)).inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    public void initView() {
        StatusBarUtils.transparencyBar(this);
        // Resets the stored total_online_time to 0 on the day's first start, so the count covers
        // the current day only.
        if (Utils.isTodayFirstStartApp(this)) {
            Utils.getSpUtils().put("total_online_time", 0);// 新的一天，新的小目标
        }
        userInfo = AlnedexUserManager.restoreUser();
        if (userInfo != null) {
            //并非第一次登录
            Utils.getSpUtils().put("fristlogin", false);
            showAd();
            // Fallback: if onSplashShow has not come within 6000 ms, leave anyway.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isRequestComplete) {
                        startActivity();
                    }
                }
            }, 6000);

        } else {
            //第一次登录
            Utils.getSpUtils().put("fristlogin", true);
            // No ad is shown on this path. Leaving depends on the permission answer and the login
            // callback.
            methodRequiresPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the gate so a finish request made while hidden does not open HomeActivity from
        // the background.
        isCanJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finish request that came while paused has already set the gate, so navigate now;
        // otherwise setting it true lets the next startActivity() navigate at once.
        if (isCanJump) {
            startActivity();
        }
        isCanJump = true;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void showAd() {
        ObvadexAgentUtils.customBehaviorReporting(getContext(), "adActivity");
        // Skip, dismiss and error all lead to startActivity(), and a click does nothing here; if
        // the click takes the user away, onPause and onResume hold the exit until they return.
        AdvertHelper.showSplash(this, splash_content, new SplashCallBack() {
            @Override
            public void onSplashShow() {
                // 在开屏页面展示出来的时候调用
                isRequestComplete = true;
            }

            @Override
            public void onSplashSkip() {
                // 在开屏页面主动关闭的时候调用
                startActivity();
            }

            @Override
            public void onSplashDismiss() {
                // 在开屏页面由于时间到而关闭的时候调用
                startActivity();
            }

            @Override
            public void onError(String errorCode, String msg) {
                // 在开屏请求错误或者展示错误的时候调用
                // errorCode 请求或展示失败code
                // msg 失败描述
                startActivity();
            }

            @Override
            public void onSplashClick() {
                // 在开屏页面被点击的时候调用
            }
        });
    }

    public void startActivity() {
        // Example: the ad is dismissed while the screen shows, onResume has already set the gate,
        // and HomeActivity opens. The ad is clicked and then dismissed while away: onPause cleared
        // the gate, this call sets it, and the next onResume opens HomeActivity.
        if (isCanJump) {
            startActivity(new Intent(this, HomeActivity.class));
            // finish() takes the splash off the back stack, so Back from HomeActivity does not
            // return here.
            finish();
        } else {
            isCanJump = true;
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showLongToast(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {// 开屏页面点击返回按钮或者Home键
            // Back goes to the default handling only while splash_content is visible; Back with
            // the container hidden, and Home, are consumed here.
            if (keyCode == KeyEvent.KEYCODE_BACK && splash_content.getVisibility() == View.VISIBLE) {//开屏页面点击了返回键
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void loginSuccess(LoginInfoEntity loginInfoEntity) {

    }

    @Override
    public void loginFail(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限获取成功后,自动登录
        if (userInfo == null && !isLoginRequested) {
            // Login runs once, and only when no user was restored in initView. A request that is
            // partly granted calls this and onPermissionsDenied, which comes here too.
            isLoginRequested = true;
            AlnedexHttpHelper.requestLogin(new AlnedexHttpHelper.CallBack<AlnedexUser.User>() {
                @Override
                public void onResult(AlnedexUser.User user) {
                    // token and jwt both store the JWT from the response; leaving waits until all
                    // six values are saved.
                    Utils.getSpUtils().put("uid", user.getUid());
                    Utils.getSpUtils().put("token", user.getJwt());
                    Utils.getSpUtils().put("jwt", user.getJwt());
                    Utils.getSpUtils().put("openid", user.getOpenId());
                    Utils.getSpUtils().put("nickName", user.getNickName());
                    Utils.getSpUtils().put("headimgurl", user.getHeadimgurl());
                    startActivity();
                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The login needs none of these permissions, so a denial logs in as a grant does.
        LogUtils.i("lhm", "onPermissionsDenied" + perms.size());
        onPermissionsGranted(requestCode, perms);
    }

    private void methodRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.LOCATION_HARDWARE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.DISABLE_KEYGUARD,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.FOREGROUND_SERVICE};

        // A request (code 2) is made only when some permission is missing. If all are held, no
        // request is made and the grant callback is called here at once.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.request_Permissions),
                    2, perms);
        } else {
            onPermissionsGranted(2, Arrays.asList(perms));
        }
    }
}
