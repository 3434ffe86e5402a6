/*
 * Shows a bitmap that Glide loaded for one list row in that row's ImageView. It sizes the view so
 * the picture keeps its aspect ratio at a width taken from the screen width. QuotationsAdapter
 * creates one of these per bound row and supplies the context used to read the screen width.
 */
package com.lantabex.soullove.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lantabex.soullove.utils.DisplayUtils;

class CoverImageTarget extends SimpleTarget<Bitmap> {
  CoverImageTarget(QuotationsAdapter adapter, ImageView imageView) {
    this.adapter = adapter;
    this.imageView = imageView;
  }

  final QuotationsAdapter adapter;
  final ImageView imageView;

  @Override
  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
    int width = resource.getWidth();
    int height = resource.getHeight();
    // The height scales with the bitmap's height-to-width ratio in integer arithmetic; e.g. a 1080
    // screen width and a 600x400 bitmap give (1080 - 27) * 400 / 600 = 702.
    int h = (DisplayUtils.getScreenWidth(adapter.context) - 27) * height / width;
    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
    lp.height = h;
    lp.width = DisplayUtils.getScreenWidth(adapter.context) - 27;
    imageView.setImageBitmap(resource);
  }
}
