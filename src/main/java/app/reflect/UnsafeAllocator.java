package app.reflect;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class UnsafeAllocator
{
    public static final UnsafeAllocator a;
    
    // picks the first instantiation strategy this runtime supports
    static {
        Object allocator2 = null;
        try {
            final Class<?> forName = Class.forName("sun.misc.Unsafe");
            final Field declaredField = forName.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            allocator2 = new p_2(forName.getMethod("allocateInstance", Class.class), declaredField.get(null));
        }
        catch (Exception ex) {
            try {
                final Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                final int intValue = (int)declaredMethod.invoke(null, Object.class);
                final Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                allocator2 = new q_2(intValue, declaredMethod2);
            }
            catch (Exception ex2) {
                try {
                    final Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    allocator2 = new r_2(declaredMethod3);
                }
                catch (Exception ex3) {
                    allocator2 = new s_2();
                }
            }
        }
        a = (UnsafeAllocator)allocator2;
    }
    
    public abstract Object a(final Class<?> p0) throws IllegalAccessException, InvocationTargetException;
}
