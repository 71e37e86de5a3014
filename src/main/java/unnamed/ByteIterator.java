package unnamed;

import java.util.Iterator;

public final class ByteIterator extends AbstractListIteratorWrapper {
   public ByteIterator(Iterator iterator, byte kind) {
      super(iterator, kind);
   }
}
