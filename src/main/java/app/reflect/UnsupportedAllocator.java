package app.reflect;

// last resort when the runtime offers no way to allocate without a constructor
public final class UnsupportedAllocator extends UnsafeAllocator
{
    @Override
    public Object newInstance(final Class<?> type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
