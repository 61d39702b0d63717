/*
 * Holds a paged list: DataDTO keeps a list of ListDTO rows plus a total, and each ListDTO carries
 * six string fields. Values are stored and returned as given, with no copying or validation.
 */
package com.app.meal.entity;

import java.util.List;

public class CollectlistEntity {

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is an Integer, so it stays null when never set; unboxing it into an int without a
         * null check throws a NullPointerException.
         */
        private Integer total;

        /**
         * Returns the stored list itself, so changes made through it change this holder; it is
         * null until setList runs.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * Every field here, including duration and createTime, is a String, so numeric or time
         * handling is left to the caller; each starts null.
         */
        public static class ListDTO {
            private String userHeader2;
            private String userName2;
            private String createTime;
            private String mealType;
            private String mealContent;
            private String duration;

            public String getUserHeader2() {
                return userHeader2;
            }

            public void setUserHeader2(String userHeader2) {
                this.userHeader2 = userHeader2;
            }

            public String getUserName2() {
                return userName2;
            }

            public void setUserName2(String userName2) {
                this.userName2 = userName2;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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
        }
    }
}
