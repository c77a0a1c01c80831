package com.dalvevio.aligames.app.mine.entity;

/**
 * Device block of the login request, serialized by Gson as the "device" object of
 * LoginCommtieEntity. No caller fills it, so it is sent as {}.
 */
public class DeviceEntity {
}
