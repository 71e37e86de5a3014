/*
 * Serializes Java values into a compact tagged binary stream written through a
 * DeflaterOutputStream. writeObject writes a one-byte type marker for each value, then its
 * payload. Strings, reference values and class or key layouts are kept in three tables, so a
 * repeat is written as a short index. In string and object headers the low bit tells a
 * back-reference (0) from inline data (1). The tables live as long as the encoder, so every value
 * written through one instance shares one reference space.
 */
package com.tnkfactory.ad.pub;

import java.io.DataOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import unnamed.CallbackAdapter;
import unnamed.HashUtils;

public final class ObjectEncoder extends DataOutputStream implements ObjectOutput {

	/**
	 * Maps each distinct non-empty string to its first-write order; null and empty strings are
	 * never entered.
	 */
	public HashMap stringRefs = null;
	/**
	 * Keyed by identity, not equals, so two equal but distinct arrays or maps are each written in
	 * full.
	 */
	public IdentityHashMap objectRefs = null;
	/**
	 * Layout table keyed by ItemData, holding an Externalizable class name or a map's key list;
	 * lookups rely on ItemData's own equals and hashCode.
	 */
	public HashMap classRefs = null;
	/**
	 * Scratch buffer shared by writeString calls; it is replaced only by a larger one.
	 */
	public byte[] utf8Buffer = null;

	public ObjectEncoder(DeflaterOutputStream paramOutputStream) {
		super(paramOutputStream);
		objectRefs = new IdentityHashMap();
		classRefs = new HashMap();
		stringRefs = new HashMap();
	}

	/**
	 * key writes the string marker 6 first; class and field names pass false and omit it. Null and
	 * empty both become 0x01 (inline, length 0), so they read back alike.
	 */
	public final void writeString(String value, boolean key) throws IOException {
		if (key) {
			write(6);
		}

		if (value == null || value.length() == 0) {
			writeVarInt(0x01);
		} else {
			Integer index = (Integer) stringRefs.get(value);
			if (index != null) {
				// e.g. the third distinct string, index 2, is written as 4.
				writeVarInt(index << 1);
			} else {
				// The index is the table size before insert, so indexes run 0, 1, 2 in first-write
				// order.
				stringRefs.put(value, stringRefs.size());

				// Compute an approximate upper bound on the length
				int bufferLen = value.length() * 3; // 16bit(Java) => 24bit(UTF-8)
				byte[] buffer = utf8Buffer;
				if (buffer == null || buffer.length < bufferLen) {
					buffer = utf8Buffer = new byte[bufferLen * 2]; // Make 2x length
				}

				// Convert the string to UTF-8
				int length = 0;
				for (int i = 0, length$ = value.length(); i < length$; i++) {
					// If the character code is less than 0x80, it is represented by a single byte.
					int code = value.charAt(i);
					if (code < 0x80) {
						buffer[length++] = (byte) code;
					} else
					// Otherwise, the lower 6 bits are saved in a byte beginning with "10", and the rest is
					// repeated.
					if (code < 0x800) {
						buffer[length++] = (byte) (0xC0 | ((code >> 6) & 0x1F)); // Upper 5 bits
						buffer[length++] = (byte) (0x80 | (code & 0x3F)); // Lower 6 bits
					} else if (code < 0x10000) {
						buffer[length++] = (byte) (0xE0 | ((code >> 12) & 0x0F)); // Upper 4 bits
						buffer[length++] = (byte) (0x80 | ((code >> 6) & 0x3F)); // Middle 6 bits
						buffer[length++] = (byte) (0x80 | (code & 0x3F)); // Lower 6 bits
					} else {
						buffer[length++] = (byte) (0xF0 | ((code >> 18) & 0x07)); // Upper 3 bits
						buffer[length++] = (byte) (0x80 | ((code >> 12) & 0x3F)); // Upper middle 6 bits
						buffer[length++] = (byte) (0x80 | ((code >> 6) & 0x3F)); // Lower middle 6 bits
						buffer[length++] = (byte) (0x80 | (code & 0x3F)); // Lower 6 bits
					}
				}

				// The length counts UTF-8 bytes, not chars: "é" alone gives header (2 << 1) | 1 =
				// 5.
				writeVarInt(length << 1 | 1);
				write(buffer, 0, length);
			}
		}
	}

	/**
	 * Type tests run in order, so an Externalizable that is also a Map or Collection goes through
	 * writeExternal; an unmatched type is passed to CallbackAdapter.throwIoMessage.
	 */
	@Override
	public final void writeObject(Object object) throws IOException {

		// null
		if (object == null) {
			write(1);
			return;
		}

		// String
		if (object instanceof String) {
			writeString((String) object, true);
			return;
		}

		// Char
		if (object instanceof Character) {
			writeString(object.toString(), true);
			return;
		}

		// Number
		if (object instanceof Number) {
			Number number = (Number) object;

			// BigDecimal is written as a string
			if (number instanceof BigDecimal) {
				// As text, the exact decimal digits survive instead of being rounded to a double.
				writeString(number.toString(), true);
				return;
			}

			// Fraction
			if (number instanceof Double || number instanceof Float) {
				double num = number.doubleValue();
				// Floats are widened to double, so each takes marker 5 plus 8 bytes.
				write(5);
				writeDouble(num);
				return;
			}

			// Int32
			if (number.longValue() >= -(1 << 28) && number.longValue() <= ((1 << 28) - 1)) {
				int num = number.intValue();

				if (num >= -(1 << 28) && num <= ((1 << 28) - 1)) {
					write(4);
					// The mask turns negatives into 29-bit patterns for writeVarInt: -1 becomes
					// 0x1FFFFFFF, sent as FF FF FF FF, and 300 is sent as 0x82 0x2C.
					writeVarInt(num & 0x1FFFFFFF);
					return;
				} else {
					write(7);
					writeLong(num);
					return;
				}
			}

			// Int64
			long num = number.longValue();
			// Values outside 29 bits, e.g. 1L << 40, take marker 7 and a fixed 8-byte big-endian
			// long.
			write(7);
			writeLong(num);
			return;
		}

		// Boolean
		if (object instanceof Boolean) {
			if ((Boolean) object) {
				write(3);
			} else {
				write(2);
			}
			return;
		}

		// Date
		if (object instanceof Date) {
			Date date = (Date) object;
			write(8);
			// The marker comes before the reference check, so a repeated Date is marker 8 plus its
			// index.
			if (writeRef(date))
				return;
			// The header's low bit marks inline data; the milliseconds follow as an 8-byte double.
			writeVarInt(0x01); // dummy
			writeDouble(date.getTime());
			return;
		}

		// char[]
		if (object instanceof char[]) {
			char[] string = (char[]) object; // Convert to String
			// This goes through writeString, so char arrays share string-table indexes with String
			// values.
			writeString(new String(string), true);
			return;
		}

		// byte[]
		if (object instanceof byte[]) {
			byte[] bytes = (byte[]) object;
			write(12);
			if (writeRef(bytes))
				return;
			int length = bytes.length;
			// e.g. 3 bytes give header 7, then the raw bytes.
			writeVarInt(length << 1 | 1);
			write(bytes, 0, length);
			return;
		}

		// int[]
		if (object instanceof int[]) {
			int[] ints = (int[]) object;
			// Like scalars, an element outside 29 bits sends the whole array in the long[] form.
			boolean wide = false;
			for (int i = 0; i < ints.length; i++) {
				wide |= ints[i] < -(1 << 28) || ints[i] > ((1 << 28) - 1);
			}
			write(wide ? 14 : 13);
			if (writeRef(ints))
				return;
			writeVarInt(ints.length << 1 | 1);
			for (int i = 0; i < ints.length; i++) {
				if (wide) {
					writeLong(ints[i]);
				} else {
					writeVarInt(ints[i] & 0x1FFFFFFF);
				}
			}
			return;
		}

		// short[]
		if (object instanceof short[]) {
			short[] shorts = (short[]) object; // Written as int[]
			// Every short fits in 29 bits, so no wide check is needed.
			write(13);
			if (writeRef(shorts))
				return;
			writeVarInt(shorts.length << 1 | 1);
			for (int i = 0; i < shorts.length; i++) {
				writeVarInt(shorts[i] & 0x1FFFFFFF);
			}
			return;
		}

		// long[]
		if (object instanceof long[]) {
			long[] longs = (long[]) object;
			write(14);
			if (writeRef(longs))
				return;
			writeVarInt(longs.length << 1 | 1);
			for (int i = 0; i < longs.length; i++) {
				writeLong(longs[i]);
			}
			return;
		}

		// float[]
		if (object instanceof float[]) {
			float[] floats = (float[]) object; // Written as double[]
			write(15);
			if (writeRef(floats))
				return;
			writeVarInt(floats.length << 1 | 1);
			for (int i = 0; i < floats.length; i++) {
				writeDouble(floats[i]);
			}
			return;
		}

		// double[]
		if (object instanceof double[]) {
			double[] doubles = (double[]) object;
			// float[] and double[] share marker 15, so a reader gets doubles for either.
			write(15);
			if (writeRef(doubles))
				return;
			writeVarInt(doubles.length << 1 | 1);
			for (int i = 0; i < doubles.length; i++) {
				writeDouble(doubles[i]);
			}
			return;
		}

		// boolean[]
		if (object instanceof boolean[]) {
			boolean[] booleans = (boolean[]) object;
			// Each element is the one-byte Boolean marker 2 or 3, so the array reads like an
			// Object[] of Booleans.
			write(9);
			if (writeRef(booleans))
				return;
			writeVarInt(booleans.length << 1 | 1);
			for (int i = 0; i < booleans.length; i++) {
				if (booleans[i]) {
					write(3);
				} else {
					write(2);
				}
			}
			return;
		}

		// object[]
		if (object instanceof Object[]) {
			Object[] objects = (Object[]) object;
			write(9);
			// The array is registered before its elements recurse, so an array that contains
			// itself is written as a back-reference instead of looping.
			if (writeRef(objects))
				return;
			writeVarInt(objects.length << 1 | 1);
			for (int i = 0; i < objects.length; i++) {
				writeObject(objects[i]);
			}
			return;
		}

		// Externalizable
		if (object instanceof Externalizable) {
			Externalizable externalizable = (Externalizable) object;

			write(10);
			if (writeRef(externalizable))
				return;
			String className = externalizable.getClass().getName(); // Check if the externalizable class is in the classRefs
			ItemData item = new ItemData(className, true);
			Integer index = (Integer) classRefs.get(item);
			if (index != null) {
				// e.g. the second layout seen, index 1, gives (1 << 2) | 1 = 5.
				writeVarInt((index << 2) | 0x01);
			} else {
				classRefs.put(item, classRefs.size());
				// Here the layout lists no fields; the object writes its own content next.
				writeVarInt(0x07); // 00000111B
				writeString(className, false);
			}

			// writeExternal receives this encoder, so nested writeObject calls use the same
			// tables.
			externalizable.writeExternal(this);
			return;
		}

		// Collection
		if (object instanceof Collection) {
			Collection collection = (Collection) object; // Convert to object[]
			// A fresh array is made each time, so a collection written twice is encoded in full
			// twice instead of as a reference.
			Object[] objects = collection.toArray(new Object[collection.size()]);
			writeArray(objects);
			return;
		}

		// Map
		if (object instanceof Map) {
			Map map = (Map) object;

			write(10);
			if (writeRef(map))
				return;

			// Get an array of ordered field names
			ItemData item = new ItemData();
			ArrayList fields = new ArrayList();
			// Keys are taken in the map's iteration order, which fixes both the field-name order
			// and the value order.
			Object[] keys = map.keySet().toArray(new Object[map.size()]);
			for (int i = 0; i < keys.length; i++) {
				// Non-String keys are stringified, so keys 1 and "1" give the same field name.
				fields.add(String.valueOf(keys[i])); // key -> String
			}
			int numFields = fields.size();

			// Check if the field name array is in the HashMap
			item.items = fields;
			Integer index = (Integer) classRefs.get(item);
			if (index != null) {
				writeVarInt((index << 2) | 0x01);
			} else {
				classRefs.put(item, classRefs.size());
				// e.g. a 2-key map gives (2 << 3) | 3 = 19, then the name and the two key strings.
				writeVarInt((numFields << 3) | 0x03); // 00000011B

				writeString(item.name, false); // className
				for (int i = 0; i < numFields; i++) {
					writeString((String) fields.get(i), false);
				}
			}

			// Write the object values
			if (numFields > 0) {
				for (int i = 0; i < numFields; i++) {
					// Values are looked up by the original key objects, not by their stringified
					// names.
					writeObject(map.get(keys[i]));
				}
			}
			return;
		}

		// Unrecognizable object type
		CallbackAdapter.throwIoMessage("Not supported object type: " + object.getClass().getName());
	}

	/**
	 * Same layout as the Object[] branch; used for collections once they are turned into arrays.
	 */
	public final void writeArray(Object[] objects) throws IOException {
		write(9);
		if (writeRef(objects))
			return;
		writeVarInt(objects.length << 1 | 1);
		for (int i = 0; i < objects.length; i++) {
			writeObject(objects[i]);
		}
	}

	// Return true if the HashMap already contains the object
	public final boolean writeRef(Object object) throws IOException {
		// The object is registered before the caller writes its body, so nested or cyclic uses
		// find it; e.g. index 3 is written as 6.
		Integer index = (Integer) objectRefs.get(object);
		if (index != null) {
			writeVarInt(index << 1);
			return true;
		} else {
			objectRefs.put(object, objectRefs.size());
			return false;
		}
	}

	/**
	 * Big-endian, 7 bits per byte, with the high bit as a continuation flag; the fourth byte
	 * carries a full 8 bits. e.g. 20000 becomes 0x81 0x9C 0x20, and a value of 1 << 30 or more is
	 * passed to throwIoMessage.
	 */
	public final void writeVarInt(int value) throws IOException {
		if (value < (1 << 7)) {
			write(value);
		} else if (value < (1 << 14)) {
			write((value >> 7) & 0xFF | 0x80);
			write(value & 0x7F);
		} else if (value < (1 << 21)) {
			write((value >> 14) & 0xFF | 0x80);
			write((value >> 7) & 0xFF | 0x80);
			write(value & 0x7F);
		} else if (value < (1 << 30)) {
			write((value >> 22) & 0xFF | 0x80);
			write((value >> 15) & 0xFF | 0x80);
			write((value >> 8) & 0xFF | 0x80);
			write(value & 0xFF);
		} else {
			CallbackAdapter.throwIoMessage(HashUtils.prefixed(value, "U29 out of range: "));
		}
	}
}
