/*
 * Function0 whose invoke picks its result by tag: tag 0 reads processName from the owner's lazily
 * loaded ProcessInfo, and any other tag asks CompatUtils using the owner's context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0
{
 public final LazyOwner owner;
 public final byte tag;

 public LazyValueProvider(LazyOwner owner,byte tag){this.tag=tag;this.owner=owner;}
 @Override
 public final Object invoke()
  {switch(tag){
   case 0: return((ProcessInfo)owner.lazyValue.getValue()).processName;
   default: return CompatUtils.getCurrentProcess(owner.context);
   }
  }
}
