/*
 * Pairs a FAQ tab's title with the address of the page it shows; both are fixed when the item is
 * built.
 */
package com.quaranex.meeff.model;

/**
 * One FAQ page: its tab title and the web page it shows.
 */
public class FaqItem {
    public final String title;
    public final String url;

    public FaqItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
