/*
 * Finds views in an activity's hierarchy that pass a class test, an optional class-name prefix, an
 * optional id list and a class-name exclusion list, and adds them to a results list. collectViews
 * first searches under a given view id. It then climbs from the content view to the top of the
 * tree and searches everything below it. stopAtFirst ends a search at the first match, and
 * searchNested also searches inside matched views. findActivity climbs to the content view and
 * unwraps context wrappers to reach the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewTreeUtil {
    public static final Rect TEMP_RECT;

    static {
        StringFog.decrypt("", "");
        TEMP_RECT = new Rect();
    }

    /**
     * Climbs through ViewGroup parents and starts the search at the highest one; a view whose
     * parent is missing or not a ViewGroup counts as the root. The root itself is never tested,
     * only its descendants.
     */
    public static void collectFromRoot(View view, Class viewClass, String classPrefix, boolean stopAtFirst, boolean searchNested, ArrayList allowedIds, List excludedClassNames, ArrayList results) {
        if (view.getParent() == null || !(view.getParent() instanceof ViewGroup)) {
            collectMatchingViews(view, viewClass, classPrefix, stopAtFirst, searchNested, allowedIds, excludedClassNames, results);
        } else {
            collectFromRoot((View) view.getParent(), viewClass, classPrefix, stopAtFirst, searchNested, allowedIds, excludedClassNames, results);
        }
    }

    /**
     * Depth-first over children only; the view passed in is not tested. A matching child is
     * searched further only when searchNested is set, while a non-matching child is always
     * descended into.
     */
    public static void collectMatchingViews(View view, Class viewClass, String classPrefix, boolean stopAtFirst, boolean searchNested, ArrayList allowedIds, List excludedClassNames, ArrayList results) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (matchesView(childAt, viewClass, classPrefix, allowedIds, excludedClassNames)) {
                    results.add(childAt);
                    // Returning here ends only this level of the recursion; callers stop through
                    // their own results-size check.
                    if (stopAtFirst) {
                        return;
                    }
                    if (searchNested) {
                        collectMatchingViews(childAt, viewClass, classPrefix, stopAtFirst, searchNested, allowedIds, excludedClassNames, results);
                    }
                } else {
                    collectMatchingViews(childAt, viewClass, classPrefix, stopAtFirst, searchNested, allowedIds, excludedClassNames, results);
                    // Any non-empty results list, including entries added before this call, ends
                    // the loop when stopAtFirst is set.
                    if (results != null && results.size() > 0 && stopAtFirst) {
                        return;
                    }
                }
            }
        }
    }

    public static Activity findActivity(View view) {
        View contentView;
        Context context;
        if (view == null) {
            return null;
        }
        // Climbs parents until it reaches the content frame or a parent that is not a View, such
        // as the view root.
        for (contentView = view; contentView.getId() != android.R.id.content && (contentView.getParent() instanceof View); contentView = (View) contentView.getParent()) {
        }
        Context currentContext = contentView.getContext();
        // Unwraps ContextWrapper layers until an Activity appears; a context that is not a wrapper
        // ends the search without a result.
        while (true) {
            context = currentContext;
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            if (context instanceof Activity) {
                return (Activity) context;
            }
            currentContext = ((ContextWrapper) context).getBaseContext();
        }
        // Fallback: looks for a content frame inside the given view and returns its context only
        // if that context is an Activity.
        View rootContent = view.findViewById(android.R.id.content);
        return (rootContent == null || !(rootContent.getContext() instanceof Activity)) ? null : (Activity) rootContent.getContext();
    }

    /**
     * A viewId of -1 skips the targeted search. Otherwise the view with that id is tested itself
     * and then searched below, and unless stopAtFirst already has a result, the search goes on
     * from the content view's root.
     */
    public static void collectViews(Activity activity, Class viewClass, int viewId, String classPrefix, boolean stopAtFirst, boolean searchNested, ArrayList allowedIds, List excludedClassNames, ArrayList results) {
        if (viewId != -1) {
            // A missing id gives null, which fails isInstance and makes the subtree search do
            // nothing.
            View startView = activity.findViewById(viewId);
            if (viewClass.isInstance(startView)) {
                results.add(startView);
                if (stopAtFirst) {
                    return;
                }
            }
            collectMatchingViews(startView, viewClass, classPrefix, stopAtFirst, searchNested, allowedIds, excludedClassNames, results);
            if (results.size() > 0 && stopAtFirst) {
                return;
            }
        }
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            collectFromRoot(contentView, viewClass, classPrefix, stopAtFirst, searchNested, allowedIds, excludedClassNames, results);
        }
    }

    /**
     * Every filter must pass: the view must be an instance of viewClass, its id must be in
     * allowedIds when that list is non-empty, its exact class name must not be in
     * excludedClassNames, and the name must start with classPrefix when classPrefix is non-null. A
     * null or empty allowedIds accepts any id.
     */
    public static boolean matchesView(View view, Class viewClass, String classPrefix, ArrayList allowedIds, List excludedClassNames) {
        if (!viewClass.isInstance(view)) {
            return false;
        }
        if (allowedIds != null && !allowedIds.isEmpty() && !allowedIds.contains(Integer.valueOf(view.getId()))) {
            return false;
        }
        if (excludedClassNames != null && excludedClassNames.contains(view.getClass().getName())) {
            return false;
        }
        return classPrefix == null || view.getClass().getName().startsWith(classPrefix);
    }
}
