/*
 * A plain AppCompatImageView with only the XML constructor; it adds no behavior and shows whatever
 * image it is given.
 */
package com.app.meal.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像: the picture of the profile icon layout.
 */
public class SynthesizedImageView extends AppCompatImageView {
    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
