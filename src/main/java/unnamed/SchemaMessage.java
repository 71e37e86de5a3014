package unnamed;

public final class SchemaMessage extends ExgSource {
   private static final SchemaMessage defaultInstance;

   static {
      SchemaMessage instance = new SchemaMessage();
      defaultInstance = instance;
      Class type = SchemaMessage.class;
      ExgSource.registerDefault(type, instance);
   }

   @Override
   public final Object invoke(int method) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  }
                  return SchemaMessage.defaultInstance;
               }
               return new MessageBuilder(SchemaMessage.defaultInstance);
            }
            return new SchemaMessage();
         }
         SchemaMessage instance = SchemaMessage.defaultInstance;
         return new MessageSchema(instance, "\u0004\0", null);
      }
      return (byte)1;
   }
}
