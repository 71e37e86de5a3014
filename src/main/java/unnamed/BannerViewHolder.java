/*
 * Builds the in-app banner view: createLayoutListener inflates the banner layout, keeps references
 * to its root, content, title, body and image views, and for a BANNER message binds colors, texts,
 * image visibility, size limits and click handling from the message. The accessor overrides return
 * those views, the ScaledSize and the dismiss listener to the base class, so they only hold values
 * after createLayoutListener has run.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.ResizableImageView;
import com.google.firebase.inappmessaging.display.internal.layout.FiamFrameLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.quaranex.meeff.kr.R;

import java.util.HashMap;

public final class BannerViewHolder extends ViewHolderBase {
 public FiamFrameLayout bannerRoot;
 public ViewGroup bannerContent;
 public TextView bodyView;
 public ResizableImageView imageView;
 public TextView titleView;
 public DismissClickListener dismissListener;

 public BannerViewHolder(ScaledSize size, LayoutInflater inflater, InAppMessage message) {
  super(size, inflater, message);
 }

 @Override
 public final ScaledSize getBinding() {
  return (ScaledSize) this.guard;
 }

 @Override
 public final View.OnClickListener getClickListener() {
  return this.dismissListener;
 }

 @Override
 public final ImageView getImageView() {
  return this.imageView;
 }

 @Override
 public final ViewGroup getContainer() {
  return this.bannerRoot;
 }

 @Override
 public final ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(HashMap imageMap, DismissClickListener dismissListener) {
  View root = ((LayoutInflater) this.lazyValue).inflate(R.layout.banner, null);
  this.bannerRoot = (FiamFrameLayout) root.findViewById(R.id.banner_root);
  this.bannerContent = (ViewGroup) root.findViewById(R.id.banner_content_root);
  this.bodyView = (TextView) root.findViewById(R.id.banner_body);
  this.imageView = (ResizableImageView) root.findViewById(R.id.banner_image);
  this.titleView = (TextView) root.findViewById(R.id.banner_title);
  InAppMessage message = (InAppMessage) this.helper;
  if (message.messageType.equals(MessageType.BANNER)) {
   BannerMessage banner = (BannerMessage) message;
   String backgroundHex = banner.backgroundHexColor;
   StringPair body = banner.body;
   StringPair title = banner.title;
   // The background color is applied only when a hex string is present; otherwise the layout's own
   // background stays.
   if (!TextUtils.isEmpty(backgroundHex)) {
    ViewHolderBase.applyBackgroundColor(this.bannerContent, backgroundHex);
   }

   View image = this.imageView;
   MessageAction imageData = banner.action;
   // 0 is VISIBLE and 8 is GONE, so the image shows only when the banner action exists and has a
   // non-empty url.
   image.setVisibility(imageData != null && !TextUtils.isEmpty(imageData.url) ? 0 : 8);

   if (title != null) {
    String textColor = title.second;
    String text = title.first;
    if (!TextUtils.isEmpty(text)) {
     this.titleView.setText(text);
    }

    if (!TextUtils.isEmpty(textColor)) {
     // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so title and
     // body colors must be valid color strings.
     this.titleView.setTextColor(Color.parseColor(textColor));
    }
   }

   if (body != null) {
    String textColor = body.second;
    String text = body.first;
    if (!TextUtils.isEmpty(text)) {
     this.bodyView.setText(text);
    }

    if (!TextUtils.isEmpty(textColor)) {
     this.bodyView.setTextColor(Color.parseColor(textColor));
    }
   }

   ScaledSize size = (ScaledSize) this.guard;
   // The banner is as wide as the shorter of the two base dimensions; for example, 1080 by 1920
   // gives 1080.
   int width = Math.min(size.baseHeight.intValue(), size.baseWidth.intValue());
   ViewGroup.LayoutParams layoutParams = this.bannerRoot.getLayoutParams();
   if (layoutParams == null) {
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The width is overwritten just below, so only
    // the WRAP_CONTENT height survives.
    layoutParams = new ViewGroup.LayoutParams(-1, -2);
   }

   layoutParams.width = width;
   this.bannerRoot.setLayoutParams(layoutParams);
   this.imageView.setMaxHeight(size.maxImageHeight());
   this.imageView.setMaxWidth(size.maxImageWidth());
   this.dismissListener = dismissListener;
   this.bannerRoot.setDismissListener(dismissListener);
   // The content click handler is looked up by the banner's displayMode. A missing key gives null,
   // and setOnClickListener(null) leaves the content without a click handler.
   View.OnClickListener listener = (View.OnClickListener) imageMap.get(banner.displayMode);
   this.bannerContent.setOnClickListener(listener);
  }

  return null;
 }
}
