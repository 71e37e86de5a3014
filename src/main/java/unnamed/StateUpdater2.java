package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater2 implements Function1 {
    public final byte kind;
    public final MutableStateRef stateHolder;

    public StateUpdater2(MutableStateRef mutableStateRef, byte b) {
        this.kind = b;
        this.stateHolder = mutableStateRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                MutableStateRef mutableStateRef = this.stateHolder;
                if (mutableStateRef != null) {
                    mutableStateRef.setValue(list);
                }
                return Unit.INSTANCE;
            default:
                SelectableValue selectableValue = (SelectableValue) obj;
                this.stateHolder.setValue(selectableValue.useSecondary ? selectableValue.secondary : selectableValue.primary);
                return Unit.INSTANCE;
        }
    }
}
