/*
 * Handles a composition load error: network-type failures are only logged as warnings, and any
 * other throwable is raised as an illegal-state parse failure.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieErrorListener implements ResultListener {
   @Override
   public final void onResult(Object result) {
      // The result must be a Throwable, or this cast fails.
      Throwable error = (Throwable)result;
      LottieErrorListener defaultListener = LottieAnimationView.n;
      String message = "Unable to parse composition";
      Matrix identity = MatrixUtils.IDENTITY;
      // network failures are only logged, anything else is a parse failure
      if (!(error instanceof SocketException) && !(error instanceof ClosedChannelException) && !(error instanceof InterruptedIOException) && !(error instanceof ProtocolException) && !(error instanceof SSLException) && !(error instanceof UnknownHostException) && !(error instanceof UnknownServiceException)) {
         // A throwable outside the listed socket, channel, protocol, TLS and host types reaches
         // here, reported with the parse-failure message.
         Failures.illegalState(message, error);
      } else {
         LogHelper.warning("Unable to load composition.", error);
      }

   }
}
