/*
 * Wraps one private SharedPreferences file, opened by name from the given Context. It offers typed
 * getters and a single putValue that picks the storage type from the runtime class of the value.
 * Every method tolerates a null preferences object, either by returning a fixed fallback or by
 * doing nothing. Every write is committed asynchronously with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrefsStore {
   public final SharedPreferences prefs;

   public PrefsStore(Context context, String name) {
      SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
      this.prefs = preferences;
   }

   public final boolean containsKey(String key) {
      SharedPreferences preferences = this.prefs;
      boolean contains = false;
      if (preferences != null) {
         contains = preferences.contains(key);
      }

      return contains;
   }

   /**
    * Returns -1 rather than defaultValue when there is no preferences object; a missing key gives
    * defaultValue.
    */
   public final int getInt(String key, int defaultValue) {
      SharedPreferences preferences = this.prefs;
      int value = -1;
      if (preferences != null) {
         value = preferences.getInt(key, defaultValue);
      }

      return value;
   }

   /**
    * A missing key gives 0, and a null preferences object gives -1.
    */
   public final long getLong(String key) {
      SharedPreferences preferences = this.prefs;
      long value = -1L;
      if (preferences != null) {
         value = preferences.getLong(key, 0L);
      }

      return value;
   }

   /**
    * Returns null, not defaultValue, when there is no preferences object.
    */
   public final String getString(String key, String defaultValue) {
      SharedPreferences preferences = this.prefs;
      String value;
      if (preferences != null) {
         value = preferences.getString(key, defaultValue);
      } else {
         value = null;
      }

      return value;
   }

   /**
    * Reports the class of the stored value, or null when the key is absent. For a Double saved by
    * putValue this is Long, since the double is stored as a long.
    */
   public final Class getValueClass(String key) {
      SharedPreferences preferences = this.prefs;
      if (preferences != null) {
         Map all = preferences.getAll();
         if (all != null) {
            Object value = all.get(key);
            if (value != null) {
               return value.getClass();
            }
         }
      }

      return null;
   }

   /**
    * Takes the same removal path that putValue takes for a null value.
    */
   public final void remove(String key) {
      SharedPreferences preferences = this.prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor removed = editor.remove(key);
            if (removed != null) {
               removed.apply();
            }
         }
      }

   }

   public final void putValue(String key, Object value) {
      SharedPreferences preferences = this.prefs;
      // Null or JSONObject.NULL deletes the key instead of storing anything.
      if (value == null || value == JSONObject.NULL) {
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor result = editor.remove(key);
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof String) {
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor result = editor.putString(key, (String)value);
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof Integer) {
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor result = editor.putInt(key, ((Number)value).intValue());
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof JSONObject) {
         // A JSON object is saved as its text with tjJSON@ in front, while a JSON array below is
         // saved as plain text with no prefix.
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               StringBuilder builder = new StringBuilder();
               builder.append("tjJSON@");
               builder.append(value);
               SharedPreferences.Editor result = editor.putString(key, builder.toString());
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof JSONArray) {
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(value);
               SharedPreferences.Editor result = editor.putString(key, builder.toString());
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof Long) {
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor result = editor.putLong(key, ((Number)value).longValue());
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof Double) {
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               // SharedPreferences has no double type, so the raw IEEE 754 bits go in as a long.
               // Reading the value back needs Double.longBitsToDouble on getLong's result; for
               // example, 1.0 is stored as 4607182418800017408.
               long bits = Double.doubleToRawLongBits(((Number)value).doubleValue());
               SharedPreferences.Editor result = editor.putLong(key, bits);
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof Float) {
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor result = editor.putFloat(key, ((Number)value).floatValue());
               if (result != null) {
                  result.apply();
               }
            }
         }
      } else if (value instanceof Boolean && preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor result = editor.putBoolean(key, ((Boolean)value).booleanValue());
            if (result != null) {
               result.apply();
            }
         }
      }

   }
}
