/*
 * Single shared instance that hands out ad position ids 17 to 20 in shuffled rounds, holds a
 * current ad, a pending ad and a first-in-first-out queue of loaded ads, and decides whether each
 * ad type may still be shown by comparing show and click counts in PrefsManager with six limits
 * from AdConfig. logAdEvent updates those counts and sends each event as JSON through HttpClient.
 */
package com.lantabex.soullove.ads;

import com.lantabex.soullove.ui.model.HttpClient;
import com.lantabex.soullove.utils.LogUtil;
import com.lantabex.soullove.utils.PrefsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 广告管理器单例类，负责广告的发放、记录用户广告行为、上传至服务器
 */

public class AdManager {

    /**
     * Set by AdLoadListener when the ad it waits for loads.
     */
    private Object currentAd;
    /**
     * Set by the preload and splash listeners after their interstitial loads.
     */
    private Object pendingAd;
    private List<Integer> positionIds;
    private List<Integer> remainingPositions;
    private List<Object> adQueue = new ArrayList<>();
    /**
     * Limits by index: 0 banner shows, 1 banner clicks, 2 native shows, 3 native clicks, 4
     * full-screen shows, 5 full-screen clicks.
     */
    private int[] thresholds;
    private HttpClient eventSender;


    private static class InstanceHolder {
        private static final AdManager INSTANCE = new AdManager();
    }

    private AdManager() {
        positionIds = Arrays.asList(17,18,19,20);
        remainingPositions = new ArrayList<>();
        thresholds = AdConfig.getInstance().getFrequencies();
        eventSender = new HttpClient();
    }

    public static AdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Appends one random order of 17 to 20. Call it only when remainingPositions is empty, or two
     * rounds would mix.
     */
    private void shufflePositions(){
        Collections.shuffle(positionIds);
        remainingPositions.addAll(positionIds);
        LogUtil.log("getInts",remainingPositions);
    }

    public Object getCurrentAd() {
        return currentAd;
    }

    public void setCurrentAd(Object currentAd) {
        this.currentAd = currentAd;
    }

    public void setPendingAd(Object pendingAd){
        this.pendingAd = pendingAd;
    }

    /**
     *  发放广告位置id，先随机排列得到顺序数组
     *  每次取完，重新调用shufflePositions发放顺序id
     */
    public int nextPosId(){
        if(remainingPositions.size() == 0){
            shufflePositions();
        }
        // Example: the first call shuffles to, say, [19, 17, 20, 18], returns 19 and leaves [17,
        // 20, 18]; the fifth call finds the list empty and reshuffles, so each id comes out once
        // per four calls.
        int pos = remainingPositions.get(0);
        remainingPositions.remove(0);
        LogUtil.log("getPosId",pos);
        return pos;
    }

    /**
     * 广告列表
     */
    public int getQueueSize(){
        return adQueue.size();
    }

    public Object getPendingAd(){
        return pendingAd;
    }

    /**
     * 点击次数是否超过2次
     */
    public boolean isCapReached(){
        // The cap is reached on the third click: 2 gives false, 3 gives true.
        return PrefsManager.getInstance().getClick()>2;
    }

    /**
     *  banner 广告被点击或者展示未达到阈值
     */
    public boolean canShowBanner(){
        // Either limit blocks, and reaching it counts: with thresholds[0] = 5, once five shows are
        // recorded it returns false. saveDay runs only when the banner is allowed.
        if(PrefsManager.getInstance().getBannerCount()>=thresholds[0]
                ||PrefsManager.getInstance().getBannerClick()>=thresholds[1]){
            return false;
        }
        PrefsManager.getInstance().saveDay();
        return true;
    }

    /**
     *  全屏广告被点击或者展示未达到阈值
     */
    public boolean canShowInterstitial(){
        // Same rule as canShowBanner, using limits 4 and 5.
        if(PrefsManager.getInstance().getFullCount()>=thresholds[4]
                ||PrefsManager.getInstance().getFullClick()>= thresholds[5]){
            return false;
        }
        PrefsManager.getInstance().saveDay();
        return true;
    }

    /**
     *  原生广告被点击或者展示未达到阈值
     */
    public boolean canShowNative(){
        // Same rule, using limits 2 and 3.
        if(PrefsManager.getInstance().getNativeCount()>=thresholds[2]
                ||PrefsManager.getInstance().getNativeClick()>=thresholds[3]){
            return false;
        }
        PrefsManager.getInstance().saveDay();
        return true;
    }

    public void enqueueAd(Object ad){
        adQueue.add(ad);
        LogUtil.log("listSize",adQueue.size()+"");
    }

    public Object dequeueAd(){
        // An empty queue gives null, which callers must check.
        if(adQueue.size()>0){
            Object ad = adQueue.get(0);
            adQueue.remove(0);
            return ad;
        }
        return null;
    }

    public void logAdEvent(String adType, String adSite, String adId, int isClick){
        LogUtil.log("adManageSet","adType=>"+adType+",id=>"+adId+",isClick=>"+isClick);
        // Any value other than 1 counts as a show, and any type other than "banner" or "native",
        // such as "interstitial", goes to the full-screen counters.
        if(isClick==1){ //1是click，0是showed
            if("banner".equals(adType)){
                PrefsManager.getInstance().incrementBannerClick();
            }else if("native".equals(adType)){
                PrefsManager.getInstance().incrementNativeClick();
            }else{
                PrefsManager.getInstance().incrementFullClick();
            }
        }else{
            if("banner".equals(adType)){
                PrefsManager.getInstance().incrementBannerCount();
            }else if("native".equals(adType)){
                PrefsManager.getInstance().incrementNativeCount();
            }else{
                PrefsManager.getInstance().incrementFullCount();
            }
        }
        // The server gets every event, with isClick sent as the behavior field.
        eventSender.sendAdEvent(new com.google.gson.Gson().toJson(new AdEventBody(adId,adType, adSite, isClick)));
    }

    public void logAdError(String adType, String adSite, String adId, int isClick, int errorCode){
        LogUtil.log("adManageSet","adType=>"+adType+",id=>"+adId+",isClick=>"+isClick+",errorCode=>"+errorCode);
        // Errors are only sent; no counter changes, so failed loads do not count toward the
        // limits.
        eventSender.sendAdEvent(new com.google.gson.Gson().toJson(new AdEventBody(adId,adType, adSite, isClick,errorCode)));
    }

    public class AdEventBody {

        @com.google.gson.annotations.SerializedName("userId")
        private String userId = PrefsManager.getInstance().getUserId();

        @com.google.gson.annotations.SerializedName("adId")
        private String adId;

        @com.google.gson.annotations.SerializedName("adType")
        private String adType;

        @com.google.gson.annotations.SerializedName("behavior")
        private int behavior;
        @com.google.gson.annotations.SerializedName("adSite")
        private String adSite;
        @com.google.gson.annotations.SerializedName("errorCode")
        private Integer errorCode;

        /**
         * errorCode stays null here, and Gson leaves null fields out of the JSON by default.
         */
        public AdEventBody(String adId, String adType, String adSite, int behavior) {
            this.adId = adId;
            this.adType = adType;
            this.behavior = behavior;
            this.adSite = adSite;

        }

        public AdEventBody(String adId, String adType, String adSite, int behavior, int errorCode) {
            this.adId = adId;
            this.adType = adType;
            this.behavior = behavior;
            this.errorCode = errorCode;
            this.adSite = adSite;

        }
    }

}
