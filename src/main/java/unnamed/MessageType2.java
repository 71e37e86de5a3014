/*
 * Message kinds, each tied to a fixed number from getNumber, from UNKNOWN as 0 to
 * DISPLAY_NOTIFICATION as 3.
 */
package unnamed;

public enum MessageType2 implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    private final int number;

    MessageType2(int i) {
        number = i;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
