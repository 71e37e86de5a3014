/*
 * Gathers many unrelated orderings into one Comparator. comparatorType is fixed at construction
 * and picks the branch of compare. Each branch casts both arguments to the type it expects and
 * compares one or more of their fields. The static instances name some of the codes, and the list
 * comparison under code 17 reuses five of them. Any code without its own case, including 29, falls
 * through to the default ordering by time.
 */
package unnamed;

import android.view.View;

import co.vellezo.offerwall.core.data.dto.AdData;
import co.vellezo.offerwall.core.data.dto.BannerData;
import co.vellezo.offerwall.core.data.dto.PopupData;

import com.google.android.gms.common.api.Scope;
import com.quaranex.meeff.model.Visitor;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    /**
     * Each shared instance stores only its code, so it holds no other state and can be reused
     * across sorts. Codes without a field here are reached by constructing a comparator with that
     * code.
     */
    public static final SortComparator scopeByUri = new SortComparator((byte) 12);
    public static final SortComparator candidateListByMax = new SortComparator((byte) 14);
    public static final SortComparator indexedListByFirst = new SortComparator((byte) 15);
    public static final SortComparator rankListByFirst = new SortComparator((byte) 16);
    public static final SortComparator optionListOrder = new SortComparator((byte) 17);
    public static final SortComparator unsetFirstOrder = new SortComparator((byte) 18);
    public static final SortComparator optionByRange = new SortComparator((byte) 19);
    public static final SortComparator optionByStart = new SortComparator((byte) 20);
    public static final SortComparator optionByEnd = new SortComparator((byte) 21);
    public static final SortComparator optionByMidpoint = new SortComparator((byte) 22);
    public static final SortComparator optionByRangeDesc = new SortComparator((byte) 23);
    public static final SortComparator scoredByScore = new SortComparator((byte) 24);
    public static final SortComparator scoredByPosition = new SortComparator((byte) 25);
    public static final SortComparator groupedByIndex = new SortComparator((byte) 28);
    /**
     * Code 29 has no case of its own and is handled by the default branch.
     */
    public static final SortComparator recordByTime = new SortComparator((byte) 29);

    /**
     * Any byte is accepted; values outside 0 to 28 all select the default branch.
     */
    public SortComparator(byte comparatorType) {
        this.comparatorType = comparatorType;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.comparatorType) {
            case 0: {
                TimestampedEntry firstEntry = (TimestampedEntry) first;
                TimestampedEntry secondEntry = (TimestampedEntry) second;
                // Ascending by timestamp.
                return Long.compare(firstEntry.timestamp, secondEntry.timestamp);
            }
            case 1: {
                Pair firstPair = (Pair) first;
                Pair secondPair = (Pair) second;
                // Orders pairs by their first component, read as a String and passed to
                // compareNullable.
                return NullSafeComparator.compareNullable((String) firstPair.getFirst(), (String) secondPair.getFirst());
            }
            case 2: {
                View firstView = (View) first;
                View secondView = (View) second;
                // Ascending by top edge, so views higher on screen come first.
                return firstView.getTop() - secondView.getTop();
            }
            case 3: {
                int result;
                learntsearchresult_sorter firstItem = (learntsearchresult_sorter) first;
                learntsearchresult_sorter secondItem = (learntsearchresult_sorter) second;
                // Descending by measured height: heights 5 and 3 give -1, so the taller item sorts
                // first, and equal heights give 0.
                if (firstItem.measureHeight() <= secondItem.measureHeight()) {
                    if (firstItem.measureHeight() >= secondItem.measureHeight()) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                } else {
                    result = -1;
                }

                return result;
            }
            case 4: {
                OrderedEntry firstEntry = (OrderedEntry) first;
                OrderedEntry secondEntry = (OrderedEntry) second;
                // Ascending by order, computed by subtraction.
                return firstEntry.order - secondEntry.order;
            }
            case 5: {
                Visitor firstVisitor = (Visitor) first;
                Visitor secondVisitor = (Visitor) second;
                // The arguments are passed in reverse, so the most recent recent_at comes first;
                // case 6 does the same with expired_at.
                return NullSafeComparator.compareNullable(secondVisitor.getRecent_at(), firstVisitor.getRecent_at());
            }
            case 6: {
                Visitor firstVisitor = (Visitor) first;
                Visitor secondVisitor = (Visitor) second;
                return NullSafeComparator.compareNullable(secondVisitor.getExpired_at(), firstVisitor.getExpired_at());
            }
            case 7:
                // Ascending by label, passed to compareNullable.
                return NullSafeComparator.compareNullable(((LabeledEntry) first).label, ((LabeledEntry) second).label);
            case 8:
                // Cases 8 to 10 compare the second priority against the first, so the highest
                // priority comes first.
                return ((Float) ((BannerData) second).getPriority()).compareTo(((BannerData) first).getPriority());
            case 9:
                return ((Float) ((PopupData) second).getPriority()).compareTo(((PopupData) first).getPriority());
            case 10:
                return ((Float) ((AdData) second).getPriority()).compareTo(((AdData) first).getPriority());
            case 11: {
                File firstFile = (File) first;
                File secondFile = (File) second;
                // Newest file first. Example: first modified at 200 and second at 100 give -100,
                // so the result is -1 and the first file leads. The long difference is reduced to
                // its sign rather than cast to int.
                long difference = secondFile.lastModified() - firstFile.lastModified();
                return difference == 0L ? 0 : (difference < 0L ? -1 : 1);
            }
            case 12: {
                Scope firstScope = (Scope) first;
                Scope secondScope = (Scope) second;
                // Ascending by scope URI string; code 13 runs the same comparison.
                return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
            }
            case 13: {
                Scope firstScope = (Scope) first;
                Scope secondScope = (Scope) second;
                return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
            }
            case 14: {
                List firstList = (List) first;
                List secondList = (List) second;
                // Lists are ranked by their largest element, found with natural ordering and
                // compared with compareRank. An empty list makes Collections.max throw
                // NoSuchElementException.
                return ((RankedCandidate) Collections.max(firstList)).compareRank((RankedCandidate) Collections.max(secondList));
            }
            case 15: {
                List firstList = (List) first;
                List secondList = (List) second;
                IndexedCandidate firstCandidate = (IndexedCandidate) firstList.get(0);
                IndexedCandidate secondCandidate = (IndexedCandidate) secondList.get(0);
                // Orders lists by the index of their first element; an empty list makes get(0)
                // throw.
                return Integer.compare(firstCandidate.index, secondCandidate.index);
            }
            case 16: {
                List firstList = (List) first;
                List secondList = (List) second;
                // Orders lists by their first element, compared with compareCandidates.
                return ((CandidateRank) firstList.get(0)).compareCandidates((CandidateRank) secondList.get(0));
            }
            case 17: {
                List firstList = (List) first;
                List secondList = (List) second;
                // The result is built through ComparisonResults in three steps. First, the range
                // comparison of each list's maximum. Then the two list sizes. Last, each list's
                // maximum under codes 20 and 21, compared with code 22. Codes 19 and 23 both call
                // compareRange, and codes 20, 21 and 22 all call compareDetail, so each step picks
                // the maximum of both lists by one ordering.
                return ComparisonResults.fromComparison(RangedOption.compareRange((RangedOption) Collections.max(firstList, optionByRangeDesc), (RangedOption) Collections.max(secondList, optionByRange))).compareInts(firstList.size(), secondList.size()).compareWith((RangedOption) Collections.max(firstList, optionByStart), (RangedOption) Collections.max(secondList, optionByEnd), optionByMidpoint).result();
            }
            case 18: {
                Integer secondValue = (Integer) second;
                Integer firstValue = (Integer) first;
                // -1 sorts before every other value; other values sort ascending. Example: (-1, 5)
                // gives -1, (5, -1) gives 1, and (3, 7) gives -4.
                if (firstValue == -1) {
                    return secondValue == -1 ? 0 : -1;
                } else {
                    return secondValue == -1 ? 1 : firstValue - secondValue;
                }
            }
            case 19: {
                RangedOption firstOption = (RangedOption) first;
                RangedOption secondOption = (RangedOption) second;
                // Codes 19 and 23 run the same range comparison.
                return RangedOption.compareRange(firstOption, secondOption);
            }
            case 20: {
                RangedOption firstOption = (RangedOption) first;
                RangedOption secondOption = (RangedOption) second;
                // Codes 20, 21 and 22 run the same detail comparison.
                return RangedOption.compareDetail(firstOption, secondOption);
            }
            case 21: {
                RangedOption firstOption = (RangedOption) first;
                RangedOption secondOption = (RangedOption) second;
                return RangedOption.compareDetail(firstOption, secondOption);
            }
            case 22: {
                RangedOption firstOption = (RangedOption) first;
                RangedOption secondOption = (RangedOption) second;
                return RangedOption.compareDetail(firstOption, secondOption);
            }
            case 23: {
                RangedOption firstOption = (RangedOption) first;
                RangedOption secondOption = (RangedOption) second;
                return RangedOption.compareRange(firstOption, secondOption);
            }
            case 24: {
                ScoredItem firstItem = (ScoredItem) first;
                ScoredItem secondItem = (ScoredItem) second;
                // Ascending by score, using Float.compare.
                return Float.compare(firstItem.score, secondItem.score);
            }
            case 25: {
                ScoredItem firstItem = (ScoredItem) first;
                ScoredItem secondItem = (ScoredItem) second;
                // Ascending by position, computed by subtraction.
                return firstItem.position - secondItem.position;
            }
            case 26: {
                // Values of different kinds are ordered by the declaration order of their
                // ValueKind. Values of the same kind use the natural order of Boolean, String,
                // Long or Double for ordinals 0 to 3. Any other ordinal throws
                // NullPointerException.
                ValueKind firstKind = ValueKind.of(first);
                ValueKind secondKind = ValueKind.of(second);
                if (firstKind != secondKind) {
                    return firstKind.compareTo(secondKind);
                } else {
                    switch (firstKind.ordinal()) {
                        case 0: {
                            Boolean firstBoolean = (Boolean) first;
                            Boolean secondBoolean = (Boolean) second;
                            return firstBoolean.compareTo(secondBoolean);
                        }
                        case 1: {
                            String firstString = (String) first;
                            String secondString = (String) second;
                            return firstString.compareTo(secondString);
                        }
                        case 2: {
                            Long firstLong = (Long) first;
                            Long secondLong = (Long) second;
                            return firstLong.compareTo(secondLong);
                        }
                        case 3: {
                            Double firstDouble = (Double) first;
                            Double secondDouble = (Double) second;
                            return firstDouble.compareTo(secondDouble);
                        }
                        default:
                            throw null;
                    }
                }
            }
            case 27: {
                Map.Entry firstEntry = (Map.Entry) first;
                Map.Entry secondEntry = (Map.Entry) second;
                // Ascending by map key, which must be a String.
                return ((String) firstEntry.getKey()).compareTo((String) secondEntry.getKey());
            }
            case 28: {
                GroupedItem firstItem = (GroupedItem) first;
                GroupedItem secondItem = (GroupedItem) second;
                // Ascending by the index of each item's group.
                return Integer.compare(firstItem.group.index, secondItem.group.index);
            }
            default: {
                TimedRecord firstRecord = (TimedRecord) first;
                TimedRecord secondRecord = (TimedRecord) second;
                // Ascending by record time; every code not matched above lands here.
                return Long.compare(firstRecord.time, secondRecord.time);
            }
        }
    }

    public final byte comparatorType;
}
