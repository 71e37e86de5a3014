package unnamed;

public final class AdminNoSrpAuth extends AuthFlowType {
    public static final AdminNoSrpAuth INSTANCE = new AdminNoSrpAuth();

    @Override
    public final String toString() {
        return "AdminNoSrpAuth";
    }
}
