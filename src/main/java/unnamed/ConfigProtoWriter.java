/*
 * Copies the enabled flag and count into a new feature-config message and stores that message on
 * the request builder it is applied to.
 */
package unnamed;

public final class ConfigProtoWriter implements RequestModifier {
    public boolean enabled;
    public int count;

    @Override
    public final void apply(RequestBuilder requestBuilder) {
        int i = ConfigDefaults.initMarker;
        MessageBuilder builder = FeatureConfig.newBuilder();

        boolean current = ((FeatureConfig) builder.instance).getEnabled();
        boolean z = this.enabled;

        // enabled is written only when it differs from the fresh builder's current value, while
        // count is always written, even when it is zero.
        if (current != z) {
            builder.copyOnWrite();
            ((FeatureConfig) builder.instance).setEnabled(z);
        }

        int i3 = this.count;
        builder.copyOnWrite();
        ((FeatureConfig) builder.instance).setCount(i3);

        FeatureConfig config = (FeatureConfig) builder.build();
        // copyOnWrite comes before each write to a builder's instance, the same pattern used for
        // the feature-config builder above.
        requestBuilder.copyOnWrite();
        ((RequestMessage) requestBuilder.instance).setFeatureConfig(config);
    }
}
