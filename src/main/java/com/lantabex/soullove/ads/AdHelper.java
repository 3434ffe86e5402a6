/*
 * Loads and shows interstitial, native and banner ads from AdMob and Facebook at named points in
 * the app. Interstitials are requested by loadInterstitialAd or loadFullScreenAd, which hand the
 * loaded ad to listener objects. The show methods read ads back from AdManager's queue, its
 * pending slot or its current slot. Native and banner ads are requested by loadAndShowAd for a
 * caller's ViewGroup, and populateNativeAdView fills an AdMob native layout. Each path first
 * passes AdManager's gates and PrefsManager's index flags, then picks a unit from AdConfig or from
 * the full-screen id list. Any exception is printed and swallowed, never passed on.
 */
package com.lantabex.soullove.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantabex.soullove.R;
import com.lantabex.soullove.application.MyApplication;
import com.lantabex.soullove.utils.PrefsManager;

import java.util.List;
import java.util.Random;

/**
 * Every member is static and the class declares no fields, so all shared state lives in AdManager,
 * AdConfig and PrefsManager.
 */
public class AdHelper {

    /**
     * Binds the layout's child views to the ad and fills them. Any exception, such as a missing id
     * or a wrong view type, is printed and swallowed, which can leave the view partly filled.
     */
    static void populateNativeAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {
        // All nine ids are looked up inside adView itself. If the layout lacks one, the setter
        // gets null, the first call on that view throws, and setNativeAd is never reached.
        try {
            // Set the media view.
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            // Every asset view is registered before setNativeAd below, so the ad is attached to a
            // view whose parts are already known.
            adView.setMediaView(mediaView);

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            // The headline is always set.
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // The remaining assets may be missing, so each one is checked before display.
            if (nativeAd.getBody() == null) {
                // INVISIBLE keeps the empty view's space, so the layout does not shift when an
                // asset is absent.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                // VISIBLE is set in this branch too, so a view hidden while showing an earlier ad
                // with no body appears again when this ad has one.
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                // Unlike the other assets, the icon uses GONE and so frees its space when absent.
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // getStarRating returns a boxed Double, so null means no rating; a rating of 4.5
            // reaches the RatingBar as 4.5f.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Assign the native ad object to the native ad view.
            adView.setNativeAd(nativeAd);

            // getVideoController() is called without a null check. A null result ends in the catch below, after the
            // ad is already attached.
            com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();

            // Register video callbacks when the controller reports video content.
            if (vc.hasVideoContent()) {

                vc.setVideoLifecycleCallbacks(new NativeAdVideoCallbacks());

            }
        } catch (Exception e){e.printStackTrace();}
    }

    // General ad events:

    public static void showClassifyCutoverAd() {
        // The queued ad is shown first. The reload that follows can then refill the slot it freed,
        // because loading only happens while the queue holds at most one ad.
        showCachedAd();
        // nextPosId picks the position passed to AdConfig, so the unit requested follows
        // AdManager's sequence rather than this call site; the label reaches only the AdMob
        // listener.
        loadAdDefault(AdManager.getInstance().nextPosId(), "classify cutover");
    }

    // Show after download button is pressed
    public static void showDownloadAd() {
        // Same two steps as showClassifyCutoverAd; only the label differs.
        showCachedAd();
        loadAdDefault(AdManager.getInstance().nextPosId(), "download button");
    }

    /**
     * Nothing is returned or reported, so callers of the show methods cannot tell whether an ad
     * appeared.
     */
    public static void showCachedAd() {
        // Both gates end the call silently, with no listener told.
        if (!AdManager.getInstance().canShowInterstitial()) return;
        if (AdManager.getInstance().isCapReached())
            return;

        try {

            // dequeueAd can give null when nothing is queued, and then this call shows nothing.
            Object ad = AdManager.getInstance().dequeueAd();
            if (ad != null) {
                // Any queued object that is not the AdMob type is cast to the Facebook type.
                // Anything else fails the cast and is only printed.
                if (ad instanceof com.google.android.gms.ads.InterstitialAd)
                    ((com.google.android.gms.ads.InterstitialAd)ad).show();
                else
                    ((com.facebook.ads.InterstitialAd)ad).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * load native ad and show
     */
    private static void loadAndShowAd(int posIndex, String source, ViewGroup container) {

        // The outer try covers the gates and the AdConfig lookup, and the inner one covers the
        // network requests. Both only print, so a failure never reaches the caller.
        try {
            final Context context = MyApplication.getInstant().getApplicationContext();

            // This returns only when both flags are 0, so a nonzero clean user flag still loads
            // ads with showAd at 0.
            if (PrefsManager.getInstance().getIndex().getShowAd() == 0 && PrefsManager.getInstance().getIndex().getClean_user() == 0)
                return;

            // Checked after the preference flags; whichever test returns, nothing is requested or
            // added to the container.
            if (AdManager.getInstance().isCapReached()) {
                return;
            }

            // Only formats 1 and 2 are handled here. An interstitial unit (format 3), or a network
            // other than 1 or 2, falls through every branch and loads nothing.
            final AdConfig.AdUnit unit = AdConfig.getInstance().getAdUnit(posIndex);

            // Positions missing from AdConfig give null and load nothing.
            if (unit != null)
                try {
                    if (unit.network == 1) {            // FB
                        if (unit.format == 1) {        // native
                            // This return leaves the whole method, not just the inner try, before
                            // any request is made.
                            if (!AdManager.getInstance().canShowNative()) return;

                            // A Facebook native ad is only requested when there is a container to
                            // put it in and native ads are enabled.
                            if (container != null && PrefsManager.getInstance().getIndex().getShowNativeAd() != 0) {
                                // The listener receives this same NativeAd together with the
                                // context and container, and it is attached before loadAd so no
                                // load event is missed.
                                NativeAd nativeAd = new NativeAd(context, unit.adUnitId);
                                nativeAd.setAdListener(new NativeAdFacebookListener(nativeAd, context, container));
                                nativeAd.loadAd();
                            }
                        }
                    } else if (unit.network == 2) {            // admob
                        if (unit.format == 1) {        // native
                            if (!AdManager.getInstance().canShowNative()) return;

                            // The loaded ad goes to UnifiedNativeListener with the container,
                            // while load failures and other events go to NativeAdLoadListener with
                            // the label and unit.
                            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, unit.adUnitId);
                            builder.forUnifiedNativeAd(new UnifiedNativeListener(context,container));

                            // Set ads configuration.
                            com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                                    .setStartMuted(true)
                                    .build();
                            // Video in every ad from this loader starts muted.
                            com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions);

                            // Assign native ad options to adLoader.
                            builder.withNativeAdOptions(adOptions.build());

                            // Unlike the Facebook branch, this request goes out even when the
                            // container is null.
                            com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new NativeAdLoadListener(source, unit, container)).build();

                            // In native ads load the ad.
                            adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                        } else if (unit.format == 2) {            // banner
                            // canShowBanner is tested only for this format; the native branches
                            // use canShowNative instead.
                            if (!AdManager.getInstance().canShowBanner()) return;
                            if (PrefsManager.getInstance().getIndex().getShowAd() == 0 && PrefsManager.getInstance().getIndex().getClean_user() == 0)
                                return;

                            // The container must be non-null here. A null one ends in the catch
                            // before any request is sent.
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(unit.adUnitId);
                            // SMART_BANNER sizes the banner to the screen width, so one unit fits
                            // any device width.
                            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

                            // Inflated with no parent, so the root's layout_ attributes are
                            // ignored and addView gives it the container's default layout params.
                            View organicView = View.inflate(context, R.layout.layout_ad_organic, null);
                            // add to root view;
                            container.addView(organicView);

                            // banner_info is only passed to BannerAdListener; nothing here gives
                            // it a click action.
                            ImageView mBtnClose = organicView.findViewById(R.id.banner_close);
                            ImageView bannerInfo = organicView.findViewById(R.id.banner_info);
                            RelativeLayout mLayoutOrganicContainer = organicView.findViewById(R.id.layout_organic_container);
                            // The banner sits inside the organic layout, so closing hides the
                            // whole container rather than just the banner.
                            mLayoutOrganicContainer.addView(adView);

                            // BannerAdListener gets every view involved, from the AdView up to the
                            // container, plus the label and unit.
                            adView.setAdListener(new BannerAdListener(adView, container, organicView, bannerInfo, mBtnClose, source, unit));

                            // A close tap hides the whole container, not only organicView, so any
                            // other child of the container vanishes too. The AdView is destroyed
                            // on the same tap.
                            mBtnClose.setOnClickListener(v -> {
                                container.setVisibility(View.GONE);
                                adView.destroy();                 // google ad destroy
                            });


                            com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
                            // The listener and close button are wired before the request, so an
                            // early result or a tap is already handled.
                            adView.loadAd(adRequest.build());
                        }
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showUserInfoAd(ViewGroup container) {
        // nextInt(2) gives 0 or 1, so adId is 1 or 2. AdConfig maps both to AdMob banners.
        int adId = new Random().nextInt(2) + 1;
        // loadAndShowAd applies its own flag and cap checks, so this call may load nothing.
        loadAndShowAd(adId, "user info", container);
    }


    /**
     * Only requests the next interstitial; nothing is shown by this call.
     */
    public static void showOtherAd() {
        loadAdDefault(AdManager.getInstance().nextPosId(), "other");
    }

    /**
     * load interstitial ad
     */
    private static void loadInterstitialAd(int posIndex, String source, final AdCallback back) {

        try {
            // The gates match those in loadFullScreenAd, but here they return without telling the
            // callback, so back hears nothing when an interstitial is blocked or capped.
            if (!AdManager.getInstance().canShowInterstitial()) return;
            if (AdManager.getInstance().isCapReached()) {
                return;
            }

            final Context context = MyApplication.getInstant().getApplicationContext();

            // Unlike loadFullScreenAd, which skips every clean user, this test returns only when
            // both flags are 0.
            if (PrefsManager.getInstance().getIndex().getShowAd() == 0 && PrefsManager.getInstance().getIndex().getClean_user() == 0)
                return;

            // Only format 3 is acted on here, so a native or banner unit at this position loads
            // nothing.
            final AdConfig.AdUnit unit = AdConfig.getInstance().getAdUnit(posIndex);

            if (unit != null)
                try {
                    if (unit.network == 1) {            // FB
                        if (unit.format == 3) {        // interstitial
                            // A new ad is requested only while the queue holds 0 or 1 ads, which
                            // keeps it from growing past about two.
                            if (AdManager.getInstance().getQueueSize() <= 1) {

                                // The Facebook listener gets the position, the callback and the ad
                                // but not the label, which only the AdMob listener below receives.
                                com.facebook.ads.InterstitialAd fbAd = new com.facebook.ads.InterstitialAd(context, unit.adUnitId);

                                fbAd.setAdListener(new FacebookInterstitialListener(posIndex, back, fbAd));

                                fbAd.loadAd();
                            }
                        }
                    } else if (unit.network == 2) {            // admob
                        if (unit.format == 3) {        // interstitial
                            // Same queue-size limit as the Facebook branch; with two or more
                            // queued ads this call does nothing.
                            if (AdManager.getInstance().getQueueSize() <= 1) {

                                // The unit id is set before loadAd, as AdMob's InterstitialAd
                                // requires.
                                com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                                adMobInterstitial.setAdUnitId(unit.adUnitId);

                                com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
                                adMobInterstitial.loadAd(adRequest.build());
                                // The listener is attached after the load request has been issued.
                                adMobInterstitial.setAdListener(new GoogleInterstitialListener(posIndex, back, adMobInterstitial, source, unit));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same random choice of position 1 or 2 as showUserInfoAd; only the label differs.
     */
    public static void showQuotationDetailAd(ViewGroup container) {
        int adId = new Random().nextInt(2) + 1;
        loadAndShowAd(adId, "quotation detail", container);
    }

    public static void showClassifyContentAd(int position, ViewGroup container) {
        // Only the log label depends on the position. The unit still comes from the position
        // itself, and positions without a mapping show nothing.
        if (position == 6) {
            loadAndShowAd(position, "classify 1 content",  container);
        } else {
            loadAndShowAd(position, "classify 2 content",  container);
        }
    }

    /**
     * load fullscreen ad
     */
    public static void loadFullScreenAd(final AdCallback callback) {
        // A null callback throws at the first onSkip and is only printed, so nothing is reported.
        try {
            // Every case that loads no ad reports onSkip.
            if (!AdManager.getInstance().canShowInterstitial()) {
                callback.onSkip();
                return;
            }
            // Both this test and the one above report onSkip, so the callback cannot tell which of
            // them stopped the load.
            if (AdManager.getInstance().isCapReached()) {
                callback.onSkip();
                return;
            }

            final Context context = MyApplication.getInstant().getApplicationContext();

            // Here any nonzero clean user flag skips, even with showAd set, whereas the other
            // loaders go on for clean users.
            if (PrefsManager.getInstance().getIndex().getClean_user() != 0) {
                callback.onSkip();
                return;
            }

            if (PrefsManager.getInstance().getIndex().getShowAd() == 0 || PrefsManager.getInstance().getIndex().getShowInterstitialAd() == 0 ||
                    PrefsManager.getInstance().getIndex().getFullAdId().size() == 0) {
                callback.onSkip();
                return;
            }

            List<String> fullAdId = PrefsManager.getInstance().getIndex().getFullAdId();
            // Starts empty, but every path below overwrites it with an entry from the list already
            // checked to be non-empty.
            String fullAd = "";
            // nextInt(size) gives 0..size-1. With three ids, each of index 0, 1 or 2 is picked.
            if (fullAdId.size() == 1) {
                fullAd = fullAdId.get(0);
            } else {
                fullAd = fullAdId.get(new Random().nextInt(fullAdId.size()));
            }

            // The network is chosen from the id's text: any id containing "_" goes to Facebook,
            // and all others to AdMob.
            if (fullAd.contains("_")) { // FB
                // The picked string is used as it stands as the Facebook placement id, and as the
                // AdMob unit id in the other branch.
                com.facebook.ads.InterstitialAd fbAd = new com.facebook.ads.InterstitialAd(context, fullAd);

                fbAd.setAdListener(new FacebookPreloadListener(fullAd, callback, fbAd));

                fbAd.loadAd();
            } else {                    // AdMob
                com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                adMobInterstitial.setAdUnitId(fullAd);

                com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
                adMobInterstitial.loadAd(adRequest.build());
                adMobInterstitial.setAdListener(new SplashInterstitialListener(fullAd, callback, adMobInterstitial));
            }

        } catch (Exception e) {
            // An exception after the checks is only printed, so the callback then receives no
            // onSkip and, from this method, no other call either.
            e.printStackTrace();
        }
    }




    /**
     * Shows the pending ad with the given listener attached. It returns true only when an ad was
     * shown and cleared without an exception.
     */
    public static boolean showCachedInterstitialAd(com.google.android.gms.ads.AdListener mAdMobCallback, com.facebook.ads.InterstitialAdListener mAdFacebookListener) {

        if (!AdManager.getInstance().canShowInterstitial()) return false;
        if (AdManager.getInstance().isCapReached()) {
                return false;
        }

        try {
            // getPendingAd reads a slot separate from the queue that showCachedAd uses and the
            // current ad that showCachedExitAd uses.
            Object ad = AdManager.getInstance().getPendingAd();
            if (ad != null) {
                // If show throws, setPendingAd(null) is skipped: the ad stays pending with its
                // listener already replaced, and false is returned.
                if (ad instanceof com.google.android.gms.ads.InterstitialAd) {
                    ((com.google.android.gms.ads.InterstitialAd)ad).setAdListener(mAdMobCallback);
                    ((com.google.android.gms.ads.InterstitialAd)ad).show();
                } else {
                    ((com.facebook.ads.InterstitialAd)ad).setAdListener(mAdFacebookListener);
                    ((com.facebook.ads.InterstitialAd)ad).show();
                }
                // Clearing the slot afterwards keeps the same ad object from being shown twice.
                AdManager.getInstance().setPendingAd(null);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when nothing was pending or an exception was caught.
        return false;
    }

    public static void showExitAd() {
        // Unlike the other interstitial entry points, nothing is shown first; this call only
        // requests an ad.
        int adId = AdManager.getInstance().nextPosId();
        // Unlike the default loads, this uses AdLoadListener rather than the queue listener.
        loadInterstitialAd(adId, "exit", new AdLoadListener());
    }

    public static void warmUp() {
    }



    // Shows the current cached interstitial, or notifies the AdMob listener when none is ready
    public static boolean showCachedExitAd(InterstitialAdListener mFacebookListener, com.google.android.gms.ads.AdListener mAdMobListener) {
        // Once both gates pass this always returns true, even when no ad was shown or an exception
        // was caught.
        if (!AdManager.getInstance().canShowInterstitial()) return false;
        if (AdManager.getInstance().isCapReached()) {
            return false;
        }

        try {
            // Reads the current-ad slot, not the queue or the pending ad.
            Object ad = AdManager.getInstance().getCurrentAd();
            if (ad != null) {
                // Show ad if it was loaded
                if (ad instanceof com.google.android.gms.ads.InterstitialAd) {
                    com.google.android.gms.ads.InterstitialAd adMobInterstitial = (com.google.android.gms.ads.InterstitialAd) ad;
                    adMobInterstitial.setAdListener(mAdMobListener);
                    adMobInterstitial.show();
                } else {
                    com.facebook.ads.InterstitialAd fbAd = (com.facebook.ads.InterstitialAd) ad;
                    fbAd.setAdListener(mFacebookListener);
                    fbAd.show();
                }
                // Reached only when show returned normally; if show throws, the ad stays current
                // and the method still returns true.
                AdManager.getInstance().setCurrentAd(null);
            } else {
                // The AdMob listener is told even when the caller only expected a Facebook ad.
                mAdMobListener.onAdClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Shared by every entry point that reloads after showing, and by showOtherAd; only showExitAd
     * uses a different listener.
     */
    private static void loadAdDefault(int posIndex, String source) {
        // Default loads go through AdQueueListener.
        loadInterstitialAd(posIndex,  source,  new AdQueueListener());
    }

    /**
     * Same as showDownloadAd, with the caller's key as the label.
     */
    public static void showAdForPlacement(String key) {
        showCachedAd();
        loadAdDefault(AdManager.getInstance().nextPosId(), key);
    }


    /**
     * loadFullScreenAd calls onSkip when it loads no ad: the daily cap or the click cap is reached,
     * the user is clean, ads are turned off in settings or no full-screen ids are set.
     */
    public interface AdCallback {
        /**
         * The listeners that loadFullScreenAd creates receive this callback; this class itself
         * calls only onSkip.
         */
        void onClose();
        void onResult(Object ad);
        void onSkip();
    }
}
