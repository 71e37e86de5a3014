/*
 * Protobuf-lite style message with four repeated fields: two integer lists and two object lists.
 * Each field starts on a shared empty list. An addAll method swaps in a mutable copy on the first
 * write and appends to it, and a clear method points the field back at the shared empty list. A
 * default instance registered in the static initializer backs newBuilder and getDefaultInstance.
 * It also backs dynamicMethod, which supplies schema, fresh instances, builders and the parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LinkListMessage extends GeneratedMessage2 {
    private static final LinkListMessage defaultInstance;
    private Marker4 firstList;
    private ProtoList fourthList;
    private Marker4 secondList;
    private ProtoList thirdList;

    public LinkListMessage() {
        // Fields start on shared empty lists; each addAll method copies its list whenever the
        // isMutable flag is false, so shared instances are never appended to.
        Marker4 emptyIntList = ProtoIntList.EMPTY_LIST;
        this.firstList = emptyIntList;
        this.secondList = emptyIntList;
        ProtoList emptyList = ProtoArrayList2.EMPTY_LIST;
        this.thirdList = emptyList;
        this.fourthList = emptyList;
    }

    static {
        LinkListMessage linkListMessage = new LinkListMessage();
        defaultInstance = linkListMessage;
        GeneratedMessage2.registerDefaultInstance(LinkListMessage.class, linkListMessage);
    }

    public static LinkListBuilder newBuilder() {
        return (LinkListBuilder) defaultInstance.toBuilder();
    }

    public static LinkListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final int getFourthListCount() {
        return this.fourthList.size();
    }

    public final void addAllFirstList(List values) {
        Marker4 marker4 = this.firstList;
        if (!((MutableListBase) marker4).isMutable) {
            ProtoIntList protoIntList = (ProtoIntList) marker4;
            // Copy capacity is twice the current size: a list of 5 gets room for 10, and an empty
            // list gets capacity 0.
            marker4 = protoIntList.mutableCopyWithCapacity(protoIntList.size << 1);
            this.firstList = marker4;
        }
        // Values are appended after any copy, so repeated calls add to the list rather than
        // replace it.
        WrapperBase.addAll(values, marker4);
    }

    public final void clearFirstList() {
        // Points the field at the shared empty list instead of clearing in place, so a list handed
        // out earlier by getFirstList keeps its elements.
        this.firstList = ProtoIntList.EMPTY_LIST;
    }

    public final void addAllSecondList(List values) {
        Marker4 marker4 = this.secondList;
        if (!((MutableListBase) marker4).isMutable) {
            ProtoIntList protoIntList = (ProtoIntList) marker4;
            marker4 = protoIntList.mutableCopyWithCapacity(protoIntList.size << 1);
            this.secondList = marker4;
        }
        WrapperBase.addAll(values, marker4);
    }

    public final void clearSecondList() {
        this.secondList = ProtoIntList.EMPTY_LIST;
    }

    public final void addAllThirdList(ArrayList values) {
        ProtoList protoList = this.thirdList;
        if (!((MutableListBase) protoList).isMutable) {
            protoList = protoList.mutableCopyWithCapacity(protoList.size() << 1);
            this.thirdList = protoList;
        }
        WrapperBase.addAll(values, protoList);
    }

    public final void clearThirdList() {
        this.thirdList = ProtoArrayList2.EMPTY_LIST;
    }

    public final void addAllFourthList(List values) {
        ProtoList protoList = this.fourthList;
        if (!((MutableListBase) protoList).isMutable) {
            protoList = protoList.mutableCopyWithCapacity(protoList.size() << 1);
            this.fourthList = protoList;
        }
        WrapperBase.addAll(values, protoList);
    }

    public final void clearFourthList() {
        this.fourthList = ProtoArrayList2.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is shifted down by one: 3 gives schema info, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the parser; any other value returns null.
        int i = method - 1;
        if (i == 2) {
            Object[] objects = {"", "", "", LinkItem.class, "", LinkItemDetail.class};
            return new SchemaInfo2(defaultInstance, "", objects);
        }
        if (i == 3) {
            return new LinkListMessage();
        }
        if (i == 4) {
            return new LinkListBuilder(defaultInstance);
        }
        if (i != 5) {
            if (i != 6) {
                return null;
            }
            return GeneratedMessage2.defaultParser(LinkListMessage.class);
        }
        return defaultInstance;
    }

    /**
     * Returns the field itself, not a copy, so later appends to a mutable list are visible to
     * anyone holding it.
     */
    public final List getFirstList() {
        return this.firstList;
    }

    public final int getFirstListCount() {
        return ((ProtoIntList) this.firstList).size();
    }

    public final List getSecondList() {
        return this.secondList;
    }

    public final int getSecondListCount() {
        return ((ProtoIntList) this.secondList).size();
    }

    public final ProtoList getThirdList() {
        return this.thirdList;
    }

    public final int getThirdListCount() {
        return this.thirdList.size();
    }

    public final List getFourthList() {
        return this.fourthList;
    }
}
