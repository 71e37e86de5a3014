/*
 * Always throws NoSuchElementException with the caller's message; its void return means callers
 * must still end their own branch after calling it.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * WindowInsetsListener2.throwNoSuchElement (a static of an R8-merged class, left out) split for
 * the callers that read the first or last element of an empty sequence.
 */
public final class EmptyErrors {
    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
