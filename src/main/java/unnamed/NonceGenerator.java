package unnamed;

import java.util.UUID;

/**
 * One-time values of the union feed's requests (nonce, uuid).
 */
public class NonceGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
