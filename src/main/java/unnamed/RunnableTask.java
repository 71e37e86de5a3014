/*
 * Runs one of five deferred actions, chosen by kind, on a target object with two payload objects
 * and an int code. The typed constructors fix the kind and argument order for the overlay-error,
 * upload and measurement-service cases; the general one takes any kind. Kinds 0 to 3 have their
 * own branch, and kind 4 or higher falls to the default measurement branch.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RunnableTask implements Runnable {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final int code;
   public final Object target;

   /**
    * Kind 0: first is the target package, second the error message, and code the error code.
    */
   public RunnableTask(OverlayHost target, String first, int code, String second) {
      this.kind = 0;
      this.target = target;
      this.first = first;
      this.code = code;
      this.second = second;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      int code = this.code;
      Object target = this.target;
      switch (kind) {
         case 0: {
            ConcurrentHashMap overlays = ((OverlayRegistry)((OverlayHost)target).registry).overlays;
            String targetPackage = (String) first;
            // Removing the entry means an error reaches an overlay at most once; a later report
            // for the same package only logs a warning.
            OverlayState overlay = (OverlayState) overlays.remove(targetPackage);
            if (overlay == null) {
               StringBuilder builder = new StringBuilder();
               builder.append("No active overlay for target package: ");
               builder.append(targetPackage);
               builder.append(". Cannot report error.");
               Log.w("HsdpClientImpl", builder.toString());
            } else {
               String errorMessage = (String)second;
               Bundle bundle = new Bundle();
               bundle.putString("targetPackage", targetPackage);
               bundle.putInt("errorCode", code);
               bundle.putString("errorMessage", errorMessage);
               overlay.callback.onError(bundle);
            }
            break;
         }
         case 1: {
            HashMap event = StringHelper.singletonMap("event", "precacheComplete");
            event.put("src", (String) first);
            event.put("cachedSrc", (String) second);
            // The byte count goes into the event as a decimal string, so 2048 becomes "2048".
            event.put("totalBytes", Integer.toString(code));
            ((EventSink)target).dispatch(event);
            break;
         }
         // The binder gets the code minus one, so a stored 1 is passed as 0.
         case 2:
            ((ViewBinder)target).bind((View) first, (ViewState) second, code - 1);
            break;
         case 3:
            ((UploadCallback)((UploadTask)target).callback).onUploadComplete(code, (IOException) first, (byte[]) second);
            break;
         default: {
            InvocationContext context = (InvocationContext)target;
            MeasurementService logger = (MeasurementService)first;
            Intent intent = (Intent)second;
            Service service = (Service)context.service;
            WakefulService wakefulService = (WakefulService)service;
            // Only when finishStartId accepts this start id are the completion messages logged and
            // the wakeful intent released.
            if (wakefulService.finishStartId(code)) {
               logger.logChannel.logWithValue(code, "Local AppMeasurementService processed last upload request. StartId");
               MeasurementService serviceLogger = MeasurementBridge.getInstance(service, null, null, null).logger;
               // The bridge's logger must be initialized before it logs completion.
               MeasurementBridge.ensureInitialized(serviceLogger);
               serviceLogger.logChannel.log("Completed wakeful intent.");
               wakefulService.completeWakefulIntent(intent);
            }
         }
      }

   }

   public RunnableTask(Object target, Object first, Object second, int code, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.code = code;
      this.target = target;
   }

   public RunnableTask(InvocationContext target, int code, MeasurementService first, Intent second) {
      this.kind = 4;
      this.target = target;
      this.code = code;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 3: first carries the IOException and second the byte array that onUploadComplete
    * receives along with the code.
    */
   public RunnableTask(UploadTask target, int code, IOException first, byte[] second, Map headers) {
      this.kind = 3;
      this.target = target;
      this.code = code;
      this.first = first;
      this.second = second;
   }
}
