/*
 * A checked exception for load failures, created either bare or wrapping a cause.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException(){
    }

    public LoadException(Throwable t){
        super(t);
    }
}
