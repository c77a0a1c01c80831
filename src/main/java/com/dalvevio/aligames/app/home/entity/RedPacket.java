package com.dalvevio.aligames.app.home.entity;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

/**
 * One falling red packet of RedPacketTest: its scaled bitmap, position, fall speed and rotation.
 * Positions are in view pixels, speeds per second.
 */
public class RedPacket {

    private static final Random RANDOM = new Random();

    public float x;
    public float y;
    public float rotation;
    public float speed;
    public float rotationSpeed;
    public int width;
    public int height;
    public Bitmap bitmap;
    /**
     * 是否为真红包 (点中有奖励)
     */
    public boolean isRealRed;

    /**
     * @param originalBitmap decoded for this packet only; it is recycled once scaled
     * @param speed          the view's fall speed; each packet falls at 10 to 20 times it, in px/s
     * @param maxSize        largest scale of the bitmap
     * @param minSize        smallest scale of the bitmap
     * @param viewWidth      width of the rain area, 0 before the view is measured (then the screen
     *                       width is used)
     */
    public RedPacket(Context context, Bitmap originalBitmap, int speed, float maxSize, float minSize, int viewWidth) {
        float scale = minSize + RANDOM.nextFloat() * (maxSize - minSize);
        width = Math.max(1, (int) (originalBitmap.getWidth() * scale));
        height = Math.max(1, (int) (originalBitmap.getHeight() * scale));
        bitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
        if (bitmap != originalBitmap) {
            originalBitmap.recycle();
        }
        int areaWidth = viewWidth > 0 ? viewWidth : context.getResources().getDisplayMetrics().widthPixels;
        x = RANDOM.nextInt(Math.max(1, areaWidth - width));
        // 在顶部之上错开起点, 红包依次落下
        y = -height - RANDOM.nextInt(Math.max(1, areaWidth));
        this.speed = speed * (10 + RANDOM.nextFloat() * 10);
        rotation = RANDOM.nextFloat() * 60 - 30;
        rotationSpeed = RANDOM.nextFloat() * 90 - 45;
        isRealRed = isRealRedPacket();
    }

    /**
     * Draws whether this packet holds a reward: one packet in two does.
     */
    public boolean isRealRedPacket() {
        return RANDOM.nextInt(2) == 0;
    }

    /**
     * Whether the point (in view pixels) lies on this packet's bounds.
     */
    public boolean isContains(float x, float y) {
        return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
