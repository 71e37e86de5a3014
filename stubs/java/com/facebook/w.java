// Stand-in for the Facebook SDK's FacebookSdk object (the Facebook SDK is not served here): its
// instance.
package com.facebook;

public final class w {
    public static final w a = new w();
}
