/*
 * Creates ContentType objects for several multipart subtypes when the class loads. Only form-data
 * is kept in a field, as FORM_DATA.
 */
package unnamed;

public abstract class MultipartMediaTypes {

    public static final ContentType FORM_DATA;

    static {
        new ContentType("multipart", "*");
        new ContentType("multipart", "mixed");
        new ContentType("multipart", "alternative");
        new ContentType("multipart", "related");
        FORM_DATA = new ContentType("multipart", "form-data");
        new ContentType("multipart", "signed");
        new ContentType("multipart", "encrypted");
        new ContentType("multipart", "byteranges");
    }
}
