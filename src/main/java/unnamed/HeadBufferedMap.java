/*
 * Map restricted to the null key. put prepends each value to a head array of at most 16 entries;
 * when the array is full, the entry in its last slot moves into an overflow map before the shift.
 * size() counts head entries plus overflow entries, while get, containsKey and remove consult only
 * the overflow map. clear, remove and the insert path call checkMutable first, so a frozen map
 * rejects them. overflow starts as the shared empty map until ensureOverflowMap swaps in a
 * TreeMap.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map that only accepts the null key: the newest values sit in a 16-slot head array,
 * older ones spill into a sorted overflow map.
 */
public final class HeadBufferedMap extends AbstractMap {
   /**
    * Head array, allocated at 16 slots on the first insert and set back to null by clear. Slot 0
    * holds the newest entry, and only the first size slots are meaningful.
    */
   public Object[] elements;
   public Map descendingOverflow;
   /**
    * Created on the first entrySet call and reused afterwards.
    */
   public volatile EntrySetView entrySetCache;
   /**
    * When true, checkMutable calls BundleDecoder.throwUnsupported.
    */
   public boolean frozen;
   /**
    * Starts as Collections.emptyMap and becomes a TreeMap in ensureOverflowMap; descendingOverflow
    * then holds that TreeMap's descending view.
    */
   public Map overflow;
   /**
    * Counts head-array entries only; size() adds the overflow count.
    */
   public int size;

   public HeadBufferedMap() {
      Map empty = Collections.emptyMap();
      this.overflow = empty;
      this.descendingOverflow = empty;
   }

   /**
    * Bounds are checked against size, not the array length. With 2 entries, index 3 throws even
    * though the array has 16 slots.
    */
   public final NullKeyEntry getEntry(int index) {
      if (index >= this.size) {
         throw new ArrayIndexOutOfBoundsException(index);
      } else {
         return (NullKeyEntry) this.elements[index];
      }
   }

   /**
    * Returns an empty set instead of the overflow's own view while the overflow holds nothing.
    */
   public final Set overflowEntrySet() {
      Set entries;
      if (this.overflow.isEmpty()) {
         entries = Collections.emptySet();
      } else {
         entries = this.overflow.entrySet();
      }

      return entries;
   }

   /**
    * Worked case: with size 16, slot 15's value goes to the overflow and size drops to 15, then
    * the shift and the new entry bring size back to 16. With size 3, the live entries move to
    * slots 1 to 3 and size becomes 4.
    */
   public final void addFirst(Object value) {
      this.checkMutable();
      this.verifyIndex();
      this.checkMutable();
      Object[] elements = this.elements;
      if (elements == null) {
         elements = new Object[16];
         this.elements = elements;
      }

      // A full head array moves its oldest entry into the overflow map.
      if (this.size == 16) {
         NullKeyEntry last = (NullKeyEntry) elements[15];
         this.size = 15;
         Map overflow = this.ensureOverflowMap();
         overflow.put(null, last.value);
      }

      Object[] current = this.elements;
      // Always shifts 15 slots whatever the size, which overwrites slot 15. That is why a full
      // array moves that entry out first.
      System.arraycopy(current, 0, current, 1, 15);
      this.elements[0] = new NullKeyEntry(this, value);
      ++this.size;
   }

   @Override
   public final void clear() {
      this.checkMutable();
      if (this.size != 0) {
         // Dropping the array means the next addFirst allocates a fresh 16-slot one.
         this.elements = null;
         this.size = 0;
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }

   }

   @Override
   public final boolean containsKey(Object key) {
      if (key == null) {
         this.verifyIndex();
         return this.overflow.containsKey(null);
      } else {
         ErrorReporter.fail();
         return false;
      }
   }

   public final void verifyIndex() {
      int last = this.size - 1;
      if (last >= 0) {
         ((NullKeyEntry) this.elements[last]).getClass();
         throw null;
      }
      if (last >= 0) {
         ((NullKeyEntry) this.elements[last / 2]).getClass();
         throw null;
      }
   }

   public final void checkMutable() {
      if (this.frozen) {
         BundleDecoder.throwUnsupported();
      }

   }

   @Override
   public final Set entrySet() {
      if (this.entrySetCache == null) {
         this.entrySetCache = new EntrySetView(this, (byte) 6);
      }

      return this.entrySetCache;
   }

   /**
    * Another HeadBufferedMap of equal total size is compared slot by slot when both have the same
    * head size. If their head sizes differ, their entry sets are compared instead. Any other map
    * is handled by AbstractMap.equals.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HeadBufferedMap)) {
         return super.equals(other);
      } else {
         HeadBufferedMap that = (HeadBufferedMap) other;
         int totalSize = this.size();
         if (totalSize != that.size()) {
            return false;
         } else {
            int headSize = this.size;
            if (headSize == that.size) {
               for (int i = 0; i < headSize; ++i) {
                  if (!this.getEntry(i).equals(that.getEntry(i))) {
                     return false;
                  }
               }

               // Overflow maps are compared only when some entries live outside the head array.
               if (headSize != totalSize) {
                  return this.overflow.equals(that.overflow);
               } else {
                  return true;
               }
            } else {
               return this.entrySet().equals(that.entrySet());
            }
         }
      }
   }

   /**
    * The TreeMap replaces overflow only while overflow is empty and not already a TreeMap, so a
    * map with entries is never swapped out.
    */
   public final SortedMap ensureOverflowMap() {
      this.checkMutable();
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap sorted = new TreeMap();
         this.overflow = sorted;
         this.descendingOverflow = sorted.descendingMap();
      }

      return (SortedMap) this.overflow;
   }

   @Override
   public final Object get(Object key) {
      if (key == null) {
         this.verifyIndex();
         return this.overflow.get(null);
      } else {
         ErrorReporter.fail();
         return null;
      }
   }

   @Override
   public final int hashCode() {
      // Sums the head entry hashes, then adds the overflow map's hash when it has entries.
      int headSize = this.size;
      int hash = 0;

      for (int i = 0; i < headSize; ++i) {
         hash += this.elements[i].hashCode();
      }

      if (this.overflow.size() > 0) {
         return this.overflow.hashCode() + hash;
      }

      return hash;
   }

   /**
    * Returns null rather than a previous value. Non-null keys go to ErrorReporter.fail and insert
    * nothing.
    */
   @Override
   public final Object put(Object key, Object value) {
      if (key == null) {
         this.addFirst(value);
      } else {
         ErrorReporter.fail();
      }

      return null;
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      if (key == null) {
         this.verifyIndex();
         if (this.overflow.isEmpty()) {
            return null;
         } else {
            return this.overflow.remove(null);
         }
      } else {
         ErrorReporter.fail();
         return null;
      }
   }

   @Override
   public final int size() {
      int headSize = this.size;
      return this.overflow.size() + headSize;
   }
}
