/*
 * Extends MultiValueMap2 and fixes the DEFAULT constant to IdGenerator2.TYPE_TWO for every
 * implementer.
 */
package unnamed;

public interface DefaultSetting extends MultiValueMap2 {
    IdGenerator2 DEFAULT = IdGenerator2.TYPE_TWO;
}
