package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class InputValidationWatcher implements TextWatcher {
    public final FootageReportBinding bindings;
	public final byte kind;

	public InputValidationWatcher(FootageReportBinding bindings, byte kind) {
        this.bindings = bindings;
		this.kind = kind;
	}

    private void ignoreEventOne(int start, int before, int count, CharSequence p3) {
    }

    private void ignoreEventTwo(int start, int before, int count, CharSequence p3) {
    }

    private void ignoreEventThree(int start, int before, int count, CharSequence p3) {
    }

    private void ignoreEventFour(int start, int before, int count, CharSequence p3) { }

	@Override
	public void afterTextChanged(Editable s) {
		int kind = this.kind;
		String text = "";
		FootageReportBinding binding = this.bindings;
		switch (kind) {
		case 0:
			if (s != null) {
                String kv = s.toString();
                if (kv != null) {
                    text = kv;
                }
            }

			
			boolean minLength = (text.length() > 0) && (text.length() < 2);
			((TextInputEditText)binding.nameEdittext).setActivated(minLength);
			((TextView)binding.nameErrorTextview).setVisibility(minLength ? View.VISIBLE : View.GONE);
			
			break;
		default:
			if (s != null) {
                String kv = s.toString();
                if (kv != null) {
                    text = kv;
                }
            }

			
			boolean isEmailInvalid = (text.length() > 0) && !Patterns.EMAIL_ADDRESS.matcher(text).matches(); 
			((TextInputEditText)binding.emailEdittext).setActivated(isEmailInvalid);
			((TextView)binding.emailErrorTextview).setVisibility(isEmailInvalid ? View.VISIBLE : View.GONE);
			
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		switch (this.kind) {
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		switch (this.kind) {
		}
	}
}
