// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): a renderer; shows the cover, title and buttons, plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A player view: the cover fills it, the title sits on top, back at the top left and fullscreen at
 * the bottom right. No video is played.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setBackgroundColor(Color.DKGRAY);
        backButton.setContentDescription("back");
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setBackgroundColor(Color.GRAY);
        fullscreenButton.setContentDescription("fullscreen");
        addView(fullscreenButton, new LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
    }

    /** Shows the title; the url is not played. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        titleTextView.setText(title == null ? "" : title);
        return url != null && !url.isEmpty();
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Ignored: this view has no touch gestures to switch on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /**
     * Does nothing; GSYVideoPlayer starts loading and playing the url given to setUp.
     */
    public void startPlayLogic() {
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    /**
     * Dropped, so none of the player's events ever arrive.
     */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }
}
