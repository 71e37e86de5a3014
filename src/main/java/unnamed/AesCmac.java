/*
 * Factory that returns an AesCmac only when the FIPS check passes and the provider offers AESCMAC;
 * otherwise it logs or reports the problem and returns null.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac {
   public static AesCmac create(RequestState state, Provider provider) {
      if (ObjectHelpers.isFipsCompatible(1)) {
         try {
            // The instance is not kept; this probes availability, and a missing algorithm turns
            // into a null result rather than an exception.
            Mac.getInstance("AESCMAC", provider);
         } catch (NoSuchAlgorithmException e) {
            ErrorLogger.warn("AES-CMAC not available.", e);
            return null;
         }

         state.result.validate();
         // Cast assumes the session holds KeyBytes; any other type throws ClassCastException.
         KeyBytes keyBytes = (KeyBytes)state.session.bytes;
         new SecretKeySpec(keyBytes.toByteArray(), "AES");
         return new AesCmac();
      } else {
         SecurityErrors.report("Cannot use AES-CMAC in FIPS-mode.");
         return null;
      }
   }
}
