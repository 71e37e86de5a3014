/*
 * Lookup table from ProtoSyntax ordinals to switch case numbers: PROTO3 maps to case 1 and every
 * other entry stays 0.
 */
package unnamed;

public abstract class Proto3SwitchMap {
    public static final int[] $SwitchMap$unnamed$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        try {
            $SwitchMap$unnamed$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
