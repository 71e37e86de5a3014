/*
 * Collects written bytes into a growing list of CountingSink chunks. Bulk writes fill the current
 * chunk and, once it is full, allocate a larger chunk and append it to chunks. Single-byte writes
 * go straight to the current chunk when it has room, and otherwise fall back to the bulk path.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedOutputStream extends OutputStream {
  public static final int ZERO_LENGTH = 0;
  public final ChunkOwner owner;
  public final ArrayList chunks = new ArrayList<>();
  public CountingSink currentChunk;

  public ChunkedOutputStream(ChunkOwner owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void write(byte[] src, int offset, int length) {
    IdGenerator2 generator = this.owner.generator;
    CountingSink current = this.currentChunk;
    ArrayList chunkList = this.chunks;
    if(current == null) {
      // The first chunk holds at least 4096 bytes, or the whole write if that is larger; a
      // 100-byte first write gets a 4096-byte chunk.
      this.currentChunk = IdGenerator2.allocate(Math.max(4096, length));
      chunkList.add(this.currentChunk);
    }
    while(length > 0) {
      // Copies only as much as fits in the current chunk; zero means the chunk is full.
      int remainingSpace = Math.min(length, this.currentChunk.remaining);
      if(remainingSpace == 0) {
        // A full chunk is followed by one at least twice its written size: after 4096 bytes are
        // written with 10 still pending, the next chunk holds max(10, 8192) = 8192.
        this.currentChunk = IdGenerator2.allocate(Math.max(length, this.currentChunk.written << 1));
        chunkList.add(this.currentChunk);
      }
      else {
        this.currentChunk.write(src, offset, remainingSpace);
        length -= remainingSpace;
        offset += remainingSpace;
      }
    }
  }

  @Override
  public final void write(int data) {
    boolean avail = true;
    if((this.currentChunk == null) || (this.currentChunk.remaining <= 0)) {
      avail = false;
    }
    // The fast path writes to the sink directly, so it adjusts remaining and written itself.
    if(avail) {
      this.currentChunk.sink.writeByte(((byte)data));
      --this.currentChunk.remaining;
      ++this.currentChunk.written;
    }
    else {
      this.write(new byte[]{((byte)data)}, ChunkedOutputStream.ZERO_LENGTH, 1);
    }
  }
}
