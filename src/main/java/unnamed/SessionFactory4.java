package unnamed;

public abstract class SessionFactory4 {

    public abstract Session createSession(AuthStateTracker authStateTracker);

}
