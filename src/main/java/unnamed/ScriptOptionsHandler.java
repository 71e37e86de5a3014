package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ScriptOptionsHandler extends ScriptObject implements ScriptCallable {
    public static final String classListOption = StringFog.decrypt("", "");
    public static final String flagOption = StringFog.decrypt("", "");
    public static final String intOption = StringFog.decrypt("", "");
    public static final String classOption = StringFog.decrypt("", "");
    public static final String listOption = StringFog.decrypt("", "");
    public static final String indexOption = StringFog.decrypt("", "");

    public final ScriptOptions state = new ScriptOptions();

    @Override
    public final Object dispatch(ErrorContext context, String s, ArrayList list, InvocationContext invocation, ParseContext parseContext) {
        ScriptOptions state = this.state;
        ArrayList classes = state.classes;
        try {
            int hashCode = s.hashCode();
            int fallback = -1;
            switch (hashCode) {
                case -2020212392:
                    if (s.equals(classListOption)) {
                        classes.add((Class) ArgumentUtil.getArgument(list, 0, Class.class));
                        return this;
                    }
                    break;
                case -600792781:
                    if (s.equals(intOption)) {
                        state.intSetting = (Integer) ArgumentUtil.getArgument(list, 0, Integer.class);
                        return this;
                    }
                    break;
                case 94094958:
                    if (s.equals(StringFog.decrypt("", ""))) {
                        return state;
                    }
                    break;
                case 108404047:
                    if (s.equals(StringFog.decrypt("", ""))) {
                        state.primaryFlags = 0;
                        state.secondaryFlags = 0;
                        state.toggle = false;
                        state.toggleArgument = 0;
                        state.targetClass = null;
                        state.intSetting = 0;
                        state.flagSetting = true;
                        classes.clear();
                        state.items = null;
                        state.index = -1;
                        return this;
                    }
                    break;
                case 132643084:
                    if (s.equals(indexOption)) {
                        state.index = (Integer) ArgumentUtil.getArgument(list, 0, Integer.class);
                        return this;
                    }
                    break;
                case 200590504:
                    if (s.equals(flagOption)) {
                        state.flagSetting = (Boolean) ArgumentUtil.getArgument(list, 0, Boolean.class);
                        return this;
                    }
                    break;
                case 387034026:
                    if (s.equals(StringFog.decrypt("", ""))) {
                        boolean booleanValue = (Boolean) ArgumentUtil.getArgument(list, 0, Boolean.class);
                        int argument = list.size() > 1 ? ((Integer) ArgumentUtil.getArgument(list, 1, Integer.class)).intValue() : fallback;
                        state.toggle = booleanValue;
                        state.toggleArgument = argument;
                        return this;
                    }
                    break;
                case 391966482:
                    if (s.equals(StringFog.decrypt("", ""))) {
                        int intValue = (Integer) ArgumentUtil.getArgument(list, 0, Integer.class);
                        state.primaryFlags |= intValue;
                        return this;
                    }
                    break;
                case 393987200:
                    if (s.equals(classOption)) {
                        state.targetClass = (Class) ArgumentUtil.getArgument(list, 0, Class.class);
                        return this;
                    }
                    break;
                case 1423210564:
                    if (s.equals(StringFog.decrypt("", ""))) {
                        int intValue = (Integer) ArgumentUtil.getArgument(list, 0, Integer.class);
                        state.secondaryFlags |= intValue;
                        return this;
                    }
                    break;
                case 1773646829:
                    if (s.equals(listOption)) {
                        state.items = (List) ArgumentUtil.getArgument(list, 0, List.class);
                        return this;
                    }
                    break;
                default:
                    break;
            }
            new UnsupportedCallError(context, parseContext, StringFog.decrypt("", ""), s, (byte) 0)
                    .report(context.getName());
            return null;
        } catch (Exception e) {
            String name = context.getName();
            StringBuilder builder = new StringBuilder();
            LogText.appendPrefixed("", "",
                    builder, s);
            ErrorLog.log(name, LogFormat.finish(builder, "", ""), e, null);
            return null;
        }
    }
}
