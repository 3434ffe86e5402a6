package com.lantabex.soullove.utils;

public class LogUtil {

	/**
	 * Discards its arguments, so calls produce no log output.
	 */
	public static void log(String tag, Object msg) {
	}
	
}
