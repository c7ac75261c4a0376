/*
 * Lets any object report a yes/no open state through isOpen.
 */
package unnamed;

public interface Gate {
    boolean isOpen();
}
