/*
 * Tracks per-holder layout info in a map of pooled records, where flag bits mark which data is
 * present, alongside a sparse array of old changed holders. addToPostLayout stores post-layout
 * info under bit 8. Popping with bit 4 or 8 clears that bit and returns the matching info, and
 * once neither bit is left the record is removed and returned to the pool. removeViewHolder drops
 * a holder from both structures.
 */
package unnamed;

public final class ViewInfoStore {
   public final IndexedArrayMap layoutHolderMap = new IndexedArrayMap(0);
   public final KeyedSparseArray oldChangedHolders = new KeyedSparseArray(null);

   public final void addToPostLayout(androidx.recyclerview.widget.u holder, IntPair2 info) {
      IndexedArrayMap map = this.layoutHolderMap;
      InfoRecord record = (InfoRecord)map.get(holder);
      // A record is taken from the pool the first time a holder is seen.
      if (record == null) {
         record = InfoRecord.obtain();
         map.put(holder, record);
      }

      record.postInfo = info;
      record.flags |= 8;
   }

   // flag 4 reads the pre-layout info, flag 8 the post-layout info
   public final IntPair2 popFromLayoutStep(androidx.recyclerview.widget.u holder, int flag) {
      IntPair2 info;
      IndexedArrayMap map = this.layoutHolderMap;
      int index = map.indexOfKey(holder);
      if (index < 0) {
         return null;
      } else {
         InfoRecord record = (InfoRecord)map.valueAt(index);
         if (record == null) {
            return null;
         } else {
            int flags = record.flags;
            if ((flags & flag) == 0) {
               return null;
            } else {
               // The bit is cleared before the info is read, so a second pop with the same flag
               // returns null.
               flags &= ~flag;
               record.flags = flags;
               if (flag == 4) {
                  info = record.preInfo;
               } else if (flag == 8) {
                  info = record.postInfo;
               } else {
                  DeviceUtils.fail("Must provide flag PRE or POST");
                  return null;
               }

               // no pre or post info left: recycle the record
               if ((flags & 12) == 0) {
                  map.removeAt(index);
                  record.flags = 0;
                  record.preInfo = null;
                  record.postInfo = null;
                  InfoRecord.pool.release(record);
               }

               return info;
            }
         }
      }
   }

   public final void removeFromDisappearedInLayout(androidx.recyclerview.widget.u holder) {
      InfoRecord record = (InfoRecord)this.layoutHolderMap.get(holder);
      if (record != null) {
         // -2 clears only bit 1 and keeps the pre and post bits.
         record.flags &= -2;
      }
   }

   public final void removeViewHolder(androidx.recyclerview.widget.u holder) {
      KeyedSparseArray holders = this.oldChangedHolders;

      // Scans from the end and marks at most the first match as deleted, setting the garbage flag
      // instead of compacting the array now.
      for(int i = holders.size() - 1; i >= 0; --i) {
         if (holder == holders.valueAt(i)) {
            Object value = holders.values[i];
            Object deleted = SparseArrayMarkers.DELETED;
            if (value != deleted) {
               holders.values[i] = deleted;
               holders.garbage = true;
            }
            break;
         }
      }

      InfoRecord record = (InfoRecord)this.layoutHolderMap.remove(holder);
      if (record != null) {
         // The fields are reset before release so the pooled record carries no data for this
         // holder.
         record.flags = 0;
         record.preInfo = null;
         record.postInfo = null;
         InfoRecord.pool.release(record);
      }
   }
}
