/*
 * DataDTO holds a list of ListDTO entries and a total count, and each ListDTO holds a name, a
 * header string and a code. The outer class has no fields, so DataDTO is used only as a nested
 * type and is not reached through an instance of BlacklistEntity.
 */
package com.app.meal.entity;

import java.util.List;

public class BlacklistEntity {

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * Kept apart from list, so it may differ from list.size(), and nothing here ties the two
         * together.
         */
        private int total;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListDTO {
            private String userName2;
            private String userHeader2;
            private String blacklistCode;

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

            public String getBlacklistCode() {
                return blacklistCode;
            }

            public void setBlacklistCode(String blacklistCode) {
                this.blacklistCode = blacklistCode;
            }
        }
    }
}
