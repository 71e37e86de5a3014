package unnamed;

public final class KimberlyName extends NameProvider {
        @Override
        public java.lang.String getName() {
            return "Kimberly";
        }
        @Override
        public java.lang.String toString() {
            return "Kimberly";
        }
        public static final KimberlyName instance = new KimberlyName();
}
