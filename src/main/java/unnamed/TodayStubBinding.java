/*
 * Plain holder for the stub layout's root and its ViewStub. Unlike the other bindings it does not
 * implement ViewBinding and has no inflate or bind method.
 */
package unnamed;

import android.view.ViewStub;
import android.widget.LinearLayout;

/**
 * The views of fragment_today_view_stub (ProxyHandler2's kind 13): the root and the stub that
 * TodayFragment inflates into the Today tab's content.
 */
public final class TodayStubBinding {
    public final LinearLayout root;
    public final ViewStub stub;

    public TodayStubBinding(LinearLayout root, ViewStub stub) {
        this.root = root;
        this.stub = stub;
    }
}
