package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class p_2 extends UnsafeAllocator
{
    public final Object c;
    public final Method b;
    
    public p_2(final Method b, final Object c) {
        this.b = b;
        this.c = c;
    }
    
    @Override
    public Object a(final Class<?> type) throws IllegalAccessException, InvocationTargetException {
        final String reason = h1.k_2.d(type);
        if (reason == null) {
            return this.b.invoke(this.c, type);
        }
        throw new AssertionError((Object)("UnsafeAllocator is used for non-instantiable type: " + reason));
    }
}
