/*
 * Value object that pairs a session token with an app id, with null-tolerant equality and hashing
 * over both fields.
 */
package unnamed;

public final class OverlayDismissRequest {

	public final String sessionToken;

	public final String appId;

	public OverlayDismissRequest(String sessionToken, String appId) {
		this.sessionToken = sessionToken;
		this.appId = appId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof OverlayDismissRequest) {
			OverlayDismissRequest request = (OverlayDismissRequest) obj;
			String token1 = this.sessionToken;
			String token2 = request.sessionToken;

			// A field matches when both values are null or equals holds, so two requests with null
			// tokens and the same app id are equal.
			if (token1 == null ? token2 == null : token1.equals(token2)) {
				String appId1 = this.appId;
				String appId2 = request.appId;

				if (appId1 == null ? appId2 == null : appId1.equals(appId2)) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {

		String token = this.sessionToken;
		int n = token == null ? 0 : token.hashCode();

		String appId = this.appId;
		// Combines the two field hashes with the multiplier 1000003, with null counting as 0; when
		// both fields are null the result is (0 ^ 1000003) * 1000003 ^ 0.
		return (n ^ 1000003) * 1000003 ^ (appId == null ? 0 : appId.hashCode());
	}

	@Override
	public final String toString() {
		String token = this.sessionToken;
		// The capacity estimate uses String.valueOf, so a null field counts as the four characters
		// of "null".
		int length = String.valueOf(token).length();
		String appId = this.appId;

		StringBuilder builder = new StringBuilder(length + 50 + String.valueOf(appId).length() + 1);
		StringBuilderHelper.appendParts(builder, "OverlayDisplayDismissRequest{sessionToken=", token, ", appId=", appId);

		return builder.append("}").toString();
	}
}
