/*
 * Takes a string and a JSON object, returns a boolean, and supplies an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonResultHandler {

    public abstract boolean handleJson(String var1, JSONObject var2);

    public abstract Executor getExecutor();
}
