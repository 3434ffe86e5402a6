/*
 * One quotation record from JSON: its title, and the picture address read from the key "pic_url".
 */
package com.lantabex.soullove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Quotations implements Serializable {

	@SerializedName("title")
	public String title;

	@SerializedName("pic_url")
	public String pic;

}
