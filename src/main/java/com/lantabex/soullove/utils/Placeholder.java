/*
 * Empty package-private class with no members, visible only within this package.
 */
package com.lantabex.soullove.utils;

class Placeholder {
	
}
