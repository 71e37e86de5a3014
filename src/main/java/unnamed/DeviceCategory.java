/*
 * Device categories whose toString returns a lowercase label instead of the constant name; for
 * example, MOBILE gives "mobile".
 */
package unnamed;

public enum DeviceCategory {
    CTV("ctv"),
    MOBILE("mobile"),
    OTHER("other");

    private final String deviceCategory;

    DeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    @Override
    public String toString() {
        return deviceCategory;
    }
}
