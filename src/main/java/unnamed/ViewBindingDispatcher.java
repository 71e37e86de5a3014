/*
 * Runs one of many actions on a single stored object, chosen by a byte fixed at construction, so
 * one Function0 type can stand in for many small callbacks. Kinds 0 to 11 cast the object and
 * forward it to a static helper, returning the helper's result unchanged; kinds 12 to 19 toggle a
 * boolean state, release a resource, wrap an array, build text, throw or return the object. Kinds
 * 14 and 20 to 28 inflate a layout from the object's LayoutInflater and look up each required
 * child view by ID in a fixed order. When a view is missing, its resource name goes to
 * ErrorReporter3.report and invoke returns null; when all are found, a binding object holding them
 * is returned. Any other kind returns the object cast to FloatRect.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.amplifyframework.core.store.AmplifyKeyValueRepository;
import com.amplifyframework.statemachine.codegen.data.AccessToken;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDirectMessageActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchIntroActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchMatchedActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchWebDetailActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.terms.AppTermsListActivity;
import com.quaranex.meeff.view.MentionEditText;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.AndroidMediationRepository;
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared Function0 whose {@link #kind} selects the work done on {@link #target};
 * most kinds inflate a layout and bind its views, reporting the first missing view.
 */
public final class ViewBindingDispatcher implements Function0 {
   /**
    * Object the selected action works on; its runtime type must match the cast made by the branch
    * for kind, otherwise invoke throws ClassCastException. Being final, it stays the same for
    * every call to invoke.
    */
   public final Object target;
   /**
    * Chooses the branch in invoke; 0 to 28 each have their own case, and every other value,
    * including the negatives a signed byte can hold, falls to the default branch.
    */
   public final byte kind;

   /**
    * Stores both values as given without checking that target suits kind, so a mismatch only shows
    * up as a ClassCastException when invoke runs.
    */
   public ViewBindingDispatcher(final Object target, final byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Each call runs the action again; the binding kinds inflate a fresh view tree every time, so
    * two calls return two separate bindings over two separate view hierarchies rather than a
    * shared one.
    */
   @Override
   public final Object invoke() {
      // Read once into a local so every branch casts the same reference.
      Object target = this.target;
      switch (this.kind) {
         // Kinds 0 to 11 do no work of their own: each casts the target to the type its static
         // helper expects and returns whatever that helper returns.
         case 0:
            return AccessToken.c((AccessToken)target);
         case 1:
            return AmplifyKeyValueRepository.a((AmplifyKeyValueRepository)target);
         // Kinds 2, 3 and 4 expect an error object (NoClassDefFoundError, ClassNotFoundException,
         // NoSuchMethodError) rather than a data source, each routed to its own helper on the same
         // class; kind 5 passes an actual instance of that class.
         case 2:
            return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError)target);
         case 3:
            return AndroidAdQualityVersionDataSource.b((ClassNotFoundException)target);
         case 4:
            return AndroidAdQualityVersionDataSource.d((NoSuchMethodError)target);
         case 5:
            return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource)target);
         case 6:
            return AndroidDiagnosticEventRepository.b((AndroidDiagnosticEventRepository)target);
         case 7:
            return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer)target);
         case 8:
            return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity)target);
         case 9:
            return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource)target);
         // The cast is to Throwable, so any error or exception object is accepted here.
         case 10:
            return AndroidInitializeAdQuality.a((Throwable)target);
         case 11:
            return AndroidMediationRepository.a((AndroidMediationRepository)target);
         case 12: {
            // flips the boolean held in the owner's state
            ObservableState state = ((ToggleStateOwner)target).toggleState;
            // The stored value must be a non-null Boolean: a null value throws
            // NullPointerException on unboxing and any other type fails the cast, before setValue
            // is reached.
            Boolean toggled = !(Boolean)((ObservableStateImpl)state).getValue();
            ((ObservableStateImpl)state).setValue(toggled);
            // Side-effect-only kinds return Unit.INSTANCE so the Function0 result is still a value
            // a Kotlin caller can receive.
            return Unit.INSTANCE;
         }
         case 13:
            // Kind 13 exists only for the side effect of ResourceReleaser.release; nothing from
            // the target is returned.
            ResourceReleaser.release((ReleaseTarget)target);
            return Unit.INSTANCE;
         // Inflates the terms list layout with no parent and attachToRoot false, so the returned
         // root is not attached anywhere and the caller decides where it goes.
         case 14: {
            AppTermsListActivity activity = (AppTermsListActivity)target;
            View root = activity.getLayoutInflater().inflate(R.layout.activity_app_terms_list, null, false);
            // missingId is moved to the next ID just before each lookup, so when a lookup comes
            // back null it still names that view; for example, if locationTextView is found but
            // oslTextView is not, missingId ends as R.id.oslTextView and that is what gets
            // reported.
            int missingId = R.id.locationTextView;
            TextView locationText = (TextView)ViewFinder.findChildViewById(R.id.locationTextView, root);
            if (locationText != null) {
               missingId = R.id.oslTextView;
               TextView oslText = (TextView)ViewFinder.findChildViewById(R.id.oslTextView, root);
               if (oslText != null) {
                  missingId = R.id.privacyTextView;
                  TextView privacyText = (TextView)ViewFinder.findChildViewById(R.id.privacyTextView, root);
                  if (privacyText != null) {
                     missingId = R.id.top_left_imageview;
                     ImageView topLeftImage = (ImageView)ViewFinder.findChildViewById(R.id.top_left_imageview, root);
                     if (topLeftImage != null) {
                        missingId = R.id.tosTextView;
                        TextView tosText = (TextView)ViewFinder.findChildViewById(R.id.tosTextView, root);
                        if (tosText != null) {
                           // Reached only after all five children are found; the cast requires the
                           // layout's root element to be a LinearLayout.
                           LinearLayout layout = (LinearLayout)root;
                           // Argument order is location, OSL, privacy, top-left image, terms of
                           // service; several are TextViews, so a swapped order still compiles but
                           // binds the wrong view.
                           return new AppTermsListBinding(layout, locationText, oslText, privacyText, topLeftImage, tosText);
                        }
                     }
                  }
               }
            }

            // Reached by falling out of any failed check in the chain; getResourceName turns the
            // numeric ID into its readable package:type/name form for the message, and null is
            // returned in place of a binding.
            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         case 15:
            // The cast only succeeds for arrays of a reference type, since a primitive array such
            // as int[] is not an Object[].
            return new ObjectArrayHolder((Object[])target);
         case 16:
            // Concatenation uses the endpoint's own toString, or the text null when the target is
            // null, so the message format comes from ResolvedEndpoint.
            return "resolved endpoint: " + (ResolvedEndpoint)target;
         case 17:
            // Only formats a warning that includes the metric's identifier; this branch does not
            // itself check any length or skip anything.
            return "Business metric '" + ((IdentifiedMetric)target).getIdentifier() + "' will be skipped due to length being > 2. This is likely a bug. Please raise an issue at https://github.com/awslabs/aws-sdk-kotlin/issues/new/choose";
         case 18:
            // Kind 18 never reads the target and always throws, whatever the target holds.
            throw new ClassCastException();
         case 19:
            // Returns the target itself; the cast throws for any other non-null type, while null
            // passes through and is returned as null.
            return (TextValueEvent)target;
         case 20: {
            // Binds the blind match screen from root-level views plus three included sub-layouts,
            // each checked child by child; unlike the nested chains elsewhere, every failed lookup
            // reports and returns straight away instead of tracking a missingId.
            BlindMatchActivity activity = (BlindMatchActivity)target;
            View root = activity.getLayoutInflater().inflate(R.layout.activity_blind_match, null, false);
            FrameLayout chatLayout = (FrameLayout)ViewFinder.findChildViewById(R.id.chat_layout, root);
            if (chatLayout == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.chat_layout)));
               return null;
            }
            TextView expireTimeText = (TextView)ViewFinder.findChildViewById(R.id.expire_time_textview, root);
            if (expireTimeText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.expire_time_textview)));
               return null;
            }
            // Fetched as a plain View first because its children are searched inside it; the cast
            // to FrameLayout follows once its close image and animation view are found.
            View flowerReceiveView = ViewFinder.findChildViewById(R.id.flower_receive_layout, root);
            if (flowerReceiveView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.flower_receive_layout)));
               return null;
            }

            // children of the included flower receive layout
            ImageView receiveCloseImage = (ImageView)ViewFinder.findChildViewById(R.id.flower_close_imageview, flowerReceiveView);
            if (receiveCloseImage == null) {
               // Names for children of an included layout are looked up through that sub-view's
               // Resources instead of the root's.
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerReceiveView.getResources().getResourceName(R.id.flower_close_imageview)));
               return null;
            }
            LottieAnimationView receiveLottie = (LottieAnimationView)ViewFinder.findChildViewById(R.id.flower_lottie_view, flowerReceiveView);
            if (receiveLottie == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerReceiveView.getResources().getResourceName(R.id.flower_lottie_view)));
               return null;
            }
            // Cast after the first two child checks pass; the result serves as two separate fields
            // of the binding.
            FrameLayout receiveLayout = (FrameLayout)flowerReceiveView;
            TextView receiveReplyText = (TextView)ViewFinder.findChildViewById(R.id.flower_reply_textview, flowerReceiveView);
            if (receiveReplyText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerReceiveView.getResources().getResourceName(R.id.flower_reply_textview)));
               return null;
            }
            // This sender colour image must be present for the screen to bind, yet it is not kept
            // in FlowerReceiveBinding.
            if ((ImageView)ViewFinder.findChildViewById(R.id.flower_sender_color_imageview, flowerReceiveView) == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerReceiveView.getResources().getResourceName(R.id.flower_sender_color_imageview)));
               return null;
            }
            ImageView receiveSenderImage = (ImageView)ViewFinder.findChildViewById(R.id.flower_sender_imageview, flowerReceiveView);
            if (receiveSenderImage == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerReceiveView.getResources().getResourceName(R.id.flower_sender_imageview)));
               return null;
            }
            TextView receiveSenderText = (TextView)ViewFinder.findChildViewById(R.id.flower_sender_textview, flowerReceiveView);
            if (receiveSenderText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerReceiveView.getResources().getResourceName(R.id.flower_sender_textview)));
               return null;
            }
            // Unlike the other bindings, this one is built with a no-argument constructor and then
            // filled field by field.
            FlowerReceiveBinding flowerReceive = new FlowerReceiveBinding();
            flowerReceive.rootView = receiveLayout;
            flowerReceive.flowerCloseImageview = receiveCloseImage;
            flowerReceive.flowerLottieView = receiveLottie;
            // rootView and flowerReceiveLayout both point at the same FrameLayout, the included
            // layout's own root.
            flowerReceive.flowerReceiveLayout = receiveLayout;
            flowerReceive.flowerReplyTextview = receiveReplyText;
            flowerReceive.flowerSenderImageview = receiveSenderImage;
            flowerReceive.flowerSenderTextview = receiveSenderText;

            // The send layout's children reuse several IDs from the receive layout (close image,
            // animation view, sender image and text), so every lookup below passes flowerSendView
            // as the view to search instead of root.
            View flowerSendView = ViewFinder.findChildViewById(R.id.flower_send_layout, root);
            if (flowerSendView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.flower_send_layout)));
               return null;
            }

            // children of the included flower send layout
            ImageView sendCloseImage = (ImageView)ViewFinder.findChildViewById(R.id.flower_close_imageview, flowerSendView);
            if (sendCloseImage == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerSendView.getResources().getResourceName(R.id.flower_close_imageview)));
               return null;
            }
            LottieAnimationView sendLottie = (LottieAnimationView)ViewFinder.findChildViewById(R.id.flower_lottie_view, flowerSendView);
            if (sendLottie == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerSendView.getResources().getResourceName(R.id.flower_lottie_view)));
               return null;
            }
            FrameLayout sendLayout = (FrameLayout)flowerSendView;
            ImageView sendSenderImage = (ImageView)ViewFinder.findChildViewById(R.id.flower_sender_imageview, flowerSendView);
            if (sendSenderImage == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerSendView.getResources().getResourceName(R.id.flower_sender_imageview)));
               return null;
            }
            TextView sendSenderText = (TextView)ViewFinder.findChildViewById(R.id.flower_sender_textview, flowerSendView);
            if (sendSenderText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerSendView.getResources().getResourceName(R.id.flower_sender_textview)));
               return null;
            }
            ImageView sendTargetImage = (ImageView)ViewFinder.findChildViewById(R.id.flower_target_imageview, flowerSendView);
            if (sendTargetImage == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerSendView.getResources().getResourceName(R.id.flower_target_imageview)));
               return null;
            }
            TextView sendNextText = (TextView)ViewFinder.findChildViewById(R.id.next_textview, flowerSendView);
            if (sendNextText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(flowerSendView.getResources().getResourceName(R.id.next_textview)));
               return null;
            }
            // The send binding is passed sendLayout twice, as root and as layout, matching how the
            // receive binding was filled; its eight arguments are positional and must follow that
            // constructor's parameter order.
            AdItemBinding flowerSend = new AdItemBinding(sendLayout, sendCloseImage, sendLottie, sendLayout, sendSenderImage, sendSenderText, sendTargetImage, sendNextText);

            // Kept as a plain View with no cast, so the layout may declare any view type for this
            // ID.
            View flowerSendButton = ViewFinder.findChildViewById(R.id.flower_send_view, root);
            if (flowerSendButton == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.flower_send_view)));
               return null;
            }
            LinearLayout flowerTooltipLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.flower_tooltip_layout, root);
            if (flowerTooltipLayout == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.flower_tooltip_layout)));
               return null;
            }
            // Looked up as a plain View so the seven message TextViews can be searched inside it
            // before it is cast.
            View iceBreakingContainer = ViewFinder.findChildViewById(R.id.ice_breaking_msg_container, root);
            if (iceBreakingContainer == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.ice_breaking_msg_container)));
               return null;
            }

            // children of the included ice breaking message container
            TextView message0 = (TextView)ViewFinder.findChildViewById(R.id.message_textview_0, iceBreakingContainer);
            if (message0 == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(iceBreakingContainer.getResources().getResourceName(R.id.message_textview_0)));
               return null;
            }
            TextView message1 = (TextView)ViewFinder.findChildViewById(R.id.message_textview_1, iceBreakingContainer);
            if (message1 == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(iceBreakingContainer.getResources().getResourceName(R.id.message_textview_1)));
               return null;
            }
            TextView message2 = (TextView)ViewFinder.findChildViewById(R.id.message_textview_2, iceBreakingContainer);
            if (message2 == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(iceBreakingContainer.getResources().getResourceName(R.id.message_textview_2)));
               return null;
            }
            TextView message3 = (TextView)ViewFinder.findChildViewById(R.id.message_textview_3, iceBreakingContainer);
            if (message3 == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(iceBreakingContainer.getResources().getResourceName(R.id.message_textview_3)));
               return null;
            }
            TextView message4 = (TextView)ViewFinder.findChildViewById(R.id.message_textview_4, iceBreakingContainer);
            if (message4 == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(iceBreakingContainer.getResources().getResourceName(R.id.message_textview_4)));
               return null;
            }
            TextView message5 = (TextView)ViewFinder.findChildViewById(R.id.message_textview_5, iceBreakingContainer);
            if (message5 == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(iceBreakingContainer.getResources().getResourceName(R.id.message_textview_5)));
               return null;
            }
            TextView message6 = (TextView)ViewFinder.findChildViewById(R.id.message_textview_6, iceBreakingContainer);
            if (message6 == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(iceBreakingContainer.getResources().getResourceName(R.id.message_textview_6)));
               return null;
            }
            HorizontalScrollView iceBreakingScrollView = (HorizontalScrollView)iceBreakingContainer;
            // Messages are passed in index order 0 to 6; since all seven are TextViews, a swapped
            // argument would compile and silently put text in the wrong slot.
            IceBreakingMessageBinding iceBreakingMessages = new IceBreakingMessageBinding(message0, message1, message2, message3, message4, message5, message6);

            LinearLayout iceBreakingLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.ice_breaking_msg_layout, root);
            if (iceBreakingLayout == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.ice_breaking_msg_layout)));
               return null;
            }
            ImageView leftTopImage = (ImageView)ViewFinder.findChildViewById(R.id.left_top_imageview, root);
            if (leftTopImage == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.left_top_imageview)));
               return null;
            }
            // Each of the three mention slots is found as a sub-view, checked for null, then
            // handed to CollectTarget.bind; the three results are stored in first, second, third
            // order.
            View firstMentionView = ViewFinder.findChildViewById(R.id.mention_first_user_layout, root);
            if (firstMentionView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.mention_first_user_layout)));
               return null;
            }
            CollectTarget firstMentionUser = CollectTarget.bind(firstMentionView);
            View secondMentionView = ViewFinder.findChildViewById(R.id.mention_second_user_layout, root);
            if (secondMentionView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.mention_second_user_layout)));
               return null;
            }
            CollectTarget secondMentionUser = CollectTarget.bind(secondMentionView);
            View thirdMentionView = ViewFinder.findChildViewById(R.id.mention_third_user_layout, root);
            if (thirdMentionView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.mention_third_user_layout)));
               return null;
            }
            CollectTarget thirdMentionUser = CollectTarget.bind(thirdMentionView);
            LinearLayout mentionTooltipLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.mention_tooltip_layout, root);
            if (mentionTooltipLayout == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.mention_tooltip_layout)));
               return null;
            }
            LinearLayout mentionUserLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.mention_user_layout, root);
            if (mentionUserLayout == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.mention_user_layout)));
               return null;
            }
            // The cast requires the layout to declare MentionEditText here; a plain edit text with
            // the same ID would throw ClassCastException.
            MentionEditText messageEditText = (MentionEditText)ViewFinder.findChildViewById(R.id.message_edit_text, root);
            if (messageEditText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.message_edit_text)));
               return null;
            }
            View messageSendView = ViewFinder.findChildViewById(R.id.message_send_view, root);
            if (messageSendView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.message_send_view)));
               return null;
            }
            // The fragment container for this screen's navigation host must be present for the
            // binding to exist.
            FragmentContainerView navHost = (FragmentContainerView)ViewFinder.findChildViewById(R.id.nav_host_activity_blind_match, root);
            if (navHost == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nav_host_activity_blind_match)));
               return null;
            }
            RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(R.id.recyclerview, root);
            if (recyclerView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerview)));
               return null;
            }
            View replyCloseView = ViewFinder.findChildViewById(R.id.reply_close_view, root);
            if (replyCloseView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.reply_close_view)));
               return null;
            }
            TextView replyMessageText = (TextView)ViewFinder.findChildViewById(R.id.reply_message_textview, root);
            if (replyMessageText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.reply_message_textview)));
               return null;
            }
            LinearLayout replyModeLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.reply_mode_layout, root);
            if (replyModeLayout == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.reply_mode_layout)));
               return null;
            }
            TextView replyNameText = (TextView)ViewFinder.findChildViewById(R.id.reply_name_textview, root);
            if (replyNameText == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.reply_name_textview)));
               return null;
            }
            ImageView rightTopImage = (ImageView)ViewFinder.findChildViewById(R.id.right_top_imageview, root);
            if (rightTopImage == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.right_top_imageview)));
               return null;
            }
            // Last lookup in the chain; only after it succeeds is the root cast to FrameLayout.
            View voiceSendView = ViewFinder.findChildViewById(R.id.voice_send_view, root);
            if (voiceSendView == null) {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.voice_send_view)));
               return null;
            }
            FrameLayout layout = (FrameLayout)root;
            // All 25 constructor arguments are positional and many share a type (View, TextView,
            // LinearLayout, ImageView), so reordering them compiles but binds the wrong views.
            return new BlindMatchBinding(layout, chatLayout, expireTimeText, flowerReceive, flowerSend, flowerSendButton, flowerTooltipLayout, iceBreakingMessages, iceBreakingLayout, leftTopImage, firstMentionUser, secondMentionUser, thirdMentionUser, mentionTooltipLayout, mentionUserLayout, messageEditText, messageSendView, navHost, recyclerView, replyCloseView, replyMessageText, replyModeLayout, replyNameText, rightTopImage, voiceSendView);
         }
         case 21: {
            // Checks eleven children in the nested style, three user slots of layout, name and
            // photo after the close and next views; for example, with every layout present but
            // user_name_1_textview missing, missingId is R.id.user_name_1_textview when the chain
            // stops.
            BlindMatchDirectMessageActivity activity = (BlindMatchDirectMessageActivity)target;
            View root = activity.getLayoutInflater().inflate(R.layout.activity_blind_match_direct_message, null, false);
            int missingId = R.id.close_imageview;
            ImageView closeImage = (ImageView)ViewFinder.findChildViewById(R.id.close_imageview, root);
            if (closeImage != null) {
               missingId = R.id.next_textview;
               TextView nextText = (TextView)ViewFinder.findChildViewById(R.id.next_textview, root);
               if (nextText != null) {
                  missingId = R.id.user_0_layout;
                  FrameLayout user0Layout = (FrameLayout)ViewFinder.findChildViewById(R.id.user_0_layout, root);
                  if (user0Layout != null) {
                     missingId = R.id.user_1_layout;
                     FrameLayout user1Layout = (FrameLayout)ViewFinder.findChildViewById(R.id.user_1_layout, root);
                     if (user1Layout != null) {
                        missingId = R.id.user_2_layout;
                        FrameLayout user2Layout = (FrameLayout)ViewFinder.findChildViewById(R.id.user_2_layout, root);
                        if (user2Layout != null) {
                           missingId = R.id.user_name_0_textview;
                           TextView userName0Text = (TextView)ViewFinder.findChildViewById(R.id.user_name_0_textview, root);
                           if (userName0Text != null) {
                              missingId = R.id.user_name_1_textview;
                              TextView userName1Text = (TextView)ViewFinder.findChildViewById(R.id.user_name_1_textview, root);
                              if (userName1Text != null) {
                                 missingId = R.id.user_name_2_textview;
                                 TextView userName2Text = (TextView)ViewFinder.findChildViewById(R.id.user_name_2_textview, root);
                                 if (userName2Text != null) {
                                    missingId = R.id.user_photo_0_imageview;
                                    ImageView userPhoto0Image = (ImageView)ViewFinder.findChildViewById(R.id.user_photo_0_imageview, root);
                                    if (userPhoto0Image != null) {
                                       missingId = R.id.user_photo_1_imageview;
                                       ImageView userPhoto1Image = (ImageView)ViewFinder.findChildViewById(R.id.user_photo_1_imageview, root);
                                       if (userPhoto1Image != null) {
                                          missingId = R.id.user_photo_2_imageview;
                                          ImageView userPhoto2Image = (ImageView)ViewFinder.findChildViewById(R.id.user_photo_2_imageview, root);
                                          if (userPhoto2Image != null) {
                                             // Reached only when all eleven lookups succeed; the
                                             // root must be a LinearLayout.
                                             LinearLayout layout = (LinearLayout)root;
                                             return new BlindMatchDirectMessageBinding(layout, closeImage, nextText, user0Layout, user1Layout, user2Layout, userName0Text, userName1Text, userName2Text, userPhoto0Image, userPhoto1Image, userPhoto2Image);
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

            // Reports whichever ID missingId held when the first null lookup ended the chain.
            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         case 22: {
            // Intro screen: four children are required, and the chain stops at the first absent
            // one so only that view is named in the report.
            BlindMatchIntroActivity activity = (BlindMatchIntroActivity)target;
            View root = activity.getLayoutInflater().inflate(R.layout.activity_blind_match_intro, null, false);
            int missingId = R.id.enter_textview;
            TextView enterText = (TextView)ViewFinder.findChildViewById(R.id.enter_textview, root);
            if (enterText != null) {
               missingId = R.id.exit_imageview;
               ImageView exitImage = (ImageView)ViewFinder.findChildViewById(R.id.exit_imageview, root);
               if (exitImage != null) {
                  missingId = R.id.faq_imageview;
                  ImageView faqImage = (ImageView)ViewFinder.findChildViewById(R.id.faq_imageview, root);
                  if (faqImage != null) {
                     missingId = R.id.top_bar_layout;
                     LinearLayout topBarLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.top_bar_layout, root);
                     if (topBarLayout != null) {
                        LinearLayout layout = (LinearLayout)root;
                        // Argument order is enter text, exit image, FAQ image, top bar.
                        return new BlindMatchIntroBinding(layout, enterText, exitImage, faqImage, topBarLayout);
                     }
                  }
               }
            }

            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         case 23: {
            // Matched screen: eight children are looked up in order, with action_bg_view kept as a
            // plain View so any view type is accepted for it.
            BlindMatchMatchedActivity activity = (BlindMatchMatchedActivity)target;
            View root = activity.getLayoutInflater().inflate(R.layout.activity_blind_match_matched, null, false);
            int missingId = R.id.action_bg_view;
            View actionBgView = ViewFinder.findChildViewById(R.id.action_bg_view, root);
            if (actionBgView != null) {
               missingId = R.id.action_layout;
               FrameLayout actionLayout = (FrameLayout)ViewFinder.findChildViewById(R.id.action_layout, root);
               if (actionLayout != null) {
                  missingId = R.id.action_lottie_view;
                  LottieAnimationView actionLottie = (LottieAnimationView)ViewFinder.findChildViewById(R.id.action_lottie_view, root);
                  if (actionLottie != null) {
                     missingId = R.id.me_photo_imageview;
                     ImageView mePhotoImage = (ImageView)ViewFinder.findChildViewById(R.id.me_photo_imageview, root);
                     if (mePhotoImage != null) {
                        missingId = R.id.subtitle_textview;
                        TextView subtitleText = (TextView)ViewFinder.findChildViewById(R.id.subtitle_textview, root);
                        if (subtitleText != null) {
                           missingId = R.id.target_photo_imageview;
                           ImageView targetPhotoImage = (ImageView)ViewFinder.findChildViewById(R.id.target_photo_imageview, root);
                           if (targetPhotoImage != null) {
                              missingId = R.id.title_textview;
                              TextView titleText = (TextView)ViewFinder.findChildViewById(R.id.title_textview, root);
                              if (titleText != null) {
                                 missingId = R.id.top_layout;
                                 FrameLayout topLayout = (FrameLayout)ViewFinder.findChildViewById(R.id.top_layout, root);
                                 if (topLayout != null) {
                                    FrameLayout layout = (FrameLayout)root;
                                    // The root must be a FrameLayout; the two photo ImageViews and
                                    // the two TextViews share types, so the argument order decides
                                    // which view each field holds.
                                    return new BlindMatchMatchedBinding(layout, actionBgView, actionLayout, actionLottie, mePhotoImage, subtitleText, targetPhotoImage, titleText, topLayout);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         case 24: {
            // The inflater comes from the dialog target rather than an activity.
            View root = ((BlindMatchUserDialog)target).getLayoutInflater().inflate(R.layout.dialog_blind_match_user, null, false);
            int missingId = R.id.bottom_color_view;
            // bottom_color_view, and user_color_view further down, must both be present for the
            // dialog to bind, but neither is passed to BlindMatchDialogBinding, which receives the
            // root plus five of the seven children checked.
            if ((ImageView)ViewFinder.findChildViewById(R.id.bottom_color_view, root) != null) {
               missingId = R.id.close_view;
               View closeView = ViewFinder.findChildViewById(R.id.close_view, root);
               if (closeView != null) {
                  missingId = R.id.gender_textview;
                  TextView genderText = (TextView)ViewFinder.findChildViewById(R.id.gender_textview, root);
                  if (genderText != null) {
                     missingId = R.id.name_textview;
                     TextView nameText = (TextView)ViewFinder.findChildViewById(R.id.name_textview, root);
                     if (nameText != null) {
                        missingId = R.id.photo_imageview;
                        ImageView photoImage = (ImageView)ViewFinder.findChildViewById(R.id.photo_imageview, root);
                        if (photoImage != null) {
                           missingId = R.id.report_view;
                           View reportView = ViewFinder.findChildViewById(R.id.report_view, root);
                           if (reportView != null) {
                              missingId = R.id.user_color_view;
                              if ((ImageView)ViewFinder.findChildViewById(R.id.user_color_view, root) != null) {
                                 FrameLayout layout = (FrameLayout)root;
                                 // close_view and report_view are kept as plain Views, so any view
                                 // type works for them.
                                 return new BlindMatchDialogBinding(layout, closeView, genderText, nameText, photoImage, reportView);
                              }
                           }
                        }
                     }
                  }
               }
            }

            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         case 25: {
            // Web detail screen: the WebView comes first in the chain, so a layout without it
            // reports detail_webview before any top bar view is checked.
            BlindMatchWebDetailActivity activity = (BlindMatchWebDetailActivity)target;
            View root = activity.getLayoutInflater().inflate(R.layout.activity_blind_match_web_detail, null, false);
            int missingId = R.id.detail_webview;
            WebView detailWebView = (WebView)ViewFinder.findChildViewById(R.id.detail_webview, root);
            if (detailWebView != null) {
               missingId = R.id.top_bar_layout;
               LinearLayout topBarLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.top_bar_layout, root);
               if (topBarLayout != null) {
                  missingId = R.id.top_center_textview;
                  TextView topCenterText = (TextView)ViewFinder.findChildViewById(R.id.top_center_textview, root);
                  if (topCenterText != null) {
                     missingId = R.id.top_left_imageview;
                     ImageView topLeftImage = (ImageView)ViewFinder.findChildViewById(R.id.top_left_imageview, root);
                     if (topLeftImage != null) {
                        LinearLayout layout = (LinearLayout)root;
                        // Argument order is web view, top bar, centre title text, top-left image.
                        return new BlindMatchWebDetailBinding(layout, detailWebView, topBarLayout, topCenterText, topLeftImage);
                     }
                  }
               }
            }

            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         case 26: {
            // Boost progress dialog: content_textview must exist but is not kept; DialogBinding4
            // receives only the root, the confirm text and the title text.
            View root = ((ActivityDialog)target).getLayoutInflater().inflate(R.layout.dialog_boost_progress, null, false);
            int missingId = R.id.confirm_textview;
            TextView confirmText = (TextView)ViewFinder.findChildViewById(R.id.confirm_textview, root);
            if (confirmText != null) {
               missingId = R.id.content_textview;
               if ((TextView)ViewFinder.findChildViewById(R.id.content_textview, root) != null) {
                  missingId = R.id.title_textview;
                  TextView titleText = (TextView)ViewFinder.findChildViewById(R.id.title_textview, root);
                  if (titleText != null) {
                     LinearLayout layout = (LinearLayout)root;
                     return new DialogBinding4(layout, confirmText, titleText);
                  }
               }
            }

            // Reports the ID held in missingId when the chain stopped, for example
            // R.id.content_textview if only that view is absent.
            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         case 27: {
            View root = ((BonusDialog)target).getLayoutInflater().inflate(R.layout.dialog_boost_start, null, false);
            // Uses a result variable instead of an early return: it is set only when the animation
            // view exists, and otherwise stays null after the error is reported.
            Object binding = null;
            if ((LottieAnimationView)ViewFinder.findChildViewById(R.id.action_lottie_view, root) != null) {
               FrameLayout layout = (FrameLayout)root;
               // Only the root is passed; the animation view is required to exist but is not kept
               // in the binding.
               binding = new DialogBoostStartBinding(layout);
            } else {
               ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.action_lottie_view)));
            }
            return binding;
         }
         case 28: {
            // Boost use-item dialog: four children are checked in order, and description_textview
            // must exist but is not passed to the binding.
            View root = ((RenewalDialog3)target).getLayoutInflater().inflate(R.layout.dialog_boost_use_item, null, false);
            int missingId = R.id.back_textview;
            TextView backText = (TextView)ViewFinder.findChildViewById(R.id.back_textview, root);
            if (backText != null) {
               missingId = R.id.description_textview;
               if ((TextView)ViewFinder.findChildViewById(R.id.description_textview, root) != null) {
                  missingId = R.id.my_item_count_textview;
                  TextView myItemCountText = (TextView)ViewFinder.findChildViewById(R.id.my_item_count_textview, root);
                  if (myItemCountText != null) {
                     missingId = R.id.next_textview;
                     TextView nextText = (TextView)ViewFinder.findChildViewById(R.id.next_textview, root);
                     if (nextText != null) {
                        FrameLayout layout = (FrameLayout)root;
                        // Argument order is back text, item count text, next text; all three are
                        // TextViews, so a swap would compile unnoticed.
                        return new DialogBoostUseItemBinding(layout, backText, myItemCountText, nextText);
                     }
                  }
               }
            }

            // Reports the ID held in missingId when the chain stopped, for example
            // R.id.my_item_count_textview when the back and description texts are found but the
            // count is not.
            ErrorReporter3.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         default:
            // Handles every kind not matched above, including negative bytes: a FloatRect target
            // is returned as is, null is returned as null, and any other type throws
            // ClassCastException.
            return (FloatRect)target;
      }
   }
}
