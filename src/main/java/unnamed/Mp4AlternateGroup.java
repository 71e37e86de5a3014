/*
 * Value object for an MP4 alternate group number; equality and the hash code depend only on that
 * number.
 */
package unnamed;

public final class Mp4AlternateGroup implements TimestampInfo {
 public final int group;

 public Mp4AlternateGroup(int alternateGroup) {
  this.group = alternateGroup;
 }

 @Override
 public final boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }
  if (!(obj instanceof Mp4AlternateGroup)) {
   return false;
  }
  Mp4AlternateGroup other = (Mp4AlternateGroup) obj;
  return this.group == other.group;
 }

 @Override
 public final int hashCode() {
  return this.group;
 }

 @Override
 public final String toString() {
  int group = this.group;
  int length = String.valueOf(group).length();
  // 19 is the length of the prefix Mp4AlternateGroup: with its space, so group 12 gets a capacity
  // of 21.
  return StringUtil.appendIntToString(group, "Mp4AlternateGroup: ", new StringBuilder(length + 19));
 }
}
