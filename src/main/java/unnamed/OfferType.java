/*
 * Three kinds of offer, with a companion object created once at class load.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum OfferType
{
    MOBILE_APP_INSTALL, 
    CUSTOM, 
    OTHER;
    
    @NotNull
    public static final OfferTypeCompanion Companion;
    
    static {
        Companion = new OfferTypeCompanion();
    }
}
