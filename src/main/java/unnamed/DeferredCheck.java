package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCheck implements Function0 {
    public final byte kind;
    public final Object source;
    public final boolean flag;

    public DeferredCheck(ItemBinding source, boolean flag) {
        this.kind = (byte)0;
        this.source = source;
        this.flag = flag;
    }

    public DeferredCheck(BufferState source, int flag) {
        this.kind = (byte)1;
        this.source = source;
        this.flag = flag != 0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ItemBinding binding = (ItemBinding)this.source;
                boolean flag = this.flag;
                FactoryWrapper wrapper = (FactoryWrapper)binding.wrapper;
                String str = String.valueOf(flag);
                SafeBuffer buffer = wrapper.source;
                str = Codec.DEFAULT.encode(str);
                buffer.writeUtf8(str.length(), str);
                return Unit.INSTANCE;

            default:
                BufferState bufferState = (BufferState)this.source;
                int threshold = (this.flag) ? 1 : 0;
                return Boolean.valueOf((bufferState.stream.count < threshold) && !bufferState.isFinished());
        }
    }
}
