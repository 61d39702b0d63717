/*
 * Holds a user's open_id, union_id, nickname and avatar in the nested DataBean, reached through
 * the outer data field.
 */
package com.app.meal.entity;

public class UserinfoEntity {
    /**
     * Null until setData runs, so getData() must be checked before its fields are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built on its own and then passed to setData.
     */
    public static class DataBean {
        private String open_id;
        private String union_id;
        private String nickname;
        private String avatar;

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getUnion_id() {
            return union_id;
        }

        public void setUnion_id(String union_id) {
            this.union_id = union_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
