/*
 * Sets up the app process at startup. onCreate builds the Dagger component against the server URL
 * and starts the utility, ad, analytics and HTTP libraries. It then stores a channel name when a
 * non-empty "suuid" is saved, measures the screen, and starts Fresco and crash reporting. The OAID
 * reaches the HTTP layer through shared static state: the analytics callback writes
 * GlobalParams.oaid and the HTTP client's proxy reads it on each request. The static fields expose
 * the instance and screen size to the rest of the app, so they hold real values only after
 * onCreate has run.
 */
package com.dalvevio.aligames;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.belrinia.lib_sub.HttpHelper;
import com.dnstatistics.sdk.agent.ObvadexConfigure;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.alnedex.advert.wrap.AdvertManager;
import com.alnedex.lib_network.di.ApiModule;
import com.alnedex.lib_uiframework.swipebacklayout.BGASwipeBackHelper;
import com.alnedex.lib_utils.LogUtils;
import com.alnedex.lib_utils.ToastUtils;
import com.alnedex.lib_utils.Utils;
import com.alnedex.network.http.AlnedexEncryptType;
import com.alnedex.network.http.AlnedexHttp;
import com.alnedex.network.http.AlnedexOaidProxy;
import com.dalvevio.aligames.config.GlobalParams;
import com.dalvevio.aligames.config.UrlData;
import com.dalvevio.aligames.di.AppComponent;
import com.dalvevio.aligames.di.AppModule;
import com.dalvevio.aligames.di.DaggerAppComponent;
import com.dalvevio.aligames.utils.OaidHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;

public class EstateApplicationLike extends Application {

    private AppComponent appComponent;//Dagger2组件
    public static EstateApplicationLike applicationLike;
    /**
     * Filled by initScreenSize with pixel sizes and the display scale factor; they stay zero until
     * onCreate has run.
     */
    public static float screenDensity;
    public static int screenWidth;
    public  static Typeface typeFace;
    public static int screenHeight;
    public static boolean isHomeActivityOnPause;//是否存在后台

    /**
     * Runs before onCreate, so the sharing platform's app id and secret are registered before any
     * other setup.
     */
    public EstateApplicationLike() {
        PlatformConfig.setWeixin("WX_APP_ID_PLACEHOLDER", "WX_APP_SECRET_PLACEHOLDER");
    }

    /**
     * Casts the application context, so it works only when this class is the app's Application;
     * any other class makes the cast throw ClassCastException.
     */
    public static EstateApplicationLike getInstance(Context context) {
        return (EstateApplicationLike) context.getApplicationContext();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike = this;
        // Built first so later code can reach the component through getAppComponent; the API
        // module is bound to UrlData.SERVER_URL.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule((EstateApplicationLike) getApplicationContext()))
                .apiModule(new ApiModule(UrlData.SERVER_URL))
                .build();
        appComponent.imageLoaderUtil(); // Picasso.with then hands out AppModule's Picasso, on the app's client
        Utils.init(this); // 初始化工具类

        com.blankj.utilcode.util.Utils.init(this);

        OaidHelper oaidHelper = new OaidHelper();
        oaidHelper.getDeviceIds(this);

        // Ads and analytics start before the HTTP client; initUM registers the OAID callback that
        // later fills the value the client's proxy returns.
        initGrowmore();
        initUM();

        initNetWord();


        // The channel is stored only when "suuid" is saved and non-empty; the null check comes
        // first so equals is never called on null.
        if (Utils.getSpUtils().getString("suuid") != null) {
            if (!Utils.getSpUtils().getString("suuid").equals("")) {
                try {
                    ApplicationInfo appInfo = this.getPackageManager()
                            .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    // With no manifest meta-data, metaData is null and the resulting exception is
                    // caught below and shown as a long toast, so startup still continues.
                    String channel = appInfo.metaData.getString("CHANNEL");//多渠道
                    // A missing or empty CHANNEL entry falls back to "default".
                    if (channel == null || channel.equals("")) {
                        channel = "default";
                    }
                    Utils.getSpUtils().put("channelName", channel);
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.toString());
                }
            }
        }
        BGASwipeBackHelper.init(this, null); // 滑动返回初始化


        initScreenSize();
        Fresco.initialize(this);  //fresco初始化
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_PLACEHOLDER", true);


        // 多进程下 WebView 数据目录需区分
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes of one app may not share a WebView data directory. Any
            // process other than the main one, whose name equals the package name, gets its own
            // suffix, and this must happen before a WebView is created in that process.
            String processName = getProcessName();
            String packageName = getPackageName();
            if(!packageName.equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }

        HttpHelper.Companion.requestSystemTime(null);
    }



    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Caches the display size in pixels and the density for static access; the size is taken once,
     * in the orientation at startup.
     */
    private void initScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
        LogUtils.i("lhm","屏幕宽度:"+screenWidth);
        LogUtils.i("lhm","屏幕高度:"+screenHeight);
    }


    /**
     * Configures the shared HTTP client once, with 3000 ms connect, read and write timeouts, debug
     * logging, a fixed channel and an encryption type.
     */
    public void initNetWord(){
        AlnedexHttp.Builder mBuilder = new AlnedexHttp.Builder();
        mBuilder.connectTimeout = 3000;// 设置网络请求超时时间
        mBuilder.readTimeout = 3000;// 设置网络请求读取时间
        mBuilder.writeTimeout = 3000;// 设置网络请求保存时间 时长:毫秒

        mBuilder.isDebug = true;// debug模式
        mBuilder.logEnable = true;// log打印
        mBuilder.middle_ground = 1;
        mBuilder.channel = "alnedex";

        mBuilder.inviteCode = "";

        mBuilder.oaidCertFile = "";// 加密key证书
        mBuilder.encryptType = AlnedexEncryptType.TYPE_THREE;


        // The proxy reads GlobalParams.oaid on every call, so requests made before the analytics
        // callback fires see whatever that field held before.
        mBuilder.oaidProxy = new AlnedexOaidProxy() {
            @Override
            public String getOaid() {
                return GlobalParams.oaid;
            }
        };

        AlnedexHttp.build(this, mBuilder);
    }


    /**
     * The ad unit ids are set as static fields before initGrowMore so they are in place when the
     * ad library starts; the banner id is left empty.
     */
    public void initGrowmore() {

        AdvertManager.REWARD_AD_ID = "REWARD_AD_ID_PLACEHOLDER";

        AdvertManager.FULL_AD_ID = "FULL_AD_ID_PLACEHOLDER";
        AdvertManager.TABLE_AD_ID = "TABLE_AD_ID_PLACEHOLDER";
        AdvertManager.FEED_AD_ID = "FEED_AD_ID_PLACEHOLDER";
        AdvertManager.BANNER_AD_ID = "";
        AdvertManager.SPLASH_AD_ID = "SPLASH_AD_ID_PLACEHOLDER";

        //参数依次为约定id、渠道、是否debug日志
        AdvertManager.initGrowMore(this, "GROMORE_APP_ID_PLACEHOLDER", "datizzz", true);
    }



    public void initUM() {


        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "UMENG_APP_KEY_PLACEHOLDER", "datizzz4", UMConfigure.DEVICE_TYPE_PHONE, null);



        // The OAID arrives asynchronously; null or empty results are ignored, so an earlier value
        // in GlobalParams.oaid is kept.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (oaid != null) {
                    if (!oaid.equals("")) {
                        GlobalParams.oaid = oaid;
                    }
                }
            }
        });
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); //设置页面采集模式

        // Turns off the analytics SDK's own capture of uncaught exceptions; crash reporting is
        // started separately in onCreate.
        MobclickAgent.setCatchUncaughtExceptions(false);

        ObvadexConfigure.init(this, "datizzz", "appdtzzz");
        ObvadexConfigure.setLogEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    /**
     * Reads the version code from the package manager and returns 1 if the lookup fails.
     * applicationLike must already be set by onCreate, or the first line throws
     * NullPointerException.
     */
    public static int getAppVersionCode() {
        Context context = applicationLike.getApplicationContext();
        int versionCode = 1;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Does the same lookup for the version name and returns an empty string if it fails; it also
     * needs onCreate to have run first.
     */
    public static String getAppVersionName() {
        Context context = applicationLike.getApplicationContext();
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
