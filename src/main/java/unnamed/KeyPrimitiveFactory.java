/*
 * Builds a SnapshotLock primitive from key data; the build may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveFactory {
   SnapshotLock getPrimitive(FragmentLoginBinding keyData) throws GeneralSecurityException;
}
