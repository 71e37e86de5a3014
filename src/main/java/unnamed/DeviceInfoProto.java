/*
 * Message class for device details, built from scalar and string fields, a repeated DeviceItem
 * list and a primitive value list. Each setter writes its field and ORs one bit into zza, so zza
 * records which fields were set. For example, setTimestamp sets 1, setModel sets 2 and setStatus
 * sets 0x1000. Instances come from newBuilder, which asks the shared default instance for a
 * builder. The runtime reaches instances, builders and the parser through dynamicMethod. Both
 * lists are copied into mutable form before their first write.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfoProto extends ProtoMessage {

    /**
     * Created lazily by dynamicMethod ordinal 6; volatile so that the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile ProtoParser PARSER;

    private static final DeviceInfoProto DEFAULT_INSTANCE = new DeviceInfoProto();

    
    /**
     * Presence bitmask: every setter ORs in its own bit, and no method here ever clears one,
     * clearItems included.
     */
    private int zza;
    private long zzc;
    private int zzg;
    private long zzi;
    private long zzl;
    private long zzm;
    private int zzo;
    private int zzp;
    private ProtoList zzb = EmptyProtoList.EMPTY;
    private String zzd = "";
    private String zze = "";
    private String zzf = "";
    private String zzh = "";
    private String zzj = "";
    private String zzk = "";
    private PrimitiveList zzn = PrimitiveArrayList.EMPTY;

    public static DeviceInfoProtoBuilder newBuilder() {
        return (DeviceInfoProtoBuilder)DeviceInfoProto.DEFAULT_INSTANCE.createBuilder();
    }

    public final void addItem(DeviceItem deviceItem) {
        ProtoList items = this.zzb;
        // A list that is not mutable is first replaced by a mutable copy whose capacity is twice
        // its size, for example room for 8 when it holds 4; later adds then write in place.
        if(!((AbstractProtoList) items).mutable) {
            items = items.mutableCopyWithCapacity(items.size() << 1);
            this.zzb = items;
        }
        
        items.add(deviceItem);
    }

    public final void clearItems() {
        // Swaps in the shared EMPTY list instead of clearing the current list in place.
        this.zzb = EmptyProtoList.EMPTY;
    }

    public final void addAllValues(PrimitiveList values) {
        PrimitiveList list = this.zzn;
        // Uses the same copy-before-write rule as addItem, but for the primitive list.
        if(!((AbstractProtoList) list).mutable) {
            list = ProtoMessage.mutableCopy(list);
            this.zzn = list;
        }

        AbstractProtoMessage.addAll(values, list);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, ProtoMessage message) {
        // Dispatches on the ordinal of the requested operation: 0 returns byte 1, 2 the field
        // layout info, 3 a fresh instance, 4 a builder over the default instance, 5 the default
        // instance and 6 the shared parser.
        switch(method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(DeviceInfoProto.DEFAULT_INSTANCE, "", new Object[]{"", "", DeviceItem.class, "", "", "", "", "", ProtoEnum.DEFAULT_VALUE, "", "", "", "", "", "", "", "", ""});
            }
            case 3: {
                return new DeviceInfoProto();
            }
            case 4: {
                return new DeviceInfoProtoBuilder(DeviceInfoProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return DeviceInfoProto.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = DeviceInfoProto.PARSER;
                if(parser == null) {
                    synchronized(DeviceInfoProto.class) {
                        parser = DeviceInfoProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoParserImpl(DeviceInfoProto.DEFAULT_INSTANCE);
                            DeviceInfoProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }
        
        // Any other ordinal, 1 included, reaches throw null, which raises a NullPointerException.
        throw null;
    }

    public final void setAppVersion(String value) {
        // getClass acts as a null check, so a null value throws before the presence bit or the
        // field changes; the other string setters do the same.
        value.getClass();
        this.zza |= 0x20;
        this.zzh = value;
    }

    public final void setDurationMillis(long value) {
        this.zza |= 0x40;
        this.zzi = value;
    }

    public final void setEndTime(long value) {
        this.zza |= 0x400;
        this.zzm = value;
    }

    public final void setLocale(String value) {
        value.getClass();
        this.zza |= 0x80;
        this.zzj = value;
    }

    public final void setManufacturer(String value) {
        value.getClass();
        this.zza |= 4;
        this.zze = value;
    }

    public final void setModel(String value) {
        String model = Build.MODEL;
        model.getClass();
        this.zza |= 2;
        this.zzd = model;
    }

    public final void setOsVersion(String value) {
        value.getClass();
        this.zza |= 8;
        this.zzf = value;
    }

    public final void setResultCode(int value) {
        // Stores the value minus two, so passing 3 stores 1.
        this.zzo = value - 2;
        this.zza |= 0x800;
    }

    public final void setSourceType(int value) {
        // Stores the value minus one, so passing 1 stores 0.
        this.zzg = value - 1;
        this.zza |= 16;
    }

    public final void setStartTime(long value) {
        this.zza |= 0x200;
        this.zzl = value;
    }

    public final void setStatus(int value) {
        this.zzp = 1;
        this.zza |= 0x1000;
    }

    public final void setTimeZone(String value) {
        value.getClass();
        this.zza |= 0x100;
        this.zzk = value;
    }

    public final void setTimestamp(long value) {
        this.zza |= 1;
        this.zzc = value;
    }

    static {
        // Registers the default instance with ProtoMessage when this class is first initialized.
        ProtoMessage.registerDefaultInstance(DeviceInfoProto.class, DeviceInfoProto.DEFAULT_INSTANCE);
    }
}
