/*
 * Holds a page of user rows: DataBean pairs a list of ListBean with an Integer total, and each
 * ListBean carries seven string fields. Values are stored and returned as given, and getList hands
 * back the stored list itself.
 */
package com.app.meal.entity;

import java.util.List;

public class PagelistEntity {

    public static class DataBean {
        private List<ListBean> list;
        /**
         * An Integer, so it stays null when unset; assigning it to an int without a null check
         * throws a NullPointerException.
         */
        private Integer total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class ListBean {
            private String userCode2;
            private String userName2;
            private String userHeader2;
            private String userMobile2;
            /**
             * createTime is text too and is never parsed here, so ordering rows by time is left to
             * the caller.
             */
            private String createTime;
            /**
             * userAge2 and userLevel2 are Strings, not numbers, so sorting by them compares text:
             * "9" sorts after "10".
             */
            private String userAge2;
            private String userLevel2;

            public String getUserCode2() {
                return userCode2;
            }

            public void setUserCode2(String userCode2) {
                this.userCode2 = userCode2;
            }

            public String getUserName2() {
                return userName2;
            }

            public void setUserName2(String userName2) {
                this.userName2 = userName2;
            }

            public String getUserHeader2() {
                return userHeader2;
            }

            public void setUserHeader2(String userHeader2) {
                this.userHeader2 = userHeader2;
            }

            public String getUserMobile2() {
                return userMobile2;
            }

            public void setUserMobile2(String userMobile2) {
                this.userMobile2 = userMobile2;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUserAge2() {
                return userAge2;
            }

            public void setUserAge2(String userAge2) {
                this.userAge2 = userAge2;
            }

            public String getUserLevel2() {
                return userLevel2;
            }

            public void setUserLevel2(String userLevel2) {
                this.userLevel2 = userLevel2;
            }
        }
    }
}
