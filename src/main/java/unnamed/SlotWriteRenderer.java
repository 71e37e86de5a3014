/*
 * Singleton operation. execute takes a SlotStore from argument 1 and an AnchorRef from argument 0,
 * and turns the anchor into an index through slotStore.anchorIndex. It writes the store at that
 * index between renderContext.begin() and end(). sizer, hotPickBinding and renderExtras are
 * unused.
 */
package unnamed;

// 渲染操作 - 在写入会话中按锚点位置写入槽数据
public final class SlotWriteRenderer extends BaseRenderer
{
    public static final SlotWriteRenderer INSTANCE;
    
    static {
        INSTANCE = new SlotWriteRenderer(0, 2, 1);
    }
    
    public SlotWriteRenderer(final int first, final int second, final int third) {
        super(first, second, third);
    }
    
    @Override
    public final void execute(final ArgsHolder argsHolder, final Sizer sizer, final RenderContext renderContext, final HotPickBinding hotPickBinding, final RenderExtras renderExtras) {
        final SlotStore slotStore = (SlotStore)argsHolder.getArg(1);
        final AnchorRef anchorRef = (AnchorRef)argsHolder.getArg(0);
        renderContext.begin();
        anchorRef.getClass();
        renderContext.write(slotStore, slotStore.anchorIndex(anchorRef));
        renderContext.end();
    }
}
