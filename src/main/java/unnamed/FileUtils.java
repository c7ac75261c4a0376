/*
 * File helpers. resolveFile builds a path, optionally under a directory, and makes sure the file
 * exists through createFileIfAbsent; readFileText reads a whole file into one string. Failure
 * comes back as null or false rather than a throw, and createFileIfAbsent and readFileText catch
 * Errors as well as Exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class FileUtils {

    // Creates the file if it does not exist yet; returns null when it cannot be created.
    public static synchronized File resolveFile(File relativeTo, String filename) {
        if (filename == null) {
            return null;
        }
        File resolvedFile;
        // A relativeTo that is not a directory (missing, or a plain file) leaves null here; that
        // null then fails in createFileIfAbsent, so the method returns null.
        if (relativeTo != null && relativeTo.isDirectory()) {
            resolvedFile = new File(relativeTo, filename);
        } else if (relativeTo == null) {
            resolvedFile = new File(filename);
        } else {
            resolvedFile = null;
        }
        if (!createFileIfAbsent(resolvedFile)) {
            resolvedFile = null;
        }
        return resolvedFile;
    }

    public static boolean createFileIfAbsent(File f) {
        boolean result;
        try {
            // A null f throws inside the try and yields false; an existing path passes even when
            // it is a directory.
            if (f.exists() || f.createNewFile()) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        } catch (Error e) {
            result = false;
        }
        return result;
    }

    public static String readFileText(File file) {
        String text = null;
        StringBuilder sb = new StringBuilder("");
        FileInputStream fis = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(file);
            br = new BufferedReader(new InputStreamReader(fis));
            while (true) {
                text = br.readLine();
                if (text == null) {
                    break;
                }
                // readLine strips line terminators and nothing is added back, so lines are joined
                // directly: "a\nb" reads as "ab".
                sb.append(text);
            }
            text = sb.toString();
            try {
                fis.close();
            } catch (Exception e) {
            } catch (Error e) {
            }
            try {
                br.close();
            } catch (Exception e) {
            } catch (Error e) {
            }
            return text;
        } catch (Exception e) {
        } catch (Error e) {
        } finally {
            // On a failed open, fis or br may still be null; the resulting exception is ignored
            // like any other close error.
            try {
                fis.close();
            } catch (Exception e) {
            } catch (Error e) {
            }
            try {
                br.close();
            } catch (Exception e) {
            } catch (Error e) {
            }
        }
        // Reached only when reading threw, so a missing or null file gives null.
        return null;
    }
}
