/*
 * Immutable holder of a request's config, session, result and code, exposed through the
 * AbstractRequestHolder getters.
 */
package unnamed;

public final class RequestState extends AbstractRequestHolder {
  public final RequestConfig config;
  public final RequestSession session;
  public final RequestResult result;
  public final Integer code;

  public RequestState(RequestConfig config, RequestSession session, RequestResult result, Integer code) {
    this.config = config;
    this.session = session;
    this.result = result;
    this.code = code;
  }

  @Override
  public final ConfigSource getConfig() {
    return this.config;
  }

  @Override
  public final Integer getCode() {
    // May return null, because the constructor stores the boxed Integer code as given.
    return this.code;
  }

  @Override
  public final RequestResult getResult() {
    return this.result;
  }

  }
