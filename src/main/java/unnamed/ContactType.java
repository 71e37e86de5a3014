package unnamed;

import java.util.List;

public abstract class ContactType {

  public static final List<ContactType> values =
      CollectionUtils.listOf(new ContactType[]{PrimaryContactType.INSTANCE, SecondaryContactType.INSTANCE});

  public String typeName() {
    return "EMAIL";
  }

}
