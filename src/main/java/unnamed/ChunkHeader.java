/*
 * Holds one chunk's id, width, height, stride, x and y position and its byte data, all set once in
 * the constructor.
 */
package unnamed;

public final class ChunkHeader {
    public final short id;
    public final int width;
    public final int height;
    public final int stride;
    public final int x;
    public final int y;
    public final byte[] data;

    public ChunkHeader(int id, int width, int height, int stride, int x, int y, byte[] data) {
        // Only the low 16 bits of id are kept.
        this.id = (short) id;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.x = x;
        this.y = y;
        this.data = data;
    }
}
