/*
 * Payer tiers with integer codes 0, 1 and 2. Any other code maps to UNKNOWN, whose code is -1, so
 * 7 comes back as -1. toString prints the code, so PAYER shows as "1".
 */
package unnamed;

public enum PayerType {
	NON_PAYER,
	PAYER,
	VIP,
	UNKNOWN;

	private PayerType() {
	}

	public static PayerType valueOf(int payerType) {
		switch(payerType) {
			case 0:
				return NON_PAYER;
			case 1:
				return PAYER;
			case 2:
				return VIP;
			default:
				return UNKNOWN;
		}
	}

	public int getValue() {
		switch(this) {
			case NON_PAYER:
				return 0;
			case PAYER:
				return 1;
			case VIP:
				return 2;
			default:
				return -1;
		}
	}

	@Override
	public String toString() {
		return String.valueOf(this.getValue());
	}
}
