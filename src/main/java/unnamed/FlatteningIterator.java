/*
 * Yields the elements of a nested structure of iterators. outerIterator yields inner iterators,
 * and elements come from innerIterator until it is exhausted, at which point the next inner
 * iterator is pulled. Outer iterators that were set aside wait on a stack and are taken from its
 * front once the current one runs out. When an inner iterator is itself a FlatteningIterator, its
 * state is spliced into this one instead of being nested. remove acts on the inner iterator that
 * produced the last element.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

public final class FlatteningIterator implements Iterator {
    public Iterator current;
    public Iterator innerIterator;
    public Iterator outerIterator;
    public ArrayDeque stack;

    /**
     * Loops until some inner iterator has an element, or until the outer iterator and the stack
     * are both exhausted. innerIterator must be non-null before the first call.
     */
    @Override
    public final boolean hasNext() {
        while (true) {
            Iterator innerIter = this.innerIterator;
            Objects.requireNonNull(innerIter);
            if (((Iterator) innerIter).hasNext()) {
                return true;
            }
            Iterator outerIter;
            // Drops exhausted outer iterators and pops replacements from the front of the stack;
            // the loop ends with null once the stack is empty.
            while (true) {
                Iterator candidate = this.outerIterator;
                if (candidate != null && candidate.hasNext()) {
                    outerIter = this.outerIterator;
                    break;
                }
                ArrayDeque stack = this.stack;
                if (stack == null || stack.isEmpty()) {
                    outerIter = null;
                    break;
                }
                this.outerIterator = (Iterator) this.stack.removeFirst();
            }
            this.outerIterator = outerIter;
            if (outerIter == null) {
                return false;
            }
            Iterator nextInner = (Iterator) outerIter.next();
            this.innerIterator = nextInner;
            // Splice a nested flattening iterator's state into this one
            if (nextInner instanceof FlatteningIterator) {
                FlatteningIterator iterator2 = (FlatteningIterator) nextInner;
                this.innerIterator = iterator2.innerIterator;
                ArrayDeque stack2 = this.stack;
                if (stack2 == null) {
                    stack2 = new ArrayDeque();
                    this.stack = stack2;
                }
                // This outer iterator is pushed first. The nested stack is then moved over one
                // entry at a time, from its last entry, each onto the front. For a nested stack
                // [a, b, c] this gives [a, b, c, O], so the nested entries keep their order ahead
                // of O, the nested stack is left empty and the nested outer iterator becomes
                // current.
                stack2.addFirst(this.outerIterator);
                if (iterator2.stack != null) {
                    while (!iterator2.stack.isEmpty()) {
                        this.stack.addFirst((Iterator) iterator2.stack.removeLast());
                    }
                }
                this.outerIterator = iterator2.outerIterator;
            }
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Iterator innerIter = this.innerIterator;
            // Records which inner iterator yielded this element so remove can reach it later.
            this.current = innerIter;
            Objects.requireNonNull(innerIter);
            return ((Iterator) innerIter).next();
        }
        ExceptionHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Works once per next: current is cleared afterwards, so a second call takes the
        // illegal-state path.
        Iterator innerIter = this.current;
        if (innerIter != null) {
            innerIter.remove();
            this.current = null;
            return;
        }
        CompatHelper.throwIllegalStateMessage("no calls to next() since the last call to remove()");
    }
}
