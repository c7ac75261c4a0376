/*
 * Fixed-size byte buffer with a mutable length and a next link for chaining.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] data;
    public int length;
    public ByteChunk next;
    public ByteChunk(int size) {
        this.data = new byte[size];
    }
}
