/*
 * Iterates over the comma-separated parts of a string, working out each part lazily inside
 * hasNext. The byte state holds progress: 1 means a part is ready, 2 means the next part must be
 * found, 3 means the input is used up, and 4 means a search failed partway. Empty parts are kept,
 * so "a,,b" yields "a", "" and "b". next takes the ready part and resets the state to 2.
 */
package unnamed;

import java.util.Iterator;

public final class CommaSplitIterator implements Iterator {
	public final String input;
	/**
	 * Starts at 2, so the first hasNext call searches for the first part.
	 */
	public byte state = 2;
	public String current;
	public int position = 0;
	/**
	 * Caps how many parts are split off. When it reaches 1, the rest of the input is returned
	 * whole as the last part.
	 */
	public int remaining = Integer.MAX_VALUE;

	public CommaSplitIterator(String s) {
		this.input = s;
	}

	@Override
	public final boolean hasNext() {
		// State 4 is set before each search and cleared only on success, so an exception thrown
		// mid-search leaves the iterator unusable.
		byte state = this.state;
		if (state == 4) {
			PreconditionErrors.throwIllegalState();
			return false;
		}
		if (state == 0) {
			throw null;
		}
		// Subtracting 1 maps state 1 (ready) to case 0 and state 3 (done) to case 2; only state 2
		// falls through to a new search.
		switch (state - 1) {
			case 0: {
				return true;
			}
			case 2: {
				return false;
			}
		}
		// counts as failed until the next value has been computed
		this.state = 4;
		// For "a,b", the first search starts at 0 and finds the comma at 1, giving "a" and
		// position 2. The next search finds no comma, gives "b" and sets position to -1.
		int start = this.position;
		while (true) {
			int pos = this.position;
			if (pos != -1) {
				CharSequence input = this.input;
				int length;
				ExceptionHelper.checkPositionIndex(pos, length = input.length());
				int scanPos = pos;
				while (true) {
					if (scanPos >= length) {
						scanPos = -1;
						break;
					}
					if (input.charAt(scanPos) == ',') {
						break;
					}
					scanPos++;
				}
				int end = scanPos;
				int next;
				// No comma left means this part runs to the end of the input, and position -1
				// marks that no parts remain after it.
				if (end == -1) {
					end = this.input.length();
					this.position = -1;
					next = -1;
				} else {
					next = end + 1;
					this.position = next;
				}
				if (next == start) {
					next++;
					this.position = next;
					if (next > this.input.length()) {
						this.position = -1;
					}
					continue;
				}
				if (start < end) {
					this.input.charAt(start);
					this.input.charAt(end - 1);
				}
				// With the default limit of Integer.MAX_VALUE, this counter only counts down and
				// never reaches 1 for ordinary input.
				int remaining = this.remaining;
				if (remaining == 1) {
					end = this.input.length();
					this.position = -1;
					if (end > start) {
						this.input.charAt(end - 1);
					}
				} else {
					this.remaining = remaining - 1;
				}
				// A trailing comma, as in "a,", leaves position equal to the length, so the final
				// search yields an empty string before iteration ends.
				String substring = input.subSequence(start, end).toString();
				current = substring;
				if (this.state != 3) {
					this.state = 1;
					return true;
				}
				return false;
			}
			break;
		}
		// no more parts
		this.state = 3;
		current = null;
		if (this.state != 3) {
			this.state = 1;
			return true;
		}
		return false;
	}

	@Override
	public final Object next() {
		if (hasNext()) {
			// Resetting to 2 makes the next hasNext search again, and clearing current drops the
			// reference to the part just returned.
			this.state = 2;
			String result = this.current;
			this.current = null;
			return result;
		}
		ExceptionHelper.throwNoSuchElement();
		return null;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
