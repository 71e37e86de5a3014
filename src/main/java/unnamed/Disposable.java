package unnamed;

public interface Disposable {
   void dispose();
}
