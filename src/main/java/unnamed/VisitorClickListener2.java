package unnamed;

import android.view.View;

import com.quaranex.meeff.model.Visitor;

public final class VisitorClickListener2 implements View.OnClickListener {
    public final byte action;
    public final VisitorViewHolder holder;

    public VisitorClickListener2(VisitorViewHolder holder, byte action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                VisitorViewHolder target = this.holder;
                Object tag = view.getTag();
                target.onVisitorClick((Visitor) tag);
                break;
            }
            default: {
                VisitorViewHolder target = this.holder;
                Object tag = view.getTag();
                target.onVisitorClick((Visitor) tag);
                break;
            }
        }
    }
}
