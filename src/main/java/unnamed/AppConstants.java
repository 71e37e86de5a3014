package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class AppConstants {
    public static final HashMap registry;

    static {
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        registry = new HashMap<>();
        int myUid = android.os.Process.myUid();
        int myPid = android.os.Process.myPid();
        StringConcat.interleave(myUid, myPid, "UID: [", "]  PID: [", "] ").concat("PlayCoreVersion");
    }
}
