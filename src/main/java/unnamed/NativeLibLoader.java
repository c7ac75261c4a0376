/*
 * Loads native libraries by name, with a fallback for when the system loader cannot find one.
 * loadLibrary first tries System.loadLibrary. If that raises UnsatisfiedLinkError, it extracts the
 * matching .so from the installed APK into files/libso and loads it by absolute path. Names that
 * load are remembered, so repeat calls return at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {

    /**
     * Cache of names that loaded by either route; it is only read and written inside the
     * synchronized loadLibrary.
     */
    public static List<String> loadedLibraries = new ArrayList<>();

    /**
     * Returns null when there is no context or files directory, and callers treat that as a failed
     * load. Otherwise it makes sure files/libso exists.
     */
    public static File getLibDir(Context context) {
        if (context == null || context.getFilesDir() == null) {
            return null;
        }
        File libDir = new File(context.getFilesDir(), "libso");
        if (!libDir.exists()) {
            FileUtils2.mkdirs(libDir.getAbsolutePath());
        }
        return libDir;
    }

    public static String extractLibrary(Context context, String libName, File tempFile) {
        ZipFile zipFile = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            zipFile = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
            // For ABI "armeabi-v7a" and name "foo", this looks up lib/armeabi-v7a/libfoo.so.
            String libraryPath = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(libName);
            ZipEntry zipEntry = zipFile.getEntry(libraryPath);
            if (zipEntry == null) {
                // Fall back to the ABI family before the first '-'
                int index = Build.CPU_ABI.indexOf('-');
                // If there is no dash, or the dash is the first character, the whole ABI string is
                // kept, so the retry looks up the same path as before. With "armeabi-v7a", the
                // retry path is lib/armeabi/libfoo.so.
                if (index <= 0) {
                    index = Build.CPU_ABI.length();
                }
                libraryPath = "lib/" + Build.CPU_ABI.substring(0, index)
                        + "/" + System.mapLibraryName(libName);
                zipEntry = zipFile.getEntry(libraryPath);
                if (zipEntry == null) {
                    return "Library entry not found:" + libraryPath;
                }
            }
            tempFile.createNewFile();
            in = zipFile.getInputStream(zipEntry);
            out = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024 * 16];
            int n;
            // read returns -1 at end of stream, which ends the loop. Each chunk is written up to
            // its actual length n.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // 493 == 0755
            FileUtils2.chmod(tempFile.getAbsolutePath(), 493);
            // The return value is the error channel: null means extracted, and any other string
            // describes what went wrong.
            return null;
        } catch (Throwable e) {
            return e.getMessage();
        } finally {
            FileUtils2.closeQuietly(out);
            FileUtils2.closeQuietly(in);
            FileUtils2.closeQuietly(zipFile);
        }
    }

    /**
     * Synchronized so that two threads cannot check the cache, extract or write the same file at
     * the same time.
     */
    public synchronized static boolean loadLibrary(Context context, String libraryName) {
        if (loadedLibraries.contains(libraryName)) {
            return true;
        }
        try {
            System.loadLibrary(libraryName);
            loadedLibraries.add(libraryName);
            return true;
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            File tempFile = getLibFile(context, libraryName);
            if (tempFile == null) {
                return false;
            }
            // Any earlier copy is removed so that extraction starts from a new empty file and no
            // stale bytes are left.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            String error = extractLibrary(context, libraryName, tempFile);
            if (error != null) {
                return false;
            }
            try {
                System.load(tempFile.getAbsolutePath());
                loadedLibraries.add(libraryName);
                return true;
            } catch (Throwable e) {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Combines files/libso with the platform file name, for example "foo" becomes libfoo.so on
     * Android.
     */
    public static File getLibFile(Context context, String libraryName) {
        String libFileName = System.mapLibraryName(libraryName);
        File libDir = getLibDir(context);
        return libDir != null ? new File(libDir, libFileName) : null;
    }
}
