/*
 * Turns one method argument into the HTTP request body. apply rejects a null value, runs the value
 * through the converter, casts the result to OkHttp's RequestBody and stores it on the assembler.
 * Both failure paths report the method and parameter index through ErrorLogger2.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class ParameterBodyConverter extends CoroutineUtils2 {
   public final Method method;
   public final int paramIndex;
   public final ByteRangeCopier converter;

   public ParameterBodyConverter(Method method, int paramIndex, ByteRangeCopier converter) {
      this.method = method;
      this.paramIndex = paramIndex;
      this.converter = converter;
   }

   @Override
   public final void apply(RequestAssembler builder, Object value) {
      int index = this.paramIndex;
      Method method = this.method;
      // A null argument fails at once instead of producing an empty body.
      if (value == null) {
         throw ErrorLogger2.parameterError(method, index, "Body parameter value must not be null.");
      } else {
         RequestBody body;
         try {
            // The converter's result must be a RequestBody, or the cast throws ClassCastException.
            body = (RequestBody)this.converter.convert(value);
         } catch (IOException e) {
            StringBuilder message = new StringBuilder("Unable to convert ");
            message.append(value);
            message.append(" to RequestBody");
            // The message embeds the value's toString, and the IOException is kept as the cause.
            throw ErrorLogger2.parameterErrorWithCause(method, e, index, message.toString());
         }

         // Overwrites any body set earlier on the same assembler.
         builder.body = body;
      }
   }
}
