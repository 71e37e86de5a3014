/*
 * A named entry stamped with its wall-clock creation time. It holds either a value or a
 * ResultProducer that supplies the value on first read. Subclasses provide the byte form and the
 * size, and index and priority are plain mutable slots that start at zero.
 */
package unnamed;

/** @noinspection unused*/
public abstract class TimedEntry {
    private final long createdAt;
    private Object data;
    private final String name;
    private ResultProducer source;
    private int index;
    private int priority;

    public TimedEntry(String name, Object data) {
        this.name = name;
        this.data = data;
        this.createdAt = System.currentTimeMillis();
    }

    public TimedEntry(String name, ResultProducer producer) {
        this.name = name;
        this.source = producer;
        this.createdAt = System.currentTimeMillis();
    }

    public abstract byte[] toBytes();

    public abstract int getSize();

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Fills data from the producer on first read and keeps it. If the producer returns null, the
     * next call asks again, and with neither set the method returns null.
     */
    public Object getData() {
        if (data == null) {
            if (source == null) {
                return null;
            }
            data = source.produce();
        }
        return data;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
