package unnamed;

import java.util.Random;

/**
 * Random numbers for the app (smallest form for ApiClient; the screens owner's version wins).
 */
public class RandomUtil {
    public static final Random RANDOM = new Random();

    public static int next() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
