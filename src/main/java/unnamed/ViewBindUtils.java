package unnamed;

/**
 * The name PunchFragment_ViewBinding gives ViewFinder.
 */
public class ViewBindUtils extends ViewFinder {
}
