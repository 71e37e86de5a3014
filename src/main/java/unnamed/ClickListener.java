/*
 * Routes every click to one of many unrelated handlers, chosen by a byte action code fixed when
 * the listener is built, with a payload object that each case casts to the type it needs. The
 * handlers cover navigate-up with rebuilding of a deep-link task stack, closing screens directly
 * or through the back dispatcher, password masking, profile colour, photo and voice edits,
 * tooltips and dialogs, and media-control menus that change track selection on the player. The
 * listener keeps no state of its own: `actionId` and `payload` are final. Each click reads and
 * changes only state held by the payload or by the clicked view's tag.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel;

import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.NoticeActivity;
import com.quaranex.meeff.activity.PendingDeviceManagerActivity;
import com.quaranex.meeff.activity.PhoneAuthWebActivity;
import com.quaranex.meeff.activity.PhotoGridViewHolder;
import com.quaranex.meeff.activity.PhotoSlotsViewHolder;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditAdapter;
import com.quaranex.meeff.activity.ProfileEditPair;
import com.quaranex.meeff.activity.RestoreChatRoomActivity;
import com.quaranex.meeff.activity.RubyExpirationActivity;
import com.quaranex.meeff.activity.RubyQuestActivity;
import com.quaranex.meeff.activity.RubyRechargeActivity;
import com.quaranex.meeff.activity.TodayHelpActivity;
import com.quaranex.meeff.activity.VoiceViewHolder;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ChatRoom;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

/**
 * One instance serves one action. The payload's runtime type must match the cast in the case
 * chosen by `actionId`, otherwise a click throws ClassCastException.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in `onClick`. Every value from 0 to 28 has its own case, and any
     * other value falls to the default translation-tips dialog.
     */
    public final byte actionId;
    /**
     * Object the chosen case acts on, such as an activity, a view holder, an adapter or a dialog.
     * It is cast inside the case, never checked beforehand.
     */
    public final Object payload;

    /**
     * Always selects action 0, the navigate-up handler, with `navCtrl` as the payload. Only
     * `navCtrl` is kept.
     */
    public ClickListener(NavControllerHolder navCtrl, MultiTypeHolder host) {
        this.actionId = (byte) 0;
        this.payload = navCtrl;
    }

    /**
     * General constructor. The caller must pair each action code with a payload of the type that
     * case expects.
     */
    public ClickListener(Object payload, byte actionId) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        // Each case returns straight after its work, so no case falls through into the next one.
        switch (actionId) {
            case 0: {
                // Navigate up; when opened from a deep link, relaunch the task with the parent stack
                NavControllerHolder navController = (NavControllerHolder) payload;
                BundleAction backstackHelper = navController.backStack;
                backstackHelper.getCurrentDestination();
                Activity activity = navController.activity;
                // With any count other than 1 there is a back stack to pop, so a plain back
                // navigation is enough. The deep-link and parent-graph logic below runs only when
                // a single destination is left.
                int destinationCount = navController.countDestinations();
                if (destinationCount != 1) {
                    navController.navigateBack();
                    return;
                }
                Intent intent = activity != null ? activity.getIntent() : null;
                BaseBundle extrasBundle = intent != null ? intent.getExtras() : null;
                // The parent-graph walk runs when the launch intent carries no deep-link id array,
                // or when the controller reports that the intent does not match a deep link.
                // Otherwise control falls to the deep-link branch further down.
                if ((extrasBundle != null ? extrasBundle
                        .getIntArray("android-support-nav:controller:deepLinkIds") : null) == null
                        || !navController.matchesDeepLink(intent)) {
                    Destination destination = backstackHelper.getCurrentDestination();
                    int currentId = destination.info.id;
                    // Climbs from the current destination through its parent graphs until it finds
                    // a graph whose start destination is not the id just left. For example,
                    // current id 7 in graph 3 whose start is 7 sets `currentId` to 3. If graph 1
                    // above that starts at 2, which differs from 3, the task is relaunched at
                    // destination 1. Reaching a null parent returns without navigating.
                    while (true) {
                        DestinationGraph parent = destination.parent;
                        destination = parent;
                        if (destination == null) {
                            return;
                        }
                        DestinationInfo parentInfo = destination.info;
                        if (parent.start.destinationId != currentId) {
                            // An empty Bundle, since no pairs are passed. It is filled only when
                            // the launch intent has a data URI.
                            Bundle deepLinkExtras = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            // Only an intent with a data URI gets its original intent and any
                            // matched deep-link arguments copied into the extras handed to the
                            // relaunched task.
                            if (activity != null && activity.getIntent() != null
                                    && activity.getIntent().getData() != null) {
                                Intent originalIntent = activity.getIntent();
                                deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                        originalIntent);
                                DestinationGraph graph = backstackHelper.getGraph();
                                Intent currentIntent = activity.getIntent();
                                DeepLinkMatch match = graph.matchDeepLink(new DataTriple(currentIntent.getData(),
                                        currentIntent.getAction(), currentIntent.getType(), (byte) 18), graph);
                                // Arguments are merged only when the graph matched the intent's
                                // data, action and type and that match carried arguments. A match
                                // with no arguments adds nothing.
                                if ((match != null ? match.arguments : null) != null) {
                                    Bundle matchedArgs = match.destination.buildArguments(match.arguments);
                                    if (matchedArgs != null) {
                                        deepLinkExtras.putAll(matchedArgs);
                                    }
                                }
                            }
                            DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(navController);
                            int parentId = parentInfo.id;
                            ArrayList destinations = (ArrayList) builder.destinations;
                            // The builder's destination list is reset to a single entry, the
                            // parent found above, with no arguments. The new task therefore opens
                            // at that parent.
                            destinations.clear();
                            destinations.add(new DestinationEntry(parentId, null));
                            // Called after the destination list changes, in the same way as after
                            // each entry added in the deep-link loop below.
                            builder.fillInIntent();
                            ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras",
                                    deepLinkExtras);
                            // Starts the rebuilt task stack, then finishes this activity so the
                            // new stack replaces it.
                            builder.createTaskStack().startActivities();
                            if (activity != null) {
                                activity.finish();
                            }
                            return;
                        }
                        currentId = parentInfo.id;
                    }
                }
                // Reached only when the launch intent has deep-link ids and matches a deep link.
                // Nothing happens unless the controller has marked the deep link as handled.
                if (navController.deepLinkHandled) {
                    Intent launchIntent = activity.getIntent();
                    Bundle extras = launchIntent.getExtras();
                    int[] deepLinkIds = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                    // The id array is copied into a mutable list so the last id can be removed and
                    // the rest replayed.
                    ArrayList deepLinkIdList = new ArrayList<>(deepLinkIds.length);
                    for (int id : deepLinkIds) {
                        deepLinkIdList.add(Integer.valueOf(id));
                    }
                    ArrayList parcelableArrayList = extras
                            .getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    // At least two ids are needed, so at least one remains after the leaf is
                    // removed. For example, ids [1, 4, 9] make 9 the leaf and rebuild [1, 4]. A
                    // single id does nothing.
                    if (deepLinkIdList.size() >= 2) {
                        int leafDestinationId = ((Number) deepLinkIdList.remove(deepLinkIdList.size() - 1)).intValue();
                        if (parcelableArrayList != null) {
                            // The last argument bundle is dropped together with the last id. This
                            // keeps the argument list aligned index for index with the remaining
                            // ids read in the loop below.
                            Bundle leafArgs = (Bundle) parcelableArrayList.remove(parcelableArrayList.size() - 1);
                        }
                        Destination foundDestination = BundleAction.findDestination(leafDestinationId,
                                backstackHelper.getSearchRoot(), null, false);
                        // When the leaf id names a graph, the id compared below is replaced by
                        // that of the last destination in the sequence generated from the graph.
                        if (foundDestination instanceof DestinationGraph) {
                            int defaultId = DestinationGraph.DEFAULT_ID;
                            DestinationGraph graph = (DestinationGraph) foundDestination;
                            leafDestinationId = ((Destination) SequenceUtils.last(
                                    Sequences.generate(new SelectorFunction((byte) 19), graph))).info.id;
                        }
                        Destination current = backstackHelper.getCurrentDestination();
                        // The stack is rebuilt only if the leaf is the destination now on screen.
                        // Otherwise the click does nothing.
                        if (current != null && leafDestinationId == current.info.id) {
                            DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(navController);
                            Bundle deepLinkExtras = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent", launchIntent);
                            // The original deep-link extras are merged after the launch intent is
                            // stored, so an entry with the same key in the original extras wins.
                            Bundle originalExtras = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (originalExtras != null) {
                                deepLinkExtras.putAll(originalExtras);
                            }
                            ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras",
                                    deepLinkExtras);
                            int size = deepLinkIdList.size();
                            int position = 0;
                            int index = 0;
                            // `position` walks the id list and `index` picks the matching argument
                            // bundle. Both advance together, so id k is paired with bundle k, or
                            // with null when there is no argument list.
                            while (position < size) {
                                Object item = deepLinkIdList.get(position);
                                position++;
                                int nextIndex = index + 1;
                                // `index` can go negative only on int overflow. The helper is
                                // invoked then, and this iteration never adds an entry.
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                int destinationId = ((Number) item).intValue();
                                Bundle args = parcelableArrayList != null
                                        ? (Bundle) parcelableArrayList.get(index) : null;
                                ((ArrayList) builder.destinations).add(new DestinationEntry(destinationId, args));
                                builder.fillInIntent();
                                index = nextIndex;
                            }
                            builder.createTaskStack().startActivities();
                            // `activity` is not null-checked here, unlike in the parent-graph
                            // branch. This branch has already read its intent at the start.
                            activity.finish();
                        }
                    }
                }
                return;

            }
            case 1: {
                Activity noticeActivity = (NoticeActivity) payload;
                int stable = NoticeActivity.STABLE;
                noticeActivity.finish();
                return;
            }
            case 2: {
                // Toggle password masking while keeping the cursor position
                PasswordVisibilityToggle toggle = (PasswordVisibilityToggle) payload;
                TextView textField = toggle.textField;
                if (textField != null) {
                    // The cursor end is read before the transformation method changes so it can be
                    // restored afterwards. A value of -1, meaning no selection, skips the restore.
                    int selectionEnd = textField.getSelectionEnd();
                    TextView current = toggle.textField;
                    // A field counts as masked only when its current transformation is a password
                    // transformation. Any other transformation, or none, is treated as visible, so
                    // the click masks it.
                    boolean masked = current != null
                            && current.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView target = toggle.textField;
                    if (masked) {
                        target.setTransformationMethod(null);
                    } else {
                        target.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggle.textField.setSelection(selectionEnd);
                    }
                    toggle.updateState();
                }
                return;
            }
            case 3: {
                PendingDeviceManagerActivity pendingActivity = (PendingDeviceManagerActivity) payload;
                int stable = PendingDeviceManagerActivity.STABLE;
                pendingActivity.finish();
                return;

            }
            case 4: {
                ComponentActivity authActivity = (PhoneAuthWebActivity) payload;
                int stable = PhoneAuthWebActivity.STABLE;
                // The back dispatcher runs any enabled back callbacks, and falls back to the
                // activity's default back handling if there are none, rather than finishing the
                // activity outright.
                OnBackPressedDispatcher dispatcher = authActivity.getOnBackPressedDispatcher();
                dispatcher.onBackPressed();
                return;
            }

            case 12: {

                RestoreChatRoomActivity restoreActivity = (RestoreChatRoomActivity) payload;
                int stable = RestoreChatRoomActivity.STABLE;
                restoreActivity.finish();
                return;


            }

            case 14: {
                RubyExpirationActivity rubyActivity = (RubyExpirationActivity) payload;
                int stable = RubyExpirationActivity.STABLE;
                rubyActivity.finish();
                return;


            }

            case 15: {
                ((ExpiringRubyViewModel) ((MultiTypeListAdapter) payload).owner).load(false);
                return;

            }

            // Show the expiration info tooltip below the anchor view
            case 16 : {
                MultiSectionViewHolder vh = (MultiSectionViewHolder) payload;
                ViewPairBinding item = (ViewPairBinding) vh.binding;
                RubyExpirationActivity activity = (RubyExpirationActivity) ((MultiTypeListAdapter) vh.owner).activity;
                LayoutInflater from = LayoutInflater.from(activity);
                View tooltip = from.inflate (R.layout.item_ruby_expiration_info_tooltip, null, false);
                // Returns null when the inflated layout lacks the required child. That case is
                // reported instead of showing a popup.
                LinearLayout topLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.top_layout, tooltip);
                if (topLayout != null) {
                    LinearLayout root = (LinearLayout) tooltip;
                    View anchor = item.anchorView;
                    // A left padding equal to the anchor's x offset lines the tooltip content up
                    // under the anchor. The int cast truncates, so x = 120.6 gives 120 px.
                    topLayout.setPadding(
                            (int) anchor.getX(), 0, 0, 0);

                    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The popup is built
                    // non-focusable, then made focusable before it is shown.
                    PopupWindow window = new PopupWindow(root, -1, -2, false);
                    // With a background set, outside touches enabled and focus on, a tap outside
                    // the popup dismisses it.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setOutsideTouchable(true);
                    window.setFocusable(true);
                    window.setElevation(10);
                    window.showAsDropDown(anchor);
                } else {
                    String missingId1 = tooltip.getResources().getResourceName(R.id.top_layout);
                    String missingMessage1 = "Missing required view with ID: ".concat(missingId1);
                    ErrorReporter3.report(missingMessage1);

                }
                return;

            }

            case 17: {
                RubyQuestActivity questActivity = (RubyQuestActivity) payload;
                int stable = RubyQuestActivity.STABLE;
                questActivity.finish();
                return;


            }

            case 5: {
                AdItemBinding binding = (AdItemBinding) ((ProfileCardViewHolder) payload).binding;
                ((LinearLayout) binding.clickTarget).performClick();
                return;


            }

            case 6: {
                PhotoGridViewHolder colorVh = (PhotoGridViewHolder) payload;
                // Throws NullPointerException for a null view before the try block, so this
                // failure is not caught.
                view.getClass();
                ProfileEditAdapter host = colorVh.editor;
                try {
                    Object tag = view.getTag();
                    // Inside the try, a null tag, a non-numeric tag or an index outside
                    // `colorHexes` is caught and printed. The click then changes nothing.
                    tag.getClass();
                    int index = Integer.parseInt((String) tag);
                    // The tag holds the colour's index as decimal text. For example, tag "2"
                    // selects `colorHexes[2]`, and the adapter's listener is then told the colour
                    // changed.
                    host.user.setColor(host.activity.colorHexes[index]);
                    host.listener.onProfileChanged(
                            ProfileEditActivity.ViewType.VIEW_TYPE_COLOR, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            }

            case 7: {
                // Delete the photo at the clicked position
                PhotoSlotsViewHolder vh = (PhotoSlotsViewHolder) payload;
                view.getClass();
                ProfileEditAdapter host = vh.editor;
                Object tag = view.getTag();
                tag.getClass();
                // Unlike the colour handler, this parse is not guarded. A non-numeric tag throws
                // NumberFormatException out of the click.
                int index = Integer.parseInt((String) tag);
                // Out-of-range tags are ignored. For example, with 3 photos, tag "3" removes
                // nothing and sends no change event.
                if (index >= 0 && index < vh.photoUrls.size()) {
                    // The holder's own list is changed in place and then passed to the user, so
                    // both refer to the result.
                    vh.photoUrls.remove(index);
                    host.user.setPhotoUrls(vh.photoUrls);
                    host.listener.onProfileChanged(
                            ProfileEditActivity.ViewType.VIEW_TYPE_PHOTO, null);
                }
                return;

            }

            case 8: {
                // Open the voice recorder, requesting the microphone permission first if needed
                VoiceViewHolder vh = (VoiceViewHolder) payload;
                view.getClass();
                ProfileEditAdapter host = vh.editor;
                ProfileEditActivity ctx = host.hostActivity;
                ProfileEditActivity owner = host.activity;

                // Zero is the platform's granted value. Without the permission the request is sent
                // with the activity's request code and the recorder is not opened on this click.
                if (PermissionCompat.checkSelfPermission(ctx, "android.permission.RECORD_AUDIO") != 0) {
                    PermissionRequester.requestPermissions(ctx, new String[]{"android.permission.RECORD_AUDIO"}, owner.audioPermissionRequestCode);

                } else {
                    new VoiceEditDialog(ctx, new ProfileEditPair(host, owner)).show();
                }
                return;

            }

            case 11: {
                // Log the purpose detail skip, then dismiss
                RenewalDialog3 dialog = (RenewalDialog3) payload;
                Bundle params = new Bundle();
                // The account type comes from the application's auth handler and is recorded in
                // the event's parameters before the dialog closes.
                params.putString("account", GlobalApplication.instance.authHandler.getRegisteringType());
                dialog.activity.logEvent(params, "signup_purpose_detail_skip");
                dialog.dismiss();
                return;

            }
            case 9: {
                ((DialogHost) payload).dismiss();
                return;

            }
            case 10: {
                // Mark only the option whose tag matches the clicked one as active
                SelectableOptionsHolder holder = (SelectableOptionsHolder) payload;
                Object tag = view.getTag();
                // The clicked tag must be a String. A null tag throws NullPointerException at the
                // comparison below, while an option with a null tag simply ends up inactive.
                String selectedTag = (String) tag;
                ArrayList optionViews = holder.optionViews;
                int size = optionViews.size();
                for (int index = 0; index < size; index++) {
                    View option = (TextView) optionViews.get(index);
                    Object optionTag = option.getTag();
                    // Every option is set, not just the clicked one, so any option left active
                    // before the click is cleared.
                    option.setActivated(selectedTag.equals((String) optionTag));
                }
                return;
            }
            case 13: {
                // Only a view tagged with a chat room opens the sale dialog. Any other tag, or
                // none, makes the click do nothing.
                boolean isChatRoom = view.getTag() instanceof ChatRoom;
                ChatRoom chatRoom = isChatRoom ? (ChatRoom) view.getTag() : null;
                if (chatRoom != null) {
                    AlertTextVisibilityListener alertTextVisibilityListener = (AlertTextVisibilityListener) payload;
                    RestoreChatRoomActivity restoreChatRoomActivity = (RestoreChatRoomActivity) alertTextVisibilityListener.owner.activity;
                    if (restoreChatRoomActivity != null) {
                        // The listener passed to the dialog is bound to this activity and the
                        // clicked chat room.
                        RenewalReentryCampaignBroadcastListener renewalReentryCampaignBroadcastListener = new RenewalReentryCampaignBroadcastListener(restoreChatRoomActivity, chatRoom, (byte) 13);
                        RenewalSaleDialog renewalSaleDialog = new RenewalSaleDialog(restoreChatRoomActivity, false, renewalReentryCampaignBroadcastListener);
                        renewalSaleDialog.show();
                    }
                }
                return;
            }
            case 18: {
                ComponentActivity rubyActivity = (RubyRechargeActivity) payload;
                OnBackPressedDispatcher dispatcher = rubyActivity.getOnBackPressedDispatcher();
                dispatcher.onBackPressed();
                return;

            }
            case 19: {
                SoundImageView soundView = (SoundImageView) payload;
                // The work is handed to the payload's static helper together with the clicked
                // view.
                SoundImageView.d(soundView, view);
                return;

            }
            case 22: {
                // Flip the toggle state and update both buttons' icon and description
                PopupHost controlView = (PopupHost) payload;
                // Both icon and description pairs are read before the state flips. After the flip,
                // true shows the "off" pair and false the "on" pair on each button that exists.
                String stateOnDescription = controlView.onDescription;
                Drawable stateOnDrawable = controlView.onDrawable;
                String stateOffDescription = controlView.offDescription;
                Drawable stateOffDrawable = controlView.offDrawable;
                // Nothing changes, not even the stored state, unless a toggle listener is set.
                if (controlView.toggleListener != null) {
                    controlView.toggled = !controlView.toggled;
                    ImageView fullScreenButton = controlView.fullScreenButton;
                    if (fullScreenButton != null) {
                        if (controlView.toggled) {
                            fullScreenButton.setImageDrawable(stateOffDrawable);
                            fullScreenButton.setContentDescription(stateOffDescription);
                        } else {
                            fullScreenButton.setImageDrawable(stateOnDrawable);
                            fullScreenButton.setContentDescription(stateOnDescription);
                        }
                    }
                    ImageView smallFullScreenButton = controlView.minimalFullScreenButton;
                    if (smallFullScreenButton != null) {
                        if (controlView.toggled) {
                            smallFullScreenButton.setImageDrawable(stateOffDrawable);
                            smallFullScreenButton.setContentDescription(stateOffDescription);
                        } else {
                            smallFullScreenButton.setImageDrawable(stateOnDrawable);
                            smallFullScreenButton.setContentDescription(stateOnDescription);
                        }
                    }

                }
                return;

            }
            case 21: {
                StyleCpt styleCpt = (StyleCpt) payload;
                StyleCpt.u(styleCpt, view);
                return;

            }
            case 24: {
                // Settings menu row: open the sub-menu for the first two rows, otherwise close
                TrackViewHolder vh = (TrackViewHolder) payload;
                PopupHost controlView = vh.controlView;
                // Row 0 opens the speed menu and row 1 the track menu from the settings button.
                // Any other row, including the -1 returned for an unbound holder, only closes the
                // settings window.
                int position = vh.getAdapterPosition();
                float[] playbackSpeeds = PopupHost.PLAYBACK_SPEEDS;
                View settingsButton = controlView.settingsButton;
                if (position == 0) {
                    ChatAdapter speedAdapter = controlView.playbackSpeedAdapter;
                    // Throws NullPointerException here if the settings button is missing, before
                    // the window is shown.
                    settingsButton.getClass();
                    controlView.showSettingsWindow(speedAdapter, settingsButton);

                } else if (position == 1) {
                    TrackSelectionAdapter adapter = controlView.trackAdapter;
                    settingsButton.getClass();
                    controlView.showSettingsWindow(adapter, settingsButton);

                } else {
                    controlView.settingsWindow.dismiss();
                }

                return;


            }

            case 26: {
                SlidingPanelLayout controller = (SlidingPanelLayout) payload;
                // The hide timer is reset on every click, so the controls stay visible while
                // overflow buttons are used. An id that is neither overflow button only resets the
                // timer.
                controller.resetHideTimer();
                if (view.getId() == R.id.exo_overflow_show) {
                    Animator animator = controller.overflowShowAnimator;
                    animator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    Animator animator = controller.overflowHideAnimator;
                    animator.start();
                }
                return;

            }

            case 28: {
                ComponentActivity helpActivity = (TodayHelpActivity) payload;
                int stable = TodayHelpActivity.STABLE;
                OnBackPressedDispatcher dispatcher = helpActivity.getOnBackPressedDispatcher();
                dispatcher.onBackPressed();
                return;
            }
            case 23: {
                // Switch the track selection back to automatic
                TrackSelectionAdapter trackSelectionAdapter = (TrackSelectionAdapter) payload;
                PopupHost controlView = trackSelectionAdapter.controlView;
                // The selection changes only when a player is attached and reports command 29 as
                // available. Otherwise the click does nothing and the settings window stays open.
                if (controlView.player != null) {
                    PlayerController playerController = (PlayerController) controlView.player;
                    if (playerController.isCommandAvailable(29)) {

                        PlayerController player = (PlayerController) controlView.player;
                        TrackParameters existingParameters = player.getTrackParameters();
                        PlayerController player2 = (PlayerController) controlView.player;
                        int sdkVersion = DeviceInfo2.sdkVersion;
                        existingParameters.getClass();
                        // The builder starts from a copy of the player's current parameters, so
                        // only the settings changed below differ.
                        TrackParametersBuilder trackSelectionParameters = new TrackParametersBuilder(
                                existingParameters);
                        // Overrides for track type 1 are cleared and type 1 is enabled again. The
                        // parameters built from this are then set on the player.
                        trackSelectionParameters.clearOverridesOfType(1);
                        trackSelectionParameters.enableTrackType(1);
                        player2.setTrackParameters(
                                new TrackParameters(
                                        trackSelectionParameters));
                        MultiTypeAdapter2 multiTypeAdapter2 = controlView.settingsAdapter;
                        String autoModeName = controlView.getResources().getString(R.string.exo_track_selection_auto);
                        ((String[]) multiTypeAdapter2.subtitles)[1] = autoModeName;
                        controlView.settingsWindow.dismiss();
                        return;

                    }
                }
                return;

            }
            case 25: {
                TrackSelectionAdapter trackSelectionAdapter = (TrackSelectionAdapter) payload;
                PopupHost controlView = trackSelectionAdapter.controlView;
                // The same guard as the auto-selection case applies: without a player or command
                // 29 nothing changes and the window stays open.
                if (controlView.player != null) {
                    PlayerController playerController = (PlayerController) controlView.player;
                    if (playerController.isCommandAvailable(29)) {
                        PlayerController player = (PlayerController) controlView.player;
                        TrackParameters existingParameters = player.getTrackParameters();
                        PlayerController player2 = (PlayerController) controlView.player;
                        existingParameters.getClass();
                        TrackParametersBuilder trackSelectionParameters = new TrackParametersBuilder(
                                existingParameters);
                        // Clears overrides for track type 3 and sets the preferred flags to -3 on
                        // the copied parameters before they are applied to the player.
                        trackSelectionParameters.clearOverridesOfType(3);
                        trackSelectionParameters.preferredFlags = -3;
                        player2.setTrackParameters(
                                new TrackParameters(
                                        trackSelectionParameters));
                        controlView.settingsWindow.dismiss();
                    }
                }
                return;
            }
            case 20: {
                ProfileDialog profileDialog = (ProfileDialog) payload;
                OnBackPressedDispatcher dispatcher = profileDialog.getOnBackPressedDispatcher();
                dispatcher.onBackPressed();
                return;

            }

            case 27: {
                ((AOSplashViewModel) ((SplashFragment) payload).viewModelLazy.getValue()).dismiss(0L);
                return;

            }
            // Handles any `actionId` not listed above, for example 29 or a negative value.
            default: {
                // Show the user translation tips dialog
                ProfileCardViewHolder vh = (ProfileCardViewHolder) payload;
                VoiceSession activity = (VoiceSession) vh.host;
                Activity activity2 = activity.activity;
                LayoutInflater inflater = activity2.getLayoutInflater();
                View guideView = inflater.inflate(R.layout.dialog_user_trans_tips, null, false);
                View confirmTextView = (TextView) ViewFinder.findChildViewById(R.id.confirm_textview, guideView);
                // Without the confirm view the failure is reported and no dialog is built.
                if (confirmTextView != null) {
                    LinearLayout guideLayout = (LinearLayout) guideView;
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity2);
                    Dialog2 instance = StringHelper.createViewWrapper(builder, guideLayout, builder);
                    // The confirm button gets a listener bound to the new dialog instance, so
                    // pressing it closes this dialog.
                    confirmTextView.setOnClickListener(new DismissClickListener(instance, (byte) 24));
                    Window window = instance.getWindow();
                    if (window != null) {
                        // The window may be null, so the transparent background is applied only
                        // when one exists. It lets the inflated layout's own shape show through.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    instance.show();
                } else {
                    String missingId2 = guideView.getResources().getResourceName(R.id.confirm_textview);
                    String missingMessage2 = "Missing required view with ID: ".concat(missingId2);
                    ErrorReporter3.report(missingMessage2);
                }
                return;

            }
        }
    }
}
