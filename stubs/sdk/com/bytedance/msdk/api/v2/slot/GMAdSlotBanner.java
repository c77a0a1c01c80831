// Stand-in for the GroMore SDK (com.bytedance.msdk): banner request settings.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner extends GMAdSlotBase {

    /**
     * These are never read: GMBannerAd ignores the slot, while the real SDK sizes and refreshes
     * the banner from it.
     */
    private int bannerSize;
    private int refreshTime;
    private boolean allowShowCloseBtn;

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int bannerSize) {
            slot.bannerSize = bannerSize;
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            slot.refreshTime = refreshTime;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            slot.allowShowCloseBtn = allowShowCloseBtn;
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
