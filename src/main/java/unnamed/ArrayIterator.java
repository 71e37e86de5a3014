/*
 * Walks a sequence forward and backward through a position kept by PositionIterator, yielding
 * either elements of an object array or one repeated object. mode picks the behaviour: 0 reads the
 * array at the current index, 1 returns the same source each step and only moves the index. Both
 * directions check hasNext or hasPrevious first and call throwNoSuchElement when there is nothing
 * to return.
 */
package unnamed;

public final class ArrayIterator extends PositionIterator {
    public final byte mode;
    public final Object source;

    @Override
    public final Object next() {
        Object obj;
        switch (this.mode) {
            case 0:
                if (this.hasNext()) {
                    // Post-increment reads the element under the cursor and then moves past it;
                    // previous pre-decrements, so next followed by previous returns the same
                    // element.
                    obj = ((Object[]) this.source)[this.index++];
                    break;
                } else {
                    ExceptionHelper.throwNoSuchElement();
                    obj = null;
                    break;
                }
            default:
                if (this.hasNext()) {
                    ++this.index;
                    // Single-object mode: the source itself is every element; only the position
                    // changes.
                    obj = this.source;
                    break;
                } else {
                    ExceptionHelper.throwNoSuchElement();
                    obj = null;
                    break;
                }
        }
        return obj;
    }

    @Override
    public final Object previous() {
        Object obj;
        switch (this.mode) {
            case 0:
                if (this.hasPrevious()) {
                    obj = ((Object[]) this.source)[--this.index];
                    break;
                } else {
                    ExceptionHelper.throwNoSuchElement();
                    obj = null;
                    break;
                }
            default:
                if (this.hasPrevious()) {
                    --this.index;
                    obj = this.source;
                    break;
                } else {
                    ExceptionHelper.throwNoSuchElement();
                    obj = null;
                    break;
                }
        }
        return obj;
    }

    /**
     * Mode 1 constructor; the object becomes the repeated element and the superclass receives i
     * and a fixed 1.
     */
    public ArrayIterator(Object obj, int i) {
        super(i, 1);
        this.mode = (byte) 1;
        this.source = obj;
    }

    /**
     * Mode 0 constructor over an array.
     */
    public ArrayIterator(int i, int i2, Object[] objArr) {
        super(i, i2);
        this.mode = (byte) 0;
        this.source = objArr;
    }
}
