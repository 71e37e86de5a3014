/*
 * Holds a subcompose owner, three slot policies tagged 0, 1 and 2 that each keep a reference back
 * to this object, and a state attached after construction.
 */
package unnamed;

public final class Colors {
    public final SubcomposeOwner owner;
    public final SlotPolicy slotPolicyA;
    public final SlotPolicy slotPolicyB;
    public final SlotPolicy slotPolicyC;
    public SubcomposeState state;

    public Colors(SubcomposeOwner subcomposeOwner) {
        this.owner = subcomposeOwner;
        this.slotPolicyA = new SlotPolicy(this, (byte) 0);
        this.slotPolicyB = new SlotPolicy(this, (byte) 1);
        this.slotPolicyC = new SlotPolicy(this, (byte) 2);
    }

    /**
     * The state must be attached first; while it is null the exception helper is called with the
     * not-attached message.
     */
    public final SubcomposeState requireState() {
        SubcomposeState subcomposeState = this.state;
        if (subcomposeState != null) {
            return subcomposeState;
        }
        ExceptionHelper.throwIllegalArgument("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
