/*
 * Holds a 16-bit type code, a byte array and a payload that is either a participant list or a
 * UUID, depending on which constructor built it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public final class DataPacket {
    public final Object payload;
    public final short type;
    public final byte[] data;

    public DataPacket(int i, String str, int type, ArrayList participant, byte[] data) {
        this.type = (short) type;

        // A null list becomes the shared empty list; any other list is wrapped read-only.
        this.payload = participant == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(participant);
        this.data = data;
    }

    public final int getFlags() {
        // Type 2 gives 2048, type 3 gives 512 and every other type 0.
        switch (type) {
            case 2:
                return 2048;

            case 3:
                return 512;
        }
        return 0;
    }

    public DataPacket(UUID uuid, int type, byte[] data) {
        payload = uuid;
        this.type = (short) type;
        this.data = data;
    }
}
