package unnamed;

/**
 * One step of a chain of steps: it is run with values and hands its own results on to callback
 * (the next step or the screen). run and onConsume name the same entry.
 */
public abstract class ArgsCallback {
    public Next callback;

    public ArgsCallback then(Next next) {
        this.callback = next;
        return this;
    }

    public void run(Object... values) {
        onConsume(values);
    }

    public void onConsume(Object... args) {
        run(args);
    }

    public interface Next {
        void accept(Object... values);

        default void invoke(Object... values) {
            accept(values);
        }
    }
}
