package unnamed;

public enum ProtoSyntax2 {
    PROTO2,
    PROTO3
}
