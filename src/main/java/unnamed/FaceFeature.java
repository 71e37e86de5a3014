/*
 * Base type for face feature singletons, each exposing one INSTANCE. ALL_FEATURES gathers thirty
 * of them in a fixed order, and getName gives each feature's string key.
 */
package unnamed;

import java.util.List;

public abstract class FaceFeature {

    /**
     * List order follows this array, so index 5 is LeftEyeBrowUp.
     */
    public static final List ALL_FEATURES = CollectionUtils.listOf(new FaceFeature[]{
            FirstFaceFeature.INSTANCE,
            SecondFaceFeature.INSTANCE,
            ThirdFaceFeature.INSTANCE,
            FourthFaceFeature.INSTANCE,
            FifthFaceFeature.INSTANCE,
            LeftEyeBrowUp.INSTANCE,
            SeventhFaceFeature.INSTANCE,
            EighthFaceFeature.INSTANCE,
            NinthFaceFeature.INSTANCE,
            TenthFaceFeature.INSTANCE,
            EleventhFaceFeature.INSTANCE,
            TwelfthFaceFeature.INSTANCE,
            ThirteenthFaceFeature.INSTANCE,
            FourteenthFaceFeature.INSTANCE,
            FifteenthFaceFeature.INSTANCE,
            SixteenthFaceFeature.INSTANCE,
            SeventeenthFaceFeature.INSTANCE,
            EighteenthFaceFeature.INSTANCE,
            NineteenthFaceFeature.INSTANCE,
            TwentiethFaceFeature.INSTANCE,
            TwentyFirstFaceFeature.INSTANCE,
            TwentySecondFaceFeature.INSTANCE,
            TwentyThirdFaceFeature.INSTANCE,
            TwentyFourthFaceFeature.INSTANCE,
            TwentyFifthFaceFeature.INSTANCE,
            TwentySixthFaceFeature.INSTANCE,
            TwentySeventhFaceFeature.INSTANCE,
            TwentyEighthFaceFeature.INSTANCE,
            TwentyNinthFaceFeature.INSTANCE,
            ThirtiethFaceFeature.INSTANCE
    });

    /**
     * Returned by any subclass that does not override getName.
     */
    public String getName() {
        return "chinBottom";
    }
}
