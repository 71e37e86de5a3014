/*
 * Runs the sign-up consent step, made of six check boxes (an agree-all box plus five individual
 * consents), three embedded web views showing the policy texts, and a confirm button. Checking
 * agree-all sets the five others through onCheckedChanged, and any individual change runs
 * updateCheckBox to resync agree-all and the confirm button. On confirm, the five choices are
 * stored as register parameters on the shared auth handler. The activity's container is then
 * replaced with the email or the name registration step, chosen by the registering type.
 */
package com.quaranex.meeff.terms;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.fragment.BaseFragment;
import com.quaranex.meeff.fragment.RegisterEmailFragment;
import com.quaranex.meeff.fragment.RegisterNameFragment;

public class AppTermsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public final static String INTENT_STRING_CATEGORY = "INTENT_STRING_CATEGORY";

    /**
     * Slots in mCheckBox: index 0 is the agree-all box, and updateCheckBox treats indexes 1 to
     * INDEX_MAX minus 1 as the individual consents.
     */
    private static final int INDEX_AGREE_ALL = 0;
    private static final int INDEX_TERMS_SERVICE = 1;
    private static final int INDEX_PRIVACY_AND_POLCY = 2;
    private static final int INDEX_LOCATION = 3;
    private static final int INDEX_MAKETING_RECEIVE = 4;
    private static final int INDEX_NIGH_PUSH_RECEIVE = 5;
    private static final int INDEX_MAX = 6;

    /**
     * Filled once in onViewCreated; every handler below assumes all six slots are non-null, so
     * this must be done before any click or check event arrives.
     */
    private CheckBox[] mCheckBox = new CheckBox[INDEX_MAX];

    private TextView mConfirmTextView;
    private AppTermsWebView mServiceWebView;
    private AppTermsWebView mPrivacyWebView;
    private AppTermsWebView mLocationWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_terms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView serviceTextView = view.findViewById(R.id.serviceTextView);
        // The three policy labels are underlined and open a detail screen when tapped.
        serviceTextView.setPaintFlags(serviceTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        serviceTextView.setOnClickListener(this);
        TextView privacyTextView = view.findViewById(R.id.privacyTextView);
        privacyTextView.setPaintFlags(serviceTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyTextView.setOnClickListener(this);
        TextView locationTextView = view.findViewById(R.id.locationTextView);
        locationTextView.setPaintFlags(serviceTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        locationTextView.setOnClickListener(this);
        view.findViewById(R.id.agreeAllTextView).setOnClickListener(this);

        mCheckBox[INDEX_AGREE_ALL] = view.findViewById(R.id.agreeAllCheckBox);
        mCheckBox[INDEX_TERMS_SERVICE] = view.findViewById(R.id.serviceCheckBox);
        mCheckBox[INDEX_PRIVACY_AND_POLCY] = view.findViewById(R.id.privacyCheckBox);
        mCheckBox[INDEX_LOCATION] = view.findViewById(R.id.locationCheckBox);
        mCheckBox[INDEX_MAKETING_RECEIVE] = view.findViewById(R.id.marketingCheckBox);
        mCheckBox[INDEX_NIGH_PUSH_RECEIVE] = view.findViewById(R.id.nighPushCheckBox);

        // Each box is reset before its listener is attached, so the reset never triggers
        // onCheckedChanged.
        for (CheckBox checkBox : mCheckBox) {
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(this);
        }

        mServiceWebView = view.findViewById(R.id.service_webview);
        // Text is shrunk to 65 percent of normal size, and a plain WebViewClient keeps link
        // navigation inside the web view instead of handing it to a browser.
        mServiceWebView.getSettings().setTextZoom(65);
        mServiceWebView.setWebViewClient(new WebViewClient());
        mServiceWebView.setBackgroundColor(Color.TRANSPARENT);
        mServiceWebView.loadUrl(TermsAddress.of("https://docs.google.com/document/d/e/2PACX-1vTYGPqQFnBCL58gtn-F-_rlvLKBn0Ic3JA3Tod-xEyMHIwB1xpvsdiUFQ1zvF5ZvDTW9lIzH7CSoyhf/pub?embedded=true"));

        mPrivacyWebView = view.findViewById(R.id.privacy_webview);
        mPrivacyWebView.getSettings().setTextZoom(65);
        mPrivacyWebView.setWebViewClient(new WebViewClient());
        mPrivacyWebView.setBackgroundColor(Color.TRANSPARENT);
        mPrivacyWebView.loadUrl(TermsAddress.of("https://docs.google.com/document/d/e/2PACX-1vTUXuQff78U3kv0d_m8kJ-RK81VN3Z0qFvF9l8iIU40lPaUzLbEEc5ES671Mg2c_AMa2iB0h4jFzVbo/pub?embedded=true"));

        mLocationWebView = view.findViewById(R.id.location_webview);
        mLocationWebView.getSettings().setTextZoom(65);
        mLocationWebView.setWebViewClient(new WebViewClient());
        mLocationWebView.setBackgroundColor(Color.TRANSPARENT);
        mLocationWebView.loadUrl(TermsAddress.of("https://docs.google.com/document/d/e/2PACX-1vTd2PI_GzW95OEYUpINVX3ieufVg6dUJ78-44wkfB4HIasmu_2rSz8J9J86wvL3TfRPJI0io0PNqX0G/pub?embedded=true"));

        mConfirmTextView = view.findViewById(R.id.confirmTextView);
        // Stays disabled until updateCheckBox sees the three required consents checked.
        mConfirmTextView.setEnabled(false);
        mConfirmTextView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast assumes the host is an AppCompatActivity; the title is set only when that
        // activity has an action bar.
        ActionBar actionBar = ((AppCompatActivity) getLifecycleActivity()).getSupportActionBar();
        if (actionBar !=null) {
            actionBar.setTitle(R.string.app_terms_of_use);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the agree-all label can only turn the box on, never off; setting it fires
            // onCheckedChanged, which checks the five others.
            case R.id.agreeAllTextView:
                if (!mCheckBox[0].isChecked()) {
                    mCheckBox[0].setChecked(true);
                }
                break;
            case R.id.confirmTextView:
                onConfirmButton();
                break;
            case R.id.serviceTextView:
                // Each policy label opens the same detail activity, differing only in the title
                // string resource passed as titleResId.
                Intent intent = new Intent(getLifecycleActivity(), AppTermsDetailActivity.class);
                intent.putExtra("titleResId", R.string.app_terms_of_service);
                startActivity(intent);
                break;
            case R.id.privacyTextView:
                Intent intent2 = new Intent(getLifecycleActivity(), AppTermsDetailActivity.class);
                intent2.putExtra("titleResId", R.string.app_privacy_policy);
                startActivity(intent2);
                break;
            case R.id.locationTextView:
                Intent intent3 = new Intent(getLifecycleActivity(), AppTermsDetailActivity.class);
                intent3.putExtra("titleResId", R.string.app_terms_and_conditios_of_location);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            // Agree-all copies its state to the five other boxes. Each setChecked that changes a
            // box calls back here and runs updateCheckBox, so checking agree-all with all five
            // unchecked causes five resyncs: the first four see an unchecked box and turn
            // agree-all off with its listener detached, and the fifth finds all checked and turns
            // it back on.
            case R.id.agreeAllCheckBox:
                mCheckBox[INDEX_TERMS_SERVICE].setChecked(isChecked);
                mCheckBox[INDEX_PRIVACY_AND_POLCY].setChecked(isChecked);
                mCheckBox[INDEX_LOCATION].setChecked(isChecked);
                mCheckBox[INDEX_MAKETING_RECEIVE].setChecked(isChecked);
                mCheckBox[INDEX_NIGH_PUSH_RECEIVE].setChecked(isChecked);
                break;
            // Any change to an individual box recomputes agree-all and the confirm button.
            case R.id.serviceCheckBox:
            case R.id.privacyCheckBox:
            case R.id.locationCheckBox:
            case R.id.marketingCheckBox:
            case R.id.nighPushCheckBox:
                updateCheckBox();
                break;
        }
    }

    private void updateCheckBox() {
        // Detach the listener so syncing "agree all" doesn't cascade back to the other boxes
        mCheckBox[0].setOnCheckedChangeListener(null);
        // Agree-all should be on only when every box from index 1 up is checked; the loop stops at
        // the first unchecked one.
        boolean agreeAllChecked = true;
        for (int i = 1; i < INDEX_MAX; i++) {
            if (!mCheckBox[i].isChecked()) {
                agreeAllChecked = false;
                break;
            }
        }

        if (agreeAllChecked) {
            mCheckBox[0].setChecked(true);
        } else {
            mCheckBox[0].setChecked(false);
        }

        // Only terms of service, privacy and location are required; marketing and night push can
        // stay unchecked and confirm is still enabled.
        if (mCheckBox[INDEX_TERMS_SERVICE].isChecked() && mCheckBox[INDEX_PRIVACY_AND_POLCY].isChecked() && mCheckBox[INDEX_LOCATION].isChecked()) {
            mConfirmTextView.setEnabled(true);
        } else {
            mConfirmTextView.setEnabled(false);
        }

        // The listener is restored on a later pass of the main thread's message queue, so
        // agree-all ignores check changes until then; the several restores queued by one agree-all
        // cascade all set the same listener.
        mCheckBox[0].post(new Runnable() {
            @Override
            public void run() {
                mCheckBox[0].setOnCheckedChangeListener(AppTermsFragment.this);
            }
        });
    }

    private void onConfirmButton() {
        // Guards against running when the required consents are not all checked.
        if (!mConfirmTextView.isEnabled()) {
            return;
        }

        GlobalApplication application = GlobalApplication.getInstance();
        // All five choices are stored, optional ones included, under the keys TOS, PRIVACY,
        // LOCATION, MARKETING and NIGHT.
        application.getAuthHandler().setRegisterParamBoolean("TOS", mCheckBox[INDEX_TERMS_SERVICE].isChecked());
        application.getAuthHandler().setRegisterParamBoolean("PRIVACY", mCheckBox[INDEX_PRIVACY_AND_POLCY].isChecked());
        application.getAuthHandler().setRegisterParamBoolean("LOCATION", mCheckBox[INDEX_LOCATION].isChecked());
        application.getAuthHandler().setRegisterParamBoolean("MARKETING", mCheckBox[INDEX_MAKETING_RECEIVE].isChecked());
        application.getAuthHandler().setRegisterParamBoolean("NIGHT", mCheckBox[INDEX_NIGH_PUSH_RECEIVE].isChecked());

        FragmentTransaction transaction = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
        // Any type other than "email", null included, leads to the name step; both steps are added
        // to the back stack, so back returns to these terms.
        final String registeringType = GlobalApplication.getInstance().getAuthHandler().getRegisteringType();
        if ("email".equals(registeringType)) {
            transaction.replace(R.id.container, new RegisterEmailFragment()).addToBackStack(null);
        } else {
            transaction.replace(R.id.container, new RegisterNameFragment()).addToBackStack(null);
        }
        transaction.commit();

        ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("signup_policy", null);
    }

}
