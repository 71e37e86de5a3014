/*
 * Each array maps an enum constant's ordinal to a case number starting at 1, so switches do not
 * depend on ordinal values. Constants that are not listed keep the default 0.
 */
package unnamed;

// Ordinal lookup tables for switches over these enums.
public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$FieldValueType = new int[FieldValueType.values().length];
    public static final int[] $SwitchMap$unnamed$ValueNode$Kind;

    static {
        try {
            // The caught NoSuchFieldError leaves a slot at 0 if a constant is absent at run time,
            // so class initialization still succeeds.
            $SwitchMap$unnamed$FieldValueType[FieldValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from the current value count, so every ordinal has a slot.
        $SwitchMap$unnamed$ValueNode$Kind = new int[ValueNode.Kind.values().length];
        try {
            $SwitchMap$unnamed$ValueNode$Kind[ValueNode.Kind.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ValueNode$Kind[ValueNode.Kind.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ValueNode$Kind[ValueNode.Kind.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
