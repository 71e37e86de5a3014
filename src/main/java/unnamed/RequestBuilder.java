/*
 * Single-method interface whose build produces a GlideRequestOptions.
 */
package unnamed;

public interface RequestBuilder {
	GlideRequestOptions build();
}
