/*
 * Lists the three syntax kinds a message schema can declare.
 */
package unnamed;

public enum ProtoSyntax3 {
    PROTO2,
    PROTO3,
    EDITIONS
}
