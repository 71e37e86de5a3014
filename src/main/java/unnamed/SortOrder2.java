/*
 * Two ordering constants, ASC and DESC.
 */
package unnamed;

public enum SortOrder2 {
 ASC,
 DESC
}
