/*
 * Reads bytes behind a resolver URI as a data source. open resolves the URI to an
 * AssetFileDescriptor, moves a FileInputStream to the descriptor's start offset plus the requested
 * position, and works out how many bytes remain. read serves at most that many, and close releases
 * the stream and the descriptor. bytesRemaining is shared by open and read, with -1 meaning the
 * length is unknown. Failures surface as ContentSourceException: 2005 for FileNotFoundException,
 * 2008 for the position and range checks, 2000 otherwise.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentUriDataSource extends AbstractDataSource {
   public final ContentResolver resolver;
   public AssetFileDescriptor assetDescriptor;
   public Uri uri;
   /**
    * -1 means unknown, and 0 makes read report the end of data.
    */
   public long bytesRemaining;
   /**
    * Set only after open succeeds, so close calls transferEnded once per successful open and never
    * after a failed one.
    */
   public boolean opened;
   public FileInputStream fileStream;

   public ContentUriDataSource(Context context) {
      super(false);
      this.resolver = context.getContentResolver();
   }

   @Override
   public final void close() throws ContentSourceException {
      // Cleared first, so getUri returns null even when closing the stream throws.
      this.uri = null;

      try {
         FileInputStream stream = this.fileStream;
         if (stream != null) {
            stream.close();
         }
      } catch (IOException e) {
         throw new ContentSourceException(2000, e);
      } finally {
         // Nested finally blocks clear both handles and still end the transfer when a close
         // throws.
         this.fileStream = null;

         try {
            AssetFileDescriptor descriptor = this.assetDescriptor;
            if (descriptor != null) {
               descriptor.close();
            }
         } catch (IOException e) {
            throw new ContentSourceException(2000, e);
         } finally {
            this.assetDescriptor = null;
            if (this.opened) {
               this.opened = false;
               this.transferEnded();
            }

         }

      }
   }

   @Override
   public final long open(SourceSpec spec) {
      try {
         long length;
         long remaining;
         try {
            Uri source = spec.uri;
            length = spec.length;
            long position = spec.position;
            // normalizeScheme lowercases the scheme, so "CONTENT:" URIs also pass the "content"
            // check.
            Uri normalized = source.normalizeScheme();
            this.uri = normalized;
            this.transferInitializing();
            boolean isContent = "content".equals(normalized.getScheme());

            AssetFileDescriptor descriptor;
            // Content URIs are opened as any type, with the extra asking for the original media
            // format; other schemes are opened read-only.
            if (isContent) {
               Bundle extras = new Bundle();
               extras.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
               descriptor = this.resolver.openTypedAssetFileDescriptor(normalized, "*/*", extras);
            } else {
               descriptor = this.resolver.openAssetFileDescriptor(normalized, "r");
            }

            this.assetDescriptor = descriptor;
            // The resolver can return null, and that case is reported as code 2000.
            if (descriptor == null) {
               throw new ContentSourceException(2000, new IOException("Could not open file descriptor for: " + normalized));
            }

            // AssetFileDescriptor reports -1 when the length is unknown.
            long declaredLength = descriptor.getLength();
            FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
            this.fileStream = stream;
            if (declaredLength != -1L && position > declaredLength) {
               throw new ContentSourceException(2008, null);
            }

            long startOffset = descriptor.getStartOffset();
            // The skip includes the start offset, and the result is made relative to the offset;
            // with offset 100 and position 50, skip(150) returning 150 gives 50. A shorter skip
            // means the data ended early.
            long skipped = stream.skip(startOffset + position) - startOffset;
            if (skipped != position) {
               throw new ContentSourceException(2008, null);
            }

            // With no declared length, the channel size is used, and the channel position already
            // reflects the skip. A size of 0 is treated as unknown.
            if (declaredLength == -1L) {
               FileChannel channel = stream.getChannel();
               long size = channel.size();
               if (size == 0L) {
                  this.bytesRemaining = -1L;
                  remaining = -1L;
               } else {
                  remaining = size - channel.position();
                  this.bytesRemaining = remaining;
                  if (remaining < 0L) {
                     throw new ContentSourceException(2008, null);
                  }
               }
            } else {
               // declaredLength excludes the start offset, so only the skipped bytes are
               // subtracted; for example 1000 - 50 gives 950.
               remaining = declaredLength - skipped;
               this.bytesRemaining = remaining;
               if (remaining < 0L) {
                  throw new ContentSourceException(2008, null);
               }
            }
         } catch (ContentSourceException e) {
            throw e;
         } catch (IOException e) {
            throw new ContentSourceException(e instanceof FileNotFoundException ? 2005 : 2000, e);
         }

         // A requested length caps what is left: 950 remaining with a length of 200 gives 200, and
         // an unknown remainder takes the length as is.
         if (length != -1L) {
            this.bytesRemaining = remaining == -1L ? length : Math.min(remaining, length);
         }

         this.opened = true;
         this.transferStarted(spec);
         // Returns the requested length when one is given, and otherwise bytesRemaining, which may
         // be -1.
         if (length != -1L) {
            return length;
         }

         return this.bytesRemaining;
      } catch (Throwable thrown) {
         // rethrowUnchecked passes every throwable through unchanged, checked ones included.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final Uri getUri() {
      return this.uri;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws ContentSourceException {
      // A zero-length request returns 0 without touching the stream.
      if (length == 0) {
         return 0;
      }

      long remaining = this.bytesRemaining;
      if (remaining != 0L) {
         int read;
         try {
            // Limits a read to what is left: 10 remaining with a 4096-byte buffer reads at most
            // 10. An unknown remainder uses the full length.
            int toRead = remaining != -1L ? (int)Math.min(remaining, length) : length;
            read = this.fileStream.read(buffer, offset, toRead);
         } catch (IOException e) {
            throw new ContentSourceException(2000, e);
         }

         // The stream returns -1 at its end, which is passed on. Otherwise a known count is
         // decremented and the bytes are reported.
         if (read != -1) {
            long left = this.bytesRemaining;
            if (left != -1L) {
               this.bytesRemaining = left - read;
            }

            this.bytesTransferred(read);
            return read;
         }
      }

      return -1;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
