/*
 * Callback with argument-free success and failure notifications.
 */
package unnamed;

public interface ResultListener3 {

	void onSuccess();
	void onFailure();
}
