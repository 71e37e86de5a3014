/*
 * Holds a target and a kind byte, and casts the target to the type its kind expects, so a
 * mismatched pair fails with a ClassCastException. Kinds other than 7 and 12 do nothing.
 */
package unnamed;

/**
 * Work posted to run later, chosen by kind. 7: the profile interest picker closes after its next
 * step has opened. 12: the sign-up terms screen gives its agree-all box its listener back once a
 * single term's change has set it.
 */
public final class ActionRunnable2 implements Runnable {
    public final Object target;
    public final byte kind;

    public ActionRunnable2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                ((ProfileEditDialog) this.target).dismiss();
                return;
            case 12: {
                RegisterTermsFragment fragment = (RegisterTermsFragment) this.target;
                // Index 0 is the agree-all box, and the fragment itself is attached again as its
                // listener.
                fragment.checkBoxes[0].setOnCheckedChangeListener(fragment);
                return;
            }
        }
    }
}
