/*
 * Extends TUIMessageBean with three image fields: a dataPath string and an integer width and
 * height.
 */
package com.app.meal.entity;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;
    /**
     * The dimensions are ints that start at 0, so an image whose size was never set reads as 0 by
     * 0.
     */
    private int imgWidth;
    private int imgHeight;

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
}
