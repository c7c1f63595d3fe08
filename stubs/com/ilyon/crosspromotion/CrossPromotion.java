// Stand-in for the cross-promotion library: told when a store or ad screen opens, it does nothing.
package com.ilyon.crosspromotion;

public class CrossPromotion {
	public static void nativeOpened() {
	}
}
