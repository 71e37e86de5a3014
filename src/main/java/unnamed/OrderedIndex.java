/*
 * Mutable pair sorted by order, then by index.
 */
package unnamed;

public final class OrderedIndex implements Comparable<OrderedIndex> {
    public int order;
    public int index;

    public OrderedIndex() {
    }

    @Override
    public int compareTo(OrderedIndex o) {
        if (this.order != o.order) {
            return this.order - o.order;
        }
        return this.index - o.index;
    }

    public String toString() {
        return "Order{" +
                "order=" + this.order +
                ", index=" + this.index +
                '}';
    }
}
