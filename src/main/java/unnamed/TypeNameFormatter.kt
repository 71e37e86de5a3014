/*
 * Parses INI-like text made of sections, properties, continuation lines and nested entries into
 * maps of placement entries grouped by placement type, and names section types as text. parse
 * first drops blank and comment lines, then turns each remaining line into a token through
 * CredentialKind, passing the section and property seen so far. It then builds one map per section
 * while reporting problems through AnimationViews. Finally it removes overridden sections and
 * merges sections that share a name within each type.
 */
package unnamed

import kotlin.jvm.internal.Ref

object TypeNameFormatter {
    @JvmStatic
    fun parse(lg: AnimationViews, j: CredentialKind, s: String?): Map<PlacementType, Map<String, PlacementEntry>>? {
        // Null or blank input gives an empty map, not null.
        if (s == null || s.isBlank()) {
            return mapOf()
        }

        // Each line keeps its 1-based source number before filtering; a line counts as a comment
        // when, after trimming, it starts with # or ;.
        val validLines = s.lineSequence().toList()
            .mapIndexed { index, line -> ErrorFactoryHolder(index + 1, line) }
            .filter { ez ->
                ez.text.isNotBlank() && ez.text.trim().let { !it.startsWith("#") && !it.startsWith(";") }
            }

        // The tokenizer receives the latest section and property, and a new section clears the
        // property, so each entry is tied to the property it follows.
        val states = buildList<Pair<ErrorFactoryHolder, DefinitionRef>> {
            var currentSectionParseState: SectionInfo? = null
            var currentPropertyParseState: Property2? = null
            validLines.forEach { ez ->
                val state = j.tokenOf(ez, currentSectionParseState, currentPropertyParseState)
                if (state is SectionInfo) {
                    currentSectionParseState = state
                    currentPropertyParseState = null
                } else if (state is Property2) {
                    currentPropertyParseState = state
                }
                add(ez to state)
            }
        }

        // Held in a Ref so that the lazily built warnings see the section current at the time they are logged.
        val currentSection = Ref.ObjectRef<SectionInfo>()
        var currentProperty: Property2? = null
        // Holds the nested map that EntryToken lines are written into; it is replaced each time a
        // property's string value becomes a map.
        var lineMap: MutableMap<String, String>? = null
        val sectionsMap = buildMap<SectionInfo, MutableMap<String, PropertyValue>> {
            states.forEach { (ez, b) ->
                when (b) {
                    is SectionInfo -> {
                        currentSection.element = b
                        if (!containsKey(b)) {
                            // A section without the section prefix is warned about and never
                            // added, so its properties are warned about and skipped below.
                            if (!b.hasSectionPrefix) {
                                lg.logWarning(null, SectionWarning(ez, b, 0))
                            } else put(b, LinkedHashMap())
                        }
                        currentProperty = null
                    }
                    is Property2 -> {
                        val section = currentSection.element!!
                        currentProperty = b
                        val key = b.key
                        if (!LanguageCheck.isValidKey(key)) {
                            lg.logWarning(null, SectionWarning(ez, b, 1))
                            return@forEach
                        }
                        if (!section.hasSectionPrefix) {
                            lg.logWarning(null, PropertyWarning(ez, currentSection, 0))
                            return@forEach
                        }
                        val sectionMap = this[section]!!
                        // A repeated key logs two warnings, and the later value replaces the
                        // earlier one.
                        if (sectionMap.containsKey(key)) {
                            lg.logWarning(null, DuplicateWarning(0, currentSection, ez, b))
                        }
                        if (sectionMap.containsKey(key)) lg.logWarning(null, SectionWarning(ez, b, 2))

                        sectionMap[key] = StringValue(b.value)
                    }
                    is ContinuationValue -> {
                        val section = currentSection.element!!
                        val property = currentProperty!!
                        val sectionMap = this[section]!!

                        val propertyValue = sectionMap[property.key] as StringValue
                        // A continuation line is appended to the property's string after a
                        // newline, so "a" followed by "b" gives "a\nb".
                        sectionMap[property.key] = StringValue("${propertyValue.value}\n${b.value}")
                    }
                    is EntryToken -> {
                        val section = currentSection.element!!
                        val property = currentProperty!!
                        val key = b.key
                        if (!LanguageCheck.isValidKey(key)) {
                            lg.logWarning(null, SectionWarning(ez, b, 3))
                            return@forEach
                        }
                        val sectionMap = this[section]!!
                        val stringValue = sectionMap[property.key]
                        // The first nested entry under a property turns its string value into an
                        // empty map, and a non-empty string is warned about and dropped. Later
                        // entries under that property find a map and go straight into lineMap.
                        if (stringValue is StringValue) {
                            if (stringValue.value.isNotEmpty()) lg.logWarning(null, SectionWarning(ez, b, 4))
                            val newMap = LinkedHashMap<String, String>()
                            sectionMap[property.key] = ReadOnlyStringMap(newMap)
                            lineMap = newMap
                        }

                        lineMap!![key] = b.value
                    }
                    else -> {
                        AutofillValueUtils.throwNoWhenBranchMatched()
                        // An unrecognised token makes parse return null.
                        return null
                    }
                }
            }
        }

        // A section without priority is dropped when a prioritized one with the same name and type exists.
        val sectionList = sectionsMap
            .filter { entry ->
                entry.key.hasPriority || !sectionsMap.keys.any { etitle ->
                    etitle.hasPriority && etitle.name == entry.key.name && etitle.type == entry.key.type
                }
            }.map {
                PlacementEntry(it.key.name, it.value, it.key.type)
            }

        val result = mutableMapOf<PlacementType, Map<String, PlacementEntry>>()
        // Each type gets a map keyed by section name. Entries with the same name are merged, and
        // later properties override earlier ones on shared keys. Types with no entries are left
        // out of the result.
        PlacementType.values().forEach { sectionType ->
            val filters = sectionList.filter { entry -> entry.type == sectionType }
            val sectionMap = buildMap<String, PlacementEntry> {
                filters.forEach { lw ->
                    val existing = this[lw.name]?.properties ?: mapOf()
                    put(lw.name, PlacementEntry(lw.name, existing + lw.properties, lw.type))
                }
            }
            if (sectionMap.isNotEmpty()) {
                result[sectionType] = sectionMap
            }
        }
        return result
    }

    @JvmStatic
    fun sectionName(sectionInfo: SectionInfo): String? {
        // Maps each listed type to its label, for example SSO_SESSION to "sso-session".
        return when (sectionInfo.type) {
            PlacementType.PROFILE -> "profile"
            PlacementType.SSO_SESSION -> "sso-session"
            PlacementType.SERVICES -> "services"
            PlacementType.UNKNOWN -> "unknown section"
            else -> {
                AutofillValueUtils.throwNoWhenBranchMatched()
                null
            }
        }
    }
}
