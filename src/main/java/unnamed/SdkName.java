/*
 * Base for SDK name singletons. ALL fixes the six instances in a set order, and subclasses may
 * override getTag.
 */
package unnamed;

import java.util.List;

public abstract class SdkName {
    public static final List ALL = ListUtils.listOf(new SdkName[]{FirstSdkName.INSTANCE, SecondSdkName.INSTANCE, SpanishLanguage.INSTANCE, FourthSdkName.INSTANCE, FifthSdkName.INSTANCE, SixthSdkName.INSTANCE});

    public String getTag() {
        return "";
    }
}
