/*
 * Holds a fixed list of one hundred provider singletons, built once when the class is initialized,
 * plus a default getName.
 */
package unnamed;

import java.util.List;

public abstract class NameProvider {
    /**
     * The list keeps the array's order: index 0 is FirstProvider.INSTANCE and index 99 is
     * HundredthProvider.INSTANCE, with the ordinal names running in sequence between them. It is
     * built once, during NameProvider's static initialization, and the field is final, so the
     * reference never changes. Each INSTANCE read here also forces that provider class to be
     * initialized at that point.
     */
    public static final List entries = CollectionHelpers.listOf(
            new NameProvider[]{
                    FirstProvider.INSTANCE, SecondProvider.INSTANCE, ThirdProvider.INSTANCE, FourthProvider.INSTANCE,
                    FifthProvider.INSTANCE, SixthProvider.INSTANCE, SeventhProvider.INSTANCE, EighthProvider.INSTANCE,
                    NinthProvider.INSTANCE, TenthProvider.INSTANCE, EleventhProvider.INSTANCE, TwelfthProvider.INSTANCE,
                    ThirteenthProvider.INSTANCE, FourteenthProvider.INSTANCE, FifteenthProvider.INSTANCE, SixteenthProvider.INSTANCE,
                    SeventeenthProvider.INSTANCE, EighteenthProvider.INSTANCE, NineteenthProvider.INSTANCE, TwentiethProvider.INSTANCE,
                    TwentyFirstProvider.INSTANCE, TwentySecondProvider.INSTANCE, TwentyThirdProvider.INSTANCE, TwentyFourthProvider.INSTANCE,
                    TwentyFifthProvider.INSTANCE, TwentySixthProvider.INSTANCE, TwentySeventhProvider.INSTANCE, TwentyEighthProvider.INSTANCE,

                    TwentyNinthProvider.INSTANCE, ThirtiethProvider.INSTANCE, ThirtyFirstProvider.INSTANCE, ThirtySecondProvider.INSTANCE,
                    ThirtyThirdProvider.INSTANCE, ThirtyFourthProvider.INSTANCE, ThirtyFifthProvider.INSTANCE, ThirtySixthProvider.INSTANCE,
                    ThirtySeventhProvider.INSTANCE, ThirtyEighthProvider.INSTANCE, ThirtyNinthProvider.INSTANCE, FortiethProvider.INSTANCE,
                    FortyFirstProvider.INSTANCE, FortySecondProvider.INSTANCE, FortyThirdProvider.INSTANCE, FortyFourthProvider.INSTANCE,
                    FortyFifthProvider.INSTANCE, FortySixthProvider.INSTANCE, FortySeventhProvider.INSTANCE, FortyEighthProvider.INSTANCE,
                    FortyNinthProvider.INSTANCE, FiftiethProvider.INSTANCE, FiftyFirstProvider.INSTANCE, FiftySecondProvider.INSTANCE,
                    FiftyThirdProvider.INSTANCE, FiftyFourthProvider.INSTANCE, FiftyFifthProvider.INSTANCE, FiftySixthProvider.INSTANCE,

                    FiftySeventhProvider.INSTANCE, FiftyEighthProvider.INSTANCE, FiftyNinthProvider.INSTANCE, SixtiethProvider.INSTANCE,
                    SixtyFirstProvider.INSTANCE, SixtySecondProvider.INSTANCE, SixtyThirdProvider.INSTANCE, SixtyFourthProvider.INSTANCE,
                    SixtyFifthProvider.INSTANCE, SixtySixthProvider.INSTANCE, SixtySeventhProvider.INSTANCE, SixtyEighthProvider.INSTANCE,
                    SixtyNinthProvider.INSTANCE, SeventiethProvider.INSTANCE, SeventyFirstProvider.INSTANCE, SeventySecondProvider.INSTANCE,
                    SeventyThirdProvider.INSTANCE, SeventyFourthProvider.INSTANCE, SeventyFifthProvider.INSTANCE, SeventySixthProvider.INSTANCE,
                    SeventySeventhProvider.INSTANCE, SeventyEighthProvider.INSTANCE, SeventyNinthProvider.INSTANCE, EightiethProvider.INSTANCE,

                    EightyFirstProvider.INSTANCE, EightySecondProvider.INSTANCE, EightyThirdProvider.INSTANCE, EightyFourthProvider.INSTANCE,
                    EightyFifthProvider.INSTANCE, EightySixthProvider.INSTANCE, EightySeventhProvider.INSTANCE, EightyEighthProvider.INSTANCE,
                    EightyNinthProvider.INSTANCE, NinetiethProvider.INSTANCE, NinetyFirstProvider.INSTANCE, NinetySecondProvider.INSTANCE,
                    NinetyThirdProvider.INSTANCE, NinetyFourthProvider.INSTANCE, NinetyFifthProvider.INSTANCE, NinetySixthProvider.INSTANCE,
                    NinetySeventhProvider.INSTANCE, NinetyEighthProvider.INSTANCE, NinetyNinthProvider.INSTANCE, HundredthProvider.INSTANCE
            }
    );

    /**
     * The base implementation returns the same fixed string for every instance; the method is not
     * final, so a subclass can override it.
     */
    public String getName() {
        return "Aditi";
    }

}
