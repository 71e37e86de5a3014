/*
 * Defines shared SpanFlags descriptors for the hour, minute and second fields. Each pairs a
 * PropertyValueRegistry with bounds 0 to 18 for hours or 0 to 59 for minutes and seconds, and all
 * three get the same ToggleEntry and final argument.
 */
package unnamed;

public abstract class DateTimeFields {
    public static final SpanFlags HOUR_FIELD;
    public static final SpanFlags MINUTE_FIELD;
    public static final SpanFlags SECOND_FIELD;

    static {
        // One ToggleEntry instance goes to all three fields, so any state it holds is shared among
        // them.
        ToggleEntry allowedValues = new ToggleEntry();
        PropertyValueRegistry hourProp = new PropertyValueRegistry(TotalHoursAbsProperty.INSTANCE);
        HOUR_FIELD = new SpanFlags(hourProp, 0, 18, allowedValues, 8);
        PropertyValueRegistry minuteProp = new PropertyValueRegistry(MinutesOfHourProperty.instance);
        MINUTE_FIELD = new SpanFlags(minuteProp, 0, 59, allowedValues, 8);
        PropertyValueRegistry secondProp = new PropertyValueRegistry(SecondsOfMinuteProperty.INSTANCE);
        SECOND_FIELD = new SpanFlags(secondProp, 0, 59, allowedValues, 8);
    }
}
