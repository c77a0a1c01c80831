/*
 * Downloads an APK with OkHttp into app storage and reports progress, completion or failure
 * through one notification. Callers set the name, URL, path, icon and configuration on the shared
 * instance, then call download(), which queues the request. The response callback runs on an
 * OkHttp worker thread and streams the body to the file while updating the notification. On
 * success it posts an install notification and may start the installer on the main thread. On
 * failure it deletes the partial file and posts an error.
 */
package com.dalvevio.aligames.utils.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本 APK：下载进度显示在通知栏，下载完成后点击通知（或按配置直接跳转）打开安装页面
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    /**
     * Every notification uses this one id, so each update replaces the previous one: progress
     * first, then either done or failed.
     */
    private static final int NOTIFY_ID = 1011;

    private static DownloadManager manager;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        // Only the application context is kept, so the singleton holds no activity; the first
        // caller's context is the one used from then on.
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * 开始下载
     */
    public void download() {
        // 没有下载地址时无法下载
        if (TextUtils.isEmpty(apkUrl)) {
            Log.e(TAG, "apkUrl 为空，无法下载");
            return;
        }
        // The target file and the jump flag are read now, so setter calls made while the request
        // runs do not change this download.
        final File apkFile = new File(getDownloadDir(), apkName);
        final boolean jumpInstallPage = configuration.isJumpInstallPage();
        showProgress(0);
        Request request = new Request.Builder().url(apkUrl).build();
        // enqueue returns at once, and both callbacks run on an OkHttp background thread, not the
        // main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Non-2xx codes become an IOException so they go through the same
                        // delete-and-report path below.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    writeApk(response.body(), apkFile);
                    downloadDone(apkFile, jumpInstallPage);
                } catch (IOException e) {
                    apkFile.delete();
                    downloadError(e);
                } finally {
                    // Closing in finally releases the connection whether writing succeeded or
                    // failed.
                    response.close();
                }
            }
        });
    }

    /**
     * Android 10 起外部存储只能写应用自己的目录，此时改用应用的外部文件目录（FileProvider 的 external-files-path）
     */
    private File getDownloadDir() {
        File dir;
        // downloadPath is used only when it is set and the device is below Android 10. Otherwise
        // the file goes to the app's external files dir, or to the internal cache dir when
        // external storage is not available.
        if (TextUtils.isEmpty(downloadPath) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = context.getExternalFilesDir("AppUpdate");
            if (dir == null) {
                dir = context.getCacheDir();
            }
        } else {
            dir = new File(downloadPath);
        }
        // The mkdirs result is ignored; it is false when the directory already exists, which is
        // the usual case on later runs.
        dir.mkdirs();
        return dir;
    }

    /**
     * 写入文件，进度每变化 1% 更新一次通知
     */
    private void writeApk(ResponseBody body, File apkFile) throws IOException {
        // contentLength is -1 when the server sends no length. In that case no progress update is
        // posted and the notification stays at 0%.
        long total = body.contentLength();
        long current = 0;
        int lastProgress = 0;
        byte[] buffer = new byte[8192];
        InputStream inputStream = body.byteStream();
        OutputStream outputStream = new FileOutputStream(apkFile);
        try {
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
                current += len;
                if (total > 0) {
                    // Long arithmetic avoids overflow on large files. Example: 1,234,567 of
                    // 5,000,000 bytes gives 24, so at most about 100 updates are posted.
                    int progress = (int) (current * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        showProgress(progress);
                    }
                }
            }
            outputStream.flush();
        } finally {
            // The output stream is closed even when a read fails, so the file handle is released
            // before the caller deletes the file.
            outputStream.close();
            inputStream.close();
        }
        Log.i(TAG, "下载完成: " + apkFile.getAbsolutePath() + " (" + current + " bytes)");
    }

    private NotificationManager getNotificationManager() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does nothing, so calling this for each
            // notification adds no channels. Low importance keeps the updates silent.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        return notificationManager;
    }

    private NotificationCompat.Builder notificationBuilder() {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis());
    }

    private void showProgress(int progress) {
        getNotificationManager().notify(NOTIFY_ID, notificationBuilder()
                .setContentTitle("正在下载新版本")
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build());
    }

    private void downloadDone(File apkFile, final boolean jumpInstallPage) {
        final Intent installIntent = installIntent(apkFile);
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later. FLAG_UPDATE_CURRENT
        // lets a later download refresh the intent kept for request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, installIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        getNotificationManager().notify(NOTIFY_ID, notificationBuilder()
                .setContentTitle("下载完成")
                .setContentText("点击安装新版本")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
        if (jumpInstallPage) {
            // The call is posted to the main thread because downloadDone runs on the OkHttp
            // thread. The intent carries FLAG_ACTIVITY_NEW_TASK, which starting it from the
            // application context needs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(installIntent);
                }
            });
        }
    }

    private void downloadError(IOException e) {
        Log.e(TAG, "下载失败", e);
        getNotificationManager().notify(NOTIFY_ID, notificationBuilder()
                .setContentTitle("下载失败")
                .setContentText(String.valueOf(e.getMessage()))
                .setAutoCancel(true)
                .build());
    }

    /**
     * 打开安装页面的 Intent，Android 7.0 起通过 FileProvider 共享文件
     */
    private Intent installIntent(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority comes from a string resource and must match a FileProvider in the
            // manifest whose paths cover the download directory. The read grant lets the installer
            // open the content URI.
            uri = FileProvider.getUriForFile(context, context.getString(R.string.takephoto_file_provider), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
