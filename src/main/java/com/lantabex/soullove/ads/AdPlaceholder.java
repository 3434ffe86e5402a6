/*
 * Package-private class with no fields, constructors or methods of its own.
 */
package com.lantabex.soullove.ads;

class AdPlaceholder {
}
