/*
 * Final class with no fields or methods, so only its type is available.
 */
package unnamed;

public final class Sentinel
{
}
