/*
 * Ignores its argument list and context and returns the manager object from
 * GDTAdSdk.getGDTAdManger.
 */
package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;

public final class GdtManagerProvider implements AdFieldExtractor {
   @Override
   public final Object extract(ArrayList args, InvocationContext context) {
      return GDTAdSdk.getGDTAdManger();
   }
}
