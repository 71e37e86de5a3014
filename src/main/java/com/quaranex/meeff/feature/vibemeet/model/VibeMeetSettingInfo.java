/*
 * A plain holder with no parsing of its own: whoever reads the answer fills the fields, and any
 * field left unset stays false, 0 or null.
 */
package com.quaranex.meeff.feature.vibemeet.model;

/**
 * The Vibe Meet setting as /facetalk/vibemeet/setting/v1 answers it: whether the user takes Vibe
 * Meet calls (isEnable) and is told of them (isSubscribe), the free calls left today
 * (itemVibemeetCount) and the end of an unlimited Vibe Meet item (itemVibemeetValidUntil; empty
 * without one).
 */
public class VibeMeetSettingInfo {
    public boolean isEnable;
    public boolean isSubscribe;
    public int itemVibemeetCount;
    public String itemVibemeetValidUntil;
}
