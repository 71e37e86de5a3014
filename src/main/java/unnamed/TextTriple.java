/*
 * Mutable holder of three strings, each null until assigned.
 */
package unnamed;

public final class TextTriple {

    public String first, second, third;
}
