package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ConfigDispatcher extends ListUtils implements ConfigInvoker {
    public final ConfigState config;
    public final HandlerHolder holder;
    public static final String classKeyOne = StringFog.decrypt("", "");
    public static final String classKeyTwo = StringFog.decrypt("", "");
    public static final String classKeyThree = StringFog.decrypt("", "");
    public static final String intKeyOne = StringFog.decrypt("", "");
    public static final String intKeyTwo = StringFog.decrypt("", "");
    public static final String intKeyThree = StringFog.decrypt("", "");
    public static final String intKeyFour = StringFog.decrypt("", "");
    public static final String intKeyFive = StringFog.decrypt("", "");
    public static final String intKeySix = StringFog.decrypt("", "");
    public static final String boolKeyOne = StringFog.decrypt("", "");
    public static final String intKeySeven = StringFog.decrypt("", "");
    public static final String boolKeyTwo = StringFog.decrypt("", "");
    public static final String intKeyEight = StringFog.decrypt("", "");
    public static final String boolKeyThree = StringFog.decrypt("", "");
    public static final String boolKeyFour = StringFog.decrypt("", "");
    public static final String stateKey = StringFog.decrypt("", "");
    public static final String boolKeyFive = StringFog.decrypt("", "");
    public static final String intKeyNine = StringFog.decrypt("", "");

    public ConfigDispatcher(List reports, int limit) {
        this.config = new ConfigState();
        MapBuilder mapBuilder = new MapBuilder((byte) 14);
        this.config.builder = mapBuilder;
        this.config.classes = reports;
        this.config.limit = limit;
        this.holder = new HandlerHolder();
    }

    @Override
    public final Object invoke(ErrorContext record, String key, ArrayList args, FetchContext query, ParseContext control) {
        AdSignalHandler signalHandler = (AdSignalHandler) this.holder.handler;
        try {
            int index = -1;
            switch (key.hashCode()) {
                case -1930334554:
                    if (key.equals(boolKeyTwo)) {
                        index = 7;
                    }
                    break;
                case -1826216039:
                    if (key.equals(classKeyTwo)) {
                        index = 14;
                    }
                    break;
                case -994397843:
                    if (key.equals(intKeySeven)) {
                        index = 6;
                    }
                    break;
                case -941967812:
                    if (key.equals(intKeyFive)) {
                        index = 3;
                    }
                    break;
                case -770599694:
                    if (key.equals(intKeyTwo)) {
                        index = 0;
                    }
                    break;
                case -235079533:
                    if (key.equals(boolKeyFour)) {
                        index = 12;
                    }
                    break;
                case -213689933:
                    if (key.equals(boolKeyOne)) {
                        index = 5;
                    }
                    break;
                case 46561673:
                    if (key.equals(boolKeyFive)) {
                        index = 11;
                    }
                    break;
                case 94094958:
                    if (key.equals(stateKey)) {
                        index = 17;
                    }
                    break;
                case 841006591:
                    if (key.equals(intKeyEight)) {
                        index = 8;
                    }
                    break;
                case 902024524:
                    if (key.equals(classKeyThree)) {
                        index = 15;
                    }
                    break;
                case 923334616:
                    if (key.equals(intKeyOne)) {
                        index = 16;
                    }
                    break;
                case 1080975014:
                    if (key.equals(boolKeyThree)) {
                        index = 9;
                    }
                    break;
                case 1083215325:
                    if (key.equals(classKeyOne)) {
                        index = 13;
                    }
                    break;
                case 1202614773:
                    if (key.equals(intKeyFour)) {
                        index = 2;
                    }
                    break;
                case 1689765750:
                    if (key.equals(intKeySix)) {
                        index = 4;
                    }
                    break;
                case 1766229249:
                    if (key.equals(intKeyThree)) {
                        index = 1;
                    }
                    break;
                case 1833576080:
                    if (key.equals(intKeyNine)) {
                        index = 10;
                    }
                    break;
                default:
                    index = -1;
                    break;
            }
            ConfigState config = this.config;
            // Boolean options map true to -1 and false to Integer.MAX_VALUE
            switch (index) {
                case 0: {
                    int value = (Integer) ListUtils.getElementOfType(args, 0, Integer.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).baseValue = value;
                    return this;
                }
                case 1: {
                    int value = (Integer) ListUtils.getElementOfType(args, 0, Integer.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).firstLimit = value;
                    return this;
                }
                case 2: {
                    boolean flag = (Boolean) ListUtils.getElementOfType(args, 0, Boolean.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).firstLimit = flag ? -1 : Integer.MAX_VALUE;
                    return this;
                }
                case 3: {
                    int value = (Integer) ListUtils.getElementOfType(args, 0, Integer.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).extraValue = value;
                    return this;
                }
                case 4: {
                    int value = (Integer) ListUtils.getElementOfType(args, 0, Integer.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).secondLimit = value;
                    return this;
                }
                case 5: {
                    boolean flag = (Boolean) ListUtils.getElementOfType(args, 0, Boolean.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).secondLimit = flag ? -1 : Integer.MAX_VALUE;
                    return this;
                }
                case 6: {
                    int value = (Integer) ListUtils.getElementOfType(args, 0, Integer.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).fourthLimit = value;
                    return this;
                }
                case 7: {
                    boolean flag = (Boolean) ListUtils.getElementOfType(args, 0, Boolean.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).fourthLimit = flag ? -1 : Integer.MAX_VALUE;
                    return this;
                }
                case 8: {
                    int value = (Integer) ListUtils.getElementOfType(args, 0, Integer.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).thirdLimit = value;
                    return this;
                }
                case 9: {
                    boolean flag = (Boolean) ListUtils.getElementOfType(args, 0, Boolean.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).thirdLimit = flag ? -1 : Integer.MAX_VALUE;
                    return this;
                }
                case 10: {
                    int value = (Integer) ListUtils.getElementOfType(args, 0, Integer.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).fifthLimit = value;
                    return this;
                }
                case 11: {
                    boolean flag = (Boolean) ListUtils.getElementOfType(args, 0, Boolean.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).fifthLimit = flag ? -1 : Integer.MAX_VALUE;
                    return this;
                }
                case 12: {
                    boolean flag = (Boolean) ListUtils.getElementOfType(args, 0, Boolean.class);
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).enabled = flag;
                    return this;
                }
                case 13: {
                    Class type = (Class) ListUtils.getElementOfType(args, 0, Class.class);
                    signalHandler.classHandler = new ClassHandler(type, (byte) 2);
                    return this;
                }
                case 14: {
                    Class type = (Class) ListUtils.getElementOfType(args, 0, Class.class);
                    signalHandler.classHandler = new ClassHandler(type, (byte) 0);
                    return this;
                }
                case 15: {
                    Class type = (Class) ListUtils.getElementOfType(args, 0, Class.class);
                    signalHandler.classHandler = new ClassHandler(type, (byte) 1);
                    return this;
                }
                case 16: {
                    AttachAction action = (AttachAction) ListUtils.getElementOfType(args, 0, AttachAction.class);
                    signalHandler.attachAction = action;
                    ((RequestParams) ((ParamsWrapper) config.builder.paramsHolder).params).attachAction = action;
                    return this;
                }
                case 17:
                    config.handler = signalHandler;
                    return config;
                default:
                    new ErrorReport(record, control, StringFog.decrypt("", ""), key, (byte) 0).send(record.getTag());
                    return null;
            }
        } catch (Exception e) {
            String tag = record.getTag();
            StringBuilder builder = new StringBuilder();
            MessageBuilder4.appendDecrypted("", "", builder, key);
            ErrorLogger.log(tag, CoroutineRunner.appendDecryptedToString(builder, "8w==\n", "1AE/4cI4XaM=\n"), e, null);
        }
        return null;
    }
}
