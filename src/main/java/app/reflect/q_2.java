package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class q_2 extends UnsafeAllocator
{
    public final int c;
    public final Method b;
    
    public q_2(final int c, final Method b) {
        this.b = b;
        this.c = c;
    }
    
    @Override
    public Object a(final Class<?> type) throws IllegalAccessException, InvocationTargetException {
        final String reason = h1.k_2.d(type);
        if (reason == null) {
            return this.b.invoke(null, type, this.c);
        }
        throw new AssertionError((Object)("UnsafeAllocator is used for non-instantiable type: " + reason));
    }
}
