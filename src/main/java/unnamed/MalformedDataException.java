/*
 * IOException that carries two flags, contentIsMalformed and dataType, and appends both to its
 * message. Both factories pass a dataType of 1, so the flag is true for them; malformedWithCause
 * also marks the content malformed and keeps the cause.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
  public final boolean contentIsMalformed;
  public final boolean dataType;

  public MalformedDataException(String message, Exception cause, boolean contentIsMalformed, int dataType) {
    super(message, cause);
    this.contentIsMalformed = contentIsMalformed;
    // Any non-zero int becomes true; getMessage writes the flag back as 1 or 0.
    this.dataType = dataType != 0;
  }

  public static MalformedDataException malformedWithCause(String message, Exception cause) {
    return new MalformedDataException(message, cause, true, 1);
  }

  public static MalformedDataException withMessage(String message) {
    return new MalformedDataException(message, null, false, 1);
  }

  @Override
  public final String getMessage() {
    StringBuilder builder = new StringBuilder();
    builder.append(super.getMessage());
    builder.append("{contentIsMalformed=");
    builder.append(this.contentIsMalformed);
    builder.append(", dataType=");
    return StringBuilders.appendAndBuild(this.dataType ? 1 : 0, "}", builder);
  }
}
