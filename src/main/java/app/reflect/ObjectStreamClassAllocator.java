/*
 * Creates instances by reflectively calling the static Method given at construction with the
 * requested type and the constructorId stored alongside it. Both fields are fixed once built.
 * Interfaces and abstract classes are turned away first by Instantiation.checkInstantiable,
 * raising an AssertionError that carries the reason.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectStreamClassAllocator extends UnsafeAllocator
{
    public final int constructorId;
    public final Method newInstance;
    
    public ObjectStreamClassAllocator(final int constructorId, final Method newInstance) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }
    
    @Override
    public Object newInstance(final Class<?> type) throws IllegalAccessException, InvocationTargetException {
        final String reason = Instantiation.checkInstantiable(type);
        if (reason == null) {
            return this.newInstance.invoke(null, type, this.constructorId);
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
    }
}
