/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.lantabex.soullove.ads;

class AdPlaceholder2 {
}
