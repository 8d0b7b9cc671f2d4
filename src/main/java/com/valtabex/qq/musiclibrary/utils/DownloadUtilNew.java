/*
 * Downloads one URL into a file on OkHttp's background threads and reports progress, success or
 * failure to a listener. get() lazily creates one shared instance that holds a single
 * OkHttpClient. download() enqueues the request, and the callback streams the body to disk in 2 KB
 * chunks. Every listener call runs on an OkHttp dispatcher thread, so callers must switch threads
 * before touching views.
 */
package com.valtabex.qq.musiclibrary.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（在OkHttp的后台线程中下载并回调）
 */
public class DownloadUtilNew {

    private static DownloadUtilNew downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtilNew get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtilNew();
        }
        return downloadUtil;
    }

    private DownloadUtilNew() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载地址
     * @param destDir  保存目录
     * @param fileName 文件名
     * @param listener 下载监听（后台线程回调）
     */
    public void download(final String url, final String destDir, final String fileName, final OnDownloadListener listener) {
        // OkHttp throws IllegalArgumentException here, on the caller's thread, when the URL cannot
        // be parsed, and no listener method is called.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Handles a non-2xx status or a missing body: the response is closed to release
                // its connection, the status code is reported, and onDownloadSuccess is never
                // reached.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("下载失败：" + response.code()));
                    return;
                }
                File file = new File(destDir, fileName);
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[2048];
                int len;
                try {
                    File dir = new File(destDir);
                    // The directory is created before the stream is opened, because
                    // FileOutputStream cannot create missing parent folders; any existing file of
                    // the same name is truncated.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    is = body.byteStream();
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported at all.
                    long total = body.contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // For example, after 512 of 2048 bytes: 512 / 2048 = 0.25, times 100
                            // gives 25.
                            listener.onDownloading((int) (sum * 1.0f / total * 100));
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                    // Returning here still runs the finally block, so the streams and the response
                    // are closed and onDownloadSuccess is skipped.
                    return;
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs on both the success path and the failure path, so the connection is
                    // always released.
                    response.close();
                }
                //文件已写完并关闭后再回调
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
