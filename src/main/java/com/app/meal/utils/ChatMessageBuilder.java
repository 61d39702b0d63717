package com.app.meal.utils;

import com.app.meal.entity.ImageMessageBean;

/**
 * Builds chat message beans.
 */
public class ChatMessageBuilder {
    /**
     * An image message showing the picture at the given URL or local path.
     */
    public static ImageMessageBean buildImageMessageUrl(String url) {
        ImageMessageBean bean = new ImageMessageBean();
        bean.setDataPath(url);
        return bean;
    }
}
