/*
 * Converts keys and key templates between their in-memory forms and their proto forms, each method
 * handling one direction.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    KeyTemplate parseKeyTemplate(Config2 config2) throws GeneralSecurityException;

    LoginRequest parseKey(KeyProto keyProto);

    KeyProto serializeKey(LoginRequest loginRequest) throws GeneralSecurityException;

    Config2 toProtoKeyTemplate(KeyTemplate keyTemplate) throws GeneralSecurityException;
}
