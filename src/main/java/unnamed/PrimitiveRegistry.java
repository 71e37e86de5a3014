package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
    public final AtomicReference registry = new AtomicReference(new RegistrySnapshot(new TaggedPayloadPair((byte) 17)));

    public PrimitiveRegistry() {
    }

    public final Object getPrimitive(KeyProto kp, Class cls) throws GeneralSecurityException {
        KeyTypeEntry wrapper;
        RegistrySnapshot registrySnapshot = (RegistrySnapshot) this.registry.get();
        Objects.requireNonNull(registrySnapshot);
        ConstructorKey key = new ConstructorKey(kp.getClass(), cls);
        if (registrySnapshot.constructors.containsKey(key)) {
            wrapper = (KeyTypeEntry) registrySnapshot.constructors.get(key);
        } else {
            throw new GeneralSecurityException(ReportHelper.concatThreeStrings("No PrimitiveConstructor for ", key.toString(), " available, see https://developers.google.com/tink/faq/registration_errors"));
        }
        return wrapper.converter.constructPrimitive(kp);
    }

    public final synchronized void registerPrimitiveConstructor(KeyTypeEntry wrapped) throws GeneralSecurityException {
        RegistrySnapshot oldState = (RegistrySnapshot) this.registry.get();
        TaggedPayloadPair payloadHolder = new TaggedPayloadPair(oldState);
        payloadHolder.registerConstructor(wrapped);
        this.registry.set(new RegistrySnapshot(payloadHolder));
    }

    public final synchronized void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        Class cls;
        RegistrySnapshot oldState = (RegistrySnapshot) this.registry.get();
        TaggedPayloadPair payloadHolder = new TaggedPayloadPair(oldState);
        HashMap hashMap = (HashMap) payloadHolder.secondary;
        switch (wrapper.kind) {
            case 0:
                cls = AesGcmSivKey.class;
                break;
            case 1:
                cls = AesCtrKey.class;
                break;
            case 2:
                cls = EciesPrivateKeyKeyType.class;
                break;
            case 3:
                cls = EciesPublicKeyKeyType.class;
                break;
            case 4:
                cls = HmacKey.class;
                break;
            default:
                cls = UnknownKeyType.class;
                break;
        }
        if (hashMap.containsKey(cls)) {
            PrimitiveWrapper oldWrapper = (PrimitiveWrapper) hashMap.get(cls);
            if (!oldWrapper.equals(wrapper) || !wrapper.equals(oldWrapper)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(cls.toString()));
            }
        } else {
            hashMap.put(cls, wrapper);
        }
        this.registry.set(new RegistrySnapshot(payloadHolder));
    }
}
