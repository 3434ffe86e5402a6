package com.lantabex.soullove.ui.base;

/**
 * Provides basic mvp view interface
 */
public interface BaseView {
}
