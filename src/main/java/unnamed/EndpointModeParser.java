/*
 * Maps a string to an EndpointMode without regard to case, accepting only ipv4 and ipv6; any other
 * input goes to an illegal-argument helper.
 */
package unnamed;

import java.util.Locale;

public final class EndpointModeParser {
   public static EndpointMode parse(String value) {
      // Locale.ROOT keeps the lowercasing free of device-specific case rules.
      String lower = value.toLowerCase(Locale.ROOT);
      if (lower.equals("ipv4")) {
         return EndpointMode.IPv4;
      }
      if (lower.equals("ipv6")) {
         return EndpointMode.IPv6;
      }

      ExceptionHelper.throwIllegalArgument(StringBuilderHelper.concatStringChar("invalid EndpointMode: `", value, '`'));
      return null;
   }
}
