/*
 * Extends TUIMessageBean with the text of a text message, null until set.
 */
package com.app.meal.entity;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
