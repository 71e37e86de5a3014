/*
 * Status callback that passes each component it receives to com.mbridge.msdk.system.a.b.
 */
package unnamed;

public final class MBridgeStatusListener implements com.mbridge.msdk.config.component.status.a {
   @Override
   public final void a(com.mbridge.msdk.config.component.base.b component) {
      com.mbridge.msdk.system.a.b(component);
   }
}
