/*
 * Binds a mixed list of MyQuotations to a RecyclerView. Section-header entries use the ad layout
 * and fill a native-ad container, while ordinary entries use the quotation layout with a picture
 * and a title. The presenters' list callbacks build these lists and insert the header entry that
 * carries the ad.
 */
package com.lantabex.soullove.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantabex.soullove.R;
import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.bean.MyQuotations;

import java.util.List;

public class QuotationsAdapter extends BaseSectionQuickAdapter<MyQuotations, BaseViewHolder> {
  Context context;

  public QuotationsAdapter(Context context, List<MyQuotations> data) {
    super(R.layout.item_quotations, R.layout.item_quotations_ad, data);
    this.context = context;
  }

  @Override
  protected void convertHead(BaseViewHolder helper, final MyQuotations item) {
    // The flag is cleared on the stored item before the ad call, so binding the same row again
    // after scrolling makes no second request. The header text is parsed as an int for AdHelper,
    // so it must be numeric, such as "7" or "6" from the list callbacks.
    if (item.isShowAd()) {
      getData().get(helper.getPosition()).setShowAd(false);
      AdHelper.showClassifyContentAd(Integer.valueOf(item.header), helper.getView(R.id.flNativeAd));
    }
  }


  @Override
  protected void convert(BaseViewHolder helper, MyQuotations item) {
    ImageView image = helper.getView(R.id.ivQuotations);
    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
    request.load(item.t.pic);
    // CoverImageTarget sets the view's size from the bitmap before showing it.
    request.into(new CoverImageTarget(this, image));
    helper.setText(R.id.tvQuotations, item.t.title);

    // Taps on the save and copy buttons go to the adapter's item-child click listener, not to the
    // row click.
    helper.addOnClickListener(R.id.save);
    helper.addOnClickListener(R.id.copy);
  }
}
