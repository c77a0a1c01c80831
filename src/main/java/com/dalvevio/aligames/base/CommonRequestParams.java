/*
 * Gathers request parameters as strings, file lists and single files, and returns them either as a
 * string map or as a map of OkHttp request bodies for a multipart request. getRequestParams
 * creates an instance already filled with common fields read from stored preferences. The text
 * parts are built when getMultipartParams runs, so string parameters added later only appear after
 * it is called again.
 */
package com.dalvevio.aligames.base;

import com.alnedex.lib_utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CommonRequestParams {

    private static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain");
    private static final MediaType MEDIA_TYPE_DATA = MediaType.parse("multipart/form-data");
    /**
     * Files are held here until getMultipartParams turns them into request bodies.
     */
    private  HashMap<String, List<File>> fileParamMap = new HashMap<>();

    private  HashMap<String, String> stringParamMap = new HashMap<>();

    private  HashMap<String, RequestBody> requestBodyMap = new HashMap<>();

    public void putParams(String key, String value) {
        stringParamMap.put(key, value);
    }

    public void putParams(String key, List<File> files) {
        fileParamMap.put(key, files);
    }

    public void putParams(String key, File value) {
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_DATA, value);
        // The key carries a filename clause, so when it is written inside a quoted form-data name
        // the part header also gets a filename; key "avatar" with file a.jpg becomes avatar";
        // filename="a.jpg. Files with different names under one key are kept as separate parts.
        requestBodyMap.put(key + "\"; filename=\"" + value.getName(), requestBody);
    }

    public HashMap<String, String> getStringParams() {
        // As a side effect, each call stores the current string parameters as JSON under the
        // preference key "requsetJson"; the returned map is the live internal map.
        JSONObject jsonObject = new JSONObject(stringParamMap);
        Utils.getSpUtils().put("requsetJson",jsonObject.toString());
        return stringParamMap;
    }

    public HashMap<String, RequestBody> getMultipartParams() {
        // String parameters become text/plain parts under the same keys, and each listed file a
        // part as putParams(key, file) makes it, so repeated calls overwrite those parts instead
        // of adding duplicates.
        for (Map.Entry<String, List<File>> entry : fileParamMap.entrySet()) {
            for (File file : entry.getValue()) {
                putParams(entry.getKey(), file);
            }
        }
        if (!stringParamMap.isEmpty()) {
            for (Map.Entry<String, String> entry : stringParamMap.entrySet()) {
                RequestBody textRB = RequestBody.create(MEDIA_TYPE_TEXT, entry.getValue());
                requestBodyMap.put(entry.getKey(), textRB);
            }
        }
        return requestBodyMap;
    }

    /**
     * Missing stored values fall back as follows: uid and jwt become empty strings, and a null or
     * empty channel becomes "default".
     */
    public static CommonRequestParams getRequestParams(){
        CommonRequestParams commonRequestParams = new CommonRequestParams();
        String uid = Utils.getSpUtils().getString("uid");
        // The same millisecond timestamp is sent as "tm" and saved as "requestTime".
        String tm = String.valueOf(System.currentTimeMillis());
        Utils.getSpUtils().put("requestTime",tm);
        String jwt = Utils.getSpUtils().getString("jwt");
        String channel = Utils.getSpUtils().getString("channelName");

        if (uid !=null)
            commonRequestParams.putParams("uid", uid);
        else
            commonRequestParams.putParams("uid", "");

        if (channel != null && !channel.equals(""))
            commonRequestParams.putParams("channel", channel);
        else
            commonRequestParams.putParams("channel", "default");
        commonRequestParams.putParams("package_name", "com.dalvevio.aligames");
        commonRequestParams.putParams("tm", tm);

        if (jwt!=null){
            commonRequestParams.putParams("jwt",jwt);
        }else {
            commonRequestParams.putParams("jwt","");
        }

        commonRequestParams.putParams("middle_ground","1");

        // version_code is added only when a value is available, so requests can lack that key.
        if (Utils.getVersionCode(Utils.getContext())!=null){
            commonRequestParams.putParams("version_code",Utils.getVersionCode(Utils.getContext()));
        }
        return commonRequestParams;
    }

}
