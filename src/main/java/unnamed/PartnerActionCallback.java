/*
 * Has one abstract method taking and returning nothing, so a lambda can supply it.
 */
package unnamed;

/**
 * What a button of the FaceTalk partner dialog does.
 */
public interface PartnerActionCallback {
    void onAction();
}
