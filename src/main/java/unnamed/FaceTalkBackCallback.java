package unnamed;

import androidx.activity.ComponentActivity;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceTalkBackCallback implements Function0 {
    public final byte $kind;
    public final FaceTalkActivity activity;

    public FaceTalkBackCallback(FaceTalkActivity activity, byte kind) {
        this.$kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.$kind;
        ComponentActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    String[] permissions = FaceTalkActivity.PERMISSIONS;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                }
            default:
                {
                    String[] permissions = FaceTalkActivity.PERMISSIONS;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                }
        }
    }
}
