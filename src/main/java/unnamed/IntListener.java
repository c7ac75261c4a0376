/*
 * Callback interface that reports one changed int value to its implementer.
 */
package unnamed;

public interface IntListener {
  void onChanged(int value);
}
