package unnamed;

public interface MessageHandler {
    void handleMessage(int i, Object obj);
}
