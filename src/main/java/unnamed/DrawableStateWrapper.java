/*
 * Provides a drawable constant state whose behavior depends on kind. For kind 0, delegate is
 * another ConstantState: each newDrawable overload creates a WrappedDrawable around a fresh
 * drawable from the delegate and points that drawable at the wrapper's callback, and the theme and
 * configuration queries go to the delegate. For other kinds, the two newDrawable overloads without
 * a theme return a StateDrawable built on this state. The themed overload and canApplyTheme fall
 * back to the superclass, and getChangingConfigurations reports 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final byte kind;
    public final Object delegate;

    public DrawableStateWrapper(Object delegate, byte kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Drawable newDrawable() {
        switch(kind) {
            case 0: {
                WrappedDrawable wrapper = new WrappedDrawable(null);
                // The cast assumes a kind 0 state was built with a ConstantState delegate; any
                // other object throws ClassCastException here.
                Drawable.ConstantState state = (Drawable.ConstantState) delegate;
                wrapper.drawable = state.newDrawable();
                // setCallback has to come after wrapper.drawable is assigned, because it is called
                // on the newly created inner drawable.
                Drawable.Callback callback = wrapper.callback;
                wrapper.drawable.setCallback(callback);
                return wrapper;
            }
        }
        // Non-zero kinds ignore delegate and pass this state to StateDrawable.
        return new StateDrawable(this);
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        switch(kind) {
            case 0: {
                WrappedDrawable wrapper = new WrappedDrawable(null);
                Drawable.ConstantState state = (Drawable.ConstantState) delegate;
                wrapper.drawable = state.newDrawable(resources);
                Drawable.Callback callback = wrapper.callback;
                wrapper.drawable.setCallback(callback);
                return wrapper;
            }
        }
        return new StateDrawable(this);
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch(kind) {
            case 0: {
                WrappedDrawable wrapper = new WrappedDrawable(null);
                Drawable.ConstantState state = (Drawable.ConstantState) delegate;
                wrapper.drawable = state.newDrawable(resources, theme);
                Drawable.Callback callback = wrapper.callback;
                wrapper.drawable.setCallback(callback);
                return wrapper;
            }
        }
        return super.newDrawable(resources, theme);
    }

    @Override
    public boolean canApplyTheme() {
        if(this.kind != 0) {
            return super.canApplyTheme();
        }
        Drawable.ConstantState state = (Drawable.ConstantState) delegate;
        return state.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        switch(kind) {
            case 0: {
                Drawable.ConstantState state = (Drawable.ConstantState) delegate;
                return state.getChangingConfigurations();
            }
        }
        return 0;
    }
}
