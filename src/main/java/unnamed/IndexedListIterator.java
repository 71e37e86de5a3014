/*
 * Read-only ListIterator over a FixedList that walks indexes from a checked start position. The
 * list size is read once, at construction, and hasNext stops at that size. add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends BaseIterator implements ListIterator {

  public final FixedList list;
  public int index;
  public final int size;

  public IndexedListIterator(FixedList list, int index) {
    super((byte) 3);
    int size = list.size();
    // Validates the start index against the size before any field is assigned.
    ViewFinder.checkPositionIndex(index, size);
    this.size = size;
    this.index = index;
    this.list = list;
  }

  public final Object elementAt(int place) {
    return this.list.get(place);
  }

  @Override  public final boolean hasNext() {
    return this.index < this.size;
  }

  /**
   * next reads and then increments, while previous decrements and then reads; from index 2, next
   * returns element 2 and a following previous returns element 2 again.
   */
  @Override  public final Object next() {
    if(this.hasNext()) {
      return this.elementAt(this.index++);
    }
    ExceptionHelper.throwNoSuchElement();
    return null;
  }

  @Override  public final int nextIndex() {
    return this.index;
  }

  @Override  public final boolean hasPrevious() {
    return this.index > 0;
  }

  @Override  public final Object previous() {
    if(this.hasPrevious()) {
      return this.elementAt(--this.index);
    }
    ExceptionHelper.throwNoSuchElement();
    return null;
  }

  @Override  public final int previousIndex() {
    // At the start position this gives -1.
    return this.index - 1;
  }

  @Override
  public final void add(Object object) {
    throw new UnsupportedOperationException();
  }
  @Override
  public final void set(Object object) {
    throw new UnsupportedOperationException();
  }
}
