package unnamed;

public final class PairHolder2 {
   public final ComponentHolder first;
   public final EntryValue second;

   public PairHolder2(ComponentHolder component, EntryValue holder) {
      this.first = component;
      this.second = holder;
   }
}
