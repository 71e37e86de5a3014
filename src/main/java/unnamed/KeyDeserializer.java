package unnamed;

import java.security.GeneralSecurityException;

public class KeyDeserializer {
   public final String keyName;
   public final Class primitiveClass;
   public final byte keyVariant;

   public KeyDeserializer(String keyName, Class primitiveClass, int keyVariant) {
      this.keyName = keyName;
      this.primitiveClass = primitiveClass;
      this.keyVariant = (byte)keyVariant;
   }

   public final Object deserialize(ByteString2 key) throws GeneralSecurityException {
      KeyMaterialKind materialType = KeyEnums.keyMaterialType(this.keyVariant);
      PrefixKind prefixType = KeyEnums.outputPrefixType(5);
      String name = this.keyName;
      FragmentLoginBinding data = FragmentLoginBinding.create(name, key, materialType, prefixType, null);
      Preconditions4 object = SerializationRegistry.GLOBAL.parseKey(data);
      return ((PrimitiveRegistry)RegistryHolder.INSTANCE.registry.get()).getPrimitive(object, this.primitiveClass);
   }
}
