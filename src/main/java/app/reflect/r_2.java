package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class r_2 extends UnsafeAllocator
{
    public final Method b;
    
    public r_2(final Method b) {
        this.b = b;
    }
    
    @Override
    public Object a(final Class<?> type) throws IllegalAccessException, InvocationTargetException {
        final String reason = h1.k_2.d(type);
        if (reason == null) {
            return this.b.invoke(null, type, Object.class);
        }
        throw new AssertionError((Object)("UnsafeAllocator is used for non-instantiable type: " + reason));
    }
}
