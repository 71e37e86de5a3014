package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface ItemProvider extends GridContext {
    List provideItems(Object key, Function2 factory);

}
