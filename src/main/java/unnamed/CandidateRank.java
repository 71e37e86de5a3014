/*
 * Scores one track of a format group against selector parameters and preferred language or
 * MIME-type strings, then orders candidates by those scores. The constructor computes every field
 * once; compareCandidates chains the fields through Ordering2 so the first field that differs
 * decides the result. isDefault joins format support with an eligibility test over the computed
 * scores.
 */
package unnamed;

public final class CandidateRank extends TrackCandidate implements Comparable {
    public final boolean exact;
    public final boolean isDefault;
    public final boolean isPartial;
    public final boolean isPrimary;
    public final boolean isSecondary;
    public final int bitScore;
    public final int matchLength;
    public final int matchScore;
    public final int pathIndex;
    public final int rank;

    @Override
    public final int getSortOrder() {
        return this.isDefault ? 1 : 0;
    }

    @Override
    public final boolean isEquivalent(TrackCandidate other) {
        return false;
    }

    public final int compareCandidates(CandidateRank candidate) {
        // Precedence: support, list position, match length, role bits, preferred-role rank,
        // primary, secondary, then preferred-language score. pathIndex and rank use the descending
        // comparator; the secondary flag's direction flips on whether matchLength is zero.
        Ordering2 ordering = Ordering2.START.compareBools(this.exact, candidate.exact).compareWith(this.pathIndex, candidate.pathIndex, ComparatorSet.DESCENDING).compareInts(this.matchLength, candidate.matchLength).compareInts(this.bitScore, candidate.bitScore).compareWith(this.rank, candidate.rank, ComparatorSet.DESCENDING).compareBools(this.isPrimary, candidate.isPrimary).compareWith(this.isSecondary, candidate.isSecondary, this.matchLength != 0 ? ComparatorSet.DESCENDING : ComparatorSet.ASCENDING).compareInts(this.matchScore, candidate.matchScore);
        // The partial-role flag only breaks ties, inverted, when no role bits matched.
        if (this.bitScore == 0) {
            ordering = ordering.compareBoolsInverse(this.isPartial, candidate.isPartial);
        }
        return ordering.result();
    }

    @Override
    public final int compareTo(Object other) {
        return this.compareCandidates((CandidateRank) other);
    }

    public CandidateRank(int trackIndex, FormatGroup trackGroup, int indexInTrackGroup, SelectorParams params, int trackFormatSupport, String preferredLanguage, String preferredMimeType) {
        super(trackIndex, trackGroup, indexInTrackGroup);
        this.exact = FormatSupport.isSupported(trackFormatSupport, false);
        int i = this.format.selectionFlags;
        params.getClass();
        ArrayBackedList trackGroupArray = params.languages;
        // Bit 0 of selectionFlags marks primary, bit 1 secondary.
        this.isPrimary = (i & 1) == 1;
        this.isSecondary = (i & 2) != 0;
        ArrayBackedList immutableList;
        // A MIME-type string replaces the language list; an empty language list becomes a single
        // empty string so the loop still runs once.
        if (preferredMimeType != null) {
            immutableList = ImmutableList2.of(preferredMimeType);
        } else if (trackGroupArray.isEmpty()) {
            immutableList = ImmutableList2.of("");
        } else {
            immutableList = trackGroupArray;
        }
        // first list entry with a positive score; MAX_VALUE when none matches
        int index = 0;
        int score;
        while (true) {
            if (index < immutableList.size) {
                score = Orderings.languageMatchScore(this.format, (String) immutableList.get(index), false);
                if (score > 0) {
                    break;
                }
                ++index;
            } else {
                index = Integer.MAX_VALUE;
                score = 0;
                break;
            }
        }
        this.pathIndex = index;
        this.matchLength = score;
        // The mask is only non-zero when a MIME-type string was given, so without one bitScore is
        // always 0: roleFlags != 0 && roleFlags == 0 fails and bitCount(0) is 0.
        final int mask = preferredMimeType != null ? 1088 : 0;
        final int roleFlags = this.format.roleFlags;
        // roleFlags exactly equal to a non-zero mask scores MAX_VALUE; otherwise the score is the
        // count of shared set bits.
        if (roleFlags != 0 && roleFlags == mask) {
            this.bitScore = Integer.MAX_VALUE;
        } else {
            this.bitScore = Integer.bitCount(roleFlags & mask);
        }
        final TrackFormat currentFormat = this.format;
        this.isPartial = (currentFormat.roleFlags & 1088) != 0;
        this.rank = Orderings.roleMatchIndex(currentFormat, params.preferredRoles);
        boolean isNullOrEmpty = Orderings.normalizeLanguage(preferredLanguage) == null;
        this.matchScore = Orderings.languageMatchScore(this.format, preferredLanguage, isNullOrEmpty);
        // Eligible when a list entry matched, when the language list is empty and a role bit or
        // preferred role matched, when primary, or when secondary with a positive
        // preferred-language score.
        boolean eligible = this.matchLength > 0 || (trackGroupArray.isEmpty() && this.bitScore > 0) || (trackGroupArray.isEmpty() && this.rank != Integer.MAX_VALUE) || this.isPrimary || (this.isSecondary && this.matchScore > 0);
        // allowUnsupported relaxes the support check; eligibility is still required.
        this.isDefault = FormatSupport.isSupported(trackFormatSupport, params.allowUnsupported) && eligible;
    }
}
