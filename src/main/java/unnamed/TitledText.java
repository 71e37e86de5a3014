/*
 * Mutable pair of a title and a text string, with public fields and no behavior.
 */
package unnamed;

public final class TitledText
{
    public String title;
    public String text;
}
