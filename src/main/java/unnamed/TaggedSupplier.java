package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaggedSupplier implements FutureSupplier {
  public final Object source;
  public final byte type;

  @Override
  public final int getTaskId() {
    switch(this.type) {
      case 0:
        return 2;
      case 1:
        return 8;
      case 2:
        return 58;
      case 3:
        return 15;
      case 4:
        return 25;
      case 5:
        return 30;
      case 6:
        return 31;
      default:
        return 49;
    }
  }

  @Override
  public final Deferred2 createFuture() {
    Deferred2 deferred2 = null;
    boolean flag;
    switch(this.type) {
      case 6: {
        deferred2 = ErrorFactory.toOptional(
                new StringSignal((String)this.source, (byte)4));
        break;
      }
      case 5: {
        deferred2 = ErrorFactory.toOptional(
                new BundleSignal((Bundle)this.source, (byte)2));
        break;
      }
      case 4: {
        deferred2 = ErrorFactory.toOptional(
                new ManagerSignal((ManagerHandle)this.source, (byte)1));
        break;
      }
      case 3: {
        RequestConfig config = (RequestConfig)this.source;

        if(config == null) {
          deferred2 = ErrorFactory.toOptional(
                  new StringSignal(null, (byte)2));
        } else {
          String token = config.token;
          if(TextChecks.isNullOrEmpty(token)) {
            deferred2 = ErrorFactory.toOptional(
                    new StringSignal(null, (byte)2));
          } else {
            deferred2 = ErrorFactory.toOptional(
                    new StringSignal(token, (byte)2));
          }
        }
        break;
      }
      case 2: {
        flag = ((AdRequestConfig)this.source).isTestDevice;
        deferred2 = ErrorFactory.toOptional(
                new BooleanSignal(flag, (byte)1));
        break;
      }
      case 1: {
        ArrayList tokens = new ArrayList();

        for(String token : (Set<String>)this.source) {tokens.add(token);
        }
        deferred2 = ErrorFactory.toOptional(new ListSignal(tokens, (byte)0));
        break;
      }
      case 0: {
        if(PermissionHelper.check((Context)this.source, "com.google.android.gms.permission.AD_ID") == 0) {flag = true;
        } else {flag = false;}
        deferred2 = ErrorFactory.toOptional(
                new BooleanSignal(flag, (byte)0));
        break;
      }
      default: {
        ImmediateDeferred bundleFuture = ErrorFactory.toOptional(new Bundle());
        Object timeout = zzba.zzc().a(
                Flags.signalTimeoutMillis);
        deferred2 = ErrorFactory.catchingFallback(
                ErrorFactory.withTimeout(
                        bundleFuture,
                        (Long)timeout,
                        TimeUnit.MILLISECONDS,
                        (ScheduledExecutorService)this.source
                ),
                SignalFallbacks.BUNDLE_FALLBACK,
                SharedHandles.executor
        );
      }
    }
    return deferred2;
  }

  public TaggedSupplier(Object source, byte type) {
    this.type = type;
    this.source = source;
  }
}
