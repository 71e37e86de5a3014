/*
 * A WebViewClient that leaves ordinary links to the WebView and turns mailto links into an email
 * chooser. The subject and body are built from string resources, the signed-in user from the
 * application's data handler, and DeviceInfo's summary. They are then URI-encoded into a fixed
 * mailto address, and the address in the tapped link itself is ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.FaqActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.DeviceInfo;

/**
 * The FAQ pages' web client (kind 1 of the R8-merged KindedWebViewClient, split out for FaqActivity):
 * a mailto link becomes a support email naming the account and the device.
 */
public final class FaqWebViewClient extends WebViewClient {
    /**
     * Supplies the strings and starts the chooser.
     */
    public final FaqActivity faqActivity;

    public FaqWebViewClient(FaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The full request URL is compared as text, and startsWith is case-sensitive, so only
        // links beginning with lowercase mailto: are caught.
        String url = webResourceRequest.getUrl().toString();
        // mailto links are turned into a support email. Returning true stops the WebView from
        // trying to load the mailto URL itself.
        if (!url.startsWith("mailto:")) {
            // False lets the WebView load every other link itself.
            return false;
        }
        String subject = faqActivity.getString(R.string.ids_renewal_01010);
        // getMe can give null, and both the subject and the account line check for it.
        User me = GlobalApplication.instance.dataHandler.getMe();
        // The subject and body name the account only when a user is signed in.
        if (me != null) {
            subject = subject + " - " + me.getName() + " ( " + me.getEmail() + " )";
        }
        // Without a user the account line is left out, so the body then begins with the DEVICE
        // INFO line.
        String account = me != null ? "APP ACCOUNT: " + me.getName() + " ( " + me.getEmail() + " )\n\n" : "";
        // The body is laid out as the optional account line, the device line, a dashed rule, the
        // prompt string, another rule and a trailing asterisk.
        String body = account + "DEVICE INFO: " + DeviceInfo.infoString() + "\n\n------------------------------\n"
                + faqActivity.getString(R.string.ids_renewal_01011) + "\n------------------------------\n\n*";
        // Subject and body are URI-encoded, so spaces, newlines or "&" cannot split the query.
        Uri uri = Uri.parse("mailto:support@mail.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body));
        // SENDTO with a mailto data URI asks only for apps that send messages to that address.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(uri);
        // The chooser is titled with the send button's string, so the user picks the mail app each
        // time.
        faqActivity.startActivity(Intent.createChooser(intent, faqActivity.getString(R.string.btn_send)));
        return true;
    }
}
