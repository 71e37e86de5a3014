/*
 * On initialization, captures the device's current UTC offset in minutes and a lowercase
 * language-country tag; both getters check initialization before returning the stored value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends ManagedComponent {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        int zoneOffset = calendar.get(15);
        // Calendar fields 15 and 16 are the zone and daylight-saving offsets in milliseconds, so
        // UTC+9 without daylight saving gives 32400000 / 60000 = 540.
        long minutes = (calendar.get(16) + zoneOffset) / 60000L;
        this.offsetMinutes = minutes;
        Locale locale = Locale.getDefault();
        Locale locale2 = Locale.ENGLISH;
        // ENGLISH keeps the lowercasing independent of the default locale; a French-Canada default
        // yields "fr-ca".
        String lowerCase = locale.getLanguage().toLowerCase(locale2);
        String lowerCase2 = locale.getCountry().toLowerCase(locale2);
        StringBuilder sb = new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length());
        sb.append(lowerCase);
        sb.append('-');
        sb.append(lowerCase2);
        this.localeTag = sb.toString();
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    public LocaleInfo(ComponentHost host) {
        super(host, 0);
    }
}
