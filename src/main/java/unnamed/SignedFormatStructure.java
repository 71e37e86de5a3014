/*
 * Wraps a concatenated date-time format so that it carries a sign. The constructor gathers the
 * format's fields and keeps the distinct sign getters of those that have one, and it rejects a
 * format without any. The formatter wraps the inner formatter with that sign set. The parser reads
 * a sign before running the inner parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class SignedFormatStructure implements FormatStructureNode
{
    public final ConcatenatedFormat format;
    public final Set fieldSigns;

    public SignedFormatStructure(final ConcatenatedFormat format) {
        super();
        this.format = format;
        final ListBuilder builder = kotlin.collections.d.b();
        // The fields of the whole format are gathered into the builder before the list is
        // finished.
        GeneralUtils.collectFields(builder, format);
        final ListBuilder fields = kotlin.collections.d.a(builder);
        final ArrayList list = new ArrayList();
        final ListIterator iterator = fields.listIterator(0);
        while (true) {
            final ListBuilderIterator listIterator = (ListBuilderIterator)iterator;
            if (!listIterator.hasNext()) {
                break;
            }
            final ToggleEntry sign = ((FieldSpec)listIterator.next()).spec().signGetter();
            // Fields without a sign getter are skipped, and the later conversion to a set drops
            // duplicate getters.
            if (sign != null) {
                list.add(sign);
            }
        }
        this.fieldSigns = CollectionsKt.toSet(list);
        // A format with no signed field is rejected with IllegalArgumentException.
        if (((Collection)this.fieldSigns).isEmpty()) {
            ExceptionHelper.throwIllegalArgument("Signed format must contain at least one field with a sign");
            throw null;
        }
    }

    @Override
    public final FormatterStructure formatter() {
        final FormatterStructure formatter = this.format.structure.formatter();
        return new SignedFormatter(formatter, this.fieldSigns);
    }

    @Override
    public final ParserStructure parser() {
        // The sign operation is labelled "sign for" followed by the sign set, and it is placed
        // first so that the sign is consumed before the inner fields.
        final ParserStructure parserStructure = new ParserStructure(kotlin.collections.d.c(new SignOperation(new FieldCallback(this, (byte)3), "sign for " + this.fieldSigns)), EmptyList.INSTANCE);
        return ParserStructures.concat(CollectionOverflowHelper.toList(new ParserStructure[] { parserStructure, this.format.structure.parser() }));
    }

    @Override
    public final boolean equals(final Object o) {
        // Only the wrapped format decides equality, since the sign set is derived from it.
        return o instanceof SignedFormatStructure && this.format.equals(((SignedFormatStructure)o).format);
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the format, matching equals; the constant 1231 is the same for
        // every instance.
        return this.format.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.format + ')';
    }
}
