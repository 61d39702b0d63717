/*
 * Describes a group with a header, title and user name, plus a list of member entries. DataDTO
 * holds the group-level strings and the member list, and each ScChatGroupMemberListDTO holds one
 * member's codes, header and an int state. Nothing is derived: every value is stored and returned
 * as set, and the member list is shared by reference.
 */
package com.app.meal.entity;

import java.util.List;

public class GoupviewEntity {

    public static class DataDTO {
        private String groupHeader;
        private String groupTitle;
        private String userName;
        /**
         * This list is null until setScChatGroupMemberList runs, so callers that iterate it need a
         * null check; here an empty list and a missing list are different states.
         */
        private List<ScChatGroupMemberListDTO> scChatGroupMemberList;

        public String getGroupHeader() {
            return groupHeader;
        }

        public void setGroupHeader(String groupHeader) {
            this.groupHeader = groupHeader;
        }

        public String getGroupTitle() {
            return groupTitle;
        }

        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<ScChatGroupMemberListDTO> getScChatGroupMemberList() {
            return scChatGroupMemberList;
        }

        public void setScChatGroupMemberList(List<ScChatGroupMemberListDTO> scChatGroupMemberList) {
            this.scChatGroupMemberList = scChatGroupMemberList;
        }

        public static class ScChatGroupMemberListDTO {
            private String userType;
            private String userCode;
            private String userHeader;
            private String memCode;
            /**
             * A primitive int, so a member whose state was never set reads 0. No constants for its
             * values are declared in this class.
             */
            private int state;

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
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

            public String getMemCode() {
                return memCode;
            }

            public void setMemCode(String memCode) {
                this.memCode = memCode;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
