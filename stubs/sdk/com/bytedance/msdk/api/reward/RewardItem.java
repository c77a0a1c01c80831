// Stand-in for the GroMore SDK (com.bytedance.msdk): the reward handed over when a rewarded ad is verified.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
