/*
 * Keeps the app's persistent state in the private SharedPreferences file "mysp": the user profile
 * and server Index as Gson JSON, a user id, a click value, the last saved day, and daily counters
 * for banner, native and full ads. It is a lazily created singleton, and init must run first
 * because every other method reads the prefs field that init sets. In daily use, resetDailyCounts
 * is followed by saveDay, with the increment methods counting shows and clicks in between.
 */
package com.lantabex.soullove.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantabex.soullove.bean.Index;
import com.lantabex.soullove.bean.UserInfo;

import java.util.Calendar;

public class PrefsManager {

	private SharedPreferences prefs;

	public static PrefsManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * On first run this stores a default UserInfo. getUser returns null while "user" is absent,
	 * because Gson parses the empty default string to null.
	 */
	public void init(Context context) {
		prefs = context.getSharedPreferences("mysp", Context.MODE_PRIVATE);
		if (getUser() == null) {
			UserInfo userInfo = new UserInfo();
			saveUser(userInfo);
		}
	}

	public int getBannerCount() {
		return prefs.getInt("bannerCount", 0);
	}

	public int getClick() {
		return prefs.getInt("click", 0);
	}

	/**
	 * The day is compared with its year. This does not update "time", so saveDay must be called
	 * separately. "click" is not reset.
	 */
	public void resetDailyCounts() {
		int day = today();
		int temp = prefs.getInt("time", 0);
		// Resets whenever the stored day differs, including at a change of year, since today()
		// folds the year in. Until saveDay records today, each call clears the counts again.
		if (temp == 0 || day != temp) {
			prefs.edit().putInt("bannerCount", 0).apply();
			prefs.edit().putInt("nativeCount", 0).apply();
			prefs.edit().putInt("fullCount", 0).apply();
			prefs.edit().putInt("bannerClick", 0).apply();
			prefs.edit().putInt("nativeClick", 0).apply();
			prefs.edit().putInt("fullClick", 0).apply();
		}
	}

	public int getFullClick() {
		return prefs.getInt("fullClick", 0);
	}

	public int getFullCount() {
		return prefs.getInt("fullCount", 0);
	}

	/**
	 * Returns null until saveIndex has stored a value.
	 */
	public Index getIndex() {
		Gson gson = new Gson();
		return gson.fromJson(prefs.getString("index", ""), Index.class);
	}

	public int getNativeClick() {
		return prefs.getInt("nativeClick", 0);
	}

	public int getNativeCount() {
		return prefs.getInt("nativeCount", 0);
	}

	/**
	 * Returns Object even though the JSON is parsed as UserInfo here, so callers must cast.
	 */
	public Object getUser() {
		Gson gson = new Gson();
		return gson.fromJson(prefs.getString("user", ""), UserInfo.class);
	}

	public String getUserId() {
		return prefs.getString("userId", "");
	}

	/**
	 * Read-then-write. apply updates the in-memory values at once, so a later increment on the
	 * same thread sees the new count before the disk write finishes.
	 */
	public void incrementBannerClick() {
		int count = prefs.getInt("bannerClick", 0);
		prefs.edit().putInt("bannerClick", count + 1).apply();
	}

	public void incrementBannerCount() {
		int count = prefs.getInt("bannerCount", 0);
		prefs.edit().putInt("bannerCount", count + 1).apply();
	}

	public void saveDay() {
		prefs.edit().putInt("time", today()).apply();
	}

	/** Today as year * 1000 + day of the year, from one reading of the clock. */
	private static int today() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
	}

	public void incrementFullClick() {
		int count = prefs.getInt("fullClick", 0);
		prefs.edit().putInt("fullClick", count + 1).apply();
	}

	public void incrementFullCount() {
		int count = prefs.getInt("fullCount", 0);
		prefs.edit().putInt("fullCount", count + 1).apply();
	}

	public void incrementNativeClick() {
		int count = prefs.getInt("nativeClick", 0);
		prefs.edit().putInt("nativeClick", count + 1).apply();
	}

	public void incrementNativeCount() {
		int count = prefs.getInt("nativeCount", 0);
		prefs.edit().putInt("nativeCount", count + 1).apply();
	}

	private PrefsManager() {

	}

	/**
	 * Accepts any object Gson can serialise, but getUser reads it back as UserInfo, so fields that
	 * UserInfo lacks are dropped on reading.
	 */
	public void saveUser(Object object) {
		Gson gson = new Gson();
		prefs.edit().putString("user", gson.toJson(object)).apply();
	}

	public void saveUserId(String id) {
		prefs.edit().putString("userId", id).apply();
	}

	public void saveClick(int clicked) {
		prefs.edit().putInt("click", clicked).apply();
	}

	public void saveIndex(Index index) {
		Gson gson = new Gson();
		prefs.edit().putString("index", gson.toJson(index)).apply();
	}

	public int getBannerClick() {
		return prefs.getInt("bannerClick", 0);
	}

	/**
	 * The holder is loaded, and the single instance built, only on the first getInstance call; JVM
	 * class initialisation ensures just one is created.
	 */
	private static class SingletonHolder {
		private static final PrefsManager INSTANCE = new PrefsManager();
	}

}
