/*
 * Implements Picasso's Downloader with one blocking OkHttp call per image. It turns Picasso's
 * network policy flags into a Cache-Control header. Picasso calls load from its own worker threads
 * and reads the returned stream.
 */
package com.dalvevio.aligames.utils.imageloader;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Picasso 2.5.2 的 Downloader，用 OkHttp 3 的 OkHttpClient 下载图片
 */
public class OkHttp3Downloader implements Downloader {

    private final OkHttpClient client;

    public OkHttp3Downloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A zero policy adds no header, so OkHttp's normal cache rules apply. OFFLINE uses
        // FORCE_CACHE, which gives a 504 when nothing is cached, and that 504 is thrown below.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    // Example: NO_CACHE plus NO_STORE builds "no-cache, no-store".
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }

        okhttp3.Response response = client.newCall(requestBuilder.build()).execute();
        int responseCode = response.code();
        if (responseCode >= 300) {
            // The body is closed before throwing so the connection goes back to the pool.
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        }

        // fromCache is true for any response that used the cache, including one revalidated with
        // the server.
        boolean fromCache = response.cacheResponse() != null;
        ResponseBody responseBody = response.body();
        return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override
    public void shutdown() {
        // OkHttpClient 由外部传入、与网络请求共用，这里不关闭它的连接池和缓存
    }
}
