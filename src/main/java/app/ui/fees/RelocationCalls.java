/*
 * Finds BringIntoViewResponderNode's declared method named bringChildIntoView$localRect by
 * reflection. It calls that method with the node, child and bounds provider and returns the result
 * untyped.
 */
package app.ui.fees;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import java.lang.reflect.Method;

/** BringIntoViewResponderNode's private localRect(child, boundsProvider) (null while detached or not placed). */
public final class RelocationCalls {
    private RelocationCalls() {}

    public static Object localRect(Object node, Object child, Object boundsProvider) {
        try {
            for (Method m : BringIntoViewResponderNode.class.getDeclaredMethods()) {
                if (m.getName().equals("bringChildIntoView$localRect")) {
                    m.setAccessible(true);
                    // Passing null as the receiver invokes the method as static; the first method
                    // with a matching name is used.
                    return m.invoke(null, node, child, boundsProvider);
                }
            }
            throw new IllegalStateException("no bringChildIntoView$localRect");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
