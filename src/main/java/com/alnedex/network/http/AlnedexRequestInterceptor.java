/*
 * OkHttp interceptor that stamps each request with the current user's jwt. For non-GET requests
 * with a non-multipart body, it also merges the public parameters into the JSON body and adds a tk
 * signature. The package name, encryption type and generator must be set through the setters
 * before use, which AlnedexHttp.creatServer does. A single millisecond timestamp is used for the
 * tm header, the generator's tm field and the tk input.
 */
package com.alnedex.network.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnedex.encrypt.EncryptTools;
import com.alnedex.network.AlnedexUserManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class AlnedexRequestInterceptor implements Interceptor {

    private Gson gson = new Gson();
    private String packageName = "";
    private AlnedexEncryptType encrypyType = AlnedexEncryptType.TYPE_ONE;
    /**
     * Called on every non-GET request whose body is not multipart, so it must be set before such a
     * request arrives.
     */
    private AlnedexPublicParamsGenerator publicParamGenerator;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public void setEncrypyType(AlnedexEncryptType encrypyType) {
        this.encrypyType = encrypyType;
    }

    public void setPublicParamGenerator(AlnedexPublicParamsGenerator publicParamGenerator) {
        this.publicParamGenerator = publicParamGenerator;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        // Taken once so that the header, the body parameters and the signature all carry the same
        // time.
        long currentTime = System.currentTimeMillis();
        String strCurrentTime = String.valueOf(currentTime);
        Charset UTF8 = StandardCharsets.UTF_8;
        String method = request.method().toLowerCase();
        // With no logged-in user, both uid and jwt are empty strings.
        String uid = AlnedexUserManager.getUser()!=null?AlnedexUserManager.getUser().getUid():"";
        String jwt = AlnedexUserManager.getUser()!=null?AlnedexUserManager.getUser().getJwt():"";
        // GET requests gain only Authorization, with no public parameters and no tk.
        if ("get".equalsIgnoreCase(method)) {
            requestBuilder.addHeader("Authorization",jwt);
            request = requestBuilder.build();
            return chain.proceed(request);
        } else {
            requestBuilder.addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("uid", uid)
                    .addHeader("Authorization",jwt)
                    .addHeader("packagename", packageName)
                    .addHeader("tm", strCurrentTime);
            RequestBody body = request.body();

            // A non-GET request without a body gets the headers but no parameters and no tk.
            if (body == null) {
                request = requestBuilder.build();
                return chain.proceed(request);
            }
            MediaType mediaType = body.contentType();
            // Bodies with no content type are treated as JSON, and the rebuilt body is labelled
            // with that type.
            if (mediaType == null) {
                mediaType = MediaType.parse("application/json; charset=utf-8");
            }
            String type = (mediaType != null) ? mediaType.type() : "";
            // multipart bodies are sent without the public params
            if (TextUtils.isEmpty(type) || "multipart".equals(type)) {
                request = requestBuilder.build();
                return chain.proceed(request);
            }
            // The body text is read by writing it into an in-memory buffer.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);

            String requestStr = buffer.readString(UTF8);
            String bodyJson = requestStr.trim();

            // An empty body is replaced by the public parameters alone. tk is computed from that
            // exact JSON text.
            if (TextUtils.isEmpty(bodyJson)) {
                Map<String, Object> params = publicParamGenerator.paramsMap(uid,strCurrentTime);
                bodyJson = gson.toJson(params);

                RequestBody realBody = RequestBody.create(mediaType, bodyJson);
                requestBuilder.addHeader("tk",getTk(uid,strCurrentTime,bodyJson))
                        .method(request.method(), realBody);
                request = requestBuilder.build();
                return chain.proceed(request);

            } else {
                // A non-empty body must be a JSON object. Public parameters overwrite body keys
                // with the same name, so a body "uid" is replaced by the generator's uid. If
                // parsing or signing throws, the request goes out with its original body and no tk
                // header.
                try {
                    JSONObject jsonObject = new JSONObject(bodyJson);

                    Map<String, Object> params = publicParamGenerator.paramsMap(uid,strCurrentTime);
                    doParams(jsonObject, params);

                    requestStr = jsonObject.toString();
                    requestBuilder.addHeader("tk",getTk(uid,strCurrentTime,requestStr))
                            .method(request.method(), RequestBody.create(mediaType, requestStr));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        }
    }

    /**
     * Map values, such as the device map, are wrapped in JSONObject so they nest as objects.
     * putOpt skips null values, while put replaces existing keys, and on Android a null value
     * removes the key.
     */
    private void doParams(JSONObject body, Map<String, Object> params) throws Exception {
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = params.get(key);
            if (value instanceof Map) {
                body.putOpt(key, new JSONObject((Map) value));
            } else {
                body.put(key, value);
            }
        }
    }

    /**
     * Maps the encryption type to 1, 2 or 3 and passes the uid, time and final body text to
     * EncryptTools.encrypt. tk therefore comes from the same text that becomes the new request
     * body.
     */
    private String getTk(String uid, String time, String body) {
        int tkType = 1;
        switch (encrypyType) {
            case TYPE_ONE:
                tkType = 1;
                break;
            case TYPE_TWO:
                tkType = 2;
                break;
            case TYPE_THREE:
                tkType = 3;
                break;
        }
        return EncryptTools.encrypt(uid, time, body, tkType);
    }
}
