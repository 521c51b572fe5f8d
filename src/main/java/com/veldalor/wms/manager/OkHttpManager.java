/*
 * Process-wide OkHttp wrapper. One lazily created client with 10-second timeouts sends form POSTs
 * to REQUESTURL/<method>, plain GETs and file downloads. Each call is enqueued on OkHttp's
 * background threads, and every result is handed back through a Handler on the main looper, so
 * callbacks may touch views directly. Downloads report whole-percent progress while writing the
 * file, then the absolute file path.
 */
package com.veldalor.wms.manager;

import android.os.Handler;
import android.os.Looper;

import com.veldalor.wms.common.NetworkApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp 请求管理类：表单 POST 到 REQUESTURL/方法名、GET 和文件下载，回调都在主线程
 */
public class OkHttpManager {
    /**
     * volatile makes the double-checked locking in getInstance safe, because other threads never
     * see a partly constructed instance.
     */
    private static volatile OkHttpManager instance;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that raced past the first check from both creating a client.
     */
    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 表单方式调用接口方法
     * @param method 接口方法名
     */
    public void post(String method, Map<String, String> params, MyCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty string, so a missing parameter still appears in the
            // form.
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // For example, method "Customer_list" posts to REQUESTURL + "/Customer_list".
        Request request = new Request.Builder()
                .url(NetworkApi.REQUESTURL + "/" + method)
                .post(builder.build())
                .build();
        enqueue(request, callBack);
    }

    public void get(String url, MyCallBack callBack) {
        enqueue(new Request.Builder().url(url).get().build(), callBack);
    }

    private void enqueue(Request request, MyCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped, so callers only learn that the request failed, not
                // why.
                handler.post(callBack::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on the OkHttp thread before posting. string() also closes
                // the body. A non-2xx status discards this text and reports onFailure.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    handler.post(() -> callBack.onResponse(body));
                } else {
                    handler.post(callBack::onFailure);
                }
            }
        });
    }

    /**
     * 下载文件到指定目录，文件名取自地址的最后一段
     */
    public void downLoadFile(String url, String dir, MyDownLoadFileCallBack callBack) {
        // The request has no extra headers. The response is streamed straight to disk on the
        // OkHttp thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(callBack::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Takes everything after the last '/', including any query text. For example,
                // ".../app.apk" becomes "app.apk" inside dir, and an existing file with that name
                // is overwritten.
                File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                try (ResponseBody body = response.body()) {
                    // Throwing here sends an error status down the same catch path as I/O errors,
                    // so it ends in onFailure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Returns -1 when the server sends no length. The progress formula then
                    // reports 0 for the whole download.
                    long total = body.contentLength();
                    long sum = 0;
                    long posted = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // Integer percent. For example, total 200000 and sum 8192 gives 819200
                            // / 200000 = 4.
                            long progress = total > 0 ? sum * 100 / total : 0;
                            // 只在百分比变化时通知界面
                            if (progress != posted) {
                                // Starting posted at -1 makes the first chunk always report. With
                                // a known length there are at most 101 posts (0 to 100).
                                posted = progress;
                                handler.post(() -> callBack.onDownLoading(progress));
                            }
                        }
                    }
                    // Runs only after both streams have closed, so the file is complete and
                    // flushed when onFinish receives its path.
                    handler.post(() -> callBack.onFinish(file.getAbsolutePath()));
                } catch (IOException e) {
                    handler.post(callBack::onFailure);
                }
            }
        });
    }

    /**
     * Both methods run on the main thread. Exactly one of them is called per request.
     */
    public interface MyCallBack {
        void onResponse(String result);

        void onFailure();
    }

    /**
     * onDownLoading gets a percent from 0 to 100. onFinish or onFailure then ends the download,
     * and only one of the two is called.
     */
    public interface MyDownLoadFileCallBack {
        void onFinish(String path);

        void onDownLoading(long progress);

        void onFailure();
    }
}
