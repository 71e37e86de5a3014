/*
 * A no-argument Kotlin function that calls one of two IabVerifyReceiptHandler$loadProductDetails$1
 * routines on the stored handler and returns that routine's result.
 */
package com.quaranex.meeff.util;

import kotlin.jvm.functions.Function0;

public final class IabProductDetailsFunction implements Function0 {
	public final byte kind;
	public final IabVerifyReceiptHandler handler;

	public IabProductDetailsFunction(IabVerifyReceiptHandler handler, byte kind) {
		this.kind = kind;
		this.handler = handler;
	}

	@Override
	public final Object invoke() {
		// Kind 0 selects markSubsDetailsReady, and any other byte selects markInappDetailsReady.
		switch (kind) {
			case 0:
				return IabVerifyReceiptHandler$loadProductDetails$1.markSubsDetailsReady(handler);
			default:
				return IabVerifyReceiptHandler$loadProductDetails$1.markInappDetailsReady(handler);
		}
	}
}
