/*
 * Keeps the latest deep link value in a LiveData, so an observer that starts later still gets the
 * value emitted last.
 */
package com.quaranex.meeff.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Hands the deep link value that the attribution SDK resolved to MainActivity, which observes it.
 */
public class DeepLinkManager {

    private static final MutableLiveData<String> deepLinkEvent = new MutableLiveData<>();

    public static LiveData<String> getDeepLinkEvent() {
        return deepLinkEvent;
    }

    /** Safe from any thread; observers get the value on the main thread. */
    public static void emitDeepLink(String deepLinkValue) {
        // If several posts are made before the main thread runs, only the last value is delivered.
        deepLinkEvent.postValue(deepLinkValue);
    }
}
