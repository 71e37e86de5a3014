/*
 * Builds an object from a fully qualified class name through its no-argument constructor, even a
 * non-public one. A missing class or constructor reaches the caller as an exception, and the cast
 * to T is unchecked.
 */
package com.talralin.ads.nativeads.util;

public class ReflectionUtil {
    /**
     * Creates a custom event by its class name through its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(String className) throws Exception {
        Class<?> clazz = Class.forName(className);
        java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (T) constructor.newInstance();
    }
}
