/* Stand-in for the Alibaba Cloud OSS service (OSSClient): the object store is a folder on this machine,
   <system property oss.dir, else the app's files dir/oss>/<bucket>/<object key>. An upload copies the file
   there and answers its ETag (MD5 of the content); a download reads it back, reporting progress; a missing
   object answers NoSuchKey (404). As in the SDK, callbacks run on a worker thread. */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Unlike the SDK client, which signs requests with the credential provider and sends them over
 * HTTP with the configuration's timeouts and retries, this stub ignores both arguments and uses
 * the endpoint only for its host, which it puts in the host id of a missing-object error.
 */
public class OSSClient implements OSS {
    private final File root;
    private final String host;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        String dir = System.getProperty("oss.dir");
        root = dir != null ? new File(dir) : new File(context.getFilesDir(), "oss");
        host = Uri.parse(endpoint).getHost();
    }

    private File objectFile(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File target = objectFile(request.getBucketName(), request.getObjectKey());
                    target.getParentFile().mkdirs();
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    InputStream in = new DigestInputStream(new FileInputStream(request.getUploadFilePath()), md5);
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    StringBuilder eTag = new StringBuilder();
                    for (byte b : md5.digest()) {
                        eTag.append(String.format("%02X", b));
                    }
                    callback.onSuccess(request, new PutObjectResult(eTag.toString(), requestId()));
                } catch (IOException | NoSuchAlgorithmException e) {
                    callback.onFailure(request, new ClientException(e), null);
                }
            }
        }).start();
    }

    @Override
    public void asyncGetObject(final GetObjectRequest request, final OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source = objectFile(request.getBucketName(), request.getObjectKey());
                try {
                    InputStream in = new FileInputStream(source);
                    long length = source.length();
                    // The listener is called just once, with the whole length as both current and
                    // total, before any byte of the stream is read; the SDK instead reports
                    // progress as the body downloads.
                    if (request.getProgressListener() != null) {
                        request.getProgressListener().onProgress(request, length, length);
                    }
                    callback.onSuccess(request, new GetObjectResult(in, length));
                } catch (FileNotFoundException e) {
                    String id = requestId();
                    callback.onFailure(request, null, new ServiceException(404, "The specified key does not exist.",
                            "NoSuchKey", id, request.getBucketName() + "." + host, e.toString()));
                }
            }
        }).start();
    }
}
