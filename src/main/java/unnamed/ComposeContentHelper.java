/*
 * Installs a Compose content function as an activity's content. If the first child of the content
 * frame is already a ComposeView, only its content is swapped. Otherwise a new ComposeView is
 * built, the window decor view is given the lifecycle, view-model-store and saved-state owners the
 * composition looks up, and the view is set as the content view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.quaranex.meeff.kr.R;

public abstract class ComposeContentHelper {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, ContentFunction content) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = decorView.getChildAt(0);
        // Only child 0 of the content frame is checked; any other view type there leads to a fresh
        // ComposeView.
        ComposeView composeView = (existingView instanceof ComposeView) ? (ComposeView) existingView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView newComposeView = new ComposeView(activity, null, 6);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(content);
        // The owner tags go on the decor view before setContentView so the ComposeView can find
        // them by walking up the tree once attached; owners already present are kept.
        View windowDecorView = activity.getWindow().getDecorView();
        if (ViewTreeLifecycleOwner.get(windowDecorView) == null) {
            windowDecorView.setTag(R.id.view_tree_lifecycle_owner, activity);
        }
        if (ViewModelStoreUtil.getOwner(windowDecorView) == null) {
            windowDecorView.setTag(R.id.view_tree_view_model_store_owner, activity);
        }
        if (SerializationUtils.getStateOwner(windowDecorView) == null) {
            windowDecorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);
        }
        // Both dimensions use -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
        activity.setContentView(newComposeView, WRAP_CONTENT_PARAMS);
    }
}
