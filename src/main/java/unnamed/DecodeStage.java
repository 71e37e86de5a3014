package unnamed;

/** Steps tried in turn to load a resource. */
public enum DecodeStage {
  /**
   * The order of constants is the order the stages are tried in.
   */
  INITIALIZE,

  RESOURCE_CACHE,

  DATA_CACHE,

  SOURCE,

  ENCODE,

  FINISHED,
}
