/*
 * Renders a Facebook native ad into a given container once it has loaded: it adds a
 * NativeAdLayout, inflates the native_ad_facebook layout into it, fills the text fields from the
 * ad, adds the AdChoices view and registers the views for interaction. Errors, clicks and
 * impressions are only logged; nothing is reported through AdManager or its counters.
 */
package com.lantabex.soullove.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.lantabex.soullove.R;
import com.lantabex.soullove.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class NativeAdFacebookListener implements NativeAdListener{
    final NativeAd nativeAd;
    final Context context;
    final ViewGroup container;

    NativeAdFacebookListener(NativeAd nativeAd, Context context, ViewGroup container) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LogUtil.log("AdHelperNativeAd", "onError----->" + adError.getErrorMessage()+"------"+ad.getPlacementId());
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any other ad object, so this instance renders only the NativeAd it
        // was built with.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Drops any earlier view registration before the new layout is registered below.
        nativeAd.unregisterView();
        NativeAdLayout adView = new NativeAdLayout(context);
        // The container is not cleared first, so the layout is added after any views it already
        // holds.
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached and then added explicitly, so it is attached exactly once.
        LinearLayout adContent = (LinearLayout)inflater.inflate(R.layout.native_ad_facebook, adView, false);
        adView.addView(adContent);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adContent.findViewById(R.id.ad_choices_container);
        // The options view is bound to both the ad and its NativeAdLayout.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adView);
        adChoicesContainer.removeAllViews();
        // Clearing first keeps exactly one options view at index 0.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adContent.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContent.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContent.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContent.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContent.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContent.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContent.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable; body, social context and
        // sponsored label are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Media and icon views go to the SDK alongside the root view and the clickable list.
        nativeAd.registerViewForInteraction(adContent, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        LogUtil.log("AdHelperNativeAd", "onAdClicked----->" + ad.getPlacementId());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        LogUtil.log("AdHelperNativeAd", "onLoggingImpression----->" + ad.getPlacementId());
    }
}
