/*
 * Subclass of MessageBuilder5 that only forwards its DescriptorHolder to the superclass.
 */
package unnamed;

public final class LanguageHolderAdapter extends MessageBuilder5 {

    public LanguageHolderAdapter(DescriptorHolder descriptorHolder) {
        super(descriptorHolder);
    }
}
