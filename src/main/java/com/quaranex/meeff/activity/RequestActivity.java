/*
 * Lets the user send a free-text message to the server through RestClient.userRequest. The
 * intent's "mode" extra only picks the title and question texts: MODE_USER_INFO, also used when
 * the extra is absent, shows the request texts, and any other value shows the opinion texts. The
 * send button is enabled only while the trimmed text is non-empty. Sending shows a modal progress
 * dialog; on success it shows a toast and leaves the screen, and on error it shows the response's
 * errorMessage field.
 */
package com.quaranex.meeff.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.net.ResponseHandler;
import unnamed.RestClient;
import com.quaranex.meeff.util.Logg;

import org.json.JSONObject;

public class RequestActivity extends BaseActivity {

	private static final String TAG = "RequestActivity";

	public static final int MODE_USER_INFO = 0;
	public static final int MODE_OPINION = 1;

	private TextView		tvTitle_;
	private TextView		tvQuestion_;
	private EditText 		etDescription_;
	private Button 			btnSend_;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request);
		
		// Actionbar
		ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		btnSend_ = (Button)findViewById(R.id.btn_send);
		btnSend_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyChange();
			}
		});
		
		tvTitle_ = (TextView)findViewById(R.id.tv_title);
		tvTitle_.setText(getString(getIntent().getIntExtra("mode", MODE_USER_INFO)==MODE_USER_INFO ? R.string.request : R.string.setting_opinion));
		
		tvQuestion_ = (TextView)findViewById(R.id.tv_question);
		tvQuestion_.setText(getString(getIntent().getIntExtra("mode", MODE_USER_INFO)==MODE_USER_INFO ? R.string.how_to_help : R.string.help_us_to_improve));
		
		etDescription_ = (EditText)findViewById(R.id.et_description);
		etDescription_.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				validateInput();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Sets the initial enabled state, since the text watcher only fires when the text changes.
		validateInput();
	}	
	
	protected void validateInput() {
		// Whitespace-only text such as "   " trims to length 0 and keeps sending disabled.
		String description = etDescription_.getText().toString().trim();
		
		if(description.length() == 0) {
			btnSend_.setEnabled(false);
			
		} else {
			btnSend_.setEnabled(true);
		}
	}
	
	protected void applyChange() {
		// An IllegalStateException from building the dialog or starting the request is logged, and
		// nothing is sent.
		try {
			final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
					.content(R.string.dialog_in_progress).progress(true, 0).progressIndeterminateStyle(false).cancelable(false).show();
			
			
			// The untrimmed text is sent; trimming is used only for the enable check.
			RestClient.userRequest(etDescription_.getText().toString(), new ResponseHandler() {
				@Override
				public void onSuccess(JSONObject response) {
					// A dismiss failure of this type is logged so that the toast and navigation
					// still run.
					try {
						materialDialog.dismiss();
					} catch(IllegalArgumentException e) {
						Logg.e(TAG, e.getLocalizedMessage());
						e.printStackTrace();
					}
					
					GlobalApplication.getInstance();
					Toast.makeText(RequestActivity.this, R.string.review_soon, Toast.LENGTH_LONG).show();
					
					// The screen is left only after success; on error the user stays and can edit
					// and resend.
					onBackPressed();
				}
				
				@Override
				public void onError(int errorCode, JSONObject response) {
					try {
						materialDialog.dismiss();
					} catch(IllegalArgumentException e) {
						Logg.e(TAG, e.getLocalizedMessage());
						e.printStackTrace();
					}
					
					String errorMessage = response.optString("errorMessage");
					Toast.makeText(RequestActivity.this, errorMessage, Toast.LENGTH_LONG).show();
				}
			});
		} catch(IllegalStateException e) {
			Logg.e(TAG, e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
}
