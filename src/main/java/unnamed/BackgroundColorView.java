/*
 * A plain view that, on each device configuration change, reads the parent view group's background
 * color and pushes it into the shared owner. The color is taken only when that background is a
 * ColorDrawable; otherwise zero is used. Listeners registered on the owner are notified only when
 * the value differs from the color the owner already stores.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final ActionDispatcherOwner owner;
    public final ViewGroup parent;

    public BackgroundColorView(ActionDispatcherOwner actionDispatcherOwner, Context context, ViewGroup viewGroup) {
        super(context);
        this.owner = actionDispatcherOwner;
        this.parent = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        ArrayList arrayList;
        ActionDispatcherOwner actionDispatcherOwner = this.owner;
        arrayList = actionDispatcherOwner.listeners;
        Drawable background = this.parent.getBackground();
        // Zero is the fallback when the parent has no background or a non-color drawable.
        int i = 0;
        if (background instanceof ColorDrawable) {
            i = ((ColorDrawable) background).getColor();
        }
        if (actionDispatcherOwner.color != i) {
            actionDispatcherOwner.color = i;
            // Walks the listener list from last to first.
            for (int index = arrayList.size() - 1; index >= 0; index--) {
                ((ColorChangeListener) arrayList.get(index)).onColorChanged(i);
            }
        }
    }
}
