/*
 * A thin subclass that passes the GeneratedMessage2 straight to WrapperBase.
 */
package unnamed;

public final class WrappedException2 extends WrapperBase {

    public WrappedException2(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }


}
