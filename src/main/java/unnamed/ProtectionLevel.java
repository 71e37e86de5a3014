/*
 * Three ordered protection levels: none, integrity, and privacy plus integrity.
 */
package unnamed;

public enum ProtectionLevel {
  NONE,
  INTEGRITY,
  PRIVACY_AND_INTEGRITY;
}
