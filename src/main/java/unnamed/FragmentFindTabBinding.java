/*
 * Binds the Find tab layout: inflate builds the view tree, and bind looks up ten required children
 * by id under it, storing them with the LinearLayout root. Lookups run in a fixed order inside a
 * labeled block. The first missing view breaks out of the block to throw a NullPointerException
 * that names its resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.kr.R;

/**
 * The views of the main screen's Find tab (fragment_find_tab) that VoiceBloomFragment wires: the
 * shop button, the scroll view, and each call mode's card with its count. The root is a
 * LinearLayout, as FindTabClickListener casts it.
 */
public final class FragmentFindTabBinding implements ViewBinding {
  /**
   * Private field, read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shopImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout faceTalkLayout;

  @NonNull
  public final TextView faceTalkCountTextView;

  @NonNull
  public final LinearLayout vibeMeetLayout;

  @NonNull
  public final TextView vibeMeetCountTextView;

  @NonNull
  public final LinearLayout voiceBloomLayout;

  @NonNull
  public final TextView voiceBloomCountTextView;

  @NonNull
  public final LinearLayout blindMatchLayout;

  @NonNull
  public final TextView blindMatchCountTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFindTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView shopImageView,
      @NonNull ScrollView scrollView, @NonNull LinearLayout faceTalkLayout,
      @NonNull TextView faceTalkCountTextView, @NonNull LinearLayout vibeMeetLayout,
      @NonNull TextView vibeMeetCountTextView, @NonNull LinearLayout voiceBloomLayout,
      @NonNull TextView voiceBloomCountTextView, @NonNull LinearLayout blindMatchLayout,
      @NonNull TextView blindMatchCountTextView) {
    this.rootView = rootView;
    this.shopImageView = shopImageView;
    this.scrollView = scrollView;
    this.faceTalkLayout = faceTalkLayout;
    this.faceTalkCountTextView = faceTalkCountTextView;
    this.vibeMeetLayout = vibeMeetLayout;
    this.vibeMeetCountTextView = vibeMeetCountTextView;
    this.voiceBloomLayout = voiceBloomLayout;
    this.voiceBloomCountTextView = voiceBloomCountTextView;
    this.blindMatchLayout = blindMatchLayout;
    this.blindMatchCountTextView = blindMatchCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for a freshly inflated tree; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentFindTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. inflate then returns the layout root itself rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_find_tab, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException, rather than returning null, when any required view is missing.
   */
  @NonNull
  public static FragmentFindTabBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the missing view.
    int id;
    // Every failed check breaks out of this block; only the return inside it skips the throw
    // below.
    missingId: {
      id = R.id.find_shop_imageview;
      // Searches under rootView; a null result means the layout lacks this id.
      ImageView shopImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopImageView == null) {
        break missingId;
      }
      id = R.id.find_scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.find_face_talk_layout;
      LinearLayout faceTalkLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceTalkLayout == null) {
        break missingId;
      }
      id = R.id.find_face_talk_count_textview;
      TextView faceTalkCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (faceTalkCountTextView == null) {
        break missingId;
      }
      id = R.id.find_vibe_meet_layout;
      LinearLayout vibeMeetLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibeMeetLayout == null) {
        break missingId;
      }
      id = R.id.find_vibe_meet_count_textview;
      TextView vibeMeetCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (vibeMeetCountTextView == null) {
        break missingId;
      }
      id = R.id.find_voice_bloom_layout;
      LinearLayout voiceBloomLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceBloomLayout == null) {
        break missingId;
      }
      id = R.id.find_voice_bloom_count_textview;
      TextView voiceBloomCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceBloomCountTextView == null) {
        break missingId;
      }
      id = R.id.find_blind_match_layout;
      LinearLayout blindMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (blindMatchLayout == null) {
        break missingId;
      }
      id = R.id.find_blind_match_count_textview;
      TextView blindMatchCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (blindMatchCountTextView == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentFindTabBinding((LinearLayout) rootView, shopImageView, scrollView,
          faceTalkLayout, faceTalkCountTextView, vibeMeetLayout, vibeMeetCountTextView,
          voiceBloomLayout, voiceBloomCountTextView, blindMatchLayout, blindMatchCountTextView);
    }
    // Example: if find_vibe_meet_layout is missing, the lookups stop there and id still holds
    // R.id.find_vibe_meet_layout. The message then ends with its full resource name, in the form
    // package:id/find_vibe_meet_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
