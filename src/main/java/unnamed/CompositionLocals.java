/*
 * Holds one static LocalDefinition, created once when the class loads.
 */
package unnamed;

public abstract class CompositionLocals
 {
  public static final LocalDefinition local;static{local=new LocalDefinition(new ComposeGroupKey((byte)21),(byte)1);} 
}
