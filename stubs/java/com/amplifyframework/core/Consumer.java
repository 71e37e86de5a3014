// Stands in for com.amplifyframework.core.Consumer (Amplify Android core): a callback with a value.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
