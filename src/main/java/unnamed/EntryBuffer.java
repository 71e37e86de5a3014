/*
 * Queues render operations in parallel arrays. Each operation reserves width int slots and height
 * object slots for its arguments. render runs every queued operation in order, with an ArgsHolder
 * advancing the operation index and both argument offsets, and then clears the buffer for reuse.
 * add grows each array independently before appending, so the counts never exceed array lengths.
 */
package unnamed;

import java.util.Arrays;

public final class EntryBuffer extends DataStoreFactory {
    public BaseRenderer[] operations = new BaseRenderer[16];
    public int[] intArgs = new int[16];
    public Object[] objectArgs = new Object[16];
    /**
     * Each count is the number of slots used. The two argument counts are the sums of the widths
     * and heights of the queued operations.
     */
    public int opCount;
    public int intArgCount;
    public int objectArgCount;

    public final void clear() {
        this.opCount = 0;
        this.intArgCount = 0;
        // Only the object slots are nulled, which releases their references. Int slots are just
        // reused.
        Arrays.fill(this.objectArgs, 0, this.objectArgCount, (Object)null);
        this.objectArgCount = 0;
    }

    public final void render(Sizer fragmentActivity, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        // An empty buffer runs nothing but is still cleared.
        if (this.opCount != 0) {
            ArgsHolder argsHolder = new ArgsHolder(this);
            EntryBuffer owner = (EntryBuffer) argsHolder.owner;
            while (true) {
                BaseRenderer baseRenderer = owner.operations[argsHolder.opIndex];
                Presenter presenter = baseRenderer.createPresenter(argsHolder);
                try {
                    baseRenderer.execute(argsHolder, fragmentActivity, renderContext, hotPickBinding, renderExtras);
                } catch (Throwable error) {
                    // A failing operation is rethrown after, when extras are present, extra
                    // context is attached as a suppressed exception. The buffer is not cleared in
                    // this case.
                    if (renderExtras != null) {
                        SuppressedExceptions.tryAddSuppressed(error, new SwitchLambda(presenter, renderContext, renderExtras, (byte) 16));
                    }
                    throw error;
                }
                int index = argsHolder.opIndex;
                int count = owner.opCount;
                if (index >= count) {
                    break;
                }
                final BaseRenderer baseRenderer2 = owner.operations[index];
                // The offsets move past the argument slots of the operation that just ran, so the
                // next operation reads its own ints and objects.
                argsHolder.intArgOffset = baseRenderer2.width + argsHolder.intArgOffset;
                argsHolder.objectArgOffset = baseRenderer2.height + argsHolder.objectArgOffset;
                index++;
                argsHolder.opIndex = index;
                if (index >= count) {
                    break;
                }
            }
        }
        this.clear();
    }

    public final boolean isEmpty() {
        return this.opCount == 0;
    }

    public final void add(BaseRenderer baseRenderer) {
        final int count = this.opCount;
        final BaseRenderer[] ops = this.operations;
        final int length = ops.length;
        int length2 = 1024;
        if (count == length) {
            // Growth doubles the length up to 1024 and then adds 1024 at a time, for example 16 to
            // 32 and 2048 to 3072. One operation is added per call, so growing only when the array
            // is full is enough.
            final int n = count + ((count > 1024) ? 1024 : count);
            final BaseRenderer[] grownOps = new BaseRenderer[n];
            System.arraycopy(ops, 0, grownOps, 0, ops.length);
            this.operations = grownOps;
        }
        final int intCount = this.intArgCount;
        final int width = baseRenderer.width;
        final int height = baseRenderer.height;
        final int n2 = intCount + width;
        final int[] ints = this.intArgs;
        final int length3 = ints.length;
        if (n2 > length3) {
            // The int array uses the same rule but is at least the needed size. For example,
            // length 16 with count 14 and width 5 needs 19 and grows to 32.
            int n3 = length3 + ((length3 > 1024) ? 1024 : length3);
            if (n3 < n2) {
                n3 = n2;
            }
            final int[] array = new int[n3];
            ArrayCopy.copyInto(0, 0, ints, array, ints.length);
            this.intArgs = array;
        }
        final int objectCount = this.objectArgCount;
        final int n4 = objectCount + height;
        final Object[] objects = this.objectArgs;
        final int length4 = objects.length;
        if (n4 > length4) {
            int length5 = objects.length;
            // length2 keeps 1024 unless the current length is at most 1024, in which case the step
            // equals the length and the array doubles.
            if (length5 <= 1024) {
                length2 = length5;
            }
            final int n5 = length5 + length2;
            Object[] grownObjects;
            if (n5 >= n4) {
                grownObjects = new Object[n5];
            }
            else {
                grownObjects = new Object[n4];
            }
            System.arraycopy(this.objectArgs, 0, grownObjects, 0, this.objectArgs.length);
            this.objectArgs = grownObjects;
        }
        // The counts are advanced only after all three arrays are sized for the new operation.
        this.operations[this.opCount++] = baseRenderer;
        this.intArgCount += baseRenderer.width;
        this.objectArgCount += baseRenderer.height;
    }
}
