/*
 * A protobuf-lite style message with one boolean field and a presence bitfield, registered with
 * its default instance at class load.
 */
package unnamed;

public final class SettingsMessage4 extends ProtoLiteMessage {
   private static final SettingsMessage4 DEFAULT_INSTANCE;
   private int bitField0_;
   private boolean enabled_;

   static {
      SettingsMessage4 defaultInstance = new SettingsMessage4();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoLiteMessage.registerDefaultInstance(SettingsMessage4.class, defaultInstance);
   }

   // Operations are numbered from 1.
   @Override
   public final Object dynamicMethod(int operation) {
      // Subtracting 1 maps operation 1 to case 0. Operation 2, and any operation past 6, matches
      // no case and throws NullPointerException through throw null. Case 3 returns a new message
      // and case 4 returns a builder seeded from the default.
      switch (operation - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return new ClassInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new SettingsMessage4();
         case 4:
            return new SettingsMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
