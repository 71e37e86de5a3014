/*
 * AdapterBase subclass built with parent code 2 whose kind byte picks a handler: 0 gives a
 * PrimarySelectorHandler, and any other value a FallbackSelectorHandler.
 */
package unnamed;

public final class ProtocolSelector extends AdapterBase {
	public final byte kind;

	public ProtocolSelector(byte kind) {
		super((byte) 2);
		this.kind = kind;
	}

	/**
	 * Creates the handler matching this selector's kind.
	 */
	public final SelectorHandler createHandler() {
		switch (kind) {
			case 0:
				return new PrimarySelectorHandler(this);
			default:
				return new FallbackSelectorHandler(this);
		}
	}
}
