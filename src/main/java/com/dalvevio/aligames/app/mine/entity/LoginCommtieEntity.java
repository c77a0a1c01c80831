/*
 * Login request body: callers fill it through the setters and Gson serializes it; nothing reads it
 * back, as there are no getters.
 */
package com.dalvevio.aligames.app.mine.entity;

/**
 * 登录请求体. Gson writes the field names as the JSON keys.
 */
public class LoginCommtieEntity {

    /**
     * DeviceEntity has no fields, so this key carries no device data.
     */
    private DeviceEntity device;
    private String package_name;
    private String tm;
    private String channel;
    private String middle_ground;
    /**
     * A String here, not a number, so the JSON carries it quoted.
     */
    private String versionCode;

    public void setDevice(DeviceEntity device) {
        this.device = device;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMiddle_ground(String middle_ground) {
        this.middle_ground = middle_ground;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
