/*
 * Groups the nine views of the dashboard's bottom banner into one holder whose fields never
 * change. It holds four pairs of a count text and an enter button, one pair per feature, plus the
 * ViewFlipper for the rotating content. The constructor takes its arguments in alphabetical order
 * of field name. Eight of them are TextViews, so two swapped arguments still compile and only show
 * up as wrong text on screen.
 */
package unnamed;

import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * The views of the dashboard's bottom banner (bottom_banner_layout in fragment_chat_room_dashboard):
 * the rotating count texts and the enter buttons of Blind Match, FaceTalk, Vibe Meet and Voice
 * Bloom. ChatRoomDashboardFragment looks them up and builds this.
 */
public final class BottomBannerBinding {
    public final TextView blindMatchCount;
    public final TextView blindMatchEnter;
    public final ViewFlipper contentFlipper;
    public final TextView faceTalkCount;
    public final TextView faceTalkEnter;
    public final TextView vibeMeetCount;
    public final TextView vibeMeetEnter;
    public final TextView voiceBloomCount;
    public final TextView voiceBloomEnter;

    public BottomBannerBinding(TextView blindMatchCount, TextView blindMatchEnter, ViewFlipper contentFlipper,
            TextView faceTalkCount, TextView faceTalkEnter, TextView vibeMeetCount, TextView vibeMeetEnter,
            TextView voiceBloomCount, TextView voiceBloomEnter) {
        this.blindMatchCount = blindMatchCount;
        this.blindMatchEnter = blindMatchEnter;
        this.contentFlipper = contentFlipper;
        this.faceTalkCount = faceTalkCount;
        this.faceTalkEnter = faceTalkEnter;
        this.vibeMeetCount = vibeMeetCount;
        this.vibeMeetEnter = vibeMeetEnter;
        this.voiceBloomCount = voiceBloomCount;
        this.voiceBloomEnter = voiceBloomEnter;
    }
}
