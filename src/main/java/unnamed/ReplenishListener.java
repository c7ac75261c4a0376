package unnamed;

/**
 * Answer to a make-up punch: code 1 with its award, or another code with the server's message.
 */
public abstract class ReplenishListener {
    public abstract void onResult(int code, String msg, AwardResult result);
}
