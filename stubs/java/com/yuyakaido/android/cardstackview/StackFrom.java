// Stand-in for the CardStackView library's stacking side of the cards behind the top one.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, Bottom, Left, Right
}
