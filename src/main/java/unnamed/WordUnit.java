/*
 * Stateless singleton ProviderList2 whose string form is the fixed word "Word".
 */
package unnamed;

public final class WordUnit extends ProviderList2 {

    public static final WordUnit INSTANCE;
    public WordUnit() {
    }

    @Override
    public String toString() {
        return "Word";
    }
    static {
        INSTANCE = new WordUnit();
    }
}
