/*
 * Declares no members of its own and is an AttributeProvider under another type name.
 */
package unnamed;

public interface CredentialsResult extends AttributeProvider {
}
