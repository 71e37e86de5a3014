/*
 * WebChromeClient that passes JavaScript alerts and console messages to optional handlers and
 * opens child windows in a new WebView. It serves file inputs through an activity-result launcher:
 * onShowFileChooser saves the page's callback in filePathCallback and launches a GET_CONTENT
 * picker. The result lambda registered in the constructor hands the parsed URIs to that callback
 * and clears it. Because registerForActivityResult runs in the constructor, the client must be
 * built before the activity is started, as AndroidX requires.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class WebViewChromeClient extends WebChromeClient {

    public final Function2<String, JsResult, Unit> alertHandler;
    public final Function1<String, Boolean> consoleHandler;
    public final ActivityResultLauncher<Intent> fileChooserLauncher;
    public ValueCallback filePathCallback;

    public WebViewChromeClient(
            AppCompatActivity activity,
            Function2<String, JsResult, Unit> alertHandler,
            Function1<String, Boolean> consoleHandler
    ) {
        super();
        this.alertHandler = alertHandler;
        this.consoleHandler = consoleHandler;

        var filePickerLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (callback) -> {
                    // Every result, cancelled ones included, is parsed and delivered once, then
                    // cleared so a later result cannot reach an old callback.
                    ValueCallback valueCallback = filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(
                                WebChromeClient.FileChooserParams.parseResult(
                                        callback.getResultCode(), callback.getData()
                                )
                        );
                    }

                    filePathCallback = null;
                }
        );

        this.fileChooserLauncher = filePickerLauncher;
    }

    @Override
    public final boolean onCreateWindow(
            WebView webView,
            boolean isDialog,
            boolean isUserGesture,
            Message msg
    ) {
        // The new view goes back through the WebViewTransport in msg.obj, and sendToTarget
        // delivers it. Returning true tells WebView that a window was created, though this code
        // sets no client on it and attaches it nowhere.
        WebView window = new WebView(webView.getContext());
        Object msgObj = msg.obj;
        ((WebView.WebViewTransport) msgObj).setWebView(window);
        msg.sendToTarget();
        return true;
    }

    @Override
    public final boolean onJsAlert(
            WebView webView,
            String url,
            String message,
            JsResult result
    ) {
        // When a handler is set it takes over the JsResult and must confirm or cancel it.
        // Returning false lets WebView show its default dialog.
        Function2<String, JsResult, Unit> handler = alertHandler;
        if (handler != null) {
            handler.invoke(message, result);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Function1<String, Boolean> handler = consoleHandler;
        if (handler != null) {
            String message = consoleMessage.message();
            // The handler's answer is returned as is, so true marks the message as handled.
            return handler.invoke(message);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final boolean onShowFileChooser(
            WebView webView,
            ValueCallback filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams
    ) {
        // Only one picker can be pending. An earlier callback is answered with null first, since
        // WebView expects every callback to be answered.
        ValueCallback existingCallback = this.filePathCallback;
        if (existingCallback != null) {
            existingCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        String url = webView.getUrl();
        // Case-insensitive search anywhere in the URL, so a path containing "/Support/" selects
        // the images-only picker.
        boolean isSupportPage = (url != null) 
                && StringsKt.contains(url, "support", true);
        
        var intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (isSupportPage) {
            intent.setType("image/*");
            String[] acceptedTypes = fileChooserParams.getAcceptTypes();
            var allowedMimeTypes = new ArrayList<String>();
            for (var mime : acceptedTypes) {
                if (mime.length() > 0 && StringsKt.startsWith(mime, "image", false)) {
                    allowedMimeTypes.add(mime);
                }
            }
            String[] finalMimeArray = allowedMimeTypes.toArray(new String[0]);
            intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    (finalMimeArray.length == 0) ? new String[]{"image/*"} : finalMimeArray
            );
        } else {
            intent.setType("*/*");
            String[] acceptedTypes = fileChooserParams.getAcceptTypes();
            var allowedMimeTypes = new ArrayList<String>();
            for (var mime : acceptedTypes) {
                if (mime.startsWith(".")) {
                    // File extensions are mapped to their MIME types; unknown ones are skipped.
                    mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            mime.substring(1).toLowerCase(Locale.ROOT));
                    if (mime == null) {
                        continue;
                    }
                }
                if (mime.length() > 0) {
                    allowedMimeTypes.add(mime);
                }
            }
            String[] finalMimeArray = allowedMimeTypes.toArray(new String[0]);
            intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    (finalMimeArray.length == 0)
                            ? new String[]{"image/*", "video/*"}
                            : finalMimeArray
            );
        }
        // Returning true promises WebView that the saved callback will be answered, which the
        // result lambda does.
        fileChooserLauncher.launch(intent, null);
        return true;
    }
}
