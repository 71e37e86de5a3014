/*
 * Formats a version's name, major number and build into one dotted string, then may append a
 * suffix and a tag. The suffix is added after a dot when it is non-empty. The tag is added after
 * the suffix only when a flag read through zzba is on and both the tag and the suffix are present.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

public final class VersionTag {
   public final String name;
   public final String suffix;
   public int major;
   public long build;
   public final Integer tag;

   public VersionTag(String name, String suffix, int major, long build, Integer tag) {
      this.name = name;
      this.suffix = suffix;
      this.major = major;
      this.build = build;
      this.tag = tag;
   }

   @Override
   public String toString() {
      int major = this.major;
      long build = this.build;
      String name = this.name;
      // String.valueOf turns a null name into "null", so the length used for sizing is still
      // defined.
      int nameLength = String.valueOf(name).length();
      int majorLength = String.valueOf(major).length();
      int buildLength = String.valueOf(build).length();
      StringBuilder builder = new StringBuilder(com.moloco.sdk.internal.f0.z(nameLength, 1, majorLength, 1, buildLength));
      StringBuilderHelpers.appendStringIntStrings(builder, name, major, ".", ".");
      builder.append(build);
      String result = builder.toString();
      String suffix = this.suffix;
      // TextUtils.isEmpty treats null as empty, so a null suffix is skipped.
      if (!TextUtils.isEmpty(suffix)) {
         int resultLength = result.length();
         int suffixLength = String.valueOf(suffix).length();
         // The builder is sized for the result so far, one dot and the suffix.
         result = AdLogger.buildString(new StringBuilder(resultLength + 1 + suffixLength), result, ".", suffix);
      }

      // The flag value is cast to Boolean, so the flag must hold a Boolean.
      if ((Boolean)zzba.zzc().a(Flags.versionTagFlag)) {
         Integer tag = this.tag;
         // The suffix is checked again, so with the flag on, a tag without a suffix is still left
         // out.
         if (tag != null && !TextUtils.isEmpty(suffix)) {
            int resultLength = result.length();
            int tagLength = tag.toString().length();
            StringBuilder tagged = new StringBuilder(resultLength + 1 + tagLength);
            tagged.append(result);
            tagged.append(".");
            tagged.append(tag);
            // The result so far, a dot, then the tag, so tag 5 appends ".5".
            return tagged.toString();
         }
      }

      return result;
   }
}
