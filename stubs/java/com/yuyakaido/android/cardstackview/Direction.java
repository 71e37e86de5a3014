// Stand-in for the CardStackView library's swipe directions (the library is not on Maven Central).
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
