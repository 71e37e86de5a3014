package unnamed;

public enum PayerType {
	NON_PAYER,
	PAYER,
	VIP,
	UNKNOWN;

	private PayerType() {
	}

	public static PayerType valueOf(int payerType) {
		PayerType playerType1;
		switch(payerType) {
			case 0:
				playerType1 = NON_PAYER;
				return playerType1;
			case 1:
				playerType1 = PAYER;
				return playerType1;
			case 2:
				playerType1 = VIP;
				return playerType1;
			default:
				playerType1 = UNKNOWN;
				return playerType1;
		}
	}

	public int getValue() {
		int value;
		switch(this) {
			case NON_PAYER:
				value = 0;
				return value;
			case PAYER:
				value = 1;
				return value;
			case VIP:
				value = 2;
				return value;
			default:
				value = -1;
				return value;
		}
	}

	@Override
	public String toString() {
		return String.valueOf(this.getValue());
	}
}
