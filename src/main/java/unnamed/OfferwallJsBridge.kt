/*
 * Exposes native actions to JavaScript running in a web view and sends results back to it. The
 * page calls the @JavascriptInterface methods, which either delegate to the function values passed
 * at construction or drive the activity directly to close it, copy text, set the title and show
 * dialogs. Replies go back as script calls of the form name.callback(success, result), built by
 * invokeCallback and run through evaluate, which moves execution to the main thread when needed.
 * Most page-facing methods catch every Throwable, so an error becomes a false return or no effect.
 */
package unnamed

import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.ui.common.ext.aoCopyText
import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class OfferwallJsBridge(
    activity: AppCompatActivity,
    webView: AOWebView,
    urlHandler: (String) -> Unit,
    urlOpener: (String, String?) -> Unit,
    screenCloser: () -> Unit,
    userProvider: () -> String?,
    profileProvider: () -> String,
    genderProvider: () -> Int,
    advertisingIdProvider: ((String?) -> Unit) -> Unit,
    participation: (Int) -> Unit,
    eventCallback: (Int, String) -> Unit,
    scope: CoroutineScope
) {
    /**
     * Each field holds the constructor parameter of the same name and is assigned once in init.
     */
    private val activity: AppCompatActivity
    private val webView: AOWebView
    private val urlHandler: (String) -> Unit
    private val urlOpener: (String, String?) -> Unit
    private val screenCloser: () -> Unit
    private val userProvider: () -> String?
    private val profileProvider: () -> String
    private val genderProvider: () -> Int
    private val advertisingIdProvider: ((String?) -> Unit) -> Unit
    private val participation: (Int) -> Unit
    private val scope: CoroutineScope
    private val eventCallback: (Int, String) -> Unit

    init {
        this.activity = activity
        this.webView = webView
        this.urlHandler = urlHandler
        this.urlOpener = urlOpener
        this.screenCloser = screenCloser
        this.userProvider = userProvider
        this.profileProvider = profileProvider
        this.genderProvider = genderProvider
        this.advertisingIdProvider = advertisingIdProvider
        this.participation = participation
        this.scope = scope
        this.eventCallback = eventCallback
    }

    /**
     * Both callbackName and result are pasted into the script as they are, so result must already
     * be valid JavaScript; for example, cb with true and {} runs cb.callback(true, {}).
     */
    fun invokeCallback(callbackName: String, success: Boolean, result: String) {
        evaluate("$callbackName.callback($success, $result)")
    }

    @JavascriptInterface
    fun close(): Boolean {
        return try {
            this.activity.finish()
            true
        } catch (e: Throwable) {
            false
        }
    }

    @JavascriptInterface
    fun copyToClipboard(value: String) {
        try {
            this.activity.aoCopyText("label", value)
        } catch (e: Throwable) {}
    }

    /**
     * The reply is asynchronous: the provider calls back later, and a null id reaches the page as
     * a false result.
     */
    @JavascriptInterface
    fun getAdvertisingId(callbackName: String) {
        advertisingIdProvider.invoke { advertisingId -> respondWithJsonString(callbackName, advertisingId) }
    }

    @JavascriptInterface
    fun getBirthYear(): Int = this.genderProvider.invoke()

    @JavascriptInterface
    fun getGender(): String = this.profileProvider.invoke()

    /**
     * Returning a literal cannot throw, so this always gives the fixed version string.
     */
    @JavascriptInterface
    fun getSdkVersion(): String? = try {
        "5.3.2"
    } catch (e: Throwable) {
        null
    }

    @JavascriptInterface
    fun getUid(): String? = this.userProvider.invoke()

    /**
     * Both open and perform route through urlHandler, but only open turns an exception into a
     * false return; perform lets it propagate.
     */
    @JavascriptInterface
    fun open(url: String): Boolean {
        return try {
            urlHandler.invoke(url)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The single-argument form passes a null method to urlOpener, while the two-argument form
     * below passes the page's method.
     */
    @JavascriptInterface
    fun openExternal(url: String): Boolean {
        try {
            this.urlOpener.invoke(url, null)
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    @JavascriptInterface
    fun participate(participation: Int) {
        try {
            this.participation.invoke(participation)
        } catch (e: Throwable) {}
    }

    @JavascriptInterface
    fun perform(url: String) {
        this.urlHandler.invoke(url)
    }

    /**
     * Page calls arrive off the main thread, so the title change is posted to the UI thread.
     */
    @JavascriptInterface
    fun setTitle(title: String) {
        this.activity.runOnUiThread { this.activity.title = title }
    }

    /**
     * Only the posting is guarded; an exception thrown later while building the dialog on the UI
     * thread is not caught here.
     */
    @JavascriptInterface
    fun showAlert(title: String, message: String) {
        try {
            this.activity.runOnUiThread { AlertDialog.Builder(this.activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show() }
        } catch (e: Throwable) {
        }
    }

    /**
     * A null button text falls back to the platform OK or Cancel label. A null callbackName shows
     * the dialog but reports nothing, and closing the dialog without a button sends no callback.
     */
    @JavascriptInterface
    fun showConfirm(
        title: String,
        message: String?,
        yestext: String?,
        notext: String?,
        callbackName: String?
    ) {
        try {
            // The page's callback hears true for the yes button and false for the no button.
            this.activity.runOnUiThread {
                AlertDialog.Builder(this.activity).setTitle(title).setMessage(message)
                    .setPositiveButton(yestext ?: this.activity.getString(android.R.string.ok)) { _, _ -> callbackName?.let { invokeCallback(it, true, "{}") } }
                    .setNegativeButton(notext ?: this.activity.getString(android.R.string.cancel)) { _, _ -> callbackName?.let { invokeCallback(it, false, "{}") } }
                    .show()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * This overload delivers the version as a quoted JSON string through the named callback.
     */
    @JavascriptInterface
    fun getSdkVersion(callbackName: String) {
        respondWithJsonString(callbackName, getSdkVersion())
    }

    @JavascriptInterface
    fun openExternal(url: String, method: String?): Boolean {
        return try {
            this.urlOpener.invoke(url, method)
            true
        } catch (e: Throwable) {
            false
        }
    }

    @JavascriptInterface
    fun showAlert(message: String) {
        this.activity.runOnUiThread { AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show() }
    }

    /**
     * evaluateJavascript must run on the main thread, so calls from other threads are posted to
     * the web view's queue and return at once.
     */
    fun evaluate(js: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.webView.post { this.webView.evaluateJavascript(js, null) }
            return
        }
        this.webView.evaluateJavascript(js, null)
    }

    /**
     * A null value answers false with an empty object; otherwise JSONObject.quote turns abc into
     * "abc", so the page receives a JavaScript string literal.
     */
    fun respondWithJsonString(callbackName: String, json: String?) {
        if (json == null) {
            invokeCallback(callbackName, false, "{}")
            return
        }

        try {
            invokeCallback(
                callbackName,
                true,
                JSONObject.quote(json)
            )
        } catch (e: Throwable) {
            invokeCallback(callbackName, false, "{}")
        }
    }
}
