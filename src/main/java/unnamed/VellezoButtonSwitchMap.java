/*
 * Table from VellezoButtonType ordinal to case number, sized to the enum's constant count when the
 * class loads; Icon maps to 1, Text maps to 2, and any other constant stays 0.
 */
package unnamed;

import co.vellezo.offerwall.VellezoButtonType;

/**
 * Maps VellezoButtonType constants to switch case indices.
 */
public abstract class VellezoButtonSwitchMap {
	public static final int[] $SwitchMap$co$vellezo$offerwall$VellezoButtonType;

	static {
		int[] map = new int[VellezoButtonType.values().length];
		// Each entry is guarded separately, so a constant missing at runtime leaves its slot at 0
		// instead of failing the class load.
		try {
			map[VellezoButtonType.Icon.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[VellezoButtonType.Text.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$co$vellezo$offerwall$VellezoButtonType = map;
	}
}
