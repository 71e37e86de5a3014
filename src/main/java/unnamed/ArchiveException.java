/*
 * Builds a LiteMessage from an immutable default instance by editing a mutable working copy and
 * freezing it on build. Clones share one frozen message, and ensureMutable gives a builder its own
 * mutable copy again before any merge. A frozen message handed out by build or clone is therefore
 * not edited in place afterwards.
 */
package unnamed;

public abstract class ArchiveException implements Cloneable {
   public final LiteMessage defaultInstance;
   public LiteMessage message;

   /**
    * A mutable default instance is rejected with IllegalArgumentException; otherwise the working
    * copy starts as a fresh mutable instance.
    */
   public ArchiveException(LiteMessage defaultInstance) {
      this.defaultInstance = defaultInstance;
      if (!defaultInstance.isMutable()) {
         this.message = defaultInstance.newMutableInstance();
      } else {
         ExceptionHelper.throwIllegalArgument("Default instance must be immutable.");
         throw null;
      }
   }

   /**
    * Freezes the working message through its schema and then itself. It returns the message only
    * if all required fields are set, else it throws MissingFieldsException.
    */
   public final LiteMessage build() {
      boolean flag = this.message.isMutable();
      LiteMessage result = this.message;
      if (flag) {
         result.getClass();
         SchemaRegistry.INSTANCE.schemaFor(result.getClass()).makeImmutable(result);
         result.makeImmutable();
         result = this.message;
      }

      result.getClass();
      flag = LiteMessage.isInitialized(result, true);
      if (flag) {
         return result;
      } else {
         throw new MissingFieldsException();
      }
   }

   @Override
   public final Object clone() {
      // The copy comes from dynamicMethod(5) on the default instance. The current message is
      // frozen first, so both builders can hold the same object.
      ArchiveException copy = (ArchiveException)this.defaultInstance.dynamicMethod(5);
      boolean mutable = this.message.isMutable();
      LiteMessage current = this.message;
      LiteMessage source;
      if (mutable) {
         current.getClass();
         SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
         current.makeImmutable();
         source = this.message;
      } else {
         source = current;
      }

      copy.message = source;
      return copy;
   }

   /**
    * Copy-on-write step: a frozen message is replaced by a fresh mutable instance with the frozen
    * contents merged in.
    */
   public final void ensureMutable() {
      if (!this.message.isMutable()) {
         LiteMessage fresh = this.defaultInstance.newMutableInstance();
         LiteMessage current = this.message;
         SchemaRegistry.INSTANCE.schemaFor(fresh.getClass()).mergeFrom(fresh, current);
         this.message = fresh;
      }

   }

   /**
    * Accepts null or a message of the default instance's class. A message equal to the default
    * instance is skipped; any other class is rejected with IllegalArgumentException.
    */
   public final void mergeFrom3(LiteMessage other) {
      LiteMessage defaultInstance = this.defaultInstance;
      if (other == null || defaultInstance.getClass().isInstance(other)) {
         if (!defaultInstance.equals(other)) {
            this.ensureMutable();
            LiteMessage current = this.message;
            SchemaRegistry.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, other);
         }

      } else {
         ExceptionHelper.throwIllegalArgument("mergeFrom(MessageLite) can only merge messages of the same type.");
      }
   }
}
