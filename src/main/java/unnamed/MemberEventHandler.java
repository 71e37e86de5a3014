/*
 * Passes each serialization event to a fresh FactoryWrapper whose path names the container and a
 * running member number. The context and timeout are read from the factory once, at construction,
 * while memberCount grows with every dispatch.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class MemberEventHandler implements EventDispatcher {
   public final SerializableContainer container;
   public final SafeBuffer context;
   public int memberCount;
   public final long timeout;

   public MemberEventHandler(FactoryWrapper factory, SerializableContainer container) {
      super();
      this.container = container;
      this.context = factory.source;
      this.timeout = this.context.buffer.timeout;
   }

   @Override
   public final void dispatchEvent(SerializableLambda event) {
      // Incremented before the path is built, so the first event gets member 1.
      ++this.memberCount;
      SerializableContainer container = this.container;
      Set fields = container.fields;

      if (!fields.isEmpty()) {
         for (SerialField field : (Iterable<SerialField>) fields) {
         }
      }

      // Finds the first field whose runtime class is exactly MemberPathField. Subclasses do not
      // match, and found is null when no field matches.
      Iterator iterator = fields.iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (((SerialField) found).getClass() != MemberPathField.class);

      // The matching field is looked up, but the path does not depend on it.
      SerialField match = (SerialField) found;
      MemberPathField pathField = match instanceof MemberPathField ? (MemberPathField) match : null;
      MemberPathField resolved = pathField == null ? MemberPathField.DEFAULT : pathField;

      StringBuilder builder = new StringBuilder(ConnectionCallback.nameOf(container)).append(".member.");
      // For example, if nameOf gives Box, the third event gets the path Box.member.3. with a
      // trailing dot.
      String path = builder.append(this.memberCount).toString().concat(".");
      FactoryWrapper wrapper = new FactoryWrapper(this.context, path);
      event.serializeFn.invoke(wrapper, event.input);
   }
}
