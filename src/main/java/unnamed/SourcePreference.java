/*
 * Enumerates three source options: application only, system only, or system preferred over
 * application.
 */
package unnamed;

public enum SourcePreference {
    FROM_APPLICATION_ONLY,
    FROM_SYSTEM_ONLY,
    PREFER_SYSTEM_OVER_APPLICATION
}
