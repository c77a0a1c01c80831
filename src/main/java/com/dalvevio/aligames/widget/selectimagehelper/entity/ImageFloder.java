/*
 * Holds one image folder for the picker: its path, the name cut from that path, the first image's
 * path, the image count and a selected flag. The name has no setter of its own, so setDir is the
 * only place it changes.
 */
package com.dalvevio.aligames.widget.selectimagehelper.entity;

/**
 * 图片文件夹：路径、名称（路径最后一段）、第一张图片、图片数量、是否选中
 */
public class ImageFloder {

    /**
     * 文件夹路径
     */
    private String dir;

    /**
     * 第一张图片的路径
     */
    private String firstImagePath;

    /**
     * 文件夹名称
     */
    private String name;

    /**
     * 图片数量
     */
    private int count;

    private boolean isSelected;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
        // Keeps the text after the last slash, so "/sdcard/DCIM/Camera" gives "Camera". A path
        // with no slash gives the whole path, because lastIndexOf returns -1 and substring then
        // starts at 0. dir must not be null.
        this.name = dir.substring(dir.lastIndexOf("/") + 1);
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
