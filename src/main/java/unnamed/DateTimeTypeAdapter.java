/*
 * Converts date-time values to and from JSON objects whose two parts are handled by nested
 * adapters. kind 0 maps LocalDateTime to an object with date and time members; any other kind maps
 * OffsetTime to one with time and offset members. Reading accepts members in any order, skips
 * unknown names and checks both parts with Validation before building the value; writing emits the
 * two named members in a fixed order.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class DateTimeTypeAdapter extends TypeAdapter {
    /**
     * Reads and writes the first part: LocalDate for kind 0, LocalTime otherwise.
     */
    public final TypeAdapter firstAdapter;
    /**
     * Second part: LocalTime for kind 0, ZoneOffset otherwise.
     */
    public final TypeAdapter secondAdapter;
    public final byte kind;

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                reader.beginObject();

                LocalDate localDate = null;
                LocalTime localTime = null;

                // Loops until the closing brace; a repeated name overwrites the earlier value, so
                // the last occurrence wins.
                while (reader.peek() != JsonToken.END_OBJECT) {
                    switch (reader.nextName()) {
                        case "date":
                            localDate = (LocalDate) this.firstAdapter.read(reader);
                            break;
                        case "time":
                            localTime = (LocalTime) this.secondAdapter.read(reader);
                            break;
                        default:
                            // Unknown members are consumed so the reader sits on the next name or
                            // the closing brace.
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();
                // Checked after endObject so either member may come first; a missing part is
                // passed to Validation with its field name and the reader.
                Validation.requirePresent(localDate, "date", reader);
                Validation.requirePresent(localTime, "time", reader);
                return LocalDateTime.of(localDate, localTime);
            default:
                reader.beginObject();

                ZoneOffset zoneOffset = null;
                LocalTime localTime_ = null;

                while (reader.peek() != JsonToken.END_OBJECT) {
                    switch (reader.nextName()) {
                        case "time":
                            localTime_ = (LocalTime) this.firstAdapter.read(reader);
                            break;
                        case "offset":
                            zoneOffset = (ZoneOffset) this.secondAdapter.read(reader);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();
                // Same order-independent check for the offset form.
                Validation.requirePresent(localTime_, "time", reader);
                Validation.requirePresent(zoneOffset, "offset", reader);
                return OffsetTime.of(localTime_, zoneOffset);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                LocalDateTime localDateTime = (LocalDateTime) obj;
                writer.beginObject();
                writer.name("date");
                // Date and time are written as separate members so read can rebuild the value with
                // LocalDateTime.of.
                this.firstAdapter.write(writer, localDateTime.toLocalDate());
                writer.name("time");
                this.secondAdapter.write(writer, localDateTime.toLocalTime());
                writer.endObject();
                break;
            default:
                OffsetTime offsetTime = (OffsetTime) obj;
                writer.beginObject();
                writer.name("time");
                this.firstAdapter.write(writer, offsetTime.toLocalTime());
                writer.name("offset");
                this.secondAdapter.write(writer, offsetTime.getOffset());
                writer.endObject();
                break;
        }
    }

    /**
     * The adapters must match kind, because the casts in read and write assume the types noted on
     * the fields.
     */
    public DateTimeTypeAdapter(TypeAdapter first, TypeAdapter second, byte kind) {
        this.kind = kind;
        this.firstAdapter = first;
        this.secondAdapter = second;
    }
}
