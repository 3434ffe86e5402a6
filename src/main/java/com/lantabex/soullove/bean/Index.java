/*
 * Holds the server's ad and URL settings, parsed by Gson from JSON under the keys in each
 * SerializedName. PrefsManager stores it with saveIndex and reads it back with getIndex. Keys
 * missing from the JSON leave the int fields at 0 and the list and url at null, so callers must
 * expect those defaults.
 */
package com.lantabex.soullove.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Index {

	@SerializedName("show_ad")
	private int showAd;

	@SerializedName("ad_video")
	private int showVideoAd;

	@SerializedName("ad_banner")
	private int showBannerAd;

	@SerializedName("ad_interstitial")
	private int showInterstitialAd;

	@SerializedName("ad_native")
	private int showNativeAd;

	/**
	 * Filled from the JSON key "native", not from a key that matches the field name.
	 */
	@SerializedName("native")
	private List<String> fullAdId;

	@SerializedName("url")
	private String url;

	/**
	 * Parsed and stored like the other fields, but left out of toString.
	 */
	@SerializedName("clean_user")
	private int clean_user;

	public int getClean_user() {
		return clean_user;
	}

	public List<String> getFullAdId() {
		return fullAdId;
	}

	public int getShowAd() {
		return showAd;
	}

	public int getShowBannerAd() {
		return showBannerAd;
	}

	public int getShowInterstitialAd() {
		return showInterstitialAd;
	}

	public int getShowNativeAd() {
		return showNativeAd;
	}

	public int getShowVideoAd() {
		return showVideoAd;
	}

	public String getUrl() {
		return url;
	}

	public void setClean_user(int clean_user) {
		this.clean_user = clean_user;
	}

	public void setFullAdId(List<String> fullAdId) {
		this.fullAdId = fullAdId;
	}

	public void setShowAd(int showAd) {
		this.showAd = showAd;
	}

	public void setShowBannerAd(int showBannerAd) {
		this.showBannerAd = showBannerAd;
	}

	public void setShowInterstitialAd(int showInterstitialAd) {
		this.showInterstitialAd = showInterstitialAd;
	}

	public void setShowNativeAd(int showNativeAd) {
		this.showNativeAd = showNativeAd;
	}

	public void setShowVideoAd(int showVideoAd) {
		this.showVideoAd = showVideoAd;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Covers every field except clean_user, so its output never shows that value.
	 */
	@Override
	public String toString() {
		return "Index{" +
				"showAd=" + showAd +
				", showVideoAd=" + showVideoAd +
				", showBannerAd=" + showBannerAd +
				", showInterstitialAd=" + showInterstitialAd +
				", showNativeAd=" + showNativeAd +
				", fullAdId=" + fullAdId +
				", url='" + url + '\'' +
				'}';
	}
}
