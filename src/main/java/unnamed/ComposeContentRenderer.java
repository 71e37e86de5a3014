package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeContentRenderer implements Function3 {

    public final Label label;

    public final Function0 onSelected;

    public final ModifierState modifierState;

    public final boolean popupType;

    public final String state;

    @Override
    public Object invoke(Object p1, Object composer, Object p3) {
        ContentScope contentScope = (ContentScope) p1;
        Composer composerObj = (Composer) composer;

        ((Number) p3).intValue();

        ComposerImpl composerImpl = (ComposerImpl) composerObj;
        composerImpl.startGroup(-1525724089);

        Object sourceObj = composerImpl.readSlot();


        FlowOwner scope;
        if (sourceObj == ConstantHolder.DEFAULT_SETTING) {
            scope = new FlowOwner();
            composerImpl.writeSlot(scope);
        } else {
            scope = (FlowOwner) sourceObj;
        }

        ContentScope newScope = ShapeProvider.create(scope, this.modifierState);

        Label itemLabel = this.label;
        String str = this.state;
        boolean popupType = this.popupType;
        Function0 onItemSelected = this.onSelected;

        ItemElement itemData = new ItemElement(
                scope,
                null,
                false,
                popupType,
                str,
                itemLabel,
                onItemSelected
        );

        ContentScope resultScope = newScope.then(itemData);

        composerImpl.endGroup(false);

        return resultScope;
    }

    public ComposeContentRenderer(ModifierState modifierState,
                                  boolean popupType,
                                  String state,
                                  Label label,
                                  Function0 onSelected) {
        this.modifierState = modifierState;
        this.popupType = popupType;
        this.state = state;
        this.label = label;
        this.onSelected = onSelected;
    }

}
