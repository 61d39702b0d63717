/*
 * Holds one item's view data in the nested DataDTO: group fields (groupCode, groupTitle), user
 * fields (userCode, userHeader, userName) and item fields (mealCode, mealType, mealContent,
 * duration, videoImage). All ten are strings with plain accessors, so nothing is derived or
 * cross-checked.
 */
package com.app.meal.entity;

public class MealviewEntity {

    public static class DataDTO {
        /**
         * Starts null like every field here. Setting groupCode does not set groupTitle, so the two
         * can be filled independently or not at all.
         */
        private String groupCode;
        private String groupTitle;
        private String userCode;
        private String userHeader;
        private String userName;
        private String mealCode;
        private String mealType;
        private String mealContent;
        /**
         * duration is text here, so a caller that needs a number must parse it and handle null or
         * malformed values itself.
         */
        private String duration;
        /**
         * videoImage is held as a String; nothing in this class loads or checks it.
         */
        private String videoImage;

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

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(String userHeader) {
            this.userHeader = userHeader;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMealCode() {
            return mealCode;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public String getMealType() {
            return mealType;
        }

        public void setMealType(String mealType) {
            this.mealType = mealType;
        }

        public String getMealContent() {
            return mealContent;
        }

        public void setMealContent(String mealContent) {
            this.mealContent = mealContent;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }
    }
}
