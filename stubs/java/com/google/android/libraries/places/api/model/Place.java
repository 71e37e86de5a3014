// Stand-in for Google Places SDK's Place (com.google.android.libraries.places, not served on
// Maven Central): only the field names a place search asks for.
package com.google.android.libraries.places.api.model;

public abstract class Place {
    public enum Field { ID, NAME, LAT_LNG, ADDRESS }
}
