/*
 * Runs one-time process setup in onCreate: it keeps the Application instance for static access,
 * starts the Audience Network SDK, and initialises preferences and ad configuration. It then gives
 * OkGo a custom OkHttp client with retry and cache settings.
 */
package com.lantabex.soullove.application;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lantabex.soullove.ads.AdConfig;
import com.lantabex.soullove.utils.PrefsManager;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

	private static MyApplication application;

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstant() {
		return application;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;

		AudienceNetworkAds.initialize(this);
		AudienceNetworkAds.isInAdsProcess(this);
		// This must come before any other PrefsManager call, because PrefsManager's methods read
		// the preferences that init opens.
		PrefsManager.getInstance().init(getApplicationContext());
		AdConfig.getInstance().init(this);

		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor("SoulLove");
		// With print level NONE, the interceptor is attached but writes no request or response
		// logs.
		logging.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
		logging.setColorLevel(Level.WARNING);
		//网络请求的拦截器
		builder.addInterceptor(logging);


		OkGo okGo = OkGo.getInstance();
		okGo.init(this);
		okGo.setOkHttpClient(builder.build());
		// OkGo retries a failed request up to 10 times.
		okGo.setRetryCount(10);
		okGo.setCacheMode(CacheMode.DEFAULT);
	}

}
