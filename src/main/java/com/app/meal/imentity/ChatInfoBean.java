/*
 * A mutable Serializable bean for the two sides of a chat, from and to, each with its own name and
 * photo field, plus a groupCode. Being Serializable lets a whole instance be put into an Intent
 * extra or a Bundle.
 */
package com.app.meal.imentity;

import java.io.Serializable;

public class ChatInfoBean implements Serializable {
    /**
     * Every field starts null and stays so until its setter runs; no constructor or check fills
     * any of them.
     */
    private String groupCode;
    private String from;
    private String to;
    private String fromname;
    private String fromphoto;
    private String toname;
    private String tophoto;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getFromphoto() {
        return fromphoto;
    }

    public void setFromphoto(String fromphoto) {
        this.fromphoto = fromphoto;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getTophoto() {
        return tophoto;
    }

    public void setTophoto(String tophoto) {
        this.tophoto = tophoto;
    }
}
