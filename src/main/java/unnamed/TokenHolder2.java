/*
 * Holds the TokenData given at construction.
 */
package unnamed;

public final class TokenHolder2 {
  public final TokenData token;

  public TokenHolder2(TokenData token, SourceMessage message) {
    this.token = token;
  }
}
