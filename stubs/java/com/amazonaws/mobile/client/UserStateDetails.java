// Stand-in for the AWS mobile client's user state (not served): no sign-in service is here, so
// the state is always a guest's.
package com.amazonaws.mobile.client;

public final class UserStateDetails {
    public enum UserState {
        GUEST
    }

    public UserState getUserState() {
        return UserState.GUEST;
    }
}
