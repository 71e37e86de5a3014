package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;

/** Class to convert between Protocol Buffer and Object enum types. */
public final class EnumConverter {
  private final Map<Enum, Object> enumToObject;
  private final Map<Object, Enum> objectToEnum;

  public EnumConverter(Map<Enum, Object> enumToObject, Map<Object, Enum> objectToEnum) {
    this.enumToObject = enumToObject;
    this.objectToEnum = objectToEnum;
  }

  /**
   * Gets the Protocol Buffer enum for the provided runtime Object.
   *
   * @param x       Object to convert.
   * @return Corresponding Protocol Buffer enum value.
   * @throws GeneralSecurityException if specified Object is invalid.
   */
  public final Enum toEnum(Object x) throws GeneralSecurityException {
    Enum enumeration = objectToEnum.get(x);
    if (enumeration != null) {
      return enumeration;
    }
    throw new GeneralSecurityException("Unable to convert object enum: " + x);
  }

  /**
   * Gets the runtime Object for the provided Protocol Buffer enum.
   *
   * @param x       Protocol Buffer enum value to convert.
   * @return Corresponding runtime Object.
   * @throws GeneralSecurityException if specified Protocol Buffer enum value is invalid.
   */
  public final Object toProto(Enum x) throws GeneralSecurityException {
    Object object = enumToObject.get(x);
    if (object != null) {
      return object;
    }
    throw new GeneralSecurityException("Unable to convert proto enum: " + x.toString());
  }
}
