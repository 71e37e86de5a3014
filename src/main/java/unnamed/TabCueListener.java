/*
 * Implements FailureHandler's invoke and TabConfigurer's onConfigureTab over one shared list. For
 * a nonzero kind, invoke passes the list to a Visitor2's onCues; for kind 0, which the ModelBinder
 * constructor always sets, it only casts the value to ProtoHolder. onConfigureTab sets each tab's
 * content description to the AOTab name at its position.
 */
package unnamed;

import co.vellezo.offerwall.base.ui.list.ListPagerActivity;
import co.vellezo.offerwall.model.entity.AOTab;

import java.util.List;

public final class TabCueListener implements FailureHandler, TabConfigurer {

        public final List items;
        public final byte kind;

        public TabCueListener(ModelBinder modelBinder, List list) {
            this.kind = 0;
            this.items =  list;
        }

		@Override
		public final void invoke(Object value){
			if(kind != 0) {
				List list = items;
				((Visitor2) value).onCues(list);
				return;
			}
			ProtoHolder protoHolder = (ProtoHolder) value;
		}

        @Override
        public final void onConfigureTab(TabViewState tabViewState, int position) {
            List tabList = items;
            tabList.getClass();
            String name = ((AOTab) tabList.get(position)).getName();
            tabViewState.setContentDescription(name);
        }

        public TabCueListener(List list, byte kind) {
            this.kind = kind;
            this.items = list;
        }
}
