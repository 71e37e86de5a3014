package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {

    public final ItemMapper itemMapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(ItemMapper mapper, MenuItem.OnActionExpandListener listener) {
        this.itemMapper = mapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        return this.listener.onMenuItemActionCollapse(this.itemMapper.map(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.listener.onMenuItemActionExpand(this.itemMapper.map(item));
    }
}
