package com.app.meal.interfaces;

/**
 * Taps inside a chat message row: the sender's avatar, a picture or a video.
 */
public interface OnItemImageClickListener {
    void onUserIconClick(int position, String id);

    void onImageClick(String path);

    void onVideoClick(String path);
}
