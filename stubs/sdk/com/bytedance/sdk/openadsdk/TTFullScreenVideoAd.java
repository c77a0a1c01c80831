// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the type is used.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
