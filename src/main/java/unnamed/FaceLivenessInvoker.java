/*
 * Captures the full argument set of a face liveness detector call and replays it when invoked with
 * a composer and an integer. The kind byte chooses which FaceLivenessDetectorKt entry point
 * receives the call. Every branch passes the same ten captured values in the same order, then the
 * composer and the unboxed integer, and returns that call's result unchanged. Kinds 0, 1 and 2
 * each have their own target; any other kind value goes to the default branch.
 */
package unnamed;

import com.amplifyframework.auth.AWSCredentialsProvider;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.ui.liveness.ui.ChallengeOptions;
import com.amplifyframework.ui.liveness.ui.FaceLivenessDetectorKt;
import com.amplifyframework.ui.liveness.ui.VideoOptions;

import kotlin.jvm.functions.Function2;

public final class FaceLivenessInvoker implements Function2 {
    /**
     * Selects the target: 0, 1 or 2, or any other value for the default branch.
     */
    public final byte kind;
    public final String sessionId;
    public final String region;
    public final AWSCredentialsProvider credentialsProvider;
    public final boolean showUi;
    public final Action onSuccess;
    public final Consumer resultConsumer;
    public final ChallengeOptions challengeOptions;
    public final VideoOptions videoOptions;
    /**
     * Width and height are forwarded as plain ints without any range check.
     */
    public final int width;
    public final int height;

    /**
     * Stores every argument unchanged with no validation, so null arguments are forwarded as given
     * to whichever target runs.
     */
    public FaceLivenessInvoker(String sessionId, String region, AWSCredentialsProvider credentialsProvider, boolean showUi, Action onSuccess, Consumer resultConsumer, ChallengeOptions challengeOptions, VideoOptions videoOptions, int width, int height, byte kind) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.region = region;
        this.credentialsProvider = credentialsProvider;
        this.showUi = showUi;
        this.onSuccess = onSuccess;
        this.resultConsumer = resultConsumer;
        this.challengeOptions = challengeOptions;
        this.videoOptions = videoOptions;
        this.width = width;
        this.height = height;
    }

    /**
     * obj must be a ComposerHandle and obj2 an Integer; a wrong type throws ClassCastException and
     * a null obj2 throws NullPointerException on unboxing, before any target is called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                int intValue = ((Integer) obj2).intValue();
                return FaceLivenessDetectorKt.f(this.sessionId, this.region, this.credentialsProvider, this.showUi, this.onSuccess, this.resultConsumer, this.challengeOptions, this.videoOptions, this.width, this.height, composer, intValue);
            case 1:
                ComposerHandle composer2 = (ComposerHandle) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FaceLivenessDetectorKt.j(this.sessionId, this.region, this.credentialsProvider, this.showUi, this.onSuccess, this.resultConsumer, this.challengeOptions, this.videoOptions, this.width, this.height, composer2, intValue2);
            case 2:
                ComposerHandle composer3 = (ComposerHandle) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return FaceLivenessDetectorKt.m(this.sessionId, this.region, this.credentialsProvider, this.showUi, this.onSuccess, this.resultConsumer, this.challengeOptions, this.videoOptions, this.width, this.height, composer3, intValue3);
            // Catches every kind other than 0 to 2, including negative byte values.
            default:
                ComposerHandle composer4 = (ComposerHandle) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return FaceLivenessDetectorKt.g(this.sessionId, this.region, this.credentialsProvider, this.showUi, this.onSuccess, this.resultConsumer, this.challengeOptions, this.videoOptions, this.width, this.height, composer4, intValue4);
        }
    }
}
