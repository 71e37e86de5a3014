/*
 * Feeds a paged RecyclerView of intro cards for one of three dialogs, chosen once through the type
 * byte. onCreateViewHolder inflates the matching layout and checks that its three child views
 * exist. onBindViewHolder fills each page, and getItemCount sets the page total. For types 0 and 1
 * the filling is left to the holder's own bind method. For type 2, the holder's Lottie animation
 * is started each time a page is attached to the window.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;

public final class DialogIntroAdapter extends RecyclerView.Adapter
{
    // 0: face verification pages, 1: today-open pages, otherwise: voice bloom intro pages
    public final byte type;
    public final LayoutInflater inflater;

    /**
     * Without a type argument, the adapter shows the today-open pages.
     */
    public DialogIntroAdapter(final LayoutInflater inflater) {
        this.type = 1;
        this.inflater = inflater;
    }

    public DialogIntroAdapter(final LayoutInflater inflater, final byte b) {
        this.type = b;
        this.inflater = inflater;
    }

    @Override
    public final int getItemCount() {
        // Type 0 and the default both show three fixed pages. Type 1 reads the size of
        // TodayOpenItems.items on each call, so its page count follows that list.
        switch (this.type) {
            case 0: {
                return 3;
            }
            case 1: {
                return TodayOpenItems.items.size();
            }
            default: {
                return 3;
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder u, final int n) {
        switch (this.type) {
            case 0: {
                ((BaseViewHolder)u).onBindViewHolder(n);
                break;
            }
            case 1: {
                final BaseViewHolder baseViewHolder = (BaseViewHolder)u;
                // getClass() only forces a NullPointerException when the holder is null; the
                // holder then binds its own page.
                baseViewHolder.getClass();
                baseViewHolder.onBindViewHolder(n);
                break;
            }
            default: {
                // Casts three fields of the binding into the animation view and the two text views
                // that each page fills.
                final PointerDispatcher c = ((LinearLayoutViewHolder)u).binding;
                final LottieAnimationView lottieAnimationView = (LottieAnimationView)c.queue;
                final TextView textView = (TextView)c.state;
                final TextView textView2 = (TextView)c.owner;
                // Positions 0 and 1 each get their own animation and texts. Every later position
                // falls through to the last set, which with a count of 3 means only position 2.
                if (n == 0) {
                    lottieAnimationView.setAnimation(R.raw.image_illust_voicebloom_tutorial01);
                    textView2.setText(R.string.ids_voice_bloom_00001);
                    textView.setText(R.string.ids_voice_bloom_00002);
                    break;
                }
                if (n == 1) {
                    lottieAnimationView.setAnimation(R.raw.image_illust_voicebloom_tutorial02);
                    textView2.setText(R.string.ids_voice_bloom_00005);
                    textView.setText(R.string.ids_voice_bloom_00006);
                    break;
                }
                lottieAnimationView.setAnimation(R.raw.image_illust_voicebloom_tutorial04);
                textView2.setText(R.string.ids_voice_bloom_00063);
                textView.setText(R.string.ids_voice_bloom_00064);
                break;
            }
        }
    }

    /**
     * The layout is chosen by the type byte alone. The incoming n is ignored as a view type and is
     * reused only to hold the ID of a missing child for the error message.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int n) {
        final byte type = this.type;
        final int n2 = R.id.title_imageview;
        final int n3 = R.id.sub_title_textview;
        switch (type) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                final View inflate = this.inflater.inflate(R.layout.item_dialog_face_verification_open, viewGroup, false);
                // Children are checked in the order sub-title, title image, title text, and the
                // first missing one decides which ID is reported. For example, a layout that lacks
                // only the title image reports title_imageview.
                final TextView textView = (TextView)ViewFinder.findChildView(R.id.sub_title_textview, inflate);
                if (textView != null) {
                    final ImageView imageView = (ImageView)ViewFinder.findChildView(R.id.title_imageview, inflate);
                    if (imageView != null) {
                        final TextView textView2 = (TextView)ViewFinder.findChildView(R.id.title_textview, inflate);
                        if (textView2 != null) {
                            return new MultiTypeViewHolder2(new CollectTarget((LinearLayout)inflate, textView, imageView, textView2, (byte)14));
                        }
                        n = R.id.title_textview;
                    }
                    else {
                        n = n2;
                    }
                }
                else {
                    n = n3;
                }
                // Reports the missing view by its resource name. If the reporter returns, the
                // switch breaks and the method returns null.
                ErrorReporter3.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
                break;
            }
            case 1: {
                // Forces a NullPointerException early when the parent is null.
                viewGroup.getClass();
                final View inflate2 = this.inflater.inflate(R.layout.item_dialog_today_open, viewGroup, false);
                final TextView textView3 = (TextView)ViewFinder.findChildView(R.id.sub_title_textview, inflate2);
                if (textView3 != null) {
                    final ImageView imageView2 = (ImageView)ViewFinder.findChildView(R.id.title_imageview, inflate2);
                    if (imageView2 != null) {
                        final TextView textView4 = (TextView)ViewFinder.findChildView(R.id.title_textview, inflate2);
                        if (textView4 != null) {
                            return new MultiTypeViewHolder2(new TopBoostBannerBinding((LinearLayout)inflate2, textView3, imageView2, textView4));
                        }
                        n = R.id.title_textview;
                    }
                    else {
                        n = n2;
                    }
                }
                else {
                    n = n3;
                }
                ErrorReporter3.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(n)));
                break;
            }
            default: {
                final View inflate3 = this.inflater.inflate(R.layout.item_dialog_voice_bloom_intro, viewGroup, false);
                final TextView textView5 = (TextView)ViewFinder.findChildView(R.id.sub_title_textview, inflate3);
                if (textView5 != null) {
                    // This layout has a Lottie view in place of the title image, so its fallback
                    // names title_lottie_animationview instead.
                    final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewFinder.findChildView(R.id.title_lottie_animationview, inflate3);
                    if (lottieAnimationView != null) {
                        final TextView textView6 = (TextView)ViewFinder.findChildView(R.id.title_textview, inflate3);
                        if (textView6 != null) {
                            return new LinearLayoutViewHolder(new PointerDispatcher((LinearLayout)inflate3, textView5, lottieAnimationView, textView6, (byte)10));
                        }
                        n = R.id.title_textview;
                    }
                    else {
                        n = R.id.title_lottie_animationview;
                    }
                }
                else {
                    n = R.id.sub_title_textview;
                }
                ErrorReporter3.fail("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(n)));
                break;
            }
        }
        return null;
    }

    /**
     * Only type 2 starts the page's animation when the page is attached. Types 0 and 1, and any
     * other value, run only the superclass behaviour.
     */
    @Override
    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder u) {
        switch (this.type) {
            default: {
                super.onViewAttachedToWindow(u);
                break;
            }
            // The superclass call runs first, and the animation is then played again each time a
            // page is attached.
            case 2: {
                super.onViewAttachedToWindow(u);
                ((LottieAnimationView)((LinearLayoutViewHolder)u).binding.queue).playAnimation();
                break;
            }
        }
    }
}
