/*
 * Shows the user's ruby balance and up to three offerwall cards, and opens a chosen wall only
 * after third-party terms are agreed. A card click goes through requestThirdPartTerms. If
 * agreement is recorded locally, that method opens the wall at once; otherwise it asks the server
 * and either records agreement and opens the wall, or starts the terms activity. onActivityResult
 * completes the terms-activity path using the saved request_index_. The balance is requested again
 * on every onResume, and index 2 casts the host activity to RubyQuestActivity.
 */
package com.quaranex.meeff.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import co.vellezo.offerwall.Vellezo;
import co.vellezo.offerwall.model.VellezoServer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.RubyQuestActivity;
import com.quaranex.meeff.model.User;
import unnamed.JsonCallback;
import unnamed.RestClient;
import com.quaranex.meeff.terms.AppTerms3rdPartActivity;
import com.quaranex.meeff.terms.AppTermsUtils;
import com.tapjoy.Tapjoy;

import java.util.Locale;

import kr.mibemex.offerwall_sdk.IveOfferwall;
import kr.mibemex.offerwall_sdk.IveOfferwallStyle;

import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    /**
     * onActivityResult matches this code to recognise the return from the terms activity; any
     * other request code is passed over here.
     */
    private static final int REQUEST_CODE_3RD_PART_TERMS = 7725;


    /**
     * Offerwall chosen last (0 Vellezo, 1 IVE, 2 Tapjoy), kept so the wall can still open after the
     * terms screen returns.
     */
    private int request_index_ = 0;
    //progress dialog
    private MaterialDialog progress_dialog_;

    /**
     * Kept as a field so the asynchronous quest callback can update the balance after initView has
     * run.
     */
    private TextView ruby_textview_;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        //track event
        firebaseTrackEvent("rubyquest_freecharging", null);

    }

    @Override
    public void onResume() {
        super.onResume();

        // requsetQuestInfo declares Exception, so the call is wrapped. A failure is only printed,
        // and the label keeps whatever it last showed.
        try {
            requsetQuestInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_3RD_PART_TERMS) {
            // Any result code other than RESULT_OK, including a back press, counts as
            // declining.
            if (resultCode == Activity.RESULT_OK) {

                // Agreement is stored under the current user's id before any wall opens, so the
                // next click takes the local fast path.
                User user = GlobalApplication.getInstance().getDataHandler().getMe();
                AppTermsUtils.agreeThirdPartTerms(getActivity(), user.getId());

                //show offerwall
                if (request_index_ == 0) {
                    showVellezoOfferwall(user.getId());
                } else if (request_index_ == 1) {
                    showIveOfferwall(user.getId());
                } else if (request_index_ == 2) {
                    showTapjoyOfferwall(user.getId());
                }

            } else {
                Toast.makeText(getActivity(), R.string.app_third_part_app_terms_deny_msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initView(View view) {
        // Final so the click listeners below can capture it; every card passes this user's id.
        final User user = GlobalApplication.getInstance().getDataHandler().getMe();

        //progress dialog
        progress_dialog_ = new MaterialDialog.Builder(getActivity())
                .content(R.string.dialog_in_progress)
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .cancelable(false)
                .build();

        //set ruby
        ruby_textview_ = (TextView) view.findViewById(R.id.ruby_textview);
        // Placeholder until the quest response from onResume sets the real count.
        ruby_textview_.setText("0 Ruby");

        // Vellezo and IVE are offered only in Korea
        Locale locale = Locale.getDefault();
        TextView third_textview = (TextView) view.findViewById(R.id.third_textview);
        // Compares the default locale's upper-cased country code with KR. For example, a ko_KR
        // locale shows all three cards, while en_US hides the first two, and only the third card
        // gets a listener.
        if (locale.getCountry().toUpperCase().equals("KR")) {
            //show Vellezo
            view.findViewById(R.id.first_cardview).setVisibility(View.VISIBLE);
            view.findViewById(R.id.first_cardview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestThirdPartTerms(user.getId(), 0);
                }
            });

            //show IVE
            view.findViewById(R.id.second_cardview).setVisibility(View.VISIBLE);
            view.findViewById(R.id.second_cardview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestThirdPartTerms(user.getId(), 1);
                }
            });

            // The third card's label differs by branch: ruby_mine_3 when the other two cards are
            // shown, ruby_mine_1 when they are hidden.
            third_textview.setText(R.string.ruby_mine_3);

        } else {

            //Hide Vellezo
            view.findViewById(R.id.first_cardview).setVisibility(View.GONE);
            //hide IVE
            view.findViewById(R.id.second_cardview).setVisibility(View.GONE);

            third_textview.setText(R.string.ruby_mine_1);

        }

        view.findViewById(R.id.third_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestThirdPartTerms(user.getId(), 2);
            }
        });
    }

    private void requestThirdPartTerms(final String user_id, final int index) {

        // Saved before any branch so onActivityResult knows which wall to open if the terms
        // activity has to be started.
        request_index_ = index;

        // The local record is checked first, so an agreed user reaches the wall without a network
        // request.
        if (AppTermsUtils.isAgreeThirdPartTerms(getActivity(), user_id)) {

            if (index == 0) {
                showVellezoOfferwall(user_id);
            } else if (index == 1) {
                showIveOfferwall(user_id);
            } else if (index == 2) {
                showTapjoyOfferwall(user_id);
            }

        } else {

            RestClient.getThirdPartAppTermsInfo(user_id, new JsonCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    try {

                        // Agreement counts only when result is true and tos.OFFERWALL.status is
                        // true. For example, {"result":true,"tos":{"OFFERWALL":{"status":false}}}
                        // sends the user to the terms activity instead.
                        if (response.optBoolean("result")
                                && response.has("tos") && response.optJSONObject("tos").has("OFFERWALL")
                                && response.optJSONObject("tos").optJSONObject("OFFERWALL").optBoolean("status")) {

                            // Server-side agreement is copied into local storage, so later clicks
                            // skip this request.
                            AppTermsUtils.agreeThirdPartTerms(getActivity(), user_id);

                            //show offerwall
                            if (index == 0) {
                                showVellezoOfferwall(user_id);
                            } else if (index == 1) {
                                showIveOfferwall(user_id);
                            } else if (index == 2) {
                                showTapjoyOfferwall(user_id);
                            }

                        } else {

                            // The outcome returns through onActivityResult under
                            // REQUEST_CODE_3RD_PART_TERMS, where request_index_ selects the wall.
                            startActivityForResult(new Intent(getActivity(), AppTerms3rdPartActivity.class), REQUEST_CODE_3RD_PART_TERMS);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorCode, JSONObject errorResponse) {


                }
            });
        }

    }

    private void requsetQuestInfo() throws Exception {
        // Only the ruby field of the reply is used, and optInt yields 0 when it is missing, so a
        // reply of {} shows "0 Ruby".
        RestClient.eventQuest(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                if (response != null) {

                    try {
                        int ruby = response.optInt("ruby");

                        ruby_textview_.setText(ruby+" Ruby");

                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errorCode, JSONObject errorResponse) {

            }
        });
    }

    //VELLEZO
    private void showVellezoOfferwall(String uid) {

        // The SDK is initialized with the application context and configured again on each open.
        // The user id it gets is therefore always the one passed in for this click.
        Context context = getActivity().getApplicationContext();

        Vellezo.initialize(context, "YOUR_VELLEZO_APP_KEY");
        Vellezo.setServer(VellezoServer.Production);
        Vellezo.setDebugEnabled(false);
        Vellezo.setUid(uid);
        Vellezo.showOfferwall();

        //track event
        firebaseTrackEvent("rubyquest_mine1", null);
    }

    //IVE
    private void showIveOfferwall(String uid) {
        // The user id is the only user data passed. The style maps six of the SDK's style keys to
        // app colours before the SDK's activity opens.
        IveOfferwall.UserData userData = new IveOfferwall.UserData(uid);
        IveOfferwallStyle style = new IveOfferwallStyle();
        style.setColor("kr.mibemex.offerwall_sdk.style.status_bar", ContextCompat.getColor(getActivity(), R.color.meeffholo_color_dark));
        style.setColor("kr.mibemex.offerwall_sdk.style.tool_bar_bg", ContextCompat.getColor(getActivity(), R.color.meeffholo_color));
        style.setColor("kr.mibemex.offerwall_sdk.style.tool_bar_text", ContextCompat.getColor(getActivity(), R.color.white));
        style.setColor("kr.mibemex.offerwall_sdk.style.button_bg", ContextCompat.getColor(getActivity(), R.color.meeffholo_color));
        style.setColor("kr.mibemex.offerwall_sdk.style.button_text", ContextCompat.getColor(getActivity(), R.color.white));
        style.setColor("kr.mibemex.offerwall_sdk.style.accent_text", ContextCompat.getColor(getActivity(), R.color.meeffholo_color));
        style.setType("NORMAL");

        IveOfferwall.openActivity(getActivity(), userData, style);

        //track event
        firebaseTrackEvent("rubyquest_mine2", null);
    }

    //TAPJOY
    private void showTapjoyOfferwall(String uid) {

        // The user id is set on the SDK before the placement opens through the host activity,
        // which receives the shared progress dialog.
        Tapjoy.setUserID(uid);
        ((RubyQuestActivity)getActivity()).openTapjoyPlacement("Offerwall-Plus", progress_dialog_);

        //track event
        firebaseTrackEvent("rubyquest_mine3", null);
    }
}
