/*
 * Mutable holder of settings values: two strings, seven boolean flags, and theme, policy and
 * config objects, with no behavior of its own.
 */
package unnamed;

public final class SettingsState {
    public String subtitle;
    public String title;
    public boolean isEnabled;
    public boolean isMuted;
    public boolean isLocked;
    public boolean isVisible;
    public boolean isRestored;
    public ThemeConfig theme;
    public boolean isDirty;
    public IdGenerator2 policy;
    public boolean hasConsent;
    public RequestResult config;
}
