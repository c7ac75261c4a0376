/*
 * Two sequence helpers: one wraps a LazySequence as an Iterable, the other pairs it with transform
 * in a MappedSequence. Both first pass each argument and its parameter name to Nwa.b.
 */
package unnamed;

public class Gxa extends SequenceBase {
    public static final <T> Iterable<T> a(LazySequence<? extends T> $this$asIterable) {
        Nwa.b($this$asIterable, "$this$asIterable");
        return new SequenceIterable($this$asIterable);
    }

    public static final <T, R> LazySequence<R> a(LazySequence<? extends T> $this$map, Transformer<? super T, ? extends R> transform) {
        Nwa.b($this$map, "$this$map");
        Nwa.b(transform, "transform");
        return new MappedSequence<>($this$map, transform);
    }
}
