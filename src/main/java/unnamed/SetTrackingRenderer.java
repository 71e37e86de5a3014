/*
 * Renderer step that runs only when the binding has a tracked set. It wraps that set in a
 * SetWrapper, stores the wrapper in the binding's KeyedStore under the first item from the
 * allocator, and appends a SetChange for it with -1 to the binding's change list. INSTANCE is one
 * shared renderer built with 0, 1, 1.
 */
package unnamed;

import java.util.Set;

public final class SetTrackingRenderer extends BaseRenderer {

    public static final SetTrackingRenderer INSTANCE = new SetTrackingRenderer(0, 1, 1);

    @Override
    public final void apply(ByteBufferAllocator byteBufferAllocator, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        HotPickBindingOrBuilder hotPickBindingOrBuilder = (HotPickBindingOrBuilder) byteBufferAllocator.get(0);
        Set trackedSet = (Set) hotPickBinding.trackedSet;
        // Without a tracked set, nothing is stored and no change is recorded.
        if (trackedSet == null) {
            return;
        }
        SetWrapper wrapper = new SetWrapper(trackedSet);
        KeyedStore store = (KeyedStore) hotPickBinding.setsByKey;
        // created lazily on first use
        if (store == null) {
            long[] emptySlots = StoreDefaults.EMPTY_SLOTS;
            store = new KeyedStore();
            hotPickBinding.setsByKey = store;
        }
        // The key comes from slot 0 of the allocator, so the same slot always maps to the most
        // recent wrapper put for it.
        store.put(hotPickBindingOrBuilder, wrapper);
        ((ChangeList) hotPickBinding.changes).add(new SetChange(wrapper, -1));
    }

    public SetTrackingRenderer(int first, int second, int third) {
        super(first, second, third);
    }
}
