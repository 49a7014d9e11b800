/*
 * Bridges JavaScript to the Aliyun OSS SDK for uploading a local file to a bucket. init builds the
 * client from STS credentials and stores it in oss, and upload depends on that client, so init
 * must be called first. upload turns the source URI into a file path and may downsample the image
 * into an in-memory JPEG. It then attaches metadata and starts an asynchronous put, whose outcome
 * reaches JavaScript through the finish callback.
 */
package com.caltezo.android.uxiaorv2.modules.oss;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.ByteArrayOutputStream;

public class RNAliyunOSSModule extends ReactContextBaseJavaModule {

    /**
     * Client created by init and used by upload; it stays null until init runs, and each later
     * init replaces it.
     */
    private OSS oss;

    public RNAliyunOSSModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAliyunOSS";
    }

    @ReactMethod
    public void init(String endPoint, String accessKey, String accessSecret, String securityToken) {
        // The key, secret and security token all come from JavaScript, so new credentials mean
        // calling init again, which builds a new client.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, accessSecret, securityToken);
        this.oss = new OSSClient(this.getReactApplicationContext(), endPoint, credentialProvider);

        // Turns on the SDK's own logging each time a client is set up.
        OSSLog.enableLog();
    }

    @ReactMethod
    public void upload(String bucketName,
                       String srcFileUri,
                       String dstFileKey,
                       String isCompress,
                       final Callback finish,
                       final Callback progress) {
        try {
            String srcFile = srcFileUri;

            if (srcFileUri.startsWith("file://")) {
                srcFile = srcFileUri.substring(7);
            }else if (srcFileUri.startsWith("content://")) {
                srcFile = getFilePathFromContentUri(Uri.parse(srcFileUri));
            }

            PutObjectRequest put = null;
            if (_isImage(srcFile))
            {
                if (isCompress.equals("YES")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, only the image dimensions are read into options
                    // and no pixels are allocated; _getSampleSize then works from those
                    // dimensions.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(srcFile, options);
                    int sampleSize = _getSampleSize(options, 600);
                    // A sample size of 1 means the longer side is under 1200 px (for example 1000
                    // / 600 = 1), so the original file is uploaded as it is.
                    if (sampleSize == 1) {
                        put = new PutObjectRequest(bucketName, dstFileKey, srcFile);
                    }else{
                        // The second decode loads pixels at 1/sampleSize of each dimension:
                        // 2400x1800 gives size 4 (2400 / 600) and decodes to 600x450.
                        options.inSampleSize = sampleSize;
                        options.inJustDecodeBounds = false;
                        Bitmap tmpBitmap = BitmapFactory.decodeFile(srcFile, options);
                        ByteArrayOutputStream baos = null;
                        try {
                            baos = new ByteArrayOutputStream();
                            // The image is re-encoded as JPEG at quality 100 and uploaded from the
                            // byte array, so the downsampled image is never written to disk.
                            tmpBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] buffer = baos.toByteArray();
                            put = new PutObjectRequest(bucketName, dstFileKey, buffer);

                        } finally {
                            baos.close();

                        }

                    }
                }else{
                    put = new PutObjectRequest(bucketName, dstFileKey, srcFile);
                }
            }else{
                put = new PutObjectRequest(bucketName, dstFileKey, srcFile);
            }

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            ObjectMetadata meta = new ObjectMetadata();
            // Every upload is tagged image/jpeg with no-cache, whatever the source file type.
            meta.setContentType("image/jpeg");
            meta.setCacheControl("no-cache");
            put.setMetadata(meta);
            // The put runs asynchronously, so upload returns at once and the result arrives later
            // through this callback.
            this.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (finish != null) {
                        // On success JavaScript receives true and the object key.
                        finish.invoke(true, request.getObjectKey());
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (finish != null) {
                        // The error text is the message of whichever exception the SDK gives: the
                        // client's, or the service's when the server refused the request.
                        finish.invoke(false, request.getObjectKey(), (clientException != null ? clientException : serviceException).getMessage());
                    }
                }
            });

        }catch (Exception e) {
            // Any exception while preparing the request, such as from the path lookup, the decode
            // or the stream close, is reported as false with the requested key and the exception
            // message.
            finish.invoke(false, dstFileKey, e.getMessage());
        }
    }

    private boolean _isImage(String filePath) {

        return true;
    }

    /**
     * Returns the shrink factor for the longer side relative to destWidth. The integer division
     * happens before Math.round, so the result rounds down: 1800 / 600 = 3, 1799 / 600 = 2 and 700
     * / 600 = 1.
     */
    private int _getSampleSize(BitmapFactory.Options options, int destWidth){
        int width;
        if (options.outWidth > options.outHeight) {
            width = options.outWidth;
        }else{
            width = options.outHeight;
        }

        int inSampleSize = 1;

        if (width > destWidth) {
            inSampleSize = Math.round(width / destWidth);
        }

        return inSampleSize;
    }

    //获取文件在系统中的完整路径
    private String getFilePathFromContentUri(Uri contentUri) {
        // Queries the DATA column, which holds the file path behind the content URI. moveToFirst
        // positions the cursor on the first row, and the finally block closes the cursor even if
        // reading throws.
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        Cursor cursor = this.getReactApplicationContext().getContentResolver()
           .query(contentUri, filePathColumn, null, null, null);
        try {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }
}
