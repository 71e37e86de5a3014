package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdCallbackTask implements Runnable
{
    public final byte opcode;
    public final boolean flag;
    public final Object target;
    public final Object argument;

    public AdCallbackTask(byte opcode, Object listener, Object argument, boolean success)
    {
        this.opcode = opcode;
        this.flag = success;
        this.target = listener;
        this.argument = argument;
    }

    public AdCallbackTask(com.applovin.impl.i0 owner, boolean flag, Runnable fn)
    {
        this.opcode = 0;
        this.target = owner;
        this.flag = flag;
        this.argument = fn;
    }

    @Override
    public void run()
    {
        byte op = this.opcode;
        Object arg = this.argument;
        Object obj = this.target;
        boolean flag = this.flag;
        // The opcode selects which callback the stored target and argument are passed to.
        switch (op)
        {
            case 0:
                com.applovin.impl.i0.c((com.applovin.impl.i0) obj, flag, (Runnable) arg);
                return;
            case 1:
                com.applovin.impl.x2.u(flag, (MaxAdRevenueListener) obj, (MaxAd) arg);
                return;
            default:
                com.applovin.impl.x2.o(flag, (MaxAdRequestListener) obj, (String) arg);
                return;
        }
    }
}
