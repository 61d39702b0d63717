/*
 * Holds typed references to the views of the act_guide layout: a RelativeLayout root holding a
 * BGABanner and two TextViews. Callers either inflate the layout, which then calls bind, or pass
 * an already inflated root straight to bind. bind looks up each required view by id in a fixed
 * order. If any is missing, it throws a NullPointerException naming the first id not found, so a
 * returned binding has every field filled.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.app.meal.R;

public final class ActGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BGABanner bannerGuideForeground;

    @NonNull
    public final TextView btnGuideEnter;

    @NonNull
    public final TextView tvMain;

    private ActGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull BGABanner bannerGuideForeground, @NonNull TextView btnGuideEnter,
            @NonNull TextView tvMain) {
        this.rootView = rootView;
        this.bannerGuideForeground = bannerGuideForeground;
        this.btnGuideEnter = btnGuideEnter;
        this.tvMain = tvMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root is not added to any view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's own root rather than
        // parent. parent is still passed so the inflater can build the root's layout parameters
        // for that parent's type.
        View root = inflater.inflate(R.layout.act_guide, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. attachToParent true with a null parent
            // throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.banner_guide_foreground;
            BGABanner bannerGuideForeground = ViewBindings.findChildViewById(rootView, id);
            if (bannerGuideForeground == null) {
                break missingId;
            }

            id = R.id.btn_guide_enter;
            TextView btnGuideEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnGuideEnter == null) {
                break missingId;
            }

            id = R.id.tv_main;
            TextView tvMain = ViewBindings.findChildViewById(rootView, id);
            if (tvMain == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, for example
            // when bind is given the root of another layout.
            return new ActGuideBinding((RelativeLayout) rootView, bannerGuideForeground,
                    btnGuideEnter, tvMain);
        }
        // getResourceName turns the id left by the failed lookup into its full resource name for
        // the message. This local reuses the label's name, which Java allows because labels have
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
