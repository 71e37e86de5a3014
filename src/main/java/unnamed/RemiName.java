package unnamed;

public final class RemiName extends NameProvider {
        @Override
        public java.lang.String getName() {
            return "Remi";
        }
        @Override
        public java.lang.String toString() {
            return "Remi";
        }
        public static final RemiName instance = new RemiName();
}
