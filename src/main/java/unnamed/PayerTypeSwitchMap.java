package unnamed;

/**
 * Maps Payer ordinals to stable case numbers 1 to 3 for switch statements.
 */
public abstract class PayerTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$Payer = new int[Payer.values().length];

    static {
        // Each lookup is guarded so a constant missing at runtime leaves its slot 0 instead of
        // failing class init.
        try {
            $SwitchMap$unnamed$Payer[Payer.NON_PAYER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$Payer[Payer.PAYER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$Payer[Payer.VIP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
