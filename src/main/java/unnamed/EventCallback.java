package unnamed;

public interface EventCallback {
    void onEvent(EventData event);
}
