/*
 * Implements a zero-argument function whose behavior is picked by the kind byte given at
 * construction, with target holding the object each case casts and works on. Most cases inflate a
 * layout from an activity or dialog, look up its required child views in a fixed order, and wrap
 * them in a binding object; when a view is absent they report the first missing view by its
 * resource name. Other cases clear a holder and pass it to cleanup helpers, build an input
 * connection, pack integers into a long or a BigInteger, get or create a registry entry, fetch a
 * parent fragment, or write a state value. invoke keeps no state of its own between calls, so the
 * binding cases inflate a fresh view hierarchy every time. A target whose type does not match the
 * kind fails with ClassCastException at the cast.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.quaranex.meeff.activity.TodayBiddingResultActivity;
import com.quaranex.meeff.activity.TodayHelpActivity;
import com.quaranex.meeff.activity.TodayReportActivity;
import com.quaranex.meeff.activity.UnsubscribeActivity;
import com.quaranex.meeff.activity.UserPopularActivity;
import com.quaranex.meeff.kr.R;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

import java.math.BigInteger;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared lambda body; {@code kind} selects which action runs on {@code target}.
 */
public final class BindingFactory implements Function0 {
    /**
     * Selects the branch run by invoke. Values 0 through 15 have their own cases, and any other
     * value falls to the default branch. It is set once in the constructor and never changed
     * afterwards.
     */
    public final byte kind;
    /**
     * Object the selected case works on. Each case casts it to the type that case expects, so it
     * must match the kind or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. Both must be chosen together, since the kind
     * decides how the target will be cast.
     */
    public BindingFactory(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch chosen by kind and returns its result: Boolean.TRUE, a newly built object, a
     * looked-up value, or whatever a delegated static call returns. Binding cases return null only
     * if the failure report returns normally.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Clears the holder's content first, then hands the holder to the unlink, remove and
            // release helpers in that order. The case returns Boolean.TRUE whenever none of those
            // calls throws.
            case 0: {
                Holder holder = (Holder) this.target;
                holder.content = null;
                NodeUtils.unlink(holder);
                ListUtils.remove(holder);
                ResourceReleaser.release(holder);
                return Boolean.TRUE;
            }
            case 1:
                // Builds a new BaseInputConnection over the host's view on every call. The false
                // argument creates it as a simple editor rather than a full one.
                return new BaseInputConnection(((InputHost) this.target).view, false);
            case 2: {
                // The mask on second keeps a negative value from sign-extending into the high
                // half. With first = 1 and second = -1, second & 0xffffffffL is 0xFFFFFFFF and
                // packed becomes 0x00000001FFFFFFFF. Without the mask, the OR would set all 64
                // bits.
                IntPair intPair = (IntPair) this.target;
                // first in the high 32 bits, second in the low 32 bits
                long packed = (long) intPair.first << 32 | intPair.second & 0xffffffffL;
                // Both halves can be recovered from the packed long: first as packed >> 32 and
                // second as (int) packed.
                return new LongValue(packed);
            }
            // Same sequence as kind 0, applied to a ResourceHolder: clear content, then unlink,
            // remove and release, then return Boolean.TRUE.
            case 3: {
                ResourceHolder resourceHolder = (ResourceHolder) this.target;
                resourceHolder.content = null;
                NodeUtils.unlink(resourceHolder);
                ListUtils.remove(resourceHolder);
                ResourceReleaser.release(resourceHolder);
                return Boolean.TRUE;
            }
            case 4: {
                // Inflates with a null parent and attachToRoot false, so the root is not attached
                // to any parent. The binding built below holds this detached root.
                View view = ((TodayBiddingResultActivity) this.target).getLayoutInflater().inflate(R.layout.activity_today_bidding_result, null, false);
                // missingId is set to each ID just before its lookup, so when a lookup returns
                // null the chain ends with missingId naming the first absent view, and later views
                // are never looked up. For example, if check_view is found but confirm_textview is
                // not, missingId holds R.id.confirm_textview when the error is raised.
                int missingId = R.id.check_view;
                // check_view is taken as a plain View, so any view type with that ID satisfies it.
                // The later lookups are cast, and a wrong type throws ClassCastException instead
                // of reaching the missing-view report.
                View checkView = DpUtils.findView(R.id.check_view, view);
                if (checkView != null) {
                    missingId = R.id.confirm_textview;
                    TextView confirmTextView = (TextView) DpUtils.findView(R.id.confirm_textview, view);
                    if (confirmTextView != null) {
                        missingId = R.id.date_textview;
                        TextView dateTextView = (TextView) DpUtils.findView(R.id.date_textview, view);
                        if (dateTextView != null) {
                            missingId = R.id.fv_layout;
                            LinearLayout fvLayout = (LinearLayout) DpUtils.findView(R.id.fv_layout, view);
                            if (fvLayout != null) {
                                missingId = R.id.push_layout;
                                LinearLayout pushLayout = (LinearLayout) DpUtils.findView(R.id.push_layout, view);
                                if (pushLayout != null) {
                                    missingId = R.id.sub_title_textview;
                                    TextView subTitleTextView = (TextView) DpUtils.findView(R.id.sub_title_textview, view);
                                    if (subTitleTextView != null) {
                                        missingId = R.id.title_textview;
                                        TextView titleTextView = (TextView) DpUtils.findView(R.id.title_textview, view);
                                        if (titleTextView != null) {
                                            // Reached only when all seven child lookups succeed.
                                            // The root is cast to LinearLayout, so a layout with
                                            // another root type throws ClassCastException here.
                                            return new TodayBiddingResultBinding((LinearLayout) view, checkView, confirmTextView, dateTextView, fvLayout, pushLayout, subTitleTextView, titleTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the integer ID into its package:type/name form for the
                // message. The null return that follows is reached only if fail returns normally.
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 5: {
                // Same lookup pattern as kind 4, with two required views. If detail_webview is
                // present but top_left_imageview is not, the message names top_left_imageview.
                View view = ((TodayHelpActivity) this.target).getLayoutInflater().inflate(R.layout.activity_today_help, null, false);
                int missingId = R.id.detail_webview;
                WebView detailWebView = (WebView) DpUtils.findView(R.id.detail_webview, view);
                if (detailWebView != null) {
                    missingId = R.id.top_left_imageview;
                    ImageView topLeftImageView = (ImageView) DpUtils.findView(R.id.top_left_imageview, view);
                    if (topLeftImageView != null) {
                        // Root is cast to LinearLayout, and the WebView and image view are passed
                        // in the order they were found.
                        return new TodayHelpBinding((LinearLayout) view, detailWebView, topLeftImageView);
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 6: {
                // Checks nineteen views in a fixed order, from background_imageview to
                // view_count_title_textview. The first null stops the chain, so the error message
                // names only that one view even when several are missing.
                View view = ((TodayReportActivity) this.target).getLayoutInflater().inflate(R.layout.activity_today_report, null, false);
                int missingId = R.id.background_imageview;
                ImageView backgroundImageView = (ImageView) DpUtils.findView(R.id.background_imageview, view);
                if (backgroundImageView != null) {
                    missingId = R.id.bottom_layout;
                    FrameLayout bottomLayout = (FrameLayout) DpUtils.findView(R.id.bottom_layout, view);
                    if (bottomLayout != null) {
                        missingId = R.id.close_imageview;
                        ImageView closeImageView = (ImageView) DpUtils.findView(R.id.close_imageview, view);
                        if (closeImageView != null) {
                            missingId = R.id.first_line;
                            // first_line, and later second_line, are looked up as plain View, so
                            // only their presence is checked, not their type.
                            View firstLine = DpUtils.findView(R.id.first_line, view);
                            if (firstLine != null) {
                                missingId = R.id.label_imageview;
                                ImageView labelImageView = (ImageView) DpUtils.findView(R.id.label_imageview, view);
                                if (labelImageView != null) {
                                    missingId = R.id.like_count_textview;
                                    TextView likeCountTextView = (TextView) DpUtils.findView(R.id.like_count_textview, view);
                                    if (likeCountTextView != null) {
                                        missingId = R.id.like_count_title_textview;
                                        TextView likeCountTitleTextView = (TextView) DpUtils.findView(R.id.like_count_title_textview, view);
                                        if (likeCountTitleTextView != null) {
                                            missingId = R.id.main_cardview;
                                            // The cast requires the view with ID main_cardview to
                                            // be a CardView or a subclass. A different type throws
                                            // ClassCastException rather than reaching the
                                            // missing-view report.
                                            CardView mainCardView = (CardView) DpUtils.findView(R.id.main_cardview, view);
                                            if (mainCardView != null) {
                                                missingId = R.id.more_title_textview;
                                                TextView moreTitleTextView = (TextView) DpUtils.findView(R.id.more_title_textview, view);
                                                if (moreTitleTextView != null) {
                                                    missingId = R.id.next_textview;
                                                    TextView nextTextView = (TextView) DpUtils.findView(R.id.next_textview, view);
                                                    if (nextTextView != null) {
                                                        missingId = R.id.photo_imageview;
                                                        ImageView photoImageView = (ImageView) DpUtils.findView(R.id.photo_imageview, view);
                                                        if (photoImageView != null) {
                                                            missingId = R.id.rank_textview;
                                                            TextView rankTextView = (TextView) DpUtils.findView(R.id.rank_textview, view);
                                                            if (rankTextView != null) {
                                                                missingId = R.id.rank_title_textview;
                                                                TextView rankTitleTextView = (TextView) DpUtils.findView(R.id.rank_title_textview, view);
                                                                if (rankTitleTextView != null) {
                                                                    missingId = R.id.second_line;
                                                                    View secondLine = DpUtils.findView(R.id.second_line, view);
                                                                    if (secondLine != null) {
                                                                        missingId = R.id.sub_title_textview;
                                                                        TextView subTitleTextView = (TextView) DpUtils.findView(R.id.sub_title_textview, view);
                                                                        if (subTitleTextView != null) {
                                                                            missingId = R.id.title_textview;
                                                                            TextView titleTextView = (TextView) DpUtils.findView(R.id.title_textview, view);
                                                                            if (titleTextView != null) {
                                                                                missingId = R.id.top_bar_layout;
                                                                                FrameLayout topBarLayout = (FrameLayout) DpUtils.findView(R.id.top_bar_layout, view);
                                                                                if (topBarLayout != null) {
                                                                                    missingId = R.id.view_count_textview;
                                                                                    TextView viewCountTextView = (TextView) DpUtils.findView(R.id.view_count_textview, view);
                                                                                    if (viewCountTextView != null) {
                                                                                        missingId = R.id.view_count_title_textview;
                                                                                        TextView viewCountTitleTextView = (TextView) DpUtils.findView(R.id.view_count_title_textview, view);
                                                                                        if (viewCountTitleTextView != null) {
                                                                                            // Unlike the other activity layouts, this root is
                                                                                            // cast to FrameLayout. The constructor receives the
                                                                                            // views in the same order they were looked up.
                                                                                            return new TodayReportBinding((FrameLayout) view, backgroundImageView, bottomLayout, closeImageView, firstLine, labelImageView, likeCountTextView, likeCountTitleTextView, mainCardView, moreTitleTextView, nextTextView, photoImageView, rankTextView, rankTitleTextView, secondLine, subTitleTextView, titleTextView, topBarLayout, viewCountTextView, viewCountTitleTextView);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports whichever ID the last attempted lookup recorded; every ID after it in
                // the chain is left unchecked.
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 7:
                // Passes the provider itself to the static method on
                // UniversalRequestDataStoreProvider and returns that method's result unchanged.
                return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider) this.target);
            case 8: {
                // Requires three views: description_edittext is cast to EditText, the other two to
                // TextView and ImageView, and the root to LinearLayout.
                View view = ((UnsubscribeActivity) this.target).getLayoutInflater().inflate(R.layout.activity_unsubscribe, null, false);
                // If description_edittext is present but next_textview is not, the report names
                // next_textview, and top_left_imageview is never looked up.
                int missingId = R.id.description_edittext;
                EditText descriptionEditText = (EditText) DpUtils.findView(R.id.description_edittext, view);
                if (descriptionEditText != null) {
                    missingId = R.id.next_textview;
                    TextView nextTextView = (TextView) DpUtils.findView(R.id.next_textview, view);
                    if (nextTextView != null) {
                        missingId = R.id.top_left_imageview;
                        ImageView topLeftImageView = (ImageView) DpUtils.findView(R.id.top_left_imageview, view);
                        if (topLeftImageView != null) {
                            return new UnsubscribeBinding((LinearLayout) view, descriptionEditText, nextTextView, topLeftImageView);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 9: {
                // Checks twenty-two views in order, from age_textview to top_user_color.
                // bottom_user_color and top_user_color are taken as plain View, so only their
                // presence is checked.
                View view = ((UserPopularActivity) this.target).getLayoutInflater().inflate(R.layout.activity_user_popular, null, false);
                int missingId = R.id.age_textview;
                TextView ageTextView = (TextView) DpUtils.findView(R.id.age_textview, view);
                if (ageTextView != null) {
                    missingId = R.id.bottom_user_color;
                    View bottomUserColorView = DpUtils.findView(R.id.bottom_user_color, view);
                    if (bottomUserColorView != null) {
                        missingId = R.id.capture_layout;
                        LinearLayout captureLayout = (LinearLayout) DpUtils.findView(R.id.capture_layout, view);
                        if (captureLayout != null) {
                            missingId = R.id.empty_layout;
                            FrameLayout emptyLayout = (FrameLayout) DpUtils.findView(R.id.empty_layout, view);
                            if (emptyLayout != null) {
                                missingId = R.id.flag_imageview;
                                ImageView flagImageView = (ImageView) DpUtils.findView(R.id.flag_imageview, view);
                                if (flagImageView != null) {
                                    // The numbered country, flag and layout IDs are checked in
                                    // order 1, 2, 3 within each group, and the groups run country,
                                    // flag, layout. So a missing most_flag2 is reported even when
                                    // most_layout1 is also absent.
                                    missingId = R.id.most_country1;
                                    TextView mostCountry1TextView = (TextView) DpUtils.findView(R.id.most_country1, view);
                                    if (mostCountry1TextView != null) {
                                        missingId = R.id.most_country2;
                                        TextView mostCountry2TextView = (TextView) DpUtils.findView(R.id.most_country2, view);
                                        if (mostCountry2TextView != null) {
                                            missingId = R.id.most_country3;
                                            TextView mostCountry3TextView = (TextView) DpUtils.findView(R.id.most_country3, view);
                                            if (mostCountry3TextView != null) {
                                                missingId = R.id.most_flag1;
                                                ImageView mostFlag1ImageView = (ImageView) DpUtils.findView(R.id.most_flag1, view);
                                                if (mostFlag1ImageView != null) {
                                                    missingId = R.id.most_flag2;
                                                    ImageView mostFlag2ImageView = (ImageView) DpUtils.findView(R.id.most_flag2, view);
                                                    if (mostFlag2ImageView != null) {
                                                        missingId = R.id.most_flag3;
                                                        ImageView mostFlag3ImageView = (ImageView) DpUtils.findView(R.id.most_flag3, view);
                                                        if (mostFlag3ImageView != null) {
                                                            missingId = R.id.most_layout1;
                                                            LinearLayout mostLayout1 = (LinearLayout) DpUtils.findView(R.id.most_layout1, view);
                                                            if (mostLayout1 != null) {
                                                                missingId = R.id.most_layout2;
                                                                LinearLayout mostLayout2 = (LinearLayout) DpUtils.findView(R.id.most_layout2, view);
                                                                if (mostLayout2 != null) {
                                                                    missingId = R.id.most_layout3;
                                                                    LinearLayout mostLayout3 = (LinearLayout) DpUtils.findView(R.id.most_layout3, view);
                                                                    if (mostLayout3 != null) {
                                                                        missingId = R.id.most_main_layout;
                                                                        LinearLayout mostMainLayout = (LinearLayout) DpUtils.findView(R.id.most_main_layout, view);
                                                                        if (mostMainLayout != null) {
                                                                            missingId = R.id.most_subtitle_textview;
                                                                            TextView mostSubtitleTextView = (TextView) DpUtils.findView(R.id.most_subtitle_textview, view);
                                                                            if (mostSubtitleTextView != null) {
                                                                                missingId = R.id.most_title_textview;
                                                                                TextView mostTitleTextView = (TextView) DpUtils.findView(R.id.most_title_textview, view);
                                                                                if (mostTitleTextView != null) {
                                                                                    missingId = R.id.name_textview;
                                                                                    TextView nameTextView = (TextView) DpUtils.findView(R.id.name_textview, view);
                                                                                    if (nameTextView != null) {
                                                                                        missingId = R.id.next_textview;
                                                                                        TextView nextTextView = (TextView) DpUtils.findView(R.id.next_textview, view);
                                                                                        if (nextTextView != null) {
                                                                                            missingId = R.id.photo_imageview;
                                                                                            ImageView photoImageView = (ImageView) DpUtils.findView(R.id.photo_imageview, view);
                                                                                            if (photoImageView != null) {
                                                                                                missingId = R.id.top_left_imageview;
                                                                                                ImageView topLeftImageView = (ImageView) DpUtils.findView(R.id.top_left_imageview, view);
                                                                                                if (topLeftImageView != null) {
                                                                                                    missingId = R.id.top_user_color;
                                                                                                    View topUserColorView = DpUtils.findView(R.id.top_user_color, view);
                                                                                                    if (topUserColorView != null) {
                                                                                                        // Reached only when all twenty-two lookups succeed.
                                                                                                        // The root must be a LinearLayout or the cast
                                                                                                        // throws.
                                                                                                        return new UserPopularBinding((LinearLayout) view, ageTextView, bottomUserColorView, captureLayout, emptyLayout, flagImageView, mostCountry1TextView, mostCountry2TextView, mostCountry3TextView, mostFlag1ImageView, mostFlag2ImageView, mostFlag3ImageView, mostLayout1, mostLayout2, mostLayout3, mostMainLayout, mostSubtitleTextView, mostTitleTextView, nameTextView, nextTextView, photoImageView, topLeftImageView, topUserColorView);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 10: {
                // Writes Unit.INSTANCE into invalidateTick and returns that same instance. The
                // value written is identical on every call, and the cast requires invalidateTick
                // to hold a SettableState.
                PainterWrapper painterWrapper = (PainterWrapper) this.target;
                Unit unit = Unit.INSTANCE;
                ((SettableState) painterWrapper.invalidateTick).setValue(unit);
                return unit;
            }
            case 11: {
                SemanticVersion semanticVersion = (SemanticVersion) this.target;
                // Builds major·2^64 + minor·2^32 + patch. major is shifted left 32, minor is ORed
                // in, and the whole is shifted 32 again before patch is ORed in. For 1.2.3 that
                // gives 18446744073709551616 + 8589934592 + 3 = 18446744082299486211. BigInteger
                // is needed because major lands above bit 63. For non-negative parts below 2^32,
                // comparing the results orders versions by major, then minor, then patch.
                return BigInteger.valueOf(semanticVersion.major).shiftLeft(32).or(BigInteger.valueOf(semanticVersion.minor)).shiftLeft(32).or(BigInteger.valueOf(semanticVersion.patch));
            }
            case 12: {
                ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                // Without a registry, the case returns a new entry that is stored nowhere, so
                // repeated calls give different objects. With a registry, the entry is kept under
                // the key; the key must be a String or its cast throws.
                EntryRegistry registry = (EntryRegistry) executorHolder.store;
                RegistryEntry entry;
                if (registry != null) {
                    String key = (String) executorHolder.key;
                    LinkedHashMap entries = registry.entries;
                    // Get-or-create: the first call for a key stores a new RegistryEntry, and
                    // later calls with the same key return that stored entry. New keys are
                    // appended in the LinkedHashMap's insertion order.
                    Object existing = entries.get(key);
                    if (existing == null) {
                        existing = new RegistryEntry();
                        entries.put(key, existing);
                    }
                    entry = (RegistryEntry) existing;
                } else {
                    entry = new RegistryEntry();
                }
                return entry;
            }
            case 13: {
                // requireParentFragment throws IllegalStateException when this fragment is not a
                // child of another fragment. This case must therefore run only while the fragment
                // sits under a parent fragment.
                Fragment fragment = ((SettingCandidateFragment) this.target).requireParentFragment();
                return fragment;
            }
            case 14: {
                // Same as kind 13, for SettingMbtiFragment. The parent is looked up afresh on each
                // call, not cached.
                Fragment fragment = ((SettingMbtiFragment) this.target).requireParentFragment();
                return fragment;
            }
            case 15: {
                // Same missing-view pattern, but inflated through the dialog's layout inflater. It
                // requires seven views: close_view is taken as a plain View, and the six language
                // text views are checked english 1 to 3 before first 1 to 3.
                View view = ((VoiceBloomDialog) this.target).getLayoutInflater().inflate(R.layout.dialog_voice_bloom_question_card, null, false);
                int missingId = R.id.close_view;
                View closeView = DpUtils.findView(R.id.close_view, view);
                if (closeView != null) {
                    missingId = R.id.english_language_1_textview;
                    TextView english1TextView = (TextView) DpUtils.findView(R.id.english_language_1_textview, view);
                    if (english1TextView != null) {
                        missingId = R.id.english_language_2_textview;
                        TextView english2TextView = (TextView) DpUtils.findView(R.id.english_language_2_textview, view);
                        if (english2TextView != null) {
                            missingId = R.id.english_language_3_textview;
                            TextView english3TextView = (TextView) DpUtils.findView(R.id.english_language_3_textview, view);
                            if (english3TextView != null) {
                                missingId = R.id.first_language_1_textview;
                                TextView first1TextView = (TextView) DpUtils.findView(R.id.first_language_1_textview, view);
                                if (first1TextView != null) {
                                    missingId = R.id.first_language_2_textview;
                                    TextView first2TextView = (TextView) DpUtils.findView(R.id.first_language_2_textview, view);
                                    if (first2TextView != null) {
                                        missingId = R.id.first_language_3_textview;
                                        TextView first3TextView = (TextView) DpUtils.findView(R.id.first_language_3_textview, view);
                                        if (first3TextView != null) {
                                            // Root is cast to LinearLayout. The text views are
                                            // passed in the order english 1, 2, 3, then first 1,
                                            // 2, 3.
                                            return new DialogVoiceBloomQuestionCardBinding((LinearLayout) view, closeView, english1TextView, english2TextView, english3TextView, first1TextView, first2TextView, first3TextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            default:
                // Every kind outside 0 through 15 lands here. The target is cast to OfferwallEvent
                // and passed to WebViewAdPlayer's static method, whose result is returned
                // unchanged.
                return WebViewAdPlayer.e((OfferwallEvent) this.target);
        }
    }
}
