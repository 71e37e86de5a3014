/*
 * Collects flow values into an animated image painter's shared state, with the kind byte choosing
 * the role. Kind 0 follows lifecycle changes: it starts the current drawable's animation once the
 * state is at least STARTED and stops it otherwise. Any other kind takes image results, turns the
 * success or error drawable into a painter that fits its type, and swaps that painter into the
 * shared state while notifying remember callbacks. The result state is written on every image
 * emission, even when the painter is unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DrawableStateCollector implements FlowCollector {
    public final byte kind;
    public final AnimatedPainter painter;

    public DrawableStateCollector(AnimatedPainter animatedPainter, byte b) {
        this.kind = b;
        this.painter = animatedPainter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Painter painter2;
        switch(kind) {
            // Only drawables that implement Animatable are touched, and the drawable is read fresh
            // from the painter's state on each emission.
            case 0:
                if (((LifecycleState) obj).isAtLeast(LifecycleState.STARTED)) {
                    Drawable drawable = (Drawable) ((MutableState) painter.drawable).getValue();
                    if (drawable != null && (drawable instanceof Animatable)) {
                        ((Animatable) drawable).start();
                    }
                }
                else {
                    Drawable drawable2 = (Drawable) ((MutableState) painter.drawable).getValue();
                    if (drawable2 != null && (drawable2 instanceof Animatable)) {
                        ((Animatable) drawable2).stop();
                    }
                }
                return Unit.INSTANCE;
            default:
                ImageResult imageResult = (ImageResult) obj;
                Drawable drawable3;
                // A success result carries its image and an error result carries an optional
                // fallback drawable; a null drawable leads to a null painter.
                if (imageResult instanceof SuccessResult) {
                    drawable3 = (Drawable) ((SuccessResult) imageResult).image;
                }
                else if (imageResult instanceof ErrorResult) {
                    drawable3 = ((ErrorResult) imageResult).drawable;
                }
                else {
                    Branches.unreachable();
                    return null;
                }
                if (drawable3 != null) {
                    // Bitmaps and solid colors get their own painters, and any other drawable
                    // falls back to a drawable painter.
                    if (drawable3 instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable3).getBitmap();
                        Objects.requireNonNull((Object) bitmap);
                        painter2 = (Painter) new BitmapPainter(new BitmapImage(bitmap));
                    }
                    else if (drawable3 instanceof ColorDrawable) {
                        painter2 = (Painter) new ColorPainter(Brush.colorOf(((ColorDrawable) drawable3).getColor()));
                    }
                    else {
                        // mutate gives this painter its own drawable state, so changes made
                        // through it do not spread to other users of the same drawable.
                        Drawable drawable4 = drawable3.mutate();
                        Objects.requireNonNull((Object) drawable4);
                        painter2 = (Painter) new DrawablePainter(drawable4);
                    }
                }
                else {
                    painter2 = null;
                }
                Painter painter3 = this.painter.getPainter();
                // The comparison is by reference, so a newly built painter never equals the stored
                // one and only two nulls skip the swap. The old painter is forgotten before the
                // new one is remembered, and then the drawable and painter are stored together.
                if (painter2 != painter3) {
                    if (painter3 instanceof RememberObserver) {
                        ((RememberObserver) painter3).onForgotten();
                    }
                    if (painter2 instanceof RememberObserver) {
                        ((RememberObserver) painter2).onRemembered();
                    }
                    ((MutableState) painter.drawable).setValue(drawable3);
                    ((MutableState) painter.painter).setValue(painter2);
                }
                ((MutableState) painter.state).setValue(imageResult.getResultState());
                return Unit.INSTANCE;
        }
    }
}
