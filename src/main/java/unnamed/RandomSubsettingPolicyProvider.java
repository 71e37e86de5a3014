/*
 * Provides the random_subsetting_experimental load-balancing policy: it parses a raw map into a
 * positive subset size and a child policy config, and creates SubsettingBalancer instances.
 * parsePolicyConfig wraps the parse so any RuntimeException becomes a failure status instead of
 * escaping.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class RandomSubsettingPolicyProvider extends ChildFactory {
    /**
     * Returns a failure status, not an exception, when the size is missing or the child config
     * fails.
     */
    public static ConfigOrStatus parseConfig(Map rawConfig) {
        List listF;
        Long lValueOf;
        if (rawConfig.containsKey("subsetSize")) {
            Object obj = rawConfig.get("subsetSize");
            // Whole numbers are accepted, e.g. 3.0 gives 3, while 3.5 throws a ClassCastException
            // that parsePolicyConfig turns into a failure status.
            if (obj instanceof Double) {
                Double d = (Double) obj;
                long jLongValue = d.longValue();
                if (jLongValue != d.doubleValue()) {
                    throw new ClassCastException("Number expected to be long: " + d);
                }
                lValueOf = Long.valueOf(jLongValue);
            } else if (obj instanceof String) {
                try {
                    lValueOf = Long.valueOf(Long.parseLong((String) obj));
                } catch (NumberFormatException e) {
                    SwitchingCallback.warn("value '%s' for key '%s' is not a long integer", new Object[]{obj, "subsetSize"});
                    lValueOf = null;
                }
            } else {
                SwitchingCallback.warn("value '%s' for key '%s' is not a long integer", new Object[]{obj, "subsetSize"});
                lValueOf = null;
            }
        } else {
            lValueOf = null;
        }
        if (lValueOf == null) {
            Status3 status3H = Status3.FAILURE.withDescription("Subset size missing in random_subsetting_experimental, LB policy config=" + String.valueOf(rawConfig));
            return new ConfigOrStatus(status3H);
        }
        // A missing childPolicy list is passed on as null, leaving the selector to decide.
        List listR = JsonConfigUtil.getObjectList("childPolicy", rawConfig);
        if (listR == null) {
            listF = null;
        } else {
            JsonConfigUtil.checkObjectList(listR);
            listF = listR;
        }
        ConfigOrStatus configOrStatusE = PolicySelector.selectFromList(listF);
        Status3 status3A = configOrStatusE.status;
        if (status3A != null) {
            Status3 status3G = Status3.FAILURE.withDescription("Failed to parse child in random_subsetting_experimental, LB policy config=" + String.valueOf(rawConfig)).withCause(status3A.asException());
            return new ConfigOrStatus(status3G);
        }
        long jLongValue2 = lValueOf.longValue();
        // A size of 0 or less fails here, after the child config was already parsed.
        Checks2.checkArgument("Subset size must be greater than 0", jLongValue2 > 0);
        int i = CoroutineUtils2.toInt(jLongValue2);
        Object obj2 = configOrStatusE.config;
        Checks2.checkNotNull(obj2, "childConfig");
        Checks2.checkState("Subset size must be set before building the config", i != 0);
        return new ConfigOrStatus(new IndexedValue3(i, obj2));
    }

    @Override
    public final String getPolicyName() {
        return "random_subsetting_experimental";
    }

    @Override
    public final PolicyBalancer newLoadBalancer(ViewUtils xu) {
        return new SubsettingBalancer(xu);
    }

    @Override
    public final ConfigOrStatus parsePolicyConfig(Map rawConfig) {
        try {
            return parseConfig(rawConfig);
        } catch (RuntimeException e) {
            return new ConfigOrStatus(Status3.FAILURE.withCause(e).withDescription("Failed parsing configuration for random_subsetting_experimental"));
        }
    }
}
