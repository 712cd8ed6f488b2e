package com.teltario.pimcommon;

import java.lang.reflect.Method;

/**
 * Calls framework features that only some devices have, by reflection: a missing class or
 * method gives null instead of an error.
 */
public class AMAXReflector {

    /**
     * Only ClassNotFoundException maps to null; a class that fails to link or initialize still
     * throws.
     */
    public static Class<?> getClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Calls the method of that name and argument count on the target, or the static method when
     * the target is a Class. Boxed Integer, Long and Boolean arguments match primitive parameters.
     */
    public static Object callFeatureMethod(String method, Object targetOrClass, Object... args) {
        if (targetOrClass == null) {
            return null;
        }
        boolean isStatic = targetOrClass instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) targetOrClass : targetOrClass.getClass();
        // A null args array counts as no arguments and matches only methods without parameters.
        int count = args == null ? 0 : args.length;
        // getMethods lists public methods only, inherited ones included, in no defined order.
        // Among overloads that all accept the arguments, any one may be called.
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(method) || m.getParameterTypes().length != count
                    || !accepts(m.getParameterTypes(), args)) {
                continue;
            }
            try {
                // The first fitting method is the only one tried. Any failure of that call,
                // including an exception thrown by the method itself, yields null, as does a void
                // method.
                return m.invoke(isStatic ? null : targetOrClass, args);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            Object arg = args[i];
            // Only int, long and boolean parameters accept boxed values; any other primitive
            // parameter rules the method out.
            if (type == int.class) {
                type = Integer.class;
            } else if (type == long.class) {
                type = Long.class;
            } else if (type == boolean.class) {
                type = Boolean.class;
            } else if (type.isPrimitive()) {
                return false;
            }
            // A null argument passes this check for any parameter, a primitive one included;
            // invoke then fails and the caller gets null.
            if (arg != null && !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
