/*
 * Shows a short toast; as with any Toast, it must be called from a thread with a Looper, normally
 * the main thread.
 */
package com.lantabex.soullove.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void show(Context context, String string) {
		Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
	}
}
