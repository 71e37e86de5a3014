/*
 * Turns a ModelKey into a GeneratedKey and may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyCreator {

    GeneratedKey createKey(ModelKey modelKey) throws GeneralSecurityException;
}
