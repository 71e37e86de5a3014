/*
 * Fills an outgoing request from configured defaults and, separately, copies shared preferences
 * into a preferences store. applyDefaults copies the request's headers into a fresh HeadersHolder
 * and snapshots them. It runs the configured block on that holder and merges the block's result
 * with the snapshot. It then fills an empty host from the defaults' URL, copies missing
 * attributes, and rewrites the request's headers from the merged map. migratePreferences reads the
 * source preferences, keeps the selected keys that current lacks, and returns a new
 * PreferencesData built from a copy of current's map.
 */
package unnamed

import java.util.Collections

/**
 * Applies the configured defaults to outgoing requests and copies
 * shared preferences into a preferences store.
 */
object DefaultRequestTransform {
    /**
     * Merges the defaults configured in [plugin] into the request held by [p].
     *
     * @param p Holder of the request being sent.
     * @param plugin Supplies the block that fills in the defaults.
     */
    suspend fun applyDefaults(p: ResumableBase, plugin: RequestDefaultsConfig) {
        // p.value must be a Session2; any other type fails here with a ClassCastException.
        var query: Session2 = p.value as Session2
        // Captured before any change, so the trace line at the end shows the URL as it was before
        // the defaults applied.
        val originalUrl = query.url.toString()

        // build the defaults and their url
        val defaults: HeadersHolder = HeadersHolder()
        val request: Session2 = query
        val requestHeaders: RequestHeaders = request.headers

        // start from the headers the request already has
        val headers = defaults.headers
        copyEntries(headers, requestHeaders)

        // defaultValues is read again after the block runs and after the merge, and its entries
        // are what finally go back onto the request.
        val defaultValues = headers.valueMap

        // snapshot the request headers before the defaults block runs
        val originalHeaders: MutableMap<String, List<String>> = HeaderMap()
        // Each list is copied value by value, so changes the block later makes to those lists in
        // place do not reach this snapshot.
        for ((key, value) in defaultValues.entries) {
            val list: ArrayList<String> = ArrayList<String>(
                value.size
            )
            var i: Int = 0
            while (i < value.size) {
                list.add(value[i])
                i++
            }
            originalHeaders.put(key, list)
        }

        // The block sees the request's existing headers and may add, replace or remove them;
        // everything after this compares its result with the snapshot.
        plugin.block.invoke(defaults)

        val entries = originalHeaders.entries

        // go over the request's own headers
        val originalEntries = Collections.unmodifiableSet(entries)
        for ((key, value) in originalEntries) {
            // existing is what the block left for a key the request already had.
            val existing = headers.getValues(key)
            if (existing == null) {
                // dropped by the block, add it back
                headers.appendValues(key, value)
                continue
            }

            if (existing == value) {
                // key exists, but values are the same
                continue
            }

            // For Cookie, whatever the block left is kept as it is, without the request's values
            // being merged back.
            if (key == "Cookie") {
                continue
            }

            // values are different
            // remove prev value, set new value
            defaultValues.remove(key)
            headers.appendValues(key, value)

            // values the request already has for this key
            val list = defaultValues.get(key)
            val requestValues: Set<String> = list?.toSet() ?: emptySet()

            // keep the default values the request doesn't have
            val kept: ArrayList<String> = ArrayList<String>()
            for (item in existing) {
                if (!requestValues.contains(item)) {
                    kept.add(item)
                }
            }

            headers.appendValues(key, kept)
        }

        // The defaults' URL is consulted for the protocol and, only when the request has no host,
        // for every other part.
        val parsed: ParsedUrl = defaults.urlBuilder.build()
        val protocol = parsed.protocolOrNull

        val requestBuilder: RequestBuilder = request.url
        // A request without a protocol takes the default one even when it already has a host.
        if (requestBuilder.protocolOrNull == null) {
            requestBuilder.protocolOrNull = protocol
        }

        // Only a request with an empty host is rebuilt from the defaults; one with a host keeps
        // its URL apart from the protocol.
        if (requestBuilder.host.length <= 0) {
            val builder: RequestBuilder = RequestBuilder()
            builder.protocolOrNull = protocol
            builder.host = parsed.host
            val port: Int = parsed.specifiedPort
            // A specified port of 0 means none was given, so the default protocol's own default
            // port is used.
            builder.port = if (port == 0) parsed.protocol.defaultPort.toInt() else port
            setEncodedPath(builder, parsed.encodedPath)
            builder.encodedUser = parsed.encodedUser
            builder.encodedPassword = parsed.encodedPassword
            // Read before the rebuild, so a non-zero port already set on the request wins over the
            // default port below.
            val requestPort: Int = requestBuilder.port
            val tag: ByteTag = ByteTag(0.toByte())
            tag.appendFrom(parseQuery(parsed.encodedQuery))
            builder.encodedParameters = tag
            builder.parameters = PairHolder(tag, 24.toByte())
            builder.encodedFragment = parsed.encodedFragment
            builder.trailingQuery = parsed.trailingQuery

            // The request's protocol, already filled from the defaults when it had none, replaces
            // the one taken from the defaults.
            builder.protocolOrNull = requestBuilder.protocolOrNull

            if (requestPort != 0) {
                builder.port = requestPort
            }

            var pathSegments = builder.encodedPathSegments
            val requestSegments = requestBuilder.encodedPathSegments
            if (requestSegments.isNotEmpty()) {
                // Request segments resolve like a relative reference: default [api, v1] with
                // request [users] drops the last default segment, giving [api, users]. An empty
                // first request segment (a leading slash) or an empty default path makes the
                // request path replace it whole.
                if (pathSegments.isEmpty() || requestSegments[0].isEmpty()) {
                    pathSegments = requestSegments
                } else {
                    val basePath = pathSegments
                    val combined = buildList(basePath.size + requestSegments.size - 1) {
                        for (i in 0..<(basePath.size - 1)) {
                            add(basePath[i])
                        }
                        addAll(requestSegments)
                    }
                    pathSegments = combined
                }
            }
            builder.encodedPathSegments = pathSegments

            if (requestBuilder.encodedFragment.isNotEmpty()) {
                builder.encodedFragment = requestBuilder.encodedFragment
            }

            // The default query parameters are set aside before the builder takes the request's
            // parameters. Request keys therefore win, and only default keys the request lacks are
            // appended, each with all of its values.
            val defaultParameters = ByteTag(0.toByte())
            copyEntries(defaultParameters, builder.encodedParameters)

            val requestParameters = requestBuilder.encodedParameters
            builder.encodedParameters = requestParameters
            builder.parameters = PairHolder(requestParameters, 24.toByte())

            for ((key, values) in defaultParameters.entries()) {
                if (!builder.encodedParameters.valueMap.containsKey(key)) {
                    builder.encodedParameters.appendValues(key, values)
                }
            }

            copyFrom(requestBuilder, builder)
        }

        val registry: AttributeMap = defaults.attributes
        // Keys are copied to a list first; an attribute the request already has keeps the
        // request's value.
        for (key in registry.storage().keys.toList()) {
            if (!request.attributes.storage().containsKey(key)) {
                request.attributes.put(key, registry.get(key))
            }
        }

        // replace the request headers with the merged ones
        request.headers.clear()
        val targetHeaders = request.headers
        // defaultValues is copied into fresh lists, and each entry is then passed to a
        // RequestHeadersAction bound to the now cleared request headers.
        val mergedHeaders: MutableMap<String, List<String>> = HeaderMap()
        for ((key, value) in defaultValues.entries) {
            val list: ArrayList<String> = ArrayList<String>(
                value.size
            )
            var i: Int = 0
            while (i < value.size) {
                list.add(value[i])
                i++
            }
            mergedHeaders.put(key, list)
        }
        val function = RequestHeadersAction(targetHeaders, 29.toByte())
        for ((key, value) in mergedHeaders.entries) {
            function.invoke(key, value)
        }

        SessionLog.logger.trace("Applied DefaultRequest to $originalUrl. New url: ${request.url}")
    }

    /**
     * Adds the shared preferences of [source] that [current] doesn't have yet.
     */
    suspend fun migratePreferences(source: PreferencesSource, current: PreferencesData): PreferencesData {
        // Keys already in current are compared by name; existingKeys is a list, so each lookup
        // scans it.
        val existingKeys = current.asMap().keys.map { it.name }
        val all = source.sharedPreferences.all
        // A null keys set on source selects every stored preference; otherwise only the listed
        // keys are taken.
        val selected = all.filter { (key, _) -> source.keys?.contains(key) ?: true }
        // Set values are copied into a new set rather than kept as the instance the preferences
        // returned.
        val values = selected.mapValues { (_, value) -> if (value is Set<*>) value.toSet() else value }
        val missing = values.filter { (key, _) -> !existingKeys.contains(key) }
        val preferences = PreferencesData(LinkedHashMap(current.asMap()), false)
        for ((key, value) in missing) {
            // Values of any type not listed here are skipped without error, and a key current
            // already has is never overwritten.
            when (value) {
                is Boolean -> preferences.set(PreferenceKey(key), value)
                is Float -> preferences.set(PreferenceKey(key), value)
                is Int -> preferences.set(PreferenceKey(key), value)
                is Long -> preferences.set(PreferenceKey(key), value)
                is String -> preferences.set(PreferenceKey(key), value)
                is Set<*> -> preferences.set(PreferenceKey(key), value)
            }
        }
        // The result is a new PreferencesData over another copy of the map, flagged true where the
        // working copy was flagged false; current itself is not modified.
        return PreferencesData(LinkedHashMap(preferences.asMap()), true)
    }
}
