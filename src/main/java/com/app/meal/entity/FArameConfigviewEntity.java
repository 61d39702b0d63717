/*
 * Wraps a single noticeTask string in the nested DataBean; it starts null and is returned exactly
 * as set.
 */
package com.app.meal.entity;

public class FArameConfigviewEntity {

    public static class DataBean {
        private String noticeTask;

        public String getNoticeTask() {
            return noticeTask;
        }

        public void setNoticeTask(String noticeTask) {
            this.noticeTask = noticeTask;
        }
    }
}
