/*
 * Static initializer builds an input state for the default flag and copies its two HashMaps into
 * new maps; INDEX is always 0.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class StateMaps {
  public static final int INDEX;

  static {
    INDEX = 0;
    MapPair pair = DocumentSerializer.createInputState(Collections.singleton(StateFlag.DEFAULT));
    HashMap map = new HashMap<>();
    HashMap secondMap = new HashMap<>();
    map.putAll((HashMap) pair.first);
    secondMap.putAll((HashMap) pair.second);
  }
}
