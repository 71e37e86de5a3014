package unnamed;

public final class LifecycleOwnerHolder implements cb6 {
   public final StateRegistry registry = new StateRegistry(this, true);
   public LifecycleState currentState;
   public LifecycleState targetState = currentState = LifecycleState.INITIALIZED;

   // Moves the registry to the lower of the current and target states.
   public final void updateState() {
      LifecycleState state;
      if (this.currentState.ordinal() < this.targetState.ordinal()) {
         state = this.currentState;
      } else {
         state = this.targetState;
      }

      StateRegistry registry = this.registry;
      if (registry.state == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
         return;
      }

      registry.moveTo(state);
   }

   @Override
   public final JobHandle getLifecycle() {
      return this.registry;
   }
}
