/*
 * Two-way choice whose constants are declared CONFIRM, then CANCEL.
 */
package unnamed;

public enum ConfirmOption {
    CONFIRM,
    CANCEL
}
