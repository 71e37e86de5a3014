/*
 * Message holding an index, an enabled flag and two ValueProto sub-messages, built on the
 * GeneratedMessage2 base. A default instance is registered with that base at class load. Setters
 * mark presence in bitField (1 index, 2 first, 4 second, 8 enabled), and the has methods read
 * those same bits. The sub-message getters fall back to ValueProto's default instance when a field
 * is unset.
 */
package unnamed;

import java.util.Objects;

public final class SettingsProto2 extends GeneratedMessage2 {
   private static final SettingsProto2 DEFAULT_INSTANCE;
   private int bitField;
   private boolean enabled;
   private ValueProto first;
   private int index;
   private ValueProto second;

   static {
      SettingsProto2 instance = new SettingsProto2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage2.registerDefault(SettingsProto2.class, instance);
   }

   public static final SettingsProto2Builder newBuilder() {
      return (SettingsProto2Builder)DEFAULT_INSTANCE.newBuilderInstance();
   }

   public final ValueProto getFirst() {
      ValueProto current = this.first;
      if (current == null) {
         current = ValueProto.getDefaultInstance();
      }

      return current;
   }

   public final int getIndex() {
      return this.index;
   }

   public final ValueProto getSecond() {
      ValueProto current = this.second;
      if (current == null) {
         current = ValueProto.getDefaultInstance();
      }

      return current;
   }

   public final void setEnabled(boolean value) {
      this.bitField |= 8;
      this.enabled = value;
   }

   public final void setFirst(ValueProto value) {
      this.first = value;
      this.bitField |= 2;
   }

   public final void setIndex(int value) {
      this.bitField |= 1;
      this.index = value;
   }

   public final void setSecond(ValueProto value) {
      // Rejects null before the field or its presence bit changes.
      Objects.requireNonNull(value);
      this.second = value;
      this.bitField |= 4;
   }

   @Override
   public final Object dispatch(int method) {
      // Cases are offset by one from the argument. dispatch(4) reaches case 3 and returns a fresh
      // SettingsProto2, dispatch(7) returns the parser, and any argument below 3 or above 7 gives
      // null.
      switch (method - 1) {
         case 2:
            return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new SettingsProto2();
         case 4:
            return new SettingsProto2Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return GeneratedMessage2.parserFor(SettingsProto2.class);
         default:
            return null;
      }
   }

   public final boolean hasEnabled() {
      boolean result;
      if ((this.bitField & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * True once bit 1 is set, which setIndex does even when it stores 0.
    */
   public final boolean hasIndex() {
      int bits = this.bitField;
      boolean result = true;
      if ((bits & 1) == 0) {
         result = false;
      }

      return result;
   }

   public final boolean hasSecond() {
      boolean result;
      if ((this.bitField & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }
}
