package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a set of boolean flags and a list of items.
 */
public final class FlagSet {
    public final List items;

    /**
     * Indicates whether the first flag is set to true or false.
     */
    public final boolean firstFlag;

    /**
     * Indicates whether the second flag is set to true or false.
     */
    public final boolean secondFlag;

    /**
     * Indicates whether the third flag is set to true or false.
     */
    public final boolean thirdFlag;

    /**
     * Indicates whether the fourth flag is set to true or false.
     */
    public final boolean fourthFlag;

    /**
     * Constructs a FlagSet instance with the specified flags and a list of items.
     *
     * @param firstFlag  The value of the first flag (true or false).
     * @param secondFlag The value of the second flag (true or false).
     * @param thirdFlag  The value of the third flag (true or false).
     * @param fourthFlag The value of the fourth flag (true or false).
     * @param list       The list of items associated with the FlagSet.
     */
    public FlagSet(boolean firstFlag,
                   boolean secondFlag,
                   boolean thirdFlag,
                   boolean fourthFlag,
                   ArrayList list) {
        this.firstFlag = firstFlag;

        this.secondFlag = secondFlag;

        this.thirdFlag = thirdFlag;

        this.fourthFlag = fourthFlag;

        this.items = Collections.unmodifiableList(new ArrayList(list));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null && FlagSet.class == other.getClass()) {
            FlagSet paramsD = (FlagSet) other;

            return this.firstFlag == paramsD.firstFlag && this.secondFlag == paramsD.secondFlag && thirdFlag == paramsD.thirdFlag && fourthFlag == paramsD.fourthFlag && items.equals(paramsD.items);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return ((((firstFlag ? 1 : 0) * 31 + (secondFlag ? 1 : 0)) * 31 + (thirdFlag ? 1 : 0)) * 31 + (fourthFlag ? 1 : 0)) * 31 + items.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(firstFlag);

        sb.append(StringFog.decrypt("", ""));
        sb.append(secondFlag);

        sb.append(StringFog.decrypt("", ""));
        sb.append(thirdFlag);

        sb.append(StringFog.decrypt("", ""));
        sb.append(fourthFlag);

        sb.append(StringFog.decrypt("", ""));

        return StringUtil.listToString(sb, items, '}');
    }
}
