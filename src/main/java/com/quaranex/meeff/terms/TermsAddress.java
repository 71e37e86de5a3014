/*
 * Rewrites a document address to another host when a system property names one, and leaves it
 * unchanged otherwise.
 */
package com.quaranex.meeff.terms;

/**
 * The terms documents' host: the published Google Docs host, or the one the setting
 * meeff.terms.baseUrl names (read at each use, as the documents are opened), so the same
 * documents come from that host instead.
 */
public final class TermsAddress {
    public static final String PROPERTY = "meeff.terms.baseUrl";
    static final String PUBLISHED_HOST = "https://docs.google.com";

    /** The address with the setting's host in place of the published one, when the setting is set. */
    public static String of(String address) {
        String host = System.getProperty(PROPERTY);
        // An empty property counts as unset; otherwise every occurrence of the published host in
        // the address is replaced.
        return host == null || host.isEmpty() ? address : address.replace(PUBLISHED_HOST, host);
    }
}
