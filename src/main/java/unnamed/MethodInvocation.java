/*
 * Records a reflected method and its argument list. The arguments are held through a read-only
 * view, so changes made later to the passed list still show through it.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final List arguments;
    public final Method method;

    public MethodInvocation(Method method, ArrayList arrayList) {
        this.method = method;
        this.arguments = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final String toString() {
        Method method = this.method;
        return String.format("", method.getDeclaringClass().getName(), method.getName(), this.arguments);
    }
}
