/*
 * Action mode shown in a toolbar wrapper's context bar. Calls for title, subtitle and custom view
 * are forwarded to the wrapper's context view. Menu events are relayed to the delegating callback.
 * The mode owns its menu and registers itself as that menu's callback, so item selections and mode
 * changes come back here. It counts as active only while the wrapper's actionMode field points at
 * it; finish and invalidate do nothing otherwise. Once finish clears the callback, later menu
 * events are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements ActionModeHost {

    public final Context context;
    public DelegatingHolder callback;
    public final MenuBuilder menu;
    public WeakReference customViewRef;
    public final ToolbarWrapper toolbar;

    public ToolbarActionMode(ToolbarWrapper toolbarWrapper, Context context, DelegatingHolder callback) {
        this.toolbar = toolbarWrapper;
        this.context = context;
        this.callback = callback;
        // The menu shows items as actions by default. This mode becomes the menu's callback, so
        // selections arrive in onMenuItemSelected and mode changes in onMenuModeChange.
        MenuBuilder menuBuilder = new MenuBuilder(context);
        menuBuilder.defaultShowAsAction = true;
        this.menu = menuBuilder;
        menuBuilder.callback = this;
    }

    @Override
    public final void finish() {
        ToolbarWrapper toolbarWrapper = this.toolbar;
        // Only the wrapper's current mode may finish. A mode that was already finished or replaced
        // returns here without touching the wrapper.
        if (toolbarWrapper.actionMode != this) {
            return;
        }
        // While the bar is being hidden, finishing is deferred to the wrapper.
        if (toolbarWrapper.hiddenByApp || toolbarWrapper.hiddenBySystem) {
            // The wrapper keeps both this mode and its callback, and onFinished is not called at
            // this point.
            toolbarWrapper.deferredMode = this;
            toolbarWrapper.deferredCallback = this.callback;
        } else {
            this.callback.onFinished(this);
        }
        // Once the callback is null, onMenuModeChange and onMenuItemSelected do nothing for this
        // mode.
        this.callback = null;
        toolbarWrapper.animateToMode(false);
        ActionBarContextView actionBarContextView = toolbarWrapper.contextView;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        toolbarWrapper.overlayLayout.setHideOnContentScrollEnabled(toolbarWrapper.hideOnContentScroll);
        // This is cleared last, so the identity checks in finish and invalidate reject any later
        // call on this mode.
        toolbarWrapper.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        // Returns null if no custom view was ever set or if the view has since been garbage
        // collected.
        return weakReference != null ? (View) weakReference.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call, using this mode's context.
        return new ThemedMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.toolbar.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.toolbar.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        ToolbarWrapper toolbar = this.toolbar;
        if (toolbar.actionMode != this)
            return;
        MenuBuilder menu = this.menu;
        // Menu updates are suspended while the callback prepares the menu. The finally block
        // resumes them even if onPrepare throws.
        menu.suspendUpdates();
        try {
            callback.onPrepare(this, menu);
        } finally {
            menu.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.toolbar.contextView.s;
    }

    @Override
    public final void setCustomView(View view) {
        ToolbarWrapper toolbarWrapper = this.toolbar;
        toolbarWrapper.contextView.setCustomView(view);
        // Only a weak reference is kept, so this mode does not keep the view alive on its own.
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitleRes(int resId) {
        // The resource is resolved through the wrapper's context, not the context held by this
        // mode.
        setSubtitle(this.toolbar.context.getResources().getString(resId));
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // After finish the callback is null, so a mode change is ignored.
        if (this.callback != null) {
            this.invalidate();
            // After the menu has been prepared again, the overflow is shown, but only if the
            // context view has a presenter.
            OverflowPresenter presenter = this.toolbar.contextView.d;
            if (presenter != null) {
                presenter.showOverflow();
            }
        }
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.toolbar.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int resId) {
        setTitle(this.toolbar.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.toolbar.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean optional) {
        // The hint is stored in the base class field and also pushed to the context view, so the
        // two stay in step.
        this.titleOptionalHint = optional;
        this.toolbar.contextView.setTitleOptional(optional);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        DelegatingHolder holder = this.callback;
        if (holder != null) {
            // The holder's delegate is cast to an action mode callback. A selection that arrives
            // after finish returns false instead.
            ActionModeCallback modeCallback = (ActionModeCallback) holder.delegate;
            return modeCallback.onActionItemClicked(this, menuItem);
        }
        return false;
    }
}
