package unnamed;

public abstract class SearchUtils {
    // binary search over the directory; returns the insertion point when there is no exact match
    public static final int findOffsetIndex(SegmentedBytes bytes, int position) {
        int low = 0;
        int high = bytes.segments.length - 1;
        int result = 0;
        while (true) {
            if (low <= high) {
                int mid = (low + high) >>> 1;
                int value = bytes.directory[mid];
                if (value >= position + 1) {
                    if (value <= position + 1) {
                        result = mid;
                        break;
                    }
                    high = mid - 1;
                } else {
                    low = mid + 1;
                }
            } else {
                result = (-low) - 1;
                break;
            }
        }
        return result >= 0 ? result : ~result;
    }
}
