/*
 * Appends objects into a chain of arrays. Each array holds capacity items plus one extra slot that
 * links to the next array. head stays on the first chunk and tail moves to the newest.
 */
package app.glide.stream;

import java.io.Serializable;

public final class ObjectChunkList {
    public Serializable head;
    public int capacity;
    public int size;
    public Serializable tail;

    public ObjectChunkList() {
        this.capacity = 4;
        Object[] objArr = new Object[this.capacity + 1];
        this.tail = objArr;
        this.head = objArr;
    }

    public final void append(Object obj) {
        int index = this.size;
        if (index == this.capacity) {
            // The extra last slot of a full chunk links to the next chunk.
            Object[] objArr = new Object[this.capacity + 1];
            ((Object[]) this.tail)[index] = objArr;
            this.tail = objArr;
            index = 0;
        }
        ((Object[]) this.tail)[index] = obj;
        // size counts only the tail chunk's items. With capacity 4, the fifth append opens a new
        // chunk and sets size to 1.
        this.size = index + 1;
    }

    public ObjectChunkList(int i) {
        this.capacity = 0;
        this.size = 0;
    }
}
