/*
 * A plain WebView subclass; its two constructors cover creation in code and inflation from a
 * layout, which passes the attribute set.
 */
package com.quaranex.meeff.terms;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that shows one terms document in the terms screens' layouts.
 */
public class AppTermsWebView extends WebView {

    public AppTermsWebView(Context context) {
        super(context);
    }

    public AppTermsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
