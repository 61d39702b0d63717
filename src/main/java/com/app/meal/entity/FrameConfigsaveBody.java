/*
 * Carries a single noticeTask string, stored and returned without change.
 */
package com.app.meal.entity;

public class FrameConfigsaveBody {
    private String noticeTask;

    public String getNoticeTask() {
        return noticeTask;
    }

    public void setNoticeTask(String noticeTask) {
        this.noticeTask = noticeTask;
    }
}
