/*
 * Defers one of three UI actions, chosen by kind: moving the selection in a calendar grid, passing
 * a status byte to a BaseRegexOp, or moving a side sheet to a state. flag carries the direction,
 * status or state as a byte.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredActionRunnable implements Runnable {

    public final byte kind;
    public final byte flag;
    public final Object target;

    /**
     * Kind-0 constructor. owner is not stored, and direction is narrowed to a byte.
     */
    public DeferredActionRunnable(com.google.android.material.datepicker.i owner, MaterialCalendarGridView gridView, int direction) {
        kind = 0;
        target = gridView;
        flag = (byte) direction;
    }

    public DeferredActionRunnable(Object target, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
        flag = (byte) flags;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        // isEnabled is true for any nonzero flag; only the kind-0 branch uses it.
        boolean isEnabled = (flag != 0);
        Object target = this.target;

        switch (kind) {
            case 0: // MaterialCalendarGridView
                {
                    MaterialCalendarGridView gridView = (MaterialCalendarGridView) target;
                    // Acts only while the grid still has focus and flag is nonzero. Flag 1 moves
                    // to adapter.b(f() + 1), and any other nonzero flag moves to adapter.a(c() -
                    // 1). A result of -1 falls back to f() or c().
                    if (gridView.hasFocus() && isEnabled) {
                        com.google.android.material.datepicker.h adapter = gridView.a();
                        if (flag == (byte) 1) {
                            int nextMonth = adapter.b(adapter.f() + 1);
                            if (nextMonth == -1) {
                                nextMonth = adapter.f();
                            }
                            gridView.setSelection(nextMonth);
                        } else {
                            int prevMonth = adapter.a(adapter.c() - 1);
                            if (prevMonth == -1) {
                                prevMonth = adapter.c();
                            }
                            gridView.setSelection(prevMonth);
                        }
                    }
                    break;
                }
            case 1: // BaseRegexOp
                {
                    ((BaseRegexOp) target).onStatusChanged(flag);
                    break;
                }
            default: // SideSheetBehavior
                {
                    SideSheetBehavior sheet = (SideSheetBehavior) target;
                    View view = null;
                    // p is read with get and may yield null; z is called only when a view is
                    // present.
                    if (sheet.p != null) {
                        view = (View) sheet.p.get();
                    }
                    if (view != null) {
                        sheet.z(view, flag, false);
                    }
                    break;
                }
        }
    }
}
