/*
 * Extends TUIMessageBean with an int duration and a dataPath String.
 */
package com.app.meal.entity;

public class SoundMessageBean extends TUIMessageBean {
    /**
     * No unit is fixed here; it starts at 0.
     */
    private int duration;
    private String dataPath;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }
}
