/*
 * Adds the parent owner's listener to the shared ListenerRegistry under the registry's monitor,
 * then posts a RegisterCallback through MainHandler, so the callback is posted only after the
 * listener is in the list.
 */
package unnamed;

public final class RegisterTask extends Task4 {
    public final RegistrationHost parent;

    public RegisterTask(RegistrationHost registrationHost) {
        this.parent = registrationHost;
    }

    @Override
    public final void execute() {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        RegistryListener listener = (RegistryListener) this.parent.owner.listener;
        synchronized (registry) {
            registry.listeners.add(listener);
        }
        MainHandler.post(new RegisterCallback(this));
    }
}
