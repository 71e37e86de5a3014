package unnamed;

public enum PartType {
    HEADER,
    BODY
}
