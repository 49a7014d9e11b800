/*
 * Downloads an APK over HTTP on a background thread into the app's external cache directory,
 * reports progress to JavaScript, and can then launch the system installer; JavaScript reaches it
 * as the "Download" module. The worker thread passes progress through sendMessage to an
 * UpdateHandler tied to the main looper, which turns each value into a "progress" event through
 * sendEvent. The worker thread writes apkFile and installApk reads it, so installApk does nothing
 * until a download has created the file. Errors go to the JavaScript failure callback as the
 * exception message.
 */
package com.caltezo.android.uxiaorv2.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.annotation.Nullable;

/**
 * <p>功能描述:下载模块</p>
 */
@SuppressWarnings("NullableProblems")
public class DownloadModule extends ReactContextBaseJavaModule {
    private static final String TAG = "DownloadApp";
    /**
     * Kept for emitting events, starting the installer activity and locating the external cache
     * directory.
     */
    private ReactContext reactContext;

    public DownloadModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * Listeners on the JavaScript side subscribe by the event name; params may be null.
     */
    private void sendEvent(String event, @Nullable WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, params);

    }

    @Override
    public String getName() {
        return "Download";
    }

    /**
     * Only DOWN_UPDATE has a case in UpdateHandler; DOWN_OVER would fall into the default branch
     * and be ignored.
     */
    private static final int DOWN_UPDATE = 0;
    private static final int DOWN_OVER = 1;

    /**
     * Each download points this at the same fixed path before writing, so it keeps the last
     * download's file.
     */
    private File apkFile = null;

    /**
     * 发送消息到界面
     */
    private void sendMessage(int msgType, Object value) {
        // Posting instead of emitting directly moves event emission off the download thread onto
        // the handler's looper.
        Message message = new Message();
        message.what = msgType;
        message.obj = value;
        handler.sendMessage(message);
    }

    /**
     * 更新
     */
    private class UpdateHandler extends Handler {

        UpdateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    WritableMap params = Arguments.createMap();
                    // The value was boxed as an Integer by sendMessage, so the cast unboxes it.
                    int progress = (int) msg.obj;
                    params.putInt("progress", progress);
                    sendEvent("progress", params);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bound to the main looper, so handleMessage always runs on the main thread whichever thread
     * posts.
     */
    private UpdateHandler handler = new UpdateHandler(Looper.getMainLooper());

    /**
     * 安装应用
     */
    @ReactMethod
    public void installApk() {
        // 直接调用系统提供的应用安装界面
        if (apkFile != null) {
            Intent installApk = new Intent(Intent.ACTION_VIEW);
            // Needed because the activity is started from a context that is not an Activity.
            installApk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installApk.setAction(Intent.ACTION_VIEW);
            // The APK MIME type makes the view intent resolve to the system package installer.
            installApk.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            reactContext.startActivity(installApk);
            // Ends the app's process right after the installer intent is handed off.
            System.exit(0);
        }
    }

    @ReactMethod
    public void startDownload(final String apkUrl, final Callback failure) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i(TAG, "url = " + apkUrl);
                    URL url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connecting may take 5 seconds; each read may wait 120000 ms (two minutes).
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(1000 * 60 * 2); //设置读取超时时间
                    conn.connect();
                    // Taken from the response header and used as the denominator of the percentage
                    // below.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    if (is != null) {
                        String saveFilePath = reactContext.getExternalCacheDir().toString();
                        Log.i(TAG, "saveFilePath = " + saveFilePath);
                        if (saveFilePath == "") {
                            return;
                        }
                        File file = new File(saveFilePath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // The file name is fixed, so every download replaces the same uxiaor.apk.
                        String apkPath = saveFilePath + "//" + "uxiaor" + ".apk";
                        Log.i(TAG, "apkPath = " + apkPath);
                        apkFile = new File(apkPath);
                        // Removes the previous download so the new file starts empty.
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        apkFile.createNewFile();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        FileOutputStream fos = new FileOutputStream(apkFile);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        int count = 0;
                        byte[] buf = new byte[1024];
                        int downloadPercent = 0;
                        while (true) {
                            int read = bis.read(buf);
                            if (read == -1) {
                                break;
                            }
                            Log.i(TAG, "read = " + read);
                            bos.write(buf, 0, read);
                            count = count + read;
                            // Example: length 2,000,000 and count 100,000 give (100000 / 2000000)
                            // * 100 = 5.
                            int percent = (int) (((double) count / length) * 100);
                            // Reports only after a gain of at least 5 points over the last
                            // reported value. If 10 was reported, 14 is skipped and 15 is sent and
                            // becomes the new baseline, so there are at most about 20 events.
                            if (percent - downloadPercent >= 5) {
                                downloadPercent = percent;
                                Log.i(TAG, downloadPercent + "");
                                //下载完成
                                if (percent == 100) {
                                    bos.close();
                                }
                                sendMessage(DOWN_UPDATE, percent);
                            }
                        }
                        // 确保缓冲的数据全部写入文件
                        bos.close();
                        bis.close();
                    }
                    is.close();
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    // Any exception, from the URL parse through the last write, reaches JavaScript
                    // here; the callback runs on the worker thread.
                    failure.invoke(e.getMessage());
                }
            }
        }).start();
    }

    /*** 获取SD卡路径 */
    private static String getSDCardPath() {
        // Returns the external storage root when it is mounted; otherwise it returns the initial
        // sdDir value unchanged.
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String sdDir = "";
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory().toString();
        }
        return sdDir;
    }
}
