/*
 * Lookup table from image data type ordinal to switch case number: 1 for FLOAT32, 2 for UINT8 and
 * 0 for any other constant.
 */
package unnamed;

public abstract class ImageFormatSwitchMap {
    public static final int[] $SwitchMap$unnamed$ImageDataType = new int[ImageDataType.values().length];

    static {
        try {
            $SwitchMap$unnamed$ImageDataType[ImageDataType.FLOAT32.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ImageDataType[ImageDataType.UINT8.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
