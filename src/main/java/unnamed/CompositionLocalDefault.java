/*
 * Supplies default values for composition locals, with one behavior per kind value fixed at
 * construction. Kinds 0 to 4 yield Unit.INSTANCE, kinds 5, 6, 7, 11, 25 and 26 yield null, and
 * kind 10 yields a fresh NoOpRunnable. The remaining numbered kinds report that a required local
 * was never provided. Any unlisted kind reports an unexpected provider call.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompositionLocalDefault implements Function0 {
    /**
     * Selects the switch branch in invoke; it is set once, so one instance always behaves the same
     * way.
     */
    public final byte kind;

    public CompositionLocalDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: 
            case 6: 
            case 7: 
            case 11: 
            case 25: 
            case 26: {
                // These kinds have a null default, so reading them without a provider is allowed
                // and simply gives null.
                return null;
            }
            case 8: {
                // The 17 required-local kinds all follow this pattern: report the missing local by
                // name, then throw null. That way the case never returns a value even if the
                // report call returns, because throw null raises a NullPointerException.
                CompositionLocalErrors.noLocalProvided("LocalViewConfiguration");
                throw null;
            }
            case 9: {
                CompositionLocalErrors.noLocalProvided("LocalWindowInfo");
                throw null;
            }
            case 10: {
                // A new NoOpRunnable is created on every invoke rather than shared.
                return new NoOpRunnable();
            }
            case 12: {
                CompositionLocalErrors.noLocalProvided("LocalAutofillTree");
                throw null;
            }
            case 13: {
                CompositionLocalErrors.noLocalProvided("LocalAutofillManager");
                throw null;
            }
            case 14: {
                CompositionLocalErrors.noLocalProvided("LocalClipboardManager");
                throw null;
            }
            case 15: {
                CompositionLocalErrors.noLocalProvided("LocalClipboard");
                throw null;
            }
            case 16: {
                CompositionLocalErrors.noLocalProvided("LocalGraphicsContext");
                throw null;
            }
            case 17: {
                CompositionLocalErrors.noLocalProvided("LocalFontFamilyResolver");
                throw null;
            }
            case 18: {
                CompositionLocalErrors.noLocalProvided("LocalDensity");
                throw null;
            }
            case 19: {
                CompositionLocalErrors.noLocalProvided("LocalFocusManager");
                throw null;
            }
            case 20: {
                CompositionLocalErrors.noLocalProvided("LocalFontLoader");
                throw null;
            }
            case 21: {
                CompositionLocalErrors.noLocalProvided("LocalHapticFeedback");
                throw null;
            }
            case 22: {
                CompositionLocalErrors.noLocalProvided("LocalInputManager");
                throw null;
            }
            case 23: {
                CompositionLocalErrors.noLocalProvided("LocalLayoutDirection");
                throw null;
            }
            case 24: {
                CompositionLocalErrors.noLocalProvided("LocalProvidableLocaleList");
                throw null;
            }
            case 27: {
                CompositionLocalErrors.noLocalProvided("LocalTextToolbar");
                throw null;
            }
            case 28: {
                CompositionLocalErrors.noLocalProvided("LocalUriHandler");
                throw null;
            }
            default: {
                // Kinds 0 to 28 all have cases, so this is reached only for negative kinds or
                // kinds above 28; if error returns, KotlinNothingValueException ends the call.
                CompositionKeys.error("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
        }
    }
}
