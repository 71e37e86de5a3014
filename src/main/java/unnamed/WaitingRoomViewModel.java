package unnamed;

import androidx.lifecycle.ViewModel;

import com.quaranex.meeff.model.WaitingRoom;

public final class WaitingRoomViewModel extends ViewModel {
    public final MutableResult viewModeThumb;
    public final MutableResult tabModeLike;
    public final Awaitable2 thumbEvents;
    public final StateFlowRef thumbFlow;
    public final Awaitable2 tabEvents;
    public final StateFlowRef tabFlow;

    public final Awaitable2 likeEvents;
    public final StateFlowRef likeFlow;

    public WaitingRoomViewModel() {
        this.viewModeThumb = new MutableResult("view_mode_thumb");

        this.tabModeLike = new MutableResult("tab_mode_like");

        this.thumbEvents = CoroutineUtils2.create(0, 7, null);

        // StateFlowRef for thumbEvents
        this.thumbFlow = new StateFlowRef(this.thumbEvents);

        this.tabEvents = CoroutineUtils2.create(0, 7, null);

        // StateFlowRef for tabEvents
        this.tabFlow = new StateFlowRef(this.tabEvents);

        this.likeEvents = CoroutineUtils2.create(0, 7, null);

        // StateFlowRef for likeEvents
        this.likeFlow = new StateFlowRef(this.likeEvents);
    }

    public final void handleRoom(WaitingRoom room) {
        room.getClass();
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new ResumableLambda(this, room, null, (byte) 20), 3);
    }
}
