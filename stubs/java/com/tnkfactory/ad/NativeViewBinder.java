// Stand-in for the TNK ad SDK's NativeViewBinder (the TNK ad network is not available here):
// records the view ids it is given.
package com.tnkfactory.ad;

import java.util.ArrayList;
import java.util.List;

public class NativeViewBinder {
    public final int mainLayoutId;
    public int iconId;
    public int titleId;
    public int textId;
    public int watermarkIconId;
    public int callToActionId;
    public final List<Integer> clickViewIds = new ArrayList<>();

    public NativeViewBinder(int mainLayoutId) {
        this.mainLayoutId = mainLayoutId;
    }

    public NativeViewBinder iconId(int id) {
        iconId = id;
        return this;
    }

    public NativeViewBinder titleId(int id) {
        titleId = id;
        return this;
    }

    public NativeViewBinder textId(int id) {
        textId = id;
        return this;
    }

    public NativeViewBinder watermarkIconId(int id) {
        watermarkIconId = id;
        return this;
    }

    public NativeViewBinder callToActionId(int id) {
        callToActionId = id;
        return this;
    }

    public NativeViewBinder addClickView(int id) {
        clickViewIds.add(id);
        return this;
    }
}
