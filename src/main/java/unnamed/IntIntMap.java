package unnamed;

import java.util.Arrays;

import kotlin.ULong;

public final class IntIntMap extends BaseIntIntMap {
    public int growthLeft;

    public IntIntMap(int initialCapacity) {
        control = CapacityUtils.EMPTY_CONTROL;
        values = keys =
                EmptyIntArrays.EMPTY_ARRAY
        ;
        if (initialCapacity < 0) {
            ExceptionHelper.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocateTable(CapacityUtils.capacityFor(initialCapacity));
    }

    public final void clearEntries() {
        size = 0;
        long[] localControl = control;
        if (localControl != CapacityUtils.EMPTY_CONTROL) {
            ArrayUtils2.fill(localControl, -9187201950435737472L);
            int msbIndex = capacityMask >> 3;
            long word = localControl[msbIndex];
            long maskValue = 255L << ((capacityMask & 7) << 3);
            localControl[msbIndex] = (word & ~maskValue) | maskValue;
        }
        growthLeft = CapacityUtils.growthLimit(capacityMask) - size;
    }

    public final int findEmptySlot(int hash) {
        int index = hash & capacityMask;
        int step = 0;
        while (true) {
            long[] localControl = control;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            // the 8 control bytes starting at index, read across two words
            long eq = localControl[wordIndex] >>> shift
                    | (localControl[wordIndex + 1] << (64 - shift) & (-(long) shift >> 63));
            long bits = eq & (~eq << 7) & 0x8080808080808080L;
            if (bits != 0L) {
                int offset = Long.numberOfTrailingZeros(bits) >> 3;
                return (index + offset) & capacityMask;
            }
            step += 8;
            index = (index + step) & capacityMask;
        }
    }

    public final void allocateTable(int capacity) {
        capacityMask = capacity > 0 ? Math.max(7, CapacityUtils.roundUpCapacity(capacity)) : 0;
        control = capacityMask == 0
                ? CapacityUtils.EMPTY_CONTROL
                : new long[((capacityMask + 15) & ~7) >> 3];
        if (capacityMask != 0) {
            int controlWords = control.length;
            Arrays.fill(control, 0, controlWords, -9187201950435737472L);
        }
        int msbIndex = capacityMask >> 3;
        long word = control[msbIndex];
        long maskValue = 255L << ((capacityMask & 7) << 3);
        control[msbIndex] = (word & ~maskValue) | maskValue;
        growthLeft = CapacityUtils.growthLimit(capacityMask) - size;
        keys = new int[capacityMask];
        values = new int[capacityMask];
    }

    public final void insert(int key, int value) {
        int hash = Integer.hashCode(key) * (-862048943);
        hash = hash ^ (hash << 16);
        int h7 = hash >>> 7;
        int h1 = hash & 0x7f;
        int mask = capacityMask;
        int index = h7 & mask;
        int step = 0;
        while (true) {
            long[] localControl = control;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            long group = localControl[wordIndex] >>> shift
                    | (localControl[wordIndex + 1] << (64 - shift) & (-(long) shift >> 63));
            long h1Long = h1;
            long eq = group ^ (h1Long * 72340172838076673L);
            long loopValue = (eq - 72340172838076673L) & ~eq & 0x8080808080808080L;
            while (true) {
                int localIndex;
                if (loopValue != 0L) {
                    localIndex = (index + (Long.numberOfTrailingZeros(loopValue) >> 3)) & mask;
                    if (keys[localIndex] != key) {
                        loopValue &= loopValue - 1L;
                        continue;
                    }
                } else {
                    if ((group & (~group << 6) & 0x8080808080808080L) == 0L) {
                        step += 8;
                        index = (index + step) & mask;
                        break;
                    }
                    int target = findEmptySlot(h7);
                    int growthStep;
                    if (growthLeft == 0
                            && ((control[target >> 3] >> ((target & 7) << 3)) & 0xffL) != 254L) {
                        int capacity = capacityMask;
                        grow:
                        {
                            if (capacity > 8) {
                                long currentSize = size;
                                ULong.Companion companion = ULong.Companion;
                                // few enough live entries: drop deleted slots in place instead of growing
                                if (Long.compare((currentSize << 5) ^ 0x8000000000000000L,
                                        (capacity * 25L) ^ 0x8000000000000000L) <= 0) {
                                    long[] ctrl = control;
                                    int cap = capacityMask;
                                    int[] localKeys = keys;
                                    int[] localValues = values;
                                    int groupCount = (cap + 7) >> 3;
                                    // deleted slots become empty, full slots become deleted
                                    for (int g = 0; g < groupCount; g++) {
                                        long full = ctrl[g] & 0x8080808080808080L;
                                        ctrl[g] = (~full + (full >>> 7)) & 0xfefefefefefefefeL;
                                    }
                                    int lastIndex = kotlin.collections.ArraysKt.getLastIndex(ctrl);
                                    int beforeLast = lastIndex - 1;
                                    ctrl[beforeLast] = (ctrl[beforeLast] & 0xffffffffffffffL) | 0xff00000000000000L;
                                    ctrl[lastIndex] = ctrl[0];
                                    int slot = 0;
                                    while (slot != cap) {
                                        int slotWord = slot >> 3;
                                        long slotBits = ctrl[slotWord];
                                        int slotShift = (slot & 7) << 3;
                                        long slotByte = (slotBits >> slotShift) & 0xffL;
                                        if (slotByte != 128L && slotByte == 254L) {
                                            int mixed = Integer.hashCode(localKeys[slot]) * -862048943;
                                            int slotHash = mixed ^ (mixed << 16);
                                            int slotH7 = slotHash >>> 7;
                                            int newSlot = findEmptySlot(slotH7);
                                            int probeStart = slotH7 & cap;
                                            if (((newSlot - probeStart) & cap) / 8 == ((slot - probeStart) & cap) / 8) {
                                                ctrl[slotWord] = (ctrl[slotWord] & ~(255L << slotShift))
                                                        | ((long) (slotHash & 0x7f) << slotShift);
                                                ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                                slot++;
                                                continue;
                                            }
                                            int newWord = newSlot >> 3;
                                            long newBits = ctrl[newWord];
                                            int newShift = (newSlot & 7) << 3;
                                            if (((newBits >> newShift) & 0xffL) == 128L) {
                                                ctrl[newWord] = (newBits & ~(255L << newShift))
                                                        | ((long) (slotHash & 0x7f) << newShift);
                                                ctrl[slotWord] = (ctrl[slotWord] & ~(255L << slotShift)) | (128L << slotShift);
                                                localKeys[newSlot] = localKeys[slot];
                                                localKeys[slot] = 0;
                                                localValues[newSlot] = localValues[slot];
                                                localValues[slot] = 0;
                                            } else {
                                                ctrl[newWord] = (newBits & ~(255L << newShift))
                                                        | ((long) (slotHash & 0x7f) << newShift);
                                                int swappedKey = localKeys[newSlot];
                                                localKeys[newSlot] = localKeys[slot];
                                                localKeys[slot] = swappedKey;
                                                int swappedValue = localValues[newSlot];
                                                localValues[newSlot] = localValues[slot];
                                                localValues[slot] = swappedValue;
                                                // revisit this slot, it now holds the swapped entry
                                                slot--;
                                            }
                                            ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                            slot++;
                                            continue;
                                        }
                                        slot++;
                                    }
                                    growthStep = 1;
                                    growthLeft = CapacityUtils.growthLimit(capacityMask) - size;
                                    break grow;
                                }
                            }
                            growthStep = 1;
                            int newCapacity = CapacityUtils.nextCapacity(capacityMask);
                            long[] oldControl = control;
                            int[] oldKeys = keys;
                            int[] oldValues = values;
                            int oldCapacity = capacityMask;
                            allocateTable(newCapacity);
                            long[] newControl = control;
                            int[] newKeys = keys;
                            int[] newValues = values;
                            int newMask = capacityMask;
                            for (int slot = 0; slot < oldCapacity; slot++) {
                                if (((oldControl[slot >> 3] >> ((slot & 7) << 3)) & 0xffL) < 128L) {
                                    int oldKey = oldKeys[slot];
                                    int mixed = Integer.hashCode(oldKey) * -862048943;
                                    int slotHash = mixed ^ (mixed << 16);
                                    int newSlot = findEmptySlot(slotHash >>> 7);
                                    int newWord = newSlot >> 3;
                                    int newShift = (newSlot & 7) << 3;
                                    newControl[(((newSlot - 7) & newMask) + (newMask & 7)) >> 3] = newControl[newWord] =
                                            (newControl[newWord] & ~(255L << newShift))
                                                    | ((long) (slotHash & 0x7f) << newShift);
                                    newKeys[newSlot] = oldKey;
                                    newValues[newSlot] = oldValues[slot];
                                }
                            }
                        }
                        target = findEmptySlot(h7);
                    } else {
                        growthStep = 1;
                    }
                    size++;
                    int previousGrowth = growthLeft;
                    long[] targetControl = control;
                    int targetWord = target >> 3;
                    long targetBits = targetControl[targetWord];
                    int targetShift = (target & 7) << 3;
                    growthLeft = previousGrowth - (((targetBits >> targetShift) & 0xffL) != 128L ? 0 : growthStep);
                    int targetMask = capacityMask;
                    // the byte is also mirrored into the cloned group at the end of the table
                    targetControl[(((target - 7) & targetMask) + (targetMask & 7)) >> 3] = targetControl[targetWord] =
                            (targetBits & ~(255L << targetShift)) | (h1Long << targetShift);
                    localIndex = ~target;
                }
                if (localIndex < 0) {
                    localIndex = ~localIndex;
                }
                keys[localIndex] = key;
                values[localIndex] = value;
                return;
            }
        }
    }

    public IntIntMap() {
        this(6);
    }
}
