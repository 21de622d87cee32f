package app.reflect;

// last resort when the runtime offers no way to allocate without a constructor
public final class s_2 extends UnsafeAllocator
{
    @Override
    public Object a(final Class<?> type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
