package unnamed;

import java.util.List;
import java.util.Random;

/**
 * RandomUtils under the names most callers use, with picks and a seeded index.
 */
public class RandomUtil extends RandomUtils {
    public static final Random RANDOM = new Random();

    /** A non-negative int. */
    public static int next() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    public static int hash(String str) {
        return crc32Hash(str);
    }

    /** True with the given chance in percent. */
    public static boolean chance(int percent) {
        return hitPercent(percent);
    }

    public static boolean hitChance(int percent) {
        return hitPercent(percent);
    }

    public static boolean isHit(int percent) {
        return hitPercent(percent);
    }

    /** Both ends included. */
    public static int nextInt(int min, int max) {
        return randomInRange(min, max);
    }

    public static <T> T pick(T[] items) {
        return items[RANDOM.nextInt(items.length)];
    }

    public static <T> T pick(List<T> items) {
        return items.get(RANDOM.nextInt(items.size()));
    }

    /** The same seed gives the same index, so a user's draws repeat. */
    public static int randomIndex(long seed) {
        return new Random(seed).nextInt();
    }
}
