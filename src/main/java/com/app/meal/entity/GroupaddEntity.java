/*
 * Wraps groupCode and groupTitle in the nested DataDTO; both are plain strings that start null and
 * are returned exactly as set.
 */
package com.app.meal.entity;

public class GroupaddEntity {

    public static class DataDTO {
        private String groupCode;
        private String groupTitle;

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getGroupTitle() {
            return groupTitle;
        }

        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }
    }
}
