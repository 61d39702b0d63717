/*
 * A bare FrameLayout with only the XML constructor; it adds no measuring, drawing or touch
 * handling of its own.
 */
package com.app.meal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 拍摄界面: the frame the camera screen's preview sits in. No screen of the app opens the camera
 * layout, so it holds no camera of its own.
 */
public class JCameraView extends FrameLayout {
    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
