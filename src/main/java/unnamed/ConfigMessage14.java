/*
 * Protobuf-lite style message with one config field, whose presence is tracked in bit 0 of
 * bitField0. A shared default instance is registered when the class loads. dynamicMethod answers
 * the runtime's requests for metadata, new instances, builders, the default instance and a lazily
 * built parser.
 */
package unnamed;

public final class ConfigMessage14 extends ProtoMessageBase {
   private static final ConfigMessage14 DEFAULT_INSTANCE = new ConfigMessage14();
   private static volatile MessageParser PARSER;
   private int bitField0;
   private ConfigPayload config;

   static {
      ProtoMessageBase.registerDefaultInstance(ConfigMessage14.class, DEFAULT_INSTANCE);
   }

   public ConfigMessage14() {
   }

   public static ConfigBuilder newBuilder() {
      return (ConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Ordinals 0, 2, 3, 4, 5 and 6 are handled. Any other ordinal, 1 included, reaches the default
    * branch and throws.
    */
   @Override
   public final Object dynamicMethod(MessageOperation operation, ProtoMessageBase message) {
      switch(operation.ordinal()) {
      case 0:
         return Byte.valueOf((byte)1);
      case 2:
         Object[] fields = new Object[]{"", ""};
         ConfigMessage14 defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo2(defaultInstance, "", fields);
      case 3:
         return new ConfigMessage14();
      case 4:
         return new ConfigBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageParser parser = PARSER;
         if (parser == null) {
            // Double-checked creation of the shared parser.
            synchronized(ConfigMessage14.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }

   /**
    * Sets bit 0 of bitField0 even when config is null.
    */
   public final void setConfig(ConfigPayload config) {
      this.config = config;
      this.bitField0 |= 1;
   }
}
