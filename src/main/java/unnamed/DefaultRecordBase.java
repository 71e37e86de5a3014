/*
 * Record whose constructors both pass 0 to the AbstractRecord constructor.
 */
package unnamed;

public class DefaultRecordBase extends AbstractRecord {
    public DefaultRecordBase() {
        super(0);
    }

    public DefaultRecordBase(int flags) {
        super(0);
    }
}
