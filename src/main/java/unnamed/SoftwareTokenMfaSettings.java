/*
 * Immutable value that copies two flags from its builder, with toString, equals and hashCode all
 * based on both flags.
 */
package unnamed;

public final class SoftwareTokenMfaSettings {
   public final boolean enabled;
   public final boolean preferredMfa;

   public SoftwareTokenMfaSettings(SoftwareTokenMfaSettingsBuilder builder) {
      this.enabled = builder.enabled;
      this.preferredMfa = builder.preferredMfa;
   }

   @Override
   public String toString() {
      StringBuilder fields = new StringBuilder();
      boolean value = this.enabled;
      fields.append("enabled=" + value + ",");
      value = this.preferredMfa;
      fields.append("preferredMfa=" + value);
      // enabled true and preferredMfa false give
      // SoftwareTokenMfaSettingsType(enabled=true,preferredMfa=false).
      return "SoftwareTokenMfaSettingsType(" + fields + ")";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         SoftwareTokenMfaSettings settings = (SoftwareTokenMfaSettings) other;
         if (this.enabled != settings.enabled) {
            return false;
         } else {
            return this.preferredMfa == settings.preferredMfa;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = Boolean.hashCode(this.enabled);
      // Boolean.hashCode is 1231 for true and 1237 for false, so true and false give 1231*31+1237
      // = 39398, and the swapped pair gives a different value.
      return result * 31 + Boolean.hashCode(this.preferredMfa);
   }
}
