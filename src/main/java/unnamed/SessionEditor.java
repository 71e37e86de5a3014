/*
 * Builder-style editor over the SessionMessage held in the inherited instance field. Each mutator
 * calls copyOnWrite first and then forwards to the SessionMessage method of the same purpose.
 * Readers call straight through without copyOnWrite. List items can be set, added or removed, or
 * built from nested builders at the moment of the call.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionEditor
        extends WrapperBase
{

    public final void setTitle(String value) {
        // Every writer here follows this same order, copyOnWrite and then the forwarded call, and
        // any new setter should do the same.
        copyOnWrite();
        ((SessionMessage) instance).setTitle(value);
    }

    /**
     * clearAll, reset and resetState take no arguments; what each one clears is decided entirely
     * by SessionMessage.
     */
    public final void clearAll() {
        copyOnWrite();
        ((SessionMessage) instance).clearAll();
    }

    public final void reset() {
        copyOnWrite();
        ((SessionMessage) instance).reset();
    }

    public final void setUrl(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setUrl(value);
    }

    public final void setEmail(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setEmail(value);
    }

    /**
     * The raw ArrayList is handed to SessionMessage.setItems as it is.
     */
    public final void setItems(ArrayList list) {
        copyOnWrite();
        ((SessionMessage) instance).setItems(list);
    }

    public final void setKey(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setKey(value);
    }

    public final void setCount(int value) {
        copyOnWrite();
        ((SessionMessage) instance).setCount(value);
    }

    public final void resetState() {
        copyOnWrite();
        ((SessionMessage) instance).resetState();
    }

    public final void setToken(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setToken(value);
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        ((SessionMessage) instance).setTimestamp(value);
    }

    public final void setLabel(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setLabel(value);
    }

    public final void setPath(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setPath(value);
    }

    public final void setDuration(long value) {
        copyOnWrite();
        ((SessionMessage) instance).setDuration(value);
    }

    public final List getItems() {
        // The wrapper is read-only, so callers change items only through setItemAt,
        // addItemFromBuilder, removeItem or clearItems.
        return Collections.unmodifiableList(((SessionMessage) instance).getItems());
    }

    /**
     * The getters skip copyOnWrite, so reading never goes through the copy step.
     */
    public final int getItemCount() {
        return ((SessionMessage) instance).getItemCount();
    }

    /**
     * Index bounds are left to SessionMessage.getItem.
     */
    public final SessionItem getItem(int index) {
        return ((SessionMessage) instance).getItem(index);
    }

    /**
     * Replaces the item at an existing index rather than inserting one.
     */
    public final void setItemAt(int index, SessionItem value) {
        copyOnWrite();
        ((SessionMessage) instance).setItemAt(index, value);
    }
    /**
     * Builds the SessionItem from the builder now, then stores it just as setItemAt does.
     */
    public final void setItemFromBuilder(int index, SessionItemBuilder builder) {
        copyOnWrite();
        ((SessionMessage) instance).setItemAt(index, (SessionItem) builder.build());
    }
    /**
     * Appends the built item at the end of the list.
     */
    public final void addItemFromBuilder(SessionItemBuilder builder) {
        copyOnWrite();
        ((SessionMessage) instance).addItem((SessionItem) builder.build());
    }
    /**
     * Index bounds are left to SessionMessage.removeItem.
     */
    public final void removeItem(int index) {
        copyOnWrite();
        ((SessionMessage) instance).removeItem(index);
    }
    /**
     * Entries form a separate collection from items and are added as SessionEntry objects built
     * from the builder.
     */
    public final void addEntry(EntryBuilder value) {
        copyOnWrite();
        ((SessionMessage) instance).addEntry((SessionEntry) value.build());
    }
    public final void setOffset(long value) {
        copyOnWrite();
        ((SessionMessage) instance).setOffset(value);
    }
    /**
     * Empties the item list only; the other fields are not passed along.
     */
    public final void clearItems() {
        copyOnWrite();
        ((SessionMessage) instance).clearItems();
    }
    public final void setId(long value) {
        copyOnWrite();
        ((SessionMessage) instance).setId(value);
    }
    /**
     * finish and begin take no arguments; SessionMessage decides what each one records.
     */
    public final void finish() {
        copyOnWrite();
        ((SessionMessage) instance).finish();
    }
    public final void begin() {
        copyOnWrite();
        ((SessionMessage) instance).begin();
    }
    /**
     * The model is not passed to SessionMessage.saveDeviceModel, which takes no argument.
     */
    public final void saveDeviceModel() {
        String str = Build.MODEL;
        copyOnWrite();
        ((SessionMessage) instance).saveDeviceModel();
    }
    public final void setSource(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setSource(value);
    }
    public final void setPriority(int value) {
        copyOnWrite();
        ((SessionMessage) instance).setPriority(value);
    }


    public final void setHost(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setHost(value);
    }


    /**
     * Reads the version straight from the current instance.
     */
    public final String getVersion() {
        return ((SessionMessage) instance).getVersion();
    }


    public final void setRegion(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setRegion(value);
    }

    public final void setFormat(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setFormat(value);
    }


    public final void setLimit(long value) {
        copyOnWrite();
        ((SessionMessage) instance).setLimit(value);
    }


    public final void setMessage(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setMessage(value);
    }


    public final void setEnabled(boolean value) {
        copyOnWrite();
        ((SessionMessage) instance).setEnabled(value);
    }


    public final void setCategory(String value) {
        copyOnWrite();
        ((SessionMessage) instance).setCategory(value);
    }


    public final void setDelay(long value) {
        copyOnWrite();
        ((SessionMessage) instance).setDelay(value);
    }


    public final void setRetries(int value) {
        copyOnWrite();
        ((SessionMessage) instance).setRetries(value);
    }

    /**
     * The message passed in becomes the instance that every method above works on.
     */
    public SessionEditor(GeneratedMessage2 message) {
        super(message);
    }
}
