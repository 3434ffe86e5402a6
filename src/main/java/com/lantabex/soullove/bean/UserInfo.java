/*
 * Local user profile that PrefsManager stores as JSON. Gson keeps these field defaults for any
 * keys missing from the stored text.
 */
package com.lantabex.soullove.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

	@SerializedName("nickName")
	public String nickName = "SoulLove";

	@SerializedName("headNum")
	public int headNum = 0;

}
