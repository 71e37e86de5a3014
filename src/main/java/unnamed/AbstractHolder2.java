package unnamed;

public abstract class AbstractHolder2 extends HolderBase
{
    public AbstractHolder2() {
        super(0);
    }

    public AbstractHolder2(int i) {
        super(0);
    }
}
