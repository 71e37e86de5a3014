package unnamed;

public final class SessionEventSender {
    public final FactoryProvider eventClient;

    public SessionEventSender(final FactoryProvider eventClient) {
        this.eventClient = eventClient;
    }

    public final void sendSessionEvent(final SessionEvent event) {
        final SenderFactory factory = (SenderFactory) this.eventClient.get();
        final PayloadEncoding encoding = new PayloadEncoding("json");
        final SessionEventEncoder encoder = new SessionEventEncoder(this);
        ((DefaultSenderFactory) factory).getSender("FIREBASE_APPQUALITY_SESSION", encoding, encoder).send(new TransportEvent(event, EventPriority.DEFAULT, null), new SendCallback((byte) 28));
    }
}
