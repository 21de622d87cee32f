/*
 * Creates objects of a given class without running their constructors, through one shared
 * allocator. The static initializer tries three reflective routes in turn and keeps the first that
 * resolves: sun.misc.Unsafe.allocateInstance, then the hidden ObjectStreamClass constructor-id and
 * newInstance pair, then ObjectInputStream.newInstance. If all three fail, an unsupported
 * allocator is stored instead. The choice is made once, when the class loads.
 */
package app.reflect;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class UnsafeAllocator
{
    public static final UnsafeAllocator INSTANCE;
    
    // picks the first instantiation strategy this runtime supports
    static {
        UnsafeAllocator allocator;
        try {
            final Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            final Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            allocator = new SunUnsafeAllocator(unsafeClass.getMethod("allocateInstance", Class.class), theUnsafe.get(null));
        }
        catch (Exception ex) {
            try {
                final Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The id is taken for Object.class and is later passed, together with each
                // requested type, to the newInstance method looked up next.
                final int constructorId = (int)getConstructorId.invoke(null, Object.class);
                final Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInstance.setAccessible(true);
                allocator = new ObjectStreamClassAllocator(constructorId, newInstance);
            }
            catch (Exception ex2) {
                try {
                    final Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new ObjectInputStreamAllocator(newInstance);
                }
                catch (Exception ex3) {
                    allocator = new UnsupportedAllocator();
                }
            }
        }
        INSTANCE = allocator;
    }
    
    /**
     * Returns a new instance of the given type using whichever strategy was stored in INSTANCE;
     * reflective failures surface as the declared exceptions.
     */
    public abstract Object newInstance(final Class<?> type) throws IllegalAccessException, InvocationTargetException;
}
