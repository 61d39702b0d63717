/*
 * Holds a page of rows: DataDTO keeps a list of RowsDTO plus an int total, and each RowsDTO
 * carries ten string fields. Values are stored and returned as given, and the list getter hands
 * back the stored list rather than a copy.
 */
package com.app.meal.entity;

import java.util.List;

public class FriendlistEntity {

    public static class DataDTO {
        private List<RowsDTO> rows;
        /**
         * A primitive int, so it reads 0 when never set. Nothing ties it to rows.size(), so it may
         * differ from the number of rows actually held.
         */
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Field names mix underscore and camel-case spellings (_id, friend_name and friend_photo
         * next to lastMessage and createTime), and the accessors keep each spelling as it stands.
         */
        public static class RowsDTO {
            private String _id;
            private String friend_name;
            private String lastMessage;
            /**
             * createTime is a String and is never parsed here, so ordering or formatting rows by
             * time is left to the caller.
             */
            private String createTime;
            private String friend_photo;
            private String type;
            private String friend;
            private String owner;
            private String title;
            private String msg;

            /**
             * The accessor keeps the leading underscore: get_id and set_id, not getId.
             */
            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getFriend_name() {
                return friend_name;
            }

            public void setFriend_name(String friend_name) {
                this.friend_name = friend_name;
            }

            public String getLastMessage() {
                return lastMessage;
            }

            public void setLastMessage(String lastMessage) {
                this.lastMessage = lastMessage;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFriend_photo() {
                return friend_photo;
            }

            public void setFriend_photo(String friend_photo) {
                this.friend_photo = friend_photo;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFriend() {
                return friend;
            }

            public void setFriend(String friend) {
                this.friend = friend;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
