package app.reflect;

import java.lang.reflect.Modifier;

public final class Instantiation
{
    // null when the class can be instantiated, else the reason why not
    public static String checkInstantiable(final Class<?> type) {
        final int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Interface name: " + type.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Class name: " + type.getName();
        }
        return null;
    }
}
