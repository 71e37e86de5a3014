/*
 * Maps each signature algorithm constant to a fixed negative integer, which the constructor stores
 * and getAlgoValue returns unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Signature algorithms, each with its numeric algorithm value.
 */
public enum JwsAlgorithm implements AlgorithmValued {

    @NonNull
    RS256(-257),

    @NonNull
    RS384(-258),

    @NonNull
    RS512(-259),

    /**
     * Deprecated, with its own value; RS1 is a separate constant.
     */
    @Deprecated
    @NonNull
    LEGACY_RS1(-262),

    @NonNull
    PS256(-37),

    @NonNull
    PS384(-38),

    @NonNull
    PS512(-39),

    @NonNull
    RS1(-65535);

    private final int algoValue;

    JwsAlgorithm(int value) {
        this.algoValue = value;
    }

    @Override
    public int getAlgoValue() {
        return algoValue;
    }
}
