package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ColumnSchema implements FormatDirective {

    public final FieldDescriptor descriptor;
    public final List counts;

    public static final List ZEROS = ListFactory.listOf(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
    public static final List PATTERN = ListFactory.listOf(new Integer[]{2, 1, 0, 2, 1, 0, 2, 1, 0});

    public ColumnSchema() {
        List list = ZEROS;
        DigitField schema = TimeFieldHolder.digitField;
        this.descriptor = schema;
        this.counts = list;
    }

    @Override
    public final ParsedSchema toSchema() {
        return new ParsedSchema(
                kotlin.collections.d.c(new SchemaNode(kotlin.collections.d.c(
                        new PredefinedStringMatcher(
                                this.descriptor.getType(),
                                this.descriptor.getName()
                        )
                ))),
                EmptyList.INSTANCE
        );
    }

    @Override
    public final SchemaFunction toFunction() {
        return new ListFunction(
                new Extractor(
                        1, this.descriptor.getType(), PropertyValueRegistry.class,
                        "getterNotNull", "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;", 0, (byte) 6
                ),
                this.counts
        );
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColumnSchema;
    }

    @Override
    public final int hashCode() {
        return 40;
    }

    @Override
    public final FieldDescriptor getDescriptor() {
        return this.descriptor;
    }

}
