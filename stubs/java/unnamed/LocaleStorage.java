// Stands in for appcompat's app-locales record (AppLocalesStorageHelper.readLocales), which the
// served appcompat keeps package-private: the locales appcompat stored for the app, read from its
// record file in the app's files dir; "" when there is none.
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;

import org.xmlpull.v1.XmlPullParser;

public final class LocaleStorage {
    public static String readStoredLocales(Context context) {
        String locales = "";
        try (FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && parser.getName().equals("locales")) {
                    locales = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (java.io.FileNotFoundException e) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found");
        } catch (Exception e) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file", e);
        }
        return locales == null ? "" : locales;
    }
}
