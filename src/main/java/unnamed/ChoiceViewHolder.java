/*
 * Binds one row of a choice list and forwards taps to the adapter's callback together with the row
 * position. A plain click reports false for the long-press flag, and a long click reports true and
 * returns the callback's answer. The constructor looks up the control and title views and checks
 * that the adapter's dialog builder is not null.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.kr.R;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
	public final MultiTypeAdapter2 adapter;
	public final CompoundButton checkBox;

	public ChoiceViewHolder(View view, MultiTypeAdapter2 adapter) {
		super(view);
		this.checkBox = view.findViewById(R.id.md_control);
		TextView textView = view.findViewById(R.id.md_title);
		this.adapter = adapter;
		// Only the click listener is registered here, so onLongClick runs only if some other code
		// registers it.
		view.setOnClickListener(this);
		adapter.dialog.builder.getClass();
	}

	@Override
	public final void onClick(View view) {
		MultiTypeAdapter2 adapter = this.adapter;
		// A position of -1 means the holder is not bound to an adapter row, for example during
		// removal, so the tap is ignored.
		if (adapter.callback != null && getAdapterPosition() != -1) {
			adapter.dialog.builder.getClass();
			adapter.callback.onItemSelected(view, getAdapterPosition(), false);
		}
	}

	@Override
	public final boolean onLongClick(View view) {
		MultiTypeAdapter2 adapter = this.adapter;
		if (adapter.callback != null && getAdapterPosition() != -1) {
			adapter.dialog.builder.getClass();
			// The return value tells the view whether the long press was consumed; false is
			// returned when there is no callback or no row.
			return adapter.callback.onItemSelected(view, getAdapterPosition(), true);
		}
		return false;
	}
}
