/*
 * Hash map from primitive long keys to values, using separate chaining. Each table slot holds a
 * singly linked list of Node2 entries; put prepends new keys and grows the table, while get walks
 * one chain. The constructor and resize keep capacity equal to the table length.
 */
package unnamed;

public final class Gza<T> {
    public int size;
    public int capacity;
    public int threshold;
    public Node2<T>[] table;

    public Gza() {
        this(16);
    }

    public Gza(int capacity) {
        this.capacity = capacity;
        // threshold is 4/3 of capacity, so chains average more than one entry before the table
        // grows. With the default 16, growth happens when size exceeds 21.
        this.threshold = (capacity * 4) / 3;
        this.table = new Node2[capacity];
    }

    public T get(long key) {
        // The slot index folds the high 32 bits into the low ones, clears the sign bit and takes
        // the result modulo capacity. For example, key 17 with capacity 16 lands in slot 1.
        // capacity must be above zero, or the modulo throws ArithmeticException.
        for (Node2<T> e = this.table[(((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE) % this.capacity]; e != null; e = e.next) {
            if (e.key == key) {
                return e.value;
            }
        }
        return null;
    }

    /**
     * Returns the old value and replaces it in place when the key exists, leaving size unchanged;
     * otherwise returns null. A key stored with a null value also returns null here.
     */
    public T put(long key, T value) {
        int hash = (((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE) % this.capacity;
        Node2<T> head = this.table[hash];
        for (Node2<T> e = head; e != null; e = e.next) {
            if (e.key == key) {
                T ret = e.value;
                e.value = value;
                return ret;
            }
        }
        // New entries go to the head of the chain, so the scan above must run first to keep keys
        // unique. capacity doubles as soon as size passes threshold.
        this.table[hash] = new Node2<>(key, value, head);
        this.size++;
        if (this.size > this.threshold) {
            resize(this.capacity * 2);
        }
        return null;
    }

    public void ensureCapacity(int numElements) {
        // Sizes the table to 5/3 of the expected count; for example, 30 elements give 50 slots.
        // The table is always rebuilt and can shrink below its current capacity.
        resize((numElements * 5) / 3);
    }

    /**
     * Moves the existing nodes into a new array instead of allocating new ones, recomputing each
     * slot with the new capacity. The order of entries within a chain may reverse.
     */
    public void resize(int capacity) {
        Node2<T>[] newTable = new Node2[capacity];
        Node2<T>[] oldTable = this.table;
        int length = oldTable.length;
        for (int i = 0; i < length; i++) {
            Node2<T> e = oldTable[i];
            while (e != null) {
                long key = e.key;
                int hash = (((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE) % capacity;
                Node2<T> oldNext = e.next;
                e.next = newTable[hash];
                newTable[hash] = e;
                e = oldNext;
            }
        }
        this.table = newTable;
        this.capacity = capacity;
        this.threshold = (capacity * 4) / 3;
    }

    static final class Node2<T> {
        public T value;
        public final long key;
        public Node2<T> next;

        public Node2(long key, T value, Node2<T> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}
