package com.alnedex.network.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at the server named by the system property aligames.server (this machine
 * in runs and tests); unset, it changes nothing. The code's own host constants stay as written.
 */
public class ServerHostInterceptor implements Interceptor {

    public static final String PROPERTY = "aligames.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server.trim());
        // Scheme, host and port come from the setting; path and query stay as the code wrote them.
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
