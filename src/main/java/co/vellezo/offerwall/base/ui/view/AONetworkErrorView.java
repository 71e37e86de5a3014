/*
 * Shows a network error screen from the ao_network_error layout and exposes a retry callback on
 * its button. The constructor checks that the warning icon, description, error text and retry
 * button exist and reports the first one missing, but it keeps only the retry button in its
 * binding.
 */
package co.vellezo.offerwall.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaranex.meeff.kr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.ClickListener3;
import unnamed.ErrorReporter3;
import unnamed.AoNetworkErrorBinding;
import unnamed.ViewFinder;

public final class AONetworkErrorView extends FrameLayout {
    public static final int STABILITY = 0;
    public final AoNetworkErrorBinding binding;

    public AONetworkErrorView(Context context) {
        this(context, null, 6);
    }

    public AONetworkErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    /**
     * The callback is attached to the whole AOButtonView and replaces any earlier listener; a null
     * callback fails at the null check before that.
     */
    public final void setOnNetworkRetryClickListener(@NotNull Function0<Unit> onRetry) {
        onRetry.getClass();
        ((AOButtonView) binding.networkRetry).setOnClickListener(new ClickListener3(onRetry, (byte) 2));
    }

    public AONetworkErrorView(Context context, AttributeSet attrs, int mask) {
        // Here attrs is passed on but not reassigned, since this view reads none of its own XML
        // attributes after this call.
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.ao_network_error, this, false);
        addView(view);
        int missingId = R.id.ao_network_error_warning;
        AppCompatImageView warningIcon = (AppCompatImageView) ViewFinder.find(R.id.ao_network_error_warning, view);
        if (warningIcon != null) {
            int descriptionId = R.id.network_error_description;
            AOTextView description = (AOTextView) ViewFinder.find(R.id.network_error_description, view);
            if (description != null) {
                int textId = R.id.network_error_text;
                AOTextView errorText = (AOTextView) ViewFinder.find(R.id.network_error_text, view);
                if (errorText != null) {
                    int retryId = R.id.network_retry;
                    AOButtonView retryButton = (AOButtonView) ViewFinder.find(R.id.network_retry, view);
                    if (retryButton != null) {
                        this.binding = new AoNetworkErrorBinding(retryButton);
                        return;
                    }
                    missingId = retryId;
                } else {
                    missingId = textId;
                }
            } else {
                missingId = descriptionId;
            }
        }
        // missingId names the first view, in order from the icon to the retry button, whose lookup
        // returned null.
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
}
