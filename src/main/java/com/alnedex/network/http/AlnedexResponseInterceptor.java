package com.alnedex.network.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 解开服务器的统一返回 {"code":0,"message":"...","data":...}：
 * code 为 0 时把响应体换成 data 本身，Retrofit 直接解析成接口声明的类型；
 * code 不为 0 时抛出 AlnedexApiException（由 AlnedexApiCallBack.onApiFail 收到 code 和 message）。
 * HTTP 失败或不是这种结构的响应原样交回。
 */
public class AlnedexResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        MediaType contentType = body.contentType();
        String bodyStr = body.string();

        JsonObject envelope = null;
        try {
            JsonElement element = new JsonParser().parse(bodyStr);
            if (element.isJsonObject() && element.getAsJsonObject().has("code")) {
                envelope = element.getAsJsonObject();
            }
        } catch (Exception e) {
            // Not JSON: handed back unchanged below.
        }
        if (envelope == null) {
            return response.newBuilder().body(ResponseBody.create(contentType, bodyStr)).build();
        }

        int code = envelope.get("code").getAsInt();
        if (code != 0) {
            JsonElement message = envelope.get("message");
            String desc = message == null || message.isJsonNull() ? "" : message.getAsString();
            throw AlnedexApiException.build(chain.request().url().toString(), code, desc);
        }

        // A missing or null data becomes an empty object, so calls that expect an object (or
        // Object) still get a value; Retrofit cannot deliver a null.
        JsonElement data = envelope.get("data");
        String dataStr = data == null || data.isJsonNull() ? "{}" : data.toString();
        return response.newBuilder().body(ResponseBody.create(contentType, dataStr)).build();
    }
}
