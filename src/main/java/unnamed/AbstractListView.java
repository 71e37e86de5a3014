/*
 * A read-only, two-way list iterator whose cursor runs from 0 to size, with subclasses supplying
 * each element through getElement. next reads at the cursor and then advances it, and previous
 * steps back and then reads, so a next followed by a previous returns the same element. set and
 * add always throw.
 */
package unnamed;

import java.util.ListIterator;

public abstract class AbstractListView extends BaseIterator implements ListIterator {
   public final int size;
   public int index;

   public AbstractListView(int size, int index) {
      super((byte) 7);
      // The starting cursor is checked against size before it is stored.
      Checks.checkPosition(index, size);
      this.size = size;
      this.index = index;
   }

   public abstract Object getElement(int index);

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Post-increment reads first and then advances: with index 2 and size 3, element 2 is
         // returned and index becomes 3, so hasNext turns false.
         return this.getElement(this.index++);
      } else {
         ExceptionHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         // Pre-decrement steps back before reading: index 3 returns element 2 and leaves index at
         // 2.
         return this.getElement(--this.index);
      } else {
         ExceptionHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void add(Object o) {
      throw new UnsupportedOperationException();
   }
}
