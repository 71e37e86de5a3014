/*
 * A Java interface with two methods, so it cannot be written as a lambda; the reply arrives as an
 * untyped Object.
 */
package unnamed;

/**
 * The listener of a chat-server request: the reply body on success; a status code and the failure
 * otherwise.
 */
public interface ResponseListener {
    void onResponse(Object response);

    void onError(int code, Exception e);
}
