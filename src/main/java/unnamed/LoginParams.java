package unnamed;

public final class LoginParams {
    public String label;
    public Boolean visible;
    public Boolean checked;
    public String description;
}
