/*
 * Lite message type with a label string and a list of items. A static block creates one default
 * instance and registers it. dynamicMethod then answers framework requests by the ordinal of the
 * requested method.
 */
package unnamed;

public final class LiteStringMessage extends AbstractCodeGenerator {
   private int bitField;
   private String label = "";
   private ProtoList items = EmptyLists.EMPTY_LIST;
   private static final LiteStringMessage DEFAULT_INSTANCE;
   private static volatile MessageParser defaultParser;

   static {
      LiteStringMessage instance = new LiteStringMessage();
      DEFAULT_INSTANCE = instance;
      AbstractCodeGenerator.registerDefaultInstance(LiteStringMessage.class, instance);
   }

   @Override
   public final Object dynamicMethod(qbg methodToInvoke, AbstractCodeGenerator arg) {
      // Ordinal 0 returns byte 1, 2 returns message info built on the default instance, 3 returns
      // a fresh instance, 4 returns a factory and 5 returns the default. Ordinal 1 and every other
      // value fall through to the throw.
      switch (methodToInvoke.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            LiteStringMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
         case 3:
            return new LiteStringMessage();
         case 4:
            return new ProtoInstanceFactory(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking on the volatile field builds the parser at most once. Later
            // calls return it without taking the lock.
            MessageParser parser = defaultParser;
            if (parser == null) {
               synchronized (LiteStringMessage.class) {
                  parser = defaultParser;
                  if (parser == null) {
                     parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                     defaultParser = parser;
                  }
               }

               return parser;
            }

            return parser;
      }
   }
}
