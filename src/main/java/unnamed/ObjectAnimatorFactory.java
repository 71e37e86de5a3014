/*
 * Builds an ObjectAnimator that moves a property of the target along a path, with no type
 * converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class ObjectAnimatorFactory {
    public static <T, V> ObjectAnimator create(T target, Property<T, V> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
