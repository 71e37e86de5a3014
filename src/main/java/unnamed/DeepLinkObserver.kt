/*
 * Each new value starts MainActivity again from the given activity, carrying the value parsed as a
 * Uri.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.quaranex.meeff.activity.MainActivity

/**
 * MainActivity's observer of the attribution SDK's deep link value (DeepLinkManager): the value
 * opens the main screen the way a launch URI does, through its "launchUri" extra.
 */
class DeepLinkObserver(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(value: String) {
        val intent = Intent(activity, MainActivity::class.java)
        // Uri.parse does not validate, so any string becomes a Uri here.
        intent.putExtra("launchUri", Uri.parse(value))
        activity.startActivity(intent)
    }
}
