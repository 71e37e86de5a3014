/*
 * Gathers small static helpers that each throw one specific exception, most after joining a
 * leading string with appended values in a StringBuilder, so a caller raises it in a single call.
 * Helpers that raise the checked IOException or SSLPeerUnverifiedException without declaring it
 * throw inside a try block and hand the caught exception to sneakyThrow, which rethrows the same
 * object. The class also serves as an instance factory whose byte kind picks between two registrar
 * calls, as a tracker callback that delegates, and as an insets listener that sets a view's top
 * margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.amazonaws.AmazonClientException;
import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;

import java.io.IOException;
import java.util.NoSuchElementException;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ExceptionHelper implements InstanceFactory, androidx.core.view.OnApplyWindowInsetsListener, com.mbridge.msdk.tracker.f { // WindowInsetsListener: the minified name of androidx's insets listener
   /**
    * Selects the branch in create: 0 takes one registrar call and every other value takes the
    * other.
    */
   public final byte kind;

   public ExceptionHelper(byte kind) {
      this.kind = kind;
   }

   /**
    * Returns the platform's shared consumed-insets constant rather than a new object.
    */
   public static WindowInsets consumed() {
      return WindowInsets.CONSUMED;
   }

   public static void throwNoSuchElement() {
      throw new NoSuchElementException();
   }

   public static void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void indexOutOfBounds(int index, int length) {
      throw new ArrayIndexOutOfBoundsException("Failed writing " + (char)index + " at index " + length);
   }

   public static void parserErrorMessageFromMarker(int line, String input) throws ParserException {
      throw new ParserException(new StringBuilder(input).append(line).toString());
   }

   /**
    * Appends to the caller's builder, so the caller must already have put the message prefix in
    * it, and the builder is changed before the throw.
    */
   public static void uninitializedReadableObject(int value, StringBuilder sb) {
      sb.append(value);
      throw new IllegalArgumentException(sb.toString());
   }

   public static void varargsSecondDimensionLengthTooInsufficient(long index, String arrayName) {
      throw new IllegalArgumentException(new StringBuilder(arrayName).append(index).toString());
   }

   /**
    * Both objects are appended in order through their string form to the caller's builder before
    * it becomes the message.
    */
   public static void indexingStateTestSubject(Object first, Object second, StringBuilder sb) {
      sb.append(first);
      sb.append(second);
      throw new IllegalArgumentException(sb.toString());
   }

   /**
    * IOException is checked and not declared here, so it is thrown and caught in place and passed
    * to sneakyThrow; callers receive the IOException itself, not a wrapper.
    */
   public static void streamPktErrorMessageFromMarker(Object obj, String input) {
      try {
         throw new IOException(new StringBuilder(input).append(obj).toString());
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only lets the compiler see that this
         // branch ends.
         throw sneakyThrow(thrown);
      }
   }

   public static void indexOutOfBoundsDueToNegativePosition(String input) {
      throw new IllegalArgumentException(input);
   }

   public static void gettingTokenError(String e, Object UID, long packageID, Object cause, Throwable throwable) {
      // The message reads e, then UID, ", pkg id:", packageID, ", caused by:" and cause, while
      // throwable is chained as the cause.
      throw new com.bykv.vk.openvk.preload.geckox.b.b(new StringBuilder(e).append(UID).append(", pkg id:").append(packageID).append(", caused by:").append(cause).toString(), throwable);
   }

   public static void geckoAppIDException(String name, Object geckoEx, Object packageName, Object channelName) {
      throw new IllegalArgumentException(new StringBuilder(name).append(geckoEx).append(packageName).append(channelName).toString());
   }

   public static void concatenatedArgumentError(String text, Object first, Object second, Object third, Object fourth) {
      throw new IllegalArgumentException(new StringBuilder(text).append(first).append(second).append(third).append(fourth).toString());
   }

   public static void requestForCertDataError(String text, Object timeSinceLastSyncInSeconds, Object hostname, Object port, Throwable cause) throws IOException {
      // The three values go only into the message; cause is chained so its stack trace is kept,
      // and the checked exception is declared.
      throw new IOException(new StringBuilder(text).append(timeSinceLastSyncInSeconds).append(hostname).append(port).toString(), cause);
   }

   public static void queryModuleAsyncError(String packageDealError, Throwable dealPackageException) {
      throw new IllegalArgumentException(packageDealError, dealPackageException);
   }

   public static void androidAppIDError(String androidAppIDError, Object[] args) {
      // args fill the format's placeholders; too few args make String.format throw a
      // MissingFormatArgumentException instead, and extra args are ignored.
      throw new ArrayIndexOutOfBoundsException(String.format(androidAppIDError, args));
   }

   public static void throwIndexOutOfBounds(int index, StringBuilder sb) {
      sb.append(index);
      String msg = sb.toString();
      // Same pattern as uninitializedReadableObject: the index is appended to the caller's prefix
      // before the throw.
      throw new IndexOutOfBoundsException(msg);
   }

   public static void asyncIOError(Object timeSinceLastSyncInSeconds, String text) {
      try {
         // SSLPeerUnverifiedException is a checked IOException subclass, so it goes through the
         // same catch-and-sneakyThrow path.
         throw new SSLPeerUnverifiedException(new StringBuilder(text).append(timeSinceLastSyncInSeconds).toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void makeAIOOBEWithKey(String message) {
      throw new ArrayIndexOutOfBoundsException(message);
   }

   public static void parserErrorMessageFromMarker(String text, Object timeSinceLastSyncInSeconds, Object hostname, Object port) {
      try {
         // Unlike the int overload, this one raises a plain IOException, undeclared, via
         // sneakyThrow.
         throw new IOException(new StringBuilder(text).append(timeSinceLastSyncInSeconds).append(hostname).append(port).toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void amazonClientError(String message, Throwable cause) {
      // AmazonClientException is unchecked, so it is thrown directly with no throws clause.
      throw new AmazonClientException(message, cause);
   }

   public static void dealAlterRequestError(String text) throws ParserException {
      throw new ParserException(text);
   }

   @Override
   public boolean a(com.mbridge.msdk.tracker.e event) {
      return com.mbridge.msdk.config.component.common.metrics.a.e(event);
   }

   @Override
   public Object create(ComponentLookup container) {
      // Kind 0 calls b and any other kind calls a, each with the same container.
      switch (this.kind) {
         case 0:
            return TransportRegistrar.b(container);
         default:
            return TransportRegistrar.a(container);
      }
   }

   // Uses the top inset as the view's top margin.
   @Override
   public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) { // WindowInsetsState: WindowInsetsCompat
      int mode = 0; // ZoomablePhotoActivity.mode: a read of a static the activity does not have; the value is unused
      // The top component of the insets picked by this type mask becomes the margin, in pixels.
      int top = insets.getInsets(519).top;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Assumes the parent hands out margin layout params; any other type throws
      // ClassCastException.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
      params.topMargin = top;
      // Setting the params back makes the view request a new layout with the changed margin.
      view.setLayoutParams(params);
      // The insets are returned as given, not consumed, so they keep being passed on.
      return insets;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure, the cast does nothing at runtime; T is inferred as an unchecked type
      // at call sites, so no throws clause is needed and the original object is thrown.
      throw (T) thrown;
   }
}
