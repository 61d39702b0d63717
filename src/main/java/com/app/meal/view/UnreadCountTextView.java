/*
 * A plain AppCompatTextView with the code and XML constructors; it adds no behavior, so its text
 * and visibility are set from outside.
 */
package com.app.meal.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unplayed mark of a voice row (kept hidden: voice clips have no unplayed state here).
 */
public class UnreadCountTextView extends AppCompatTextView {
    public UnreadCountTextView(Context context) {
        super(context);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
