/*
 * Builds a result object from a provider and a value source, and the constructor's argument order
 * sets kind. Kind 0 pairs the provider's object with the source value. Kind 1 requires the shared
 * handle to be non-null, reads the source and the provider, and tags the handle with the value.
 */
package unnamed;

public final class DualProviderFactory implements Supplier5 {
   public final byte kind;
   public final DependencyProvider provider;
   public final ValueSource dependency;

   /**
    * Putting the dependency first selects kind 1.
    */
   public DualProviderFactory(ValueSource dependency, DependencyProvider provider) {
      this.kind = 1;
      this.dependency = dependency;
      this.provider = provider;
   }

   public DualProviderFactory(DependencyProvider provider, ValueSource dependency) {
      this.kind = 0;
      this.provider = provider;
      this.dependency = dependency;
   }

   @Override
   public final Object provide() {
      byte kind = this.kind;
      DependencyProvider provider = this.provider;
      ValueSource dependency = this.dependency;
      switch (kind) {
         case 0:
            return new ComponentResult((ComponentInput)provider.provide(), dependency.get());
         default:
            SharedHandle handle = SharedHandles.shared;
            BaseViewState.requireNonNull(handle);
            SourceValue value = dependency.get();
            SecondaryInput input = (SecondaryInput)provider.provide();
            return new TaggedResult(handle, value, (byte)0);
      }
   }
}
