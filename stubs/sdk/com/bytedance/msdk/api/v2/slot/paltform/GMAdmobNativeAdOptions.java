// Stand-in for the GroMore SDK (com.bytedance.msdk): AdMob native options, none set here.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdmobNativeAdOptions {
}
