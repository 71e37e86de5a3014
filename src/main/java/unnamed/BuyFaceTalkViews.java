/*
 * Holds its views in mutable Object slots, so callers must cast each one back to its view type
 * before use. Every slot starts as null until it is assigned.
 */
package unnamed;

/**
 * The views of the FaceTalk package purchase dialog (dialog_buy_inapp_face_talk) that it fills in
 * once the prices are known: first the root, second the discount badge, third the struck-out
 * price, fourth the price.
 */
public final class BuyFaceTalkViews {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
