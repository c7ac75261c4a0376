package unnamed;

/**
 * DebugLog under the name some callers use.
 */
public class LogUtil2 extends DebugLog {
}
