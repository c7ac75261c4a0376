/*
 * Small helpers for an inclusive random integer, a percentage-chance roll and a
 * non-negative-looking CRC32 hash of a string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Random;
import java.util.zip.CRC32;

public class RandomUtils {

    public static int randomInRange(int min, int max) {
        if (max < min) {
            throw new IllegalArgumentException("start must less than end");
        }
        if (min == max) {
            return min;
        }
        Random random = new Random();
        // The bound max - min + 1 makes max reachable; for min 3 and max 5, nextInt(3) gives 0..2,
        // so the result is 3..5.
        return min + random.nextInt(max - min + 1);
    }

    public static boolean hitPercent(int threshold) {
        if (threshold >= 100) {
            return true;
        } else if (threshold <= 0) {
            return false;
        } else {
            Random random = new Random();
            // value is uniform over 1..100, so threshold 30 hits on 1..30, which is 30 percent of
            // rolls.
            int value = 1 + random.nextInt(100);
            return value <= threshold;
        }
    }

    public static int crc32Hash(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        // getBytes uses the platform default charset, so for non-ASCII text the hash depends on
        // it.
        byte[] data = str.getBytes();
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return Math.abs((int) crc32.getValue());
    }
}
