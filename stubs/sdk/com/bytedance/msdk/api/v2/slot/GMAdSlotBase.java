// Stand-in for the GroMore SDK (com.bytedance.msdk): the request settings every slot shares.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class GMAdSlotBase {

    protected GMAdSlotGDTOption gdtOption;
    protected GMAdSlotBaiduOption baiduOption;
    protected String userID;
    protected int orientation;
    protected int imageWidth;
    protected int imageHeight;

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
