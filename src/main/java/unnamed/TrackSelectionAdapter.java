package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.kr.R;

import java.util.ArrayList;
import java.util.List;

public final class TrackSelectionAdapter extends RecyclerView.Adapter {
    public final byte mode;
    public final PopupHost controlView;
    public final PopupHost controlContext;
    public List tracks = new ArrayList<>();

    public TrackSelectionAdapter(PopupHost selPopup, byte mode) {
        super();
        this.mode = mode;
        this.controlView = selPopup;
        this.controlContext = selPopup;
    }

    private final void logMessage(String message) {}

    public final boolean containsAnyTrack(TrackParameters parameters) {
        for (int i = 0; i < tracks.size(); i++) {
            MediaTrackGroup trackGroup = ((TrackEntry) tracks.get(i)).selection.group;
            if (parameters.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public final void setTracks(List list) {
        boolean z = false;
        PopupHost componentListener = controlView;
        ImageView imageView = componentListener.toggleIcon;
        for (int i = 0; i < ((ImmutableList2) list).size; i++) {
            TrackEntry track = (TrackEntry) ((ImmutableList2) list).get(i);
            if (track.selection.selected[track.index]) {
                z = true;
                break;
            }
        }
        if (imageView != null) {
            imageView.setImageDrawable(z ? componentListener.selectedIcon : componentListener.unselectedIcon);
            imageView.setContentDescription(z ? componentListener.selectedDescription : componentListener.unselectedDescription);
        }
        tracks = list;
    }

    public final void bindItem(SubSettingsViewHolder holder, int position) {
        switch (mode) {
            case 1: {
                bindOption(holder, position);
                if (position > 0) {
                    TrackEntry track = (TrackEntry) tracks.get(position - 1);
                    holder.checkView.setVisibility(track.selection.selected[track.index] ? 0 : 4);
                }
                return;
            }
            default: {
                bindOption(holder, position);
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        if (tracks.isEmpty()) {
            return 0;
        }
        return tracks.size() + 1;
    }

    public final void bindOption(SubSettingsViewHolder holder, int position) {
        PlaybackController player = controlContext.player;
        if (player == null) {
            return;
        }
        if (position == 0) {
            switch (mode) {
                case 0: {
                    holder.title.setText(R.string.exo_track_selection_auto);
                    boolean z = !containsAnyTrack(((ExoMediaPlayer) controlView.player).getTrackParameters())
                            ? true
                            : false;
                    View view = holder.checkView;
                    view.setVisibility(z ? 0 : 4);
                    holder.itemView.setOnClickListener(new ClickListener(this, (byte) 23));
                    break;
                }
                default: {
                    holder.title.setText(R.string.exo_track_selection_none);
                    boolean z = true;
                    for (int i = 0; i < tracks.size(); i++) {
                        TrackEntry track = (TrackEntry) tracks.get(i);
                        if (track.selection.selected[track.index]) {
                            z = false;
                            break;
                        }
                    }
                    View view = holder.checkView;
                    view.setVisibility(z ? 0 : 4);
                    holder.itemView.setOnClickListener(new ClickListener(this, (byte) 25));
                    break;
                }
            }
        } else {
            TrackEntry track = (TrackEntry) tracks.get(position - 1);
            MediaTrackGroup mediaTrackGroup = track.selection.group;
            boolean z = false;
            if (((ExoMediaPlayer) player).getTrackParameters().overrides.get(mediaTrackGroup) != null) {
                if (track.selection.selected[track.index]) {
                    z = true;
                }
            }
            holder.title.setText(track.label);
            holder.checkView.setVisibility(z ? 0 : 4);
            holder.itemView.setOnClickListener(new ChatRoomClickListener(this, player, mediaTrackGroup, track, (byte) 1));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 1: {
                bindItem(((SubSettingsViewHolder) viewHolder), position);
                return;
            }
            default: {
                bindItem(((SubSettingsViewHolder) viewHolder), position);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(controlContext.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new SubSettingsViewHolder(inflate);
    }
}
