/*
 * Finds and calls methods by name through reflection, matching argument types loosely.
 * invokeStatic derives parameter types from the argument values with toTypes and unwraps the
 * values with toValues. findMethod then searches the class's declared methods and each superclass
 * in turn, and the method is invoked with a null receiver. TypedArg lets a caller give an explicit
 * declared type, such as a primitive or interface, when a value's runtime class would not match.
 * invokeStaticByName loads the class by name and discards any exception.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {

    /**
     * Maps each wrapper and each primitive to the primitive type, so an int parameter and an
     * Integer argument both look up to int and count as a match.
     */
    public static final Map<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap();

    static {
        PRIMITIVE_WRAPPERS.put(Boolean.class, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.class, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.class, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.class, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.class, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.class, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.class, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.class, Double.TYPE);
        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.TYPE);
    }

    public static Method findMethod(Class<?> clazz, String name, Class... paramTypes) throws NoSuchMethodException {
        // getDeclaredMethods includes private methods but not inherited ones, hence the walk up
        // superclasses; the first match in array order wins.
        Method method = matchMethod(clazz.getDeclaredMethods(), name, paramTypes);
        if (method == null) {
            if (clazz.getSuperclass() != null) {
                return findMethod(clazz.getSuperclass(), name, paramTypes);
            }
            throw new NoSuchMethodException();
        }
        // Makes private or protected matches callable.
        method.setAccessible(true);
        return method;
    }

    public static Method matchMethod(Method[] methods, String name, Class<?>[] paramTypes) {
        if (name == null) {
            throw new NullPointerException("Method name must not be null.");
        }
        for (Method method : methods) {
            if (method.getName().equals(name) && paramTypesMatch(method.getParameterTypes(), paramTypes)) {
                return method;
            }
        }
        return null;
    }

    public static void invokeStatic(Class<?> clazz, String name, Object... params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // With no arguments the types and values are both null, which paramTypesMatch and invoke
        // treat as an empty list.
        findMethod(clazz, name, toTypes(params)).invoke(null, toValues(params));
    }

    public static void invokeStaticByName(String className, String methodName, Object... parameters) {
        try {
            invokeStatic(Class.forName(className), methodName, parameters);
        } catch (Exception e) {
        }
    }

    /**
     * A null array and an empty array are treated alike on either side.
     */
    public static boolean paramTypesMatch(Class<?>[] left, Class<?>[] right) {
        if (left == null) {
            if (right == null || right.length == 0) {
                return true;
            }
            return false;
        } else if (right == null) {
            if (left.length == 0) {
                return true;
            }
            return false;
        } else if (left.length != right.length) {
            return false;
        } else {
            for (int i = 0; i < left.length; i++) {
                // A null argument passes only for a non-primitive parameter; otherwise the
                // parameter must be assignable from the argument's class. On a miss the wrapper
                // table gives a second chance (Integer argument, int parameter), while null for a
                // primitive still fails because null maps to nothing.
                if (right[i] == null ? left[i].isPrimitive() : !left[i].isAssignableFrom(right[i])) {
                    if (!PRIMITIVE_WRAPPERS.containsKey(left[i]) || !PRIMITIVE_WRAPPERS.get(left[i]).equals(PRIMITIVE_WRAPPERS.get(right[i]))) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public static Class<?>[] toTypes(Object... args) {
        Class<?>[] types = null;
        if (args != null && args.length > 0) {
            types = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                // A TypedArg contributes its declared type instead of getClass(); a TypedArg with
                // type int.class and value 5 matches an int parameter directly.
                if (arg != null && (arg instanceof TypedArg)) {
                    types[i] = ((TypedArg) arg).type;
                } else {
                    // A plain null argument has no class, so its slot stays null for
                    // paramTypesMatch to handle.
                    types[i] = arg == null ? null : arg.getClass();
                }
            }
        }
        return types;
    }

    public static Object[] toValues(Object... args) {
        Object[] values;
        if (args == null || args.length <= 0) {
            values = null;
        } else {
            values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null || !(arg instanceof TypedArg)) {
                    values[i] = arg;
                } else {
                    values[i] = ((TypedArg) arg).value;
                }
            }
        }
        return values;
    }

    /**
     * Pairs a value with the type it should be matched as; the caller sets both fields directly.
     */
    public static class TypedArg<T> {
        public Class<? extends T> type;
        public T value;
    }
}
