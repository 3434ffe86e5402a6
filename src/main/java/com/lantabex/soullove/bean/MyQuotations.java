/*
 * Wraps either a Quotations item or a section header for a sectioned list adapter. It adds an
 * isShowAd flag that starts false and changes only through setShowAd.
 */
package com.lantabex.soullove.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class MyQuotations extends SectionEntity<Quotations> implements Serializable {

	private boolean isShowAd;

	public MyQuotations(boolean isHeader, String header) {
		super(isHeader, header);
	}

	public boolean isShowAd() {
		return isShowAd;
	}

	public void setShowAd(boolean showAd) {
		isShowAd = showAd;
	}

	public MyQuotations(Quotations quotations) {
		super(quotations);
	}
}
