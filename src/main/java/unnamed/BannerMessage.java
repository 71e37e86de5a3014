/*
 * Immutable banner-type in-app message: the constructor hands the message context and
 * MessageType.BANNER to InAppMessage and keeps the title, image data, action, display mode and
 * campaign id. getAction exposes the stored action, and equals and hashCode both work over these
 * five fields, so two banners built from equal parts are equal and hash alike.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class BannerMessage extends InAppMessage {
    public final StringPair title;
    public final StringPair imageData;
    public final MessageAction action;
    public final ImageData2 displayMode;
    public final String campaignId;

    /**
     * imageData, action and displayMode may be null, but equals and hashCode dereference title and
     * campaignId directly, so those two must be non-null.
     */
    public BannerMessage(MessageContext messageContext, StringPair title, StringPair imageData, MessageAction action, ImageData2 displayMode, String campaignId) {
        super(messageContext, MessageType.BANNER);
        this.title = title;
        this.imageData = imageData;
        this.action = action;
        this.displayMode = displayMode;
        this.campaignId = campaignId;
    }

    @Override
    public final MessageAction getAction() {
        return this.action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BannerMessage)) {
            return false;
        }
        BannerMessage bannerMessage = (BannerMessage) obj;
        ImageData2 imageData2 = bannerMessage.displayMode;
        MessageAction messageAction = bannerMessage.action;
        StringPair stringPair = bannerMessage.imageData;
        // Unequal hashes reject the match before any field comparison runs. After that, each
        // nullable field matches only when both sides are null or the two values are equal.
        if (this.hashCode() != bannerMessage.hashCode()) {
            return false;
        }
        StringPair stringPair2 = this.imageData;
        if ((stringPair2 != null || stringPair != null) && (stringPair2 == null || !stringPair2.equals(stringPair))) {
            return false;
        }
        MessageAction messageAction2 = this.action;
        if ((messageAction2 != null || messageAction != null) && (messageAction2 == null || !messageAction2.equals(messageAction))) {
            return false;
        }
        ImageData2 imageData22 = this.displayMode;
        if ((imageData22 != null || imageData2 != null) && (imageData22 == null || !imageData22.equals(imageData2))) {
            return false;
        }
        if (!this.title.equals(bannerMessage.title)) {
            return false;
        }
        if (this.campaignId.equals(bannerMessage.campaignId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        StringPair stringPair = this.imageData;
        int hashCode = stringPair != null ? stringPair.hashCode() : 0;
        MessageAction messageAction = this.action;
        int hashCode2 = messageAction != null ? messageAction.data.hashCode() : 0;
        ImageData2 imageData2 = this.displayMode;
        int i2 = imageData2 != null ? imageData2.hashCode() : 0;
        // Plain sum of the field hashes, with 0 for a null field and the action contributing
        // through its data hash: title 10, no image, action data 5, no display mode and campaign 7
        // give 22.
        int hashCode3 = this.title.hashCode() + hashCode + hashCode2 + i2;
        return this.campaignId.hashCode() + hashCode3;
    }
}
