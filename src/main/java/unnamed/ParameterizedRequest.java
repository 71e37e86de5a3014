package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ParameterizedRequest extends ResolveException {
    public final byte kind;

    public ParameterizedRequest(ErrorContext errorContext, ParseContext parseContext, String errText, String str, byte b) {
        super(errorContext, parseContext, b == 1 ? firstMessage(errText, str) : secondMessage(errText, str), null);
        this.kind = b;

    }

    private static String firstMessage(String errText, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        MessageBuilder4.I("", "", sb, errText);
        return CoroutineRunner.M(sb, "", "");
    }

    private static String secondMessage(String errText, String str) {
        StringBuilder sb = new StringBuilder();
        MessageBuilder4.I("", "", sb, errText);
        return Checks2.K("", "", sb, str);
    }

    @Override
    public final String getLabel() {
        switch (kind) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

}
