// Stand-in for the Facebook SDK's instrument data (the Facebook SDK is not served here): a crash
// report built from a throwable; with no SDK, save keeps it nowhere.
package com.facebook.internal.instrument;

public final class InstrumentData {
    public enum Type {
        CrashShield
    }

    public final Throwable error;
    public final Type type;

    private InstrumentData(Throwable error, Type type) {
        this.error = error;
        this.type = type;
    }

    public void save() {
    }

    public static final class Builder {
        public static InstrumentData load(Throwable error, Type type) {
            return new InstrumentData(error, type);
        }
    }
}
