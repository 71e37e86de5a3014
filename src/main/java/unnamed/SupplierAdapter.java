package unnamed;

import com.amplifyframework.ui.liveness.media.LivenessVideoEncoder;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

public final class SupplierAdapter implements Supplier {
  public final byte kind;
  public final Object source;

  public SupplierAdapter(Object source, byte kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return LivenessVideoEncoder.a((LivenessVideoEncoder) source);
      default:
        return (String) ((Function0) source).invoke();
    }
  }
}
