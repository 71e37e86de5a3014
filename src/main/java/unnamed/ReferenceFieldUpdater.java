package unnamed;

public final class ReferenceFieldUpdater extends AtomicBase {

    @Override
    public void setNext(WaiterNode waiterNode, WaiterNode next) {
        waiterNode.next = next;
    }

    @Override
    public void setThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }

    @Override
    public boolean compareAndSetFirst(TaskHolder taskHolder, ValueHolder4 expected, ValueHolder4 updated) {
        synchronized (taskHolder) {
            if (taskHolder.first == expected)
                taskHolder.first = updated;
            else
                return false;
        }
        return true;
    }

    @Override
    public boolean compareAndSetValue(SegmentNode segment, Object expected, Object updated) {
        synchronized (segment) {
            if (segment.value == expected)
                segment.value = updated;
            else
                return false;
        }
        return true;
    }

    @Override
    public boolean compareAndSetTail(SegmentNode segmentNode, WaiterNode expected, WaiterNode updated) {
        synchronized (segmentNode) {
            if (segmentNode.tail == expected)
                segmentNode.tail = updated;
            else
                return false;
        }
        return true;
    }

    @Override
    public ValueHolder4 getAndClearFirst(TaskHolder taskHolder) {
        ValueHolder4 FIRST_CHANGING = ValueHolder4.SENTINEL;
        ValueHolder4 first;
        synchronized (taskHolder) {
            first = taskHolder.first;
            if (first != FIRST_CHANGING) {
                taskHolder.first = FIRST_CHANGING;
            }
        }
        return first;
    }

    @Override
    public WaiterNode getAndClearTail(TaskHolder taskHolder) {
        WaiterNode TAIL_CHANGING = WaiterNode.SENTINEL;
        WaiterNode tail;
        synchronized (taskHolder) {
            tail = taskHolder.tail;
            if (tail != TAIL_CHANGING) {
                taskHolder.tail = TAIL_CHANGING;
            }
        }
        return tail;
    }
}
