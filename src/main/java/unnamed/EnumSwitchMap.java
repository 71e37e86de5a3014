package unnamed;

public abstract class EnumSwitchMap {
	public static final int[] $SwitchMap$unnamed$EntryKind;

	static {
		int[] ordinals = new int[EntryKind.values().length];

		try {
			ordinals[EntryKind.GENERAL.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {

		}

		try {
			ordinals[EntryKind.FALLBACK.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {

		}

		$SwitchMap$unnamed$EntryKind = ordinals;
	}
}
