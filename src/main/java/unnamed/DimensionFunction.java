package unnamed;

import kotlin.jvm.functions.Function0;

public final class DimensionFunction implements Function0 {
  public final byte kind;
  public final ScrollableLayoutNode owner;

  public DimensionFunction(ScrollableLayoutNode owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    int size;
    switch (kind) {
      case 0:
        size = owner.state.primary.size();
        break;
      default:
        size = owner.state.secondary.size();
        break;
    }
    return (float) size;
  }
}
