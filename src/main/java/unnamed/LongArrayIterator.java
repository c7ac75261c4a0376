/*
 * Iterates over a long array as a Kotlin LongIterator, moving index up from 0 on each nextLong
 * until it reaches the array length.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;
import kotlin.jvm.internal.Intrinsics;

public final class LongArrayIterator extends LongIterator {
    public final long[] array;
    public int index;

    public LongArrayIterator(long[] array) {
        Intrinsics.checkParameterIsNotNull(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public long nextLong() {
        try {
            long[] values = this.array;
            int i = this.index;
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
