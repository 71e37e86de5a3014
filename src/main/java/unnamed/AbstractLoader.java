package unnamed;

public abstract class AbstractLoader implements Disposable, Closeable2
{
}
