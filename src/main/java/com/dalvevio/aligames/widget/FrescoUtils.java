/*
 * Static helpers that point a SimpleDraweeView at an image through Fresco, either by Android
 * resource id or by a URI string. Resource ids are first turned into android.resource URIs by
 * imageTranslateUri. Each loader passes the view's current controller as the old one, so Fresco
 * can reuse it rather than build a fresh one.
 */
package com.dalvevio.aligames.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoUtils {
    public static void loadDrawable(SimpleDraweeView simpleDraweeView, int resId) {
        Uri uri = Uri.parse(imageTranslateUri(simpleDraweeView.getContext(), resId));
        DraweeController controller =
                Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setOldController(simpleDraweeView.getController()).build();
        simpleDraweeView.setController(controller);
    }
    /**
     * Identical to loadDrawable except that animated images are not started automatically once
     * loaded.
     */
    public static void loadDrawableTwo(SimpleDraweeView simpleDraweeView, int resId) {
        Uri uri = Uri.parse(imageTranslateUri(simpleDraweeView.getContext(), resId));
        DraweeController controller =
                Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(false).setOldController(simpleDraweeView.getController()).build();
        simpleDraweeView.setController(controller);
    }
    // 将资源id转换为android.resource://格式的uri
    public static String imageTranslateUri(final Context c, final int rId) {
        Resources r = c.getResources();
        String uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + r.getResourcePackageName(rId) + '/' + r.getResourceTypeName(rId) + '/'
                + r.getResourceEntryName(rId);
        return Uri.parse(uri).toString();
    }

    /**
     * Takes the URI as a string, so network and file URIs work as well as resources; animations
     * start automatically once loaded.
     */
    public static void loadWebpImage(SimpleDraweeView simpleDraweeView, String uriString) {

        DraweeController controller =
                Fresco.newDraweeControllerBuilder().setUri(uriString).setAutoPlayAnimations(true).setOldController(simpleDraweeView.getController()).build();
        simpleDraweeView.setController(controller);
    }

}
