/*
 * Reflection helpers that load classes, look up and call declared methods, and create instances.
 * Every helper catches its own exceptions, logs the stack trace and returns null or false, so a
 * null result does not tell the caller why the call failed. Method lookups use getDeclaredMethod
 * and therefore see only members declared on the given class itself, not inherited ones.
 * createDexClassLoader builds the loader that the name-based helpers can take as dexClazzLoader.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static final String TAG = "aj";

    public static com.baidu.mobads.utils.m logger =
            com.baidu.mobads.utils.m.a();

    @Nullable
    public static Class<?> loadClass(String ctx, @Nullable ClassLoader dexClazzLoader) {
        Class<?> clazz = null;
        try {
            if (dexClazzLoader != null) {
                clazz = dexClazzLoader.loadClass(ctx);
            }
        } catch (Exception e) {
            logger.d(TAG, Log.getStackTraceString(e));
        }
        return clazz;
    }

    /**
     * setAccessible lets the returned Method be a private one; null means the lookup failed.
     */
    public static Method getMethod(Class<?> clazz, String methodName,
                                   Class<?>... parameterTypes) {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
            }
        } catch (Exception e) {
            logger.i(TAG, Log.getStackTraceString(e));
        }
        return method;
    }

    /**
     * Uses the same declared-only lookup as getMethod, so an inherited method reports false.
     */
    public static boolean hasMethod(Class<?> clazz, String methodName,
                                    Class<?>... parameterTypes) {
        boolean result = false;
        try {
            Method method = clazz.getDeclaredMethod(methodName,
                    parameterTypes);
            result = (method != null);
        } catch (Exception e) {
            logger.i(TAG, Log.getStackTraceString(e));
        }
        return result;
    }

    public static Object invokeMethod(Object obj, String methodName,
                                      Class<?>[] parameterTypes, Object[] parameters) {
        try {
            // The lookup uses obj's runtime class, so a method declared only on a superclass is
            // not found. A null obj throws inside the try and yields null.
            Class<?> clazz = obj.getClass();
            return invokeMethodOn(clazz, obj, methodName, parameterTypes,
                    parameters);
        } catch (Exception e) {
            logger.i(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Looks the method up twice, once to test for it and once to fetch it. A null result can mean
     * a missing method, a failed call, or a method that returned null or void.
     */
    public static Object invokeMethodOn(Class<?> clazz, Object obj, String methodName,
                                        Class<?>[] parameterTypes, Object[] parameters) {
        try {
            boolean hasMethod = hasMethod(clazz, methodName, parameterTypes);
            if (hasMethod) {
                Method method = getMethod(clazz, methodName, parameterTypes);
                return method.invoke(obj, parameters);
            }
        } catch (Exception e) {
            logger.i(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    @Nullable
    public static Object newInstance2(String className,
                                      @Nullable ClassLoader dexClazzLoader,
                                      Class<?>[] parameterTypes, Object... parameters) {

        Object object = null;
        try {
            Class<?> clazz = loadClass(className, dexClazzLoader);
            if (clazz == null) {
                return null;
            }

            // The constructor is not made accessible, so a constructor not accessible from this
            // class fails here and the method returns null.
            Constructor<?> c = clazz.getDeclaredConstructor(parameterTypes);
            object = c.newInstance(parameters);

        } catch (Exception e) {
            logger.i(TAG, Log.getStackTraceString(e));
        }
        return object;
    }

    /**
     * For a static method the caller may be null, because Method.invoke ignores the target for
     * static methods.
     */
    public static Object invokeMethodByName(String className, Object caller,
                                            @Nullable ClassLoader dexClazzLoader, String methodName,
                                            Class<?>[] parameterTypes, Object... parameters) {
        try {
            Class<?> clazz = loadClass(className, dexClazzLoader);
            if (clazz == null) {
                return null;
            }

            Method f = clazz.getDeclaredMethod(methodName, parameterTypes);
            if (f != null) {
                f.setAccessible(true);
                return f.invoke(caller, parameters);
            }

        } catch (Exception e) {
            logger.i(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Delegates parent-first to this class's loader, writes optimized output to the app's files
     * directory and sets no native library path. Any failure, including in computing the dex path,
     * returns null.
     */
    public static DexClassLoader createDexClassLoader(Context context) {
        Class<?> clazz = ReflectionUtils.class;
        ClassLoader parentCL = clazz
                .getClassLoader();
        DexClassLoader dcl = null;
        try {
            String dexPath = com.baidu.mobads.f.g.a(context);
            String optDexPath = context.getFilesDir().getAbsolutePath();
            dcl = new DexClassLoader(dexPath, optDexPath, null,
                    parentCL);
        } catch (Exception e) {
            dcl = null;
        }
        return dcl;
    }
}
