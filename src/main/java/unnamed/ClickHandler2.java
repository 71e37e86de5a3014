/*
 * Click listener whose behaviour is fixed by the action byte at construction: codes 1 to 4 pass
 * the view to four static DevMenuMainFragment handlers, code 6 does nothing, and 0, 5 and every
 * other value flip the view's selected state.
 */
package unnamed;

import android.view.View;

import com.amplifyframework.devmenu.DevMenuMainFragment;
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity;

public final class ClickHandler2 implements View.OnClickListener {
    public final byte action;

    public ClickHandler2(byte action) {
        this.action = action;
    }

    private final void doNothing(final View view) {
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // getClass throws NullPointerException on a null view before the toggle runs.
                view.getClass();
                view.setSelected(!view.isSelected());
                return;
            }

            case 1: {
                DevMenuMainFragment.C(view);
                return;
            }

            case 2: {
                DevMenuMainFragment.B(view);
                return;
            }

            case 3: {
                DevMenuMainFragment.D(view);
                return;
            }

            case 4: {
                DevMenuMainFragment.E(view);
                return;
            }

            case 5: {
                view.setSelected(!view.isSelected());
                return;
            }

            case 6: {
                break;
            }

            // Reached for any code outside 0 to 6, such as 7 or -1, and toggles as codes 0 and 5
            // do.
            default: {
                // Reads the field so that the activity class is initialized.
                final int loadMarker = VibeMeetActivity.loadMarker;
                view.setSelected(!view.isSelected());
                break;
            }
        }
    }
}
