/*
 * Handler that adds nothing, passing its context straight to the base.
 */
package unnamed;

public final class PlaceholderResponseHandler extends AbstractHandlerBase {

  public PlaceholderResponseHandler(HandlerContext context) {
    super(context);
  }
}
