/*
 * Reads the configuration and credentials files whose paths keys gives, parses each with
 * parseConfigFile and merges their sections into one map per PlacementType inside a
 * CredentialResult. The configuration file is parsed first, so credentials properties win on
 * conflicts.
 */
package unnamed

class CredentialLoader(
    private val store: AnimationViews,
    private val services: RegionConfig,
    private val keys: AwsConfigurationSource
) {
    suspend fun load(): CredentialResult {
        // A missing file reaches parseConfigFile as null text; if services is not a PlatformFiles
        // the cast throws ClassCastException.
        val parsed = arrayOf(
            parseConfigFile(
                store,
                ConfigFileType.CONFIGURATION,
                (services as PlatformFiles).readFileOrNull(keys.configPath)?.decodeToString()
            ),
            parseConfigFile(
                store,
                ConfigFileType.CREDENTIAL,
                (services as PlatformFiles).readFileOrNull(keys.credentialsPath)?.decodeToString()
            )
        )
        val merged = buildMap<PlacementType, Map<String, PlacementEntry>> {
            // Every PlacementType gets an entry, which is empty when neither file has sections of
            // that type.
            for (type in PlacementType.values()) {
                val sections = parsed.mapNotNull { it[type] }
                // Sections with the same name are merged; later files override earlier properties.
                val combined = buildMap<String, PlacementEntry> {
                    for (section in sections) {
                        for ((name, entry) in section) {
                            val existing = this[name]?.properties ?: emptyMap()
                            // The entry keeps the latest type; existing {a=1} plus {a=2, b=3}
                            // gives {a=2, b=3}.
                            put(name, PlacementEntry(name, existing + entry.properties, entry.type))
                        }
                    }
                }
                put(type, combined)
            }
        }
        return CredentialResult(merged, keys)
    }
}
