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
            final Class<?> forName = Class.forName("sun.misc.Unsafe");
            final Field declaredField = forName.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            allocator = new SunUnsafeAllocator(forName.getMethod("allocateInstance", Class.class), declaredField.get(null));
        }
        catch (Exception ex) {
            try {
                final Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                final int intValue = (int)declaredMethod.invoke(null, Object.class);
                final Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                allocator = new ObjectStreamClassAllocator(intValue, declaredMethod2);
            }
            catch (Exception ex2) {
                try {
                    final Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    allocator = new ObjectInputStreamAllocator(declaredMethod3);
                }
                catch (Exception ex3) {
                    allocator = new UnsupportedAllocator();
                }
            }
        }
        INSTANCE = allocator;
    }
    
    public abstract Object newInstance(final Class<?> type) throws IllegalAccessException, InvocationTargetException;
}
