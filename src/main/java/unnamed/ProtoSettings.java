/*
 * Message type with a label, version and flags, registered with one shared default instance.
 * dynamicMethod dispatches on a method code.
 */
package unnamed;

public final class ProtoSettings extends StateStore {
   private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
   private String label;
   private int version;
   private int flags;

   static {
      registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
   }

   public ProtoSettings() {
      // The label starts as an empty string rather than null.
      this.label = "";
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Code 1 returns 1, 3 a schema description, 4 a new instance, 5 an object built on the
      // default, 6 the default itself. Code 2 and unknown codes throw NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SchemaEntries.verifier, ""});
      case 3:
         return new ProtoSettings();
      case 4:
         return new StateStore$FtmSystemConfigDao(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
