/*
 * Contract for recording a named event with any number of arguments.
 */
package unnamed;

public interface EventLogger {
    void log(String eventName, Object... args);
}
