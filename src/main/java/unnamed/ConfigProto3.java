/*
 * Holds one message's fields (a settings sub-message, a mode number and two byte strings) and
 * answers the base class's per-operation requests in v. A default instance is built at class load
 * and registered with the base class. newBuilder, the builder case and the default case in v all
 * start from that instance. Each setter records presence by setting its own bitField bit: 1
 * settings, 2 first bytes, 4 second bytes, 8 mode. The parser is created lazily once and then
 * shared.
 */
package unnamed;

public final class ConfigProto3 extends rbg {
   private static volatile MessageParser PARSER;
   private static final ConfigProto3 DEFAULT_INSTANCE;
   private int bitField;
   private ConfigSettings settings;
   private int mode;
   private ByteString2 firstBytes;
   private ByteString2 secondBytes;

   static {
      ConfigProto3 instance = new ConfigProto3();
      DEFAULT_INSTANCE = instance;
      rbg.t(ConfigProto3.class, instance);
   }

   public ConfigProto3() {
      ByteString2 empty = ByteString2.EMPTY;
      this.firstBytes = empty;
      this.secondBytes = empty;
   }

   public static final ConfigProto3Builder newBuilder() {
      return (ConfigProto3Builder)DEFAULT_INSTANCE.q();
   }

   public final ByteString2 getFirstBytes() {
      return this.firstBytes;
   }

   /**
    * Mode is stored one below the number the caller passed. The stored value goes through
    * ProtoEnumMapper.fromNumber, and a result of 0 is reported as 1.
    */
   public final int getMode() {
      int number = ProtoEnumMapper.fromNumber(this.mode);
      int result = number;
      if (number == 0) {
         result = 1;
      }

      return result;
   }

   public final ConfigSettings getSettings() {
      ConfigSettings current = this.settings;
      if (current == null) {
         current = ConfigSettings.getDefaultInstance();
      }

      return current;
   }

   public final ByteString2 getSecondBytes() {
      return this.secondBytes;
   }

   public final void setFirstBytes(ByteString2 value) {
      // getClass() throws NullPointerException on null, so a null value fails before the bit or
      // the field changes.
      value.getClass();
      this.bitField |= 2;
      this.firstBytes = value;
   }

   public final void setMode(int value) {
      // Stored offset by one: setMode(3) keeps 2 in the field.
      this.mode = value - 1;
      this.bitField |= 8;
   }

   public final void setSecondBytes(ByteString2 value) {
      value.getClass();
      this.bitField |= 4;
      this.secondBytes = value;
   }

   public final void setSettings(ConfigSettings value) {
      this.settings = value;
      this.bitField |= 1;
   }

   @Override
   public final Object v(qbg method, rbg other) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumVerifiers.MODE});
         case 3:
            return new ConfigProto3();
         case 4:
            return new ConfigProto3Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking. The volatile read skips the lock once the parser is set, and
            // the second read inside the lock keeps two racing threads from each building a
            // parser.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(ConfigProto3.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }
}
