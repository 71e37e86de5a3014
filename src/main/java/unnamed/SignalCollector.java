/*
 * Builds lists of non-empty string values from config flags for signal reporting. getBaseSignals
 * reads each flag in signalFlags, then appends what FlowUtils.addFlag collects from a fixed set of
 * experiment flags. getAllSignals starts from that list, then adds the extraFlags values and one
 * more experiment flag. Each call builds new lists, so callers may change the result freely.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;
import java.util.Iterator;

public final class SignalCollector {
    public final ArrayList pendingSignals = new ArrayList();
    /**
     * Flags whose values start every signal list, read in insertion order.
     */
    public final ArrayList signalFlags = new ArrayList();
    /**
     * Read only by getAllSignals, after the base signals.
     */
    public final ArrayList extraFlags = new ArrayList();

    public final ArrayList getBaseSignals() {
        final ArrayList<String> list = new ArrayList<String>();
        final Iterator iterator = this.signalFlags.iterator();
        while (iterator.hasNext()) {
            final String s = (String) zzba.zzc().readFlag((ConfigFlag)iterator.next());
            // TextUtils.isEmpty is true for both null and "", so flags with no value add nothing.
            if (!TextUtils.isEmpty((CharSequence)s)) {
                list.add(s);
            }
        }
        final ArrayList list2 = new ArrayList();
        // Twenty-two flags go through addFlag in this fixed order: a freshly built
        // ExperimentIdFlag, then twenty-one CoroutineFlow flags. Whatever addFlag puts in list2
        // lands after the signalFlags values.
        FlowUtils.addFlag(list2, new ExperimentIdFlag("gad:dynamite_module:experiment_id", "", 4));
        FlowUtils.addFlag(list2, CoroutineFlow.firstExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.secondExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.thirdExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.fourthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.fifthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.sixthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.seventhExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.eighthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.ninthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.tenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.eleventhExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.twelfthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.thirteenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.fourteenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.fifteenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.sixteenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.seventeenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.eighteenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.nineteenthExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.twentiethExperimentFlag);
        FlowUtils.addFlag(list2, CoroutineFlow.twentyFirstExperimentFlag);
        list.addAll(list2);
        return (ArrayList)list;
    }

    public final ArrayList getAllSignals() {
        // getBaseSignals returns a new list each time, so appending to it here does not affect
        // other callers.
        final ArrayList<String> baseSignals = this.getBaseSignals();
        final Iterator iterator = this.extraFlags.iterator();
        while (iterator.hasNext()) {
            final String s = (String) zzba.zzc().readFlag((ConfigFlag)iterator.next());
            if (!TextUtils.isEmpty((CharSequence)s)) {
                baseSignals.add(s);
            }
        }
        final ArrayList list = new ArrayList();
        FlowUtils.addFlag(list, ExtraFlags.experimentId);
        baseSignals.addAll(list);
        return (ArrayList)baseSignals;
    }
}
