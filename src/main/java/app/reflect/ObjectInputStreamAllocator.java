/*
 * Creates instances by calling, through reflection, the static Method handed in at construction,
 * passing the requested type and Object.class. Instantiation.checkInstantiable runs first, so an
 * interface or abstract class ends in an AssertionError carrying its reason and never reaches that
 * method.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectInputStreamAllocator extends UnsafeAllocator
{
    public final Method newInstance;
    
    public ObjectInputStreamAllocator(final Method newInstance) {
        this.newInstance = newInstance;
    }
    
    @Override
    public Object newInstance(final Class<?> type) throws IllegalAccessException, InvocationTargetException {
        final String reason = Instantiation.checkInstantiable(type);
        if (reason == null) {
            return this.newInstance.invoke(null, type, Object.class);
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
    }
}
