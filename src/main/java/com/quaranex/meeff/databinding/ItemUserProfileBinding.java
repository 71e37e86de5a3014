/*
 * Builds typed access to the views of the user-profile item layout. Control runs from inflate,
 * which creates the view tree from the layout resource and may add it to a parent, to bind, which
 * looks up each required child by ID. bind then passes every found view to the private
 * constructor, which stores them in public final fields so callers can reach them directly. If any
 * required child is missing, bind stops at the first one and throws an exception naming its
 * resource, so no binding is ever built with a missing view.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

/**
 * Each instance belongs to one inflated view tree, and its fields stay fixed after construction. A
 * layout that needs a different set of views has to be bound again into a new instance.
 */
public final class ItemUserProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root to FrameLayout, so the
     * layout's top-level element must be a FrameLayout or bind fails with a ClassCastException.
     */
    private final FrameLayout rootView;
    public final TextView ageGenderTextview;
    public final LinearLayout answerLayout;
    public final TextView descriptionTextview;
    public final TextView distanceTextview;
    public final ImageView flagImageview;
    public final ImageView forceOpenImageview;
    /**
     * Six fixed language slots, language0 through language5. bind requires all six, so a layout
     * with fewer of these IDs cannot be bound at all.
     */
    public final TextView language0;
    public final TextView language1;
    public final TextView language2;
    public final TextView language3;
    public final TextView language4;
    public final TextView language5;
    public final ImageView likeImageview;
    /**
     * Declared as a ScrollView, and bind casts to that type. Changing the element type in the
     * layout means changing this field and its cast together.
     */
    public final ScrollView mainUserColor;
    public final TextView nameTextview;
    public final TextView nationalityTextview;
    public final ImageView nopeImageview;
    public final FrameLayout openChatLayout;
    public final TextView photoCountTextview;
    public final ImageView photoImageview;
    public final ImageView rightTopImageview;
    /**
     * The only child typed as a plain View. bind applies no cast here, so any view class with this
     * ID is accepted.
     */
    public final View topUserColor;
    public final TextView transTextview;

    /**
     * Only bind calls this constructor, and only after all 23 lookups have returned non-null
     * views. Because of that, every field of a constructed binding is non-null.
     */
    private ItemUserProfileBinding(FrameLayout rootView, TextView ageGenderTextview, LinearLayout answerLayout, TextView descriptionTextview, TextView distanceTextview, ImageView flagImageview, ImageView forceOpenImageview, TextView language0, TextView language1, TextView language2, TextView language3, TextView language4, TextView language5, ImageView likeImageview, ScrollView mainUserColor, TextView nameTextview, TextView nationalityTextview, ImageView nopeImageview, FrameLayout openChatLayout, TextView photoCountTextview, ImageView photoImageview, ImageView rightTopImageview, View topUserColor, TextView transTextview) {
        this.rootView = rootView;
        this.ageGenderTextview = ageGenderTextview;
        this.answerLayout = answerLayout;
        this.descriptionTextview = descriptionTextview;
        this.distanceTextview = distanceTextview;
        this.flagImageview = flagImageview;
        this.forceOpenImageview = forceOpenImageview;
        this.language0 = language0;
        this.language1 = language1;
        this.language2 = language2;
        this.language3 = language3;
        this.language4 = language4;
        this.language5 = language5;
        this.likeImageview = likeImageview;
        this.mainUserColor = mainUserColor;
        this.nameTextview = nameTextview;
        this.nationalityTextview = nationalityTextview;
        this.nopeImageview = nopeImageview;
        this.openChatLayout = openChatLayout;
        this.photoCountTextview = photoCountTextview;
        this.photoImageview = photoImageview;
        this.rightTopImageview = rightTopImageview;
        this.topUserColor = topUserColor;
        this.transTextview = transTextview;
    }

    /**
     * Satisfies the ViewBinding contract.
     */
    @Override
    public FrameLayout getRoot() {
        // Returns the same view that was handed to bind, not a copy. When the binding came from
        // inflate, this is the newly inflated view, not the parent.
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
     * LayoutParams for the root, so the root's layout_ attributes take effect only once a
     * container adds it.
     */
    public static ItemUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If it is true with a null parent,
     * parent.addView throws a NullPointerException.
     */
    public static ItemUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachToParent is true. Passing true would make
        // LayoutInflater return the parent instead of the inflated root, and bind would then
        // search and cast the wrong view. The parent is still passed so the root gets LayoutParams
        // that suit it.
        View root = inflater.inflate(R.layout.item_user_profile, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation succeeds. If inflation throws, the parent is
            // left unchanged; a missing child found later by bind still leaves the root attached.
            parent.addView(root);
        }
        // bind works on the inflated root, so it can throw even after the root has been attached
        // above.
        return bind(root);
    }

    /**
     * Looks up the children one at a time in a fixed order, each inside the previous null check.
     * The first null leaves the nested ifs and records that view's ID in id. Later lookups are
     * skipped, so only the first missing view is reported.
     */
    public static ItemUserProfileBinding bind(View rootView) {
        // Starts as the first view's ID. If the very first lookup returns null, the outer if is
        // skipped and no else branch runs, so this initial value is what the exception names.
        int id = R.id.age_gender_textview;
        // Each lookup searches beneath rootView and then casts the result. A view that exists with
        // the expected ID but the wrong class throws a ClassCastException instead of the
        // missing-view exception.
        TextView ageGenderTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.age_gender_textview);
        if (ageGenderTextview != null) {
            LinearLayout answerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.answer_layout);
            if (answerLayout != null) {
                TextView descriptionTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_textview);
                if (descriptionTextview != null) {
                    TextView distanceTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.distance_textview);
                    if (distanceTextview != null) {
                        ImageView flagImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flag_imageview);
                        if (flagImageview != null) {
                            ImageView forceOpenImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.force_open_imageview);
                            if (forceOpenImageview != null) {
                                TextView language0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.language0);
                                if (language0 != null) {
                                    TextView language1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.language1);
                                    if (language1 != null) {
                                        TextView language2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.language2);
                                        if (language2 != null) {
                                            TextView language3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.language3);
                                            if (language3 != null) {
                                                TextView language4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.language4);
                                                if (language4 != null) {
                                                    TextView language5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.language5);
                                                    if (language5 != null) {
                                                        ImageView likeImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.like_imageview);
                                                        if (likeImageview != null) {
                                                            // Example trace: if main_user_color is missing but
                                                            // every earlier view is present, the lookups succeed
                                                            // through like_imageview. This one returns null, the
                                                            // else branch sets id to main_user_color, and the
                                                            // throw names that resource. No later view is looked
                                                            // up, even if several are also missing.
                                                            ScrollView mainUserColor = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.main_user_color);
                                                            if (mainUserColor != null) {
                                                                TextView nameTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_textview);
                                                                if (nameTextview != null) {
                                                                    TextView nationalityTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.nationality_textview);
                                                                    if (nationalityTextview != null) {
                                                                        ImageView nopeImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nope_imageview);
                                                                        if (nopeImageview != null) {
                                                                            FrameLayout openChatLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.open_chat_layout);
                                                                            if (openChatLayout != null) {
                                                                                TextView photoCountTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.photo_count_textview);
                                                                                if (photoCountTextview != null) {
                                                                                    ImageView photoImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photo_imageview);
                                                                                    if (photoImageview != null) {
                                                                                        ImageView rightTopImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_top_imageview);
                                                                                        if (rightTopImageview != null) {
                                                                                            // No cast is applied, matching the plain View type
                                                                                            // of the topUserColor field.
                                                                                            View topUserColor = ViewBindings.findChildViewById(rootView, R.id.top_user_color);
                                                                                            if (topUserColor != null) {
                                                                                                TextView transTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.trans_textview);
                                                                                                if (transTextview != null) {
                                                                                                    // Reached only when all 23 children were found. The
                                                                                                    // root cast happens here, after every lookup, so a
                                                                                                    // wrong root type surfaces only once all children
                                                                                                    // are present.
                                                                                                    return new ItemUserProfileBinding((FrameLayout) rootView, ageGenderTextview, answerLayout, descriptionTextview, distanceTextview, flagImageview, forceOpenImageview, language0, language1, language2, language3, language4, language5, likeImageview, mainUserColor, nameTextview, nationalityTextview, nopeImageview, openChatLayout, photoCountTextview, photoImageview, rightTopImageview, topUserColor, transTextview);
                                                                                                }
                                                                                                // This line runs only when trans_textview was not
                                                                                                // found, because the success case has already
                                                                                                // returned above.
                                                                                                id = R.id.trans_textview;
                                                                                            } else {
                                                                                                // Each else branch records the ID of the lookup
                                                                                                // whose null check it belongs to. Moving or adding a
                                                                                                // lookup means adding a matching else so the
                                                                                                // reported ID stays correct.
                                                                                                id = R.id.top_user_color;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.right_top_imageview;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.photo_imageview;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.photo_count_textview;
                                                                                }
                                                                            } else {
                                                                                id = R.id.open_chat_layout;
                                                                            }
                                                                        } else {
                                                                            id = R.id.nope_imageview;
                                                                        }
                                                                    } else {
                                                                        id = R.id.nationality_textview;
                                                                    }
                                                                } else {
                                                                    id = R.id.name_textview;
                                                                }
                                                            } else {
                                                                id = R.id.main_user_color;
                                                            }
                                                        } else {
                                                            id = R.id.like_imageview;
                                                        }
                                                    } else {
                                                        id = R.id.language5;
                                                    }
                                                } else {
                                                    id = R.id.language4;
                                                }
                                            } else {
                                                id = R.id.language3;
                                            }
                                        } else {
                                            id = R.id.language2;
                                        }
                                    } else {
                                        id = R.id.language1;
                                    }
                                } else {
                                    id = R.id.language0;
                                }
                            } else {
                                id = R.id.force_open_imageview;
                            }
                        } else {
                            id = R.id.flag_imageview;
                        }
                    } else {
                        id = R.id.distance_textview;
                    }
                } else {
                    id = R.id.description_textview;
                }
            } else {
                id = R.id.answer_layout;
            }
        }
        // The single exit for every failed lookup. getResourceName turns the recorded ID into its
        // package:type/entry name, so the message states which view the layout lacks. Nothing is
        // returned or partly bound when this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
