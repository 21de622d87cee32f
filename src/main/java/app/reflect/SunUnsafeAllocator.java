/*
 * Creates instances by invoking the allocateInstance Method on the unsafe receiver object given at
 * construction, passing only the requested type. Instantiation.checkInstantiable is consulted
 * first; for an interface or abstract class the invoke never happens and an AssertionError with
 * the reason is thrown instead.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SunUnsafeAllocator extends UnsafeAllocator
{
    public final Object unsafe;
    public final Method allocateInstance;
    
    public SunUnsafeAllocator(final Method allocateInstance, final Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }
    
    @Override
    public Object newInstance(final Class<?> type) throws IllegalAccessException, InvocationTargetException {
        final String reason = Instantiation.checkInstantiable(type);
        if (reason == null) {
            return this.allocateInstance.invoke(this.unsafe, type);
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
    }
}
