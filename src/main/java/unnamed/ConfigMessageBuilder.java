/*
 * Implements a script-callable builder: each invoke names a method by string, and the matching
 * branch writes its arguments into one shared ConfigOptions, then returns this so calls can be
 * chained. One name returns the ConfigOptions itself as the result, and another resets every field
 * to its starting value. An unknown name is reported as a missing method and yields null. Any
 * exception raised while reading arguments is logged under the error context's name and also
 * yields null. Values accumulate across invoke calls until the reset branch runs.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ConfigMessageBuilder extends ScriptObject implements ScriptInvocable
{
    /**
     * These four names are matched in invoke; the other method names are compared against
     * StringFog.decrypt results computed inline at call time.
     */
    public static final String classListKey = StringFog.decrypt("", "");
    public static final String booleanKey = StringFog.decrypt("", "");
    public static final String integerKey = StringFog.decrypt("", "");
    public static final String classKey = StringFog.decrypt("", "");
    /**
     * Created once and mutated in place, never replaced, so the object handed out by the result
     * branch keeps changing if the builder is used afterwards.
     */
    public final ConfigOptions builder = new ConfigOptions();

    @Override
    public final Object invoke(ErrorContext errorContext, String str, ArrayList arrayList, InvocationContext invocationContext, ParseContext parseContext) {
        ConfigOptions options = builder;
        ArrayList classList = options.classes;
        try {
            // dispatch on the method name, matched by hash first
            switch(str.hashCode()) {
                case -1347544616:
                    // The equals check guards against a different name that shares this hash; on a
                    // mismatch control breaks out to the missing-method report.
                    if(str.equals(booleanKey))
                    {
                        options.active = (Boolean) ListUtils.getElementOfType(arrayList, 0, Boolean.class);
                        return this;
                    }
                    break;
                case -923635536:
                    if(str.equals(classKey))
                    {
                        options.targetClass = (Class) ListUtils.getElementOfType(arrayList, 0, Class.class);
                        return this;
                    }
                    break;
                case -216533736:
                    if(str.equals(integerKey))
                    {
                        options.count = (Integer) ListUtils.getElementOfType(arrayList, 0, Integer.class);
                        return this;
                    }
                    break;
                case 94094958:
                    if(str.equals(StringFog.decrypt("", "")))
                    {
                        return options;
                    }
                    break;
                case 108404047:
                    if(str.equals(StringFog.decrypt("", "")))
                    {
                        // Reset sets both flag masks, limit and count to zero, enabled to false
                        // and targetClass to null; active is the one field that goes back to true
                        // rather than a zero value.
                        options.flags = 0;
                        options.extraFlags = 0;
                        options.enabled = false;
                        options.limit = 0;
                        options.targetClass = null;
                        options.count = 0;
                        options.active = true;
                        classList.clear();
                        return this;
                    }
                    break;
                case 387034026:
                    if(str.equals(StringFog.decrypt("", "")))
                    {
                        boolean booleanValue = (Boolean) ListUtils.getElementOfType(arrayList, 0, Boolean.class);
                        // The second argument is optional: arguments (true) give enabled true and
                        // limit -1, while (true, 5) give limit 5.
                        int i = arrayList.size() > 1 ? ((Integer) ListUtils.getElementOfType(arrayList, 1, Integer.class)).intValue() : -1;
                        options.enabled = booleanValue;
                        options.limit = i;
                        return this;
                    }
                    break;
                case 391966482:
                    if(str.equals(StringFog.decrypt("", "")))
                    {
                        int intValue = (Integer) ListUtils.getElementOfType(arrayList, 0, Integer.class);
                        // Flags are OR-ed in, so calls accumulate: passing 1 and then 4 leaves
                        // flags at 5, and only the reset branch clears them.
                        options.flags |= intValue;
                        return this;
                    }
                    break;
                case 1067445448:
                    if(str.equals(classListKey))
                    {
                        // Classes are appended, so the same class can appear in the list more than
                        // once.
                        classList.add((Class) ListUtils.getElementOfType(arrayList, 0, Class.class));
                        return this;
                    }
                    break;
                case 1423210564:
                    if(str.equals(StringFog.decrypt("", "")))
                    {
                        int intValue = (Integer) ListUtils.getElementOfType(arrayList, 0, Integer.class);
                        options.extraFlags |= intValue;
                        return this;
                    }
                    break;
                default:
                    break;
            }
            // Reached both for a name with no matching hash and for a hash match whose equals
            // check failed.
            new MissingMethodReport(errorContext, parseContext, StringFog.decrypt("", ""), str, (byte) 0).report(errorContext.getName());
            return null;
        }
        catch(Exception e)
        {
            // Failures from argument lookups or casts land here; a message built with the
            // requested method name is logged with the exception.
            String str2 = errorContext.getName();
            StringBuilder builder = new StringBuilder();
            MessageBuilder4.append("", "", builder, str);
            ErrorLog.log(str2, CoroutineRunner.finish(builder, "", ""), e, null);
            return null;
        }
    }
}
