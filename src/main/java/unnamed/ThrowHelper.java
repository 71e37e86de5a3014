/*
 * Static helpers that always throw. The first three throw a NullPointerException carrying the
 * given message, and the last throws a NoSuchElementException with no message. The private
 * constructor stops the class from being instantiated.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * The view bindings' error for a required view that is missing (a NullPointerException with the
 * message), and the iterators' error past the last element.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
