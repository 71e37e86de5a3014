package unnamed;

import java.util.HashMap;

public final class ParsedRecord extends CoroutineUtils {
    public String label = "E";
    public long timestamp = -1;
    public String source = "E";
    public String owner = "E";
    public String suffix = "E";

    /**
     * Each field keeps its default ("E", or -1 for the timestamp) when its key is absent or the
     * parsed map is null.
     */
    public ParsedRecord(String str) {
        super((byte) 16);
        HashMap parse = CoroutineUtils.parse(str);
        if (parse != null) {
            Object obj = parse.get(Integer.valueOf(0));
            String str2 = "E";
            this.label = obj == null ? str2 : (String) parse.get(Integer.valueOf(0));
            Object obj2 = parse.get(Integer.valueOf(1));
            // The value at key 1 must be a Long, otherwise the cast throws.
            this.timestamp = obj2 != null ? ((Long) parse.get(Integer.valueOf(1))).longValue() : -1;
            Object obj3 = parse.get(Integer.valueOf(2));
            this.source = obj3 == null ? str2 : (String) parse.get(Integer.valueOf(2));
            Object obj4 = parse.get(Integer.valueOf(3));
            this.owner = obj4 == null ? str2 : (String) parse.get(Integer.valueOf(3));
            Object obj5 = parse.get(Integer.valueOf(4));
            if (obj5 != null) {
                str2 = (String) parse.get(Integer.valueOf(4));
            }
            this.suffix = str2;
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(Integer.valueOf(0), this.label);
        hashMap.put(Integer.valueOf(1), Long.valueOf(this.timestamp));
        hashMap.put(Integer.valueOf(2), this.source);
        hashMap.put(Integer.valueOf(3), this.owner);
        hashMap.put(Integer.valueOf(4), this.suffix);
        return hashMap;
    }
}
