package unnamed;

public interface ReadableSource extends AutoCloseable
{
    long read(final Buffer2 p0, final long p1);
}
