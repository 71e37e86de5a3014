/*
 * Keeps a shared singleton text whose getName returns a fixed literal name; toString returns the
 * same value, so printing the instance shows that name.
 */
package unnamed;

public final class FixedNameProvider2 extends BaseText {

    public static final FixedNameProvider2 INSTANCE;
    public FixedNameProvider2(){
        super();
    }

    @Override
    public final String getName() {
        return "Chantal";
    }

    @Override
    public String toString() {
        String name = getName();
        return name;
    }

    static {
        INSTANCE = new FixedNameProvider2();
    }
}
