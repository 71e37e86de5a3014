// Stands in for com.amplifyframework.core.Action (Amplify Android core): a callback with no value.
package com.amplifyframework.core;

public interface Action {
    void call();
}
