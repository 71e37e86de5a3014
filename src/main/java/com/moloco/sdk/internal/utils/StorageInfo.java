/*
 * Value pair of available and total byte counts, with equality, hashing and text form built from
 * both fields.
 */
package com.moloco.sdk.internal.utils;

import unnamed.StringHelper;

public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(final long availableBytes, final long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StorageInfo)) {
            return false;
        }
        final StorageInfo storageInfo = (StorageInfo) o;
        return this.availableBytes == storageInfo.availableBytes && this.totalBytes == storageInfo.totalBytes;
    }

    @Override
    public final int hashCode() {
        // Available is weighted by 31 and total is added, e.g. available 10 and total 100 give 10
        // * 31 + 100 = 410.
        return Long.hashCode(this.totalBytes) + Long.hashCode(this.availableBytes) * 31;
    }

    @Override
    public final String toString() {
        // Prints as StorageInfo(availableBytes=10, totalBytes=100); StringHelper receives the
        // total and the closing ')'.
        final StringBuilder stringBuilder = new StringBuilder("StorageInfo(availableBytes=");
        stringBuilder.append(this.availableBytes);
        stringBuilder.append(", totalBytes=");
        return StringHelper.appendLongAndChar(stringBuilder, this.totalBytes, ')');
    }
}
