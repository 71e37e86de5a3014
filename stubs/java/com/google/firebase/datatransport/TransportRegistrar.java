// Stand-in for Firebase's data transport registrar (Firebase is not served here): its component
// factories a and b; with no transport runtime there is no factory to give.
package com.google.firebase.datatransport;

public class TransportRegistrar {
    public static Object a(Object container) {
        return null;
    }

    public static Object b(Object container) {
        return null;
    }
}
