package unnamed;

public enum TransportSecurity {
    /** TLS/SSL based transport security */
    TLS,

    /** No encryption */
    PLAINTEXT,
}
