// Stand-in for Amplify's developer menu (Amplify is not served here): its buttons open the menu's
// pages (B, C, D, E); with no developer menu there is no page to open.
package com.amplifyframework.devmenu;

import android.view.View;

public class DevMenuMainFragment {
    public static void B(View view) {
    }

    public static void C(View view) {
    }

    public static void D(View view) {
    }

    public static void E(View view) {
    }
}
