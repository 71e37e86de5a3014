/*
 * Builds the intent that opens the Play services sign-in screen inside the app's own package, and
 * runs a sign-out sequence. getSignInIntent2 wraps the package name and the given options in a
 * SignInConfiguration and explicitly targets SignInHubActivity. signOut first clears the
 * ListenerHolder instance for the context, then looks at the shared RegisteredClient set. If the
 * set is empty it resets HandlerOwner and returns; otherwise it takes the first client and hands
 * off to BundleDecoder.throwUnsupported.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInHelper {

	public static final Logger5 LOGGER = new Logger5("GoogleSignInCommon", new String[0]);

	public static Intent getSignInIntent2(Context context, GoogleSignInOptions options) {
		LOGGER.log("getSignInIntent()", new Object[0]);
		SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), options);
		Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
		intent.setPackage(context.getPackageName());
		intent.setClass(context, SignInHubActivity.class);
		Bundle bundle = new Bundle();
		// The configuration is nested twice under the same "config" key: once inside the bundle,
		// then the bundle itself as an intent extra.
		bundle.putParcelable("config", signInConfiguration);
		intent.putExtra("config", bundle);
		return intent;
	}

	public static void signOut(Context context) {
		ListenerHolder.getInstance(context).clear();
		Set clients = RegisteredClient.INSTANCES;
		synchronized(clients) {
		}

		Iterator iterator = clients.iterator();

		if (!iterator.hasNext()) {
			HandlerOwner.reset();
			return;
		}

		((RegisteredClient)iterator.next()).getClass();
		BundleDecoder.throwUnsupported();
	}
}
