// Stand-in for Google Places SDK's AutocompleteActivityMode (not served on Maven Central).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { OVERLAY, FULLSCREEN }
