/*
 * Pairs an object with a string tag. Equality and hashing use the object's reference identity plus
 * the tag's value, so two instances match only when they wrap the very same object under an equal
 * tag. describeIdentity renders the pair as tag@identityHash.
 */
package unnamed;

public final class TaggedIdentity {
   public final Object target;
   public final String tag;

   public TaggedIdentity(Object target, String tag) {
      this.target = target;
      this.tag = tag;
   }

   public final String describeIdentity() {
      int identityHash = System.identityHashCode(this.target);
      String tag = this.tag;
      int tagLength = tag.length();
      // The builder is presized to the tag length, plus one for the at sign, plus the digits of
      // the hash; for example, tag "db" with hash 1234 gives 2 + 1 + 4 = 7.
      return (new StringBuilder(tagLength + 1 + String.valueOf(identityHash).length())).append(tag).append("@").append(identityHash).toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TaggedIdentity) {
            TaggedIdentity that = (TaggedIdentity)other;
            return this.target == that.target && this.tag.equals(that.tag);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // identityHashCode agrees with the == comparison in equals, so equal instances always hash
      // alike.
      return System.identityHashCode(this.target) * 31 + this.tag.hashCode();
   }
}
