package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListFieldSchema {
    public static final ProtoListSchema arrayListSchema;
    public static final ImmutableListSchema immutableListSchema;

    static {
        arrayListSchema = new ProtoListSchema();
        immutableListSchema = new ImmutableListSchema();
    }

    public void makeImmutableList(long fieldOffset, Object myMessage) {
        List nativeList = (List) FieldAccess.getObject(fieldOffset, myMessage);
        List finalList;
        if (nativeList instanceof ViewableList) {
            finalList = ((ViewableList) nativeList).getUnmodifiableView();
        } else {
            if (ProtoListSchema.unmodifiableListClass.isAssignableFrom(nativeList.getClass())) {
                return;
            }

            if ((nativeList instanceof ProtoListMarker) && (nativeList instanceof ResizableList)) {
                FlaggedList l = (FlaggedList) ((ResizableList)nativeList);
                if (l.mutable) {
                    l.mutable = false;
                }
                return;
            }
            finalList = Collections.unmodifiableList(nativeList);
        }

        FieldAccess.putObject(fieldOffset, myMessage, finalList);
    }

    public void mergeLists(AbstractProtoMessage source, AbstractProtoMessage sink, long fieldOffset) {
        List nativeList = (List) FieldAccess.getObject(fieldOffset, sink);
        
        List finalList = ProtoListSchema.reserveList(nativeList.size(), fieldOffset, source);
        int combinedSize = finalList.size();
        int nativeSize = nativeList.size();
        if (combinedSize > 0 && nativeSize > 0) {
            finalList.addAll(nativeList);
        }
        if (combinedSize > 0) {
            nativeList = finalList;
        }
        FieldAccess.putObject(fieldOffset, source, nativeList);
    }

    public List mutableListAt(long fieldOffset, Object myMessage) {
        List nativeList = ProtoListSchema.reserveList(10, fieldOffset, myMessage);
        return nativeList;
    }
}
