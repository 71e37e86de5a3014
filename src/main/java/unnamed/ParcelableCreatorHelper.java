/*
 * Rebuilds parcelled objects of two kinds, selected by the kind byte: 0 yields a zzy built from
 * three nested parcelables, and any other value yields a LastLocationRequest. Both branches read
 * the same layout. validateHeader returns the end position, each field starts with an int header
 * whose low 16 bits give the field id, unknown ids are skipped, and ensureAtEnd is called with
 * that end position after the loop. newArray follows the same kind split, so arrays match the type
 * that createFromParcel builds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LastLocationRequest;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzw;
import com.google.firebase.auth.internal.zzy;

public final class ParcelableCreatorHelper implements Parcelable.Creator
{
    /**
     * Fixed at construction: 0 selects zzy, and every other value selects LastLocationRequest.
     */
    public final byte kind;
    
    public ParcelableCreatorHelper(final byte kind) {
        this.kind = kind;

    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
                    default:
                        int end = ParcelReader.validateHeader(parcel);
                        int features = 0;
                        boolean flag = false;
                        
                        com.google.android.gms.internal.location.zzd clients = null;
                        
                        // Fields absent from the parcel keep these defaults: Long.MAX_VALUE for id
                        // 1, 0 for id 2, false for id 3 and null for id 5.
                        long v = Long.MAX_VALUE;
                        
                        while (parcel.dataPosition() < end) {
                            final int readInt = parcel.readInt();
                            // The cast to char keeps the low 16 bits, which are the field id; the
                            // full header is still passed to each reader.
                            switch ((char)readInt) {
                                case 2: {
                                    features = ParcelReader.readIntField(readInt, parcel);
                                    continue;
                                }
                                case 3: {
                                    flag = ParcelReader.readBooleanField(readInt, parcel);
                                    continue;
                                }
                                case 5: {
                                    clients = (com.google.android.gms.internal.location.zzd)ParcelReader.readParcelableField(parcel, readInt, com.google.android.gms.internal.location.zzd.CREATOR);
                                    continue;
                                }
                                case 1: {
                                    v = ParcelReader.readLongField(readInt, parcel);
                                    continue;
                                }
                                default: {
                                    ParcelReader.skipField(readInt, parcel);
                                    continue;
                                }
                            }
                        }
                        ParcelReader.ensureAtEnd(end, parcel);
                        
                        // The value from id 1 is the first constructor argument, followed by the
                        // values from ids 2, 3 and 5 in that order.
                        return new LastLocationRequest(v, features, flag, clients);
                        
                    case 0:
                        final int objectEnd = ParcelReader.validateHeader(parcel);
                        // Any of the three fields missing from the parcel stays null in the
                        // result.
                        zzw bValue = null;
                        com.google.firebase.auth.zzd cValue = null;
                        zzae aValue = null;
                        while (parcel.dataPosition() < objectEnd) {
                            final int readInt2 = parcel.readInt();
                            switch ((char)readInt2) {
                                case 2: {
                                    bValue = (zzw)ParcelReader.readParcelableField(parcel, readInt2, zzw.CREATOR);
                                    continue;
                                }
                                case 3: {
                                    cValue = (com.google.firebase.auth.zzd)ParcelReader.readParcelableField(parcel, readInt2, com.google.firebase.auth.zzd.CREATOR);
                                    continue;
                                }
                                case 1: {
                                    aValue = (zzae)ParcelReader.readParcelableField(parcel, readInt2, zzae.CREATOR);
                                    continue;
                                }
                                default: {
                                    ParcelReader.skipField(readInt2, parcel);
                                    continue;
                                }
                            }
                        }
                        ParcelReader.ensureAtEnd(objectEnd, parcel);
                        final zzy zzy = new zzy();
                        // Ids 1, 2 and 3 fill fields a, b and c respectively.
                        zzy.a = aValue;
                        zzy.b = bValue;
                        zzy.c = cValue;
                        return zzy;
                }
    }
    
    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
                    default:
                        return new LastLocationRequest[n];
                    case 0:
                        return new zzy[n];
                }
    }
}
