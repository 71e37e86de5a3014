/*
 * A RecyclerView adapter with one web page per list entry, where each item view holds a WebView
 * that loads its entry's url on bind. Every bind turns on JavaScript and installs a new
 * FaqWebViewClient before loading, so link taps in any page go through that client.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.FaqActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.FaqItem

/**
 * The FAQ pages (kind 0 of the R8-merged MultiTypeListAdapter, split out for FaqActivity): one web
 * view (item_faq) per FaqItem, its mailto links through FaqWebViewClient.
 */
class FaqPageAdapter(val activity: FaqActivity, val items: ArrayList<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PageViewHolder(val webView: WebView, root: android.view.View) : RecyclerView.ViewHolder(root)

    /**
     * The count follows the shared list directly, so the adapter needs to be notified whenever
     * that list changes.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.item_faq, parent, false)
        // The web view has to exist in item_faq. If it is missing, the adapter throws with the
        // resource name.
        val webView = ViewFinder.findChildViewById(R.id.content_webview, view) as WebView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_webview))
        return PageViewHolder(webView, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every entry has to be a FaqItem, or this cast throws.
        val item = items[position] as FaqItem
        val webView = (holder as PageViewHolder).webView
        webView.settings.javaScriptEnabled = true
        // The client is attached before loadUrl, so the first page load already uses it.
        webView.webViewClient = FaqWebViewClient(activity)
        // A recycled holder reloads the new entry's url over whatever page it showed before.
        webView.loadUrl(item.url)
    }
}
