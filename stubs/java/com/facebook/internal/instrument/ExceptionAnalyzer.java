// Stand-in for the Facebook SDK's exception analyzer (the Facebook SDK is not served here): with
// no SDK, nothing is analyzed.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    public static void execute(Throwable error) {
    }
}
