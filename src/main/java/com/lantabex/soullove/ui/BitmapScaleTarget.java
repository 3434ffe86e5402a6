/*
 * A Glide target that fits a loaded bitmap into the quotation screen's image view, as the existing
 * comment says. It sets the view's width to DisplayUtils.getScreenWidth and sets the height so
 * that the bitmap's aspect ratio is kept, and only then sets the bitmap on the view.
 */
package com.lantabex.soullove.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lantabex.soullove.utils.DisplayUtils;

class BitmapScaleTarget extends SimpleTarget<Bitmap> {
    final QuotationDetailActivity activity;

    BitmapScaleTarget(QuotationDetailActivity activity) {
        this.activity = activity;
    }

    // Fits the image to the screen width, keeping its aspect ratio
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        final int origW = resource.getWidth();
        final int origH = resource.getHeight();
        // The multiply runs before the divide so integer division loses as little as possible,
        // e.g. width 1080 and an 800x600 bitmap give 1080 * 600 / 800 = 810.
        int des = DisplayUtils.getScreenWidth(activity) * origH / origW;
        // The existing layout params object is changed in place and is not replaced.
        ViewGroup.LayoutParams layoutParams = activity.imageView.getLayoutParams();
        layoutParams.height = des;
        layoutParams.width = DisplayUtils.getScreenWidth(activity);
        activity.imageView.setImageBitmap(resource);
    }
}
