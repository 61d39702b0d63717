/*
 * Extends TUIMessageBean with an int duration and two paths, one for an image and one for the
 * video.
 */
package com.app.meal.entity;

public class VideoMessageBean extends TUIMessageBean {
    /**
     * No unit is fixed here; it starts at 0 until set.
     */
    private int duration;
    private String imgPath;
    private String videoPath;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
