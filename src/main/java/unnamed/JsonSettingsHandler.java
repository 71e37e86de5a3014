package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Holds source configuration (name, token, threshold, status, extras) and
// dispatches get/set calls on its fields by name.
public final class JsonSettingsHandler extends ListUtils implements RequestHandler {

    public static final String TAG = StringFog.decrypt(
            "",
            ""
    );

    // --- Field-accessor identifiers ---
    public static final String KEY_SET_SOURCE_NAME  = StringFog.decrypt("","");
    public static final String KEY_GET_SOURCE_NAME  = StringFog.decrypt("","");
    public static final String KEY_SET_TOKEN        = StringFog.decrypt("","");
    public static final String KEY_GET_TOKEN        = StringFog.decrypt("","");
    public static final String KEY_SET_THRESHOLD    = StringFog.decrypt("","");
    public static final String KEY_GET_THRESHOLD    = StringFog.decrypt("","");
    public static final String KEY_SET_ACTIVE       = StringFog.decrypt("","");
    public static final String KEY_GET_ACTIVE       = StringFog.decrypt("","");
    public static final String KEY_SET_STATUS       = StringFog.decrypt("","");
    public static final String KEY_GET_STATUS       = StringFog.decrypt("","");
    public static final String KEY_SET_VERBOSE      = StringFog.decrypt("","");
    public static final String KEY_GET_VERBOSE      = StringFog.decrypt("","");
    public static final String KEY_SET_EXTRAS       = StringFog.decrypt("","");
    public static final String KEY_GET_EXTRAS       = StringFog.decrypt("","");
    public static final String KEY_DESCRIBE         = StringFog.decrypt("","");
    public static final String KEY_TO_JSON          = StringFog.decrypt("","");

    public String sourceName;
    public String token = "";
    public double threshold = -1.0;
    public boolean active;
    public String statusText;
    public boolean verbose = false;
    public JSONObject extras;

    public final JSONObject toJson() {
        JSONObject root = new JSONObject();
        JSONObject subObj = new JSONObject();

        try {
            subObj.put(JsonSettingsKeys.SOURCE_NAME, this.sourceName);

            if (this.threshold > -1.0) {
                subObj.put(JsonSettingsKeys.THRESHOLD, this.threshold);
            }
            subObj.put(JsonSettingsKeys.STATUS, statusText);
            if (this.extras != null) subObj.put(JsonSettingsKeys.EXTRAS, this.extras);
        } catch (JSONException ignored) {}

        try {
            if (subObj.length() > 0) {
                if (this.verbose) subObj.put(JsonSettingsKeys.VERBOSE, true);
                root.put(JsonSettingsKeys.SETTINGS, subObj);
            }
        } catch (JSONException ignored) {}

        return root;
    }

    public final String describe() {
        String t = this.active ? StringFog.decrypt(
                "",
                ""
        ) : StringFog.decrypt(
                "",
                ""
        );
        return Checks2.format(
                "7A==\n",
                "wte+ejgWvxA=\n",
                new StringBuilder().append(StringFog.decrypt(
                        "",
                        ""
                )).append(token),
                t
        );
    }

    @Override
    public final Object dispatch(ErrorContext errorContext, String functionName, ArrayList arguments, InvocationContext invocationContext, ParseContext parseContext) {
        try {
            // --- Field setters ---
            if (functionName.equals(KEY_SET_TOKEN)) {
                this.token = (String) argAt(arguments, 0, String.class);
                return null;
            }
            if (functionName.equals(KEY_SET_THRESHOLD)) {
                this.threshold = (Double) argAt(arguments, 0, Double.class);
                return null;
            }
            if (functionName.equals(KEY_SET_ACTIVE)) {
                this.active = (Boolean) argAt(arguments, 0, Boolean.class);
                return null;
            }
            if (functionName.equals(KEY_SET_STATUS)) {
                this.statusText = (String) argAt(arguments, 0, String.class);
                return null;
            }

            // --- Field getters and other accessors ---
            if (functionName.equals(KEY_GET_TOKEN)) {
                return this.token;
            }
            if (functionName.equals(KEY_GET_THRESHOLD)) {
                return this.threshold;
            }
            if (functionName.equals(KEY_GET_ACTIVE)) {
                return this.active;
            }
            if (functionName.equals(KEY_GET_STATUS)) {
                return this.statusText;
            }
            if (functionName.equals(KEY_SET_SOURCE_NAME)) {
                this.sourceName = (String) argAt(arguments, 0, String.class);
                return null;
            }
            if (functionName.equals(KEY_GET_SOURCE_NAME)) {
                return this.sourceName;
            }
            if (functionName.equals(KEY_SET_VERBOSE)) {
                this.verbose = (Boolean) argAt(arguments, 0, Boolean.class);
                return null;
            }
            if (functionName.equals(KEY_GET_VERBOSE)) {
                return this.verbose;
            }
            if (functionName.equals(KEY_SET_EXTRAS)) {
                this.extras = (JSONObject) argAt(arguments, 0, JSONObject.class);
                return null;
            }
            if (functionName.equals(KEY_GET_EXTRAS)) {
                return this.extras;
            }

            // --- Report methods ---
            if (functionName.equals(KEY_DESCRIBE)) {
                return describe();
            }
            if (functionName.equals(KEY_TO_JSON)) {
                return toJson();
            }

            new FallbackTask(errorContext, parseContext, TAG, functionName, (byte) 0).execute(errorContext.getName());
            return null;
        } catch (Exception e) {
            String name = errorContext.getName();
            StringBuilder builder = new StringBuilder();
            BuilderUtils.appendDecoded(
                    "",
                    "",
                    builder,
                    functionName
            );
            ErrorLogger.log(
                    name,
                    CoroutineRunner.toText(
                            builder,
                            "vg==\n",
                            "mZ+yaBHG7qA=\n"
                    ),
                    e,
                    null
            );
            return null;
        }
    }
}
