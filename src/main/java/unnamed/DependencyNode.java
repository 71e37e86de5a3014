package unnamed;

import java.util.ArrayList;

public class DependencyNode implements DependencyListener {
   public final WidgetRunner widget;
   public WidgetRunner parent;
   public int value;
   public boolean isDirect;
   public boolean ready;
   public NodeType type;
   public int multiplier;
   public DimensionNode referenceNode;
   public boolean resolved;
   public final ArrayList<DependencyListener> targets;
   public final ArrayList<DependencyListener> dependencies;
   public int offset;

   public DependencyNode(WidgetRunner widget) {
      super();
      this.widget = widget;
      this.parent = null;
      this.isDirect = false;
      this.ready = false;
      this.type = NodeType.UNKNOWN;
      this.multiplier = 1;
      this.referenceNode = null;
      this.resolved = false;
      this.targets = new ArrayList();
      this.dependencies = new ArrayList();
   }

   @Override
   public final void update(DependencyListener node) {
      ArrayList<DependencyListener> dependencies = this.dependencies;
      int size = dependencies.size();
      int candidates = 0;
      int index = 0;
      while (index < size) {
         Object dependency = dependencies.get(index);
         index++;
         if (!((DependencyNode)dependency).resolved) {
            return;
         }
      }

      this.ready = true;
      DependencyListener parent = this.parent;
      if (parent != null) {
         parent.update(this);
      }

      if (this.isDirect) {
         this.widget.update(this);
         return;
      }

      int count = dependencies.size();
      DependencyNode single = null;
      int position = 0;
      while (position < count) {
         Object dependency = dependencies.get(position);
         position++;
         DependencyNode candidate = (DependencyNode)dependency;
         if (!(candidate instanceof DimensionNode)) {
            candidates++;
            single = candidate;
         }
      }

      if (single != null && candidates == 1 && single.resolved) {
         DependencyNode reference = this.referenceNode;
         if (reference != null) {
            if (!reference.resolved) {
               return;
            }

            this.offset = this.multiplier * reference.value;
         }

         this.resolve(single.value + this.offset);
      }

      DependencyListener owner = this.parent;
      if (owner != null) {
         owner.update(this);
      }
   }

   public final void addTarget(WidgetRunner target) {
      this.targets.add(target);
      if (this.resolved) {
         target.update(target);
      }

   }

   public final void reset() {
      this.dependencies.clear();
      this.targets.clear();
      this.resolved = false;
      this.value = 0;
      this.ready = false;
      this.isDirect = false;
   }

   public void resolve(int value) {
      if (!this.resolved) {
         this.resolved = true;
         this.value = value;
         ArrayList<DependencyListener> targets = this.targets;
         int size = targets.size();
         int index = 0;
         while (index < size) {
            Object item = targets.get(index);
            index++;
            DependencyListener target = (DependencyListener)item;
            target.update(target);
         }
      }

   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.widget.owner.debugName);
      builder.append(':');
      builder.append(this.type);
      builder.append('(');
      Object state;
      if (this.resolved) {
         state = this.value;
      } else {
         state = "unresolved";
      }

      builder.append(state);
      builder.append(") <t=");
      builder.append(this.dependencies.size());
      builder.append(":d=");
      builder.append(this.targets.size());
      builder.append('>');
      return builder.toString();
   }
}
