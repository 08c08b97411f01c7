// Stand-in for xUtils' HttpUtils over HttpURLConnection: each request runs on its own thread and
// its callback is posted to the main looper. GET parameters go in the query string, POST bodies
// are form-encoded in UTF-8.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    /**
     * Only whether this expiry is above zero is used here, to switch HttpURLConnection caching on
     * or off; xUtils itself keeps its own cache of GET responses for the expiry time.
     */
    private long cacheExpiry = 60 * 1000;

    /** 0 turns response caching off. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        this.cacheExpiry = expiry;
        return this;
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<String> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ResponseInfo<String> info = execute(method, url, params);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final HttpException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private ResponseInfo<String> execute(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws HttpException {
        String form = params == null ? null : params.toFormString();
        if (form != null && method == HttpRequest.HttpMethod.GET) {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + form;
            form = null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method.name());
            conn.setUseCaches(cacheExpiry > 0);
            if (form != null) {
                byte[] body = form.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                String msg = code + " " + conn.getResponseMessage();
                conn.disconnect();
                throw new HttpException(msg);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
            conn.disconnect();
            return new ResponseInfo<String>(bytes.toString("UTF-8"));
        } catch (java.io.IOException e) {
            throw new HttpException(e);
        }
    }
}
