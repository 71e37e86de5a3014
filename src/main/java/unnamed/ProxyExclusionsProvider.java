/*
 * Supplies proxy-related values on demand, chosen by the kind byte. Kinds 0 and 1 return the
 * config source's HTTPS or HTTP HttpSource, creating one through AttributeTypeWriter when none is
 * found. Any other kind treats the source as an Environment and builds the set of hosts that
 * bypass the proxy from the http.nonProxyHosts system property and the no_proxy environment
 * variables, normalizing each entry the same way and turning it into a matcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ProxyExclusionsProvider implements Function0 {

    public final byte kind;
    public final ConfigSource4 proxySelector;

	@Override
	public final Object invoke() {
		byte currentKind = kind;
		ConfigSource4 configSource4 = proxySelector;
		// The counter i is declared here but first used by the last loop of the default branch.
		int i = 0;
		switch (currentKind) {
		 case 0:
			ProxyScheme httpsScheme = ProxyScheme.HTTPS;
			HttpSource found = AttributeTypeWriter.findSource(configSource4, httpsScheme);
			return (found == null) ? AttributeTypeWriter.createSource(configSource4, httpsScheme) : found;
		 case 1:
			ProxyScheme httpScheme = ProxyScheme.HTTP;
			HttpSource found2 = AttributeTypeWriter.findSource(configSource4, httpScheme);
			return (found2 == null) ? AttributeTypeWriter.createSource(configSource4, httpScheme) : found2;
		 default:
			// Other kinds need the field to be an Environment; any other ConfigSource4 fails this
			// cast.
			Environment environment = (Environment) configSource4;
			String nonProxyHosts = System.getProperty("http.nonProxyHosts");
			Set propertyPatterns = EmptySet.INSTANCE;
			// The http.noProxyHosts property is read only when http.nonProxyHosts is absent.
			if (nonProxyHosts == null) {
				nonProxyHosts = System.getProperty("http.noProxyHosts");
			}
			if (nonProxyHosts != null) {
				// Entries are separated by '|', then trimmed, stripped of leading dots and mapped
				// to matchers, so ' .local | host1' yields matchers for 'local' and 'host1'.
				Iterable<String> parts = StringsKt.split(nonProxyHosts, new char[]{'|'}, false, 0);
				if (parts != null) {
					ArrayList trimmed = new ArrayList(IterableUtils.sizeOrDefault(parts, 10));
					for (String part : parts) {
						trimmed.add(StringsKt.trim((CharSequence) part).toString());
					}
					ArrayList stripped = new ArrayList(IterableUtils.sizeOrDefault(trimmed, 10));
					int size = trimmed.size();
					int i2 = 0;
					while (i2 < size) {
						Object item = trimmed.get(i2);
						i2++;
						stripped.add(StringsKt.trimStart((String) item, '.'));
					}
					ArrayList matchers = new ArrayList(IterableUtils.sizeOrDefault(stripped, 10));
					int size2 = stripped.size();
					int i3 = 0;
					while (i3 < size2) {
						Object item = stripped.get(i3);
						i3++;
						matchers.add(AttributeTypeWriter.toMatcher((String) item));
					}
					propertyPatterns = CollectionsKt.toSet(matchers);
					if (propertyPatterns == null) {
						propertyPatterns = EmptySet.INSTANCE;
					}
				}
			}
			// Both spellings are read and each one that is set contributes, so entries from
			// no_proxy and NO_PROXY are combined.
			String[] variableNames = {"no_proxy", "NO_PROXY"};
			ArrayList values = new ArrayList();
			for (String variableName : (Iterable<String>) CollectionUtils.listOf(variableNames)) {
				String value = environment.getenv(variableName);
				if (value != null) {
					values.add(value);
				}
			}
			ArrayList entries = new ArrayList();
			int size3 = values.size();
			int i4 = 0;
			while (i4 < size3) {
				Object value = values.get(i4);
				i4++;
				// Environment values are split on both commas and spaces, so 'a,b' and 'a b' each
				// give separate entries for a and b.
				CollectionHelpers.addAll(StringsKt.split((String) value, new char[]{',', ' '}, false, 0), entries);
			}
			ArrayList trimmedEntries = new ArrayList(IterableUtils.sizeOrDefault(entries, 10));
			int size4 = entries.size();
			int i5 = 0;
			while (i5 < size4) {
				Object entry = entries.get(i5);
				i5++;
				trimmedEntries.add(StringsKt.trim((CharSequence) (String) entry).toString());
			}
			ArrayList strippedEntries = new ArrayList(IterableUtils.sizeOrDefault(trimmedEntries, 10));
			int size5 = trimmedEntries.size();
			int i6 = 0;
			while (i6 < size5) {
				Object entry = trimmedEntries.get(i6);
				i6++;
				strippedEntries.add(StringsKt.trimStart((String) entry, '.'));
			}
			ArrayList entryMatchers = new ArrayList(IterableUtils.sizeOrDefault(strippedEntries, 10));
			int size6 = strippedEntries.size();
			while (i < size6) {
				Object entry = strippedEntries.get(i);
				i++;
				entryMatchers.add(AttributeTypeWriter.toMatcher((String) entry));
			}
			// Returns the union of the property matchers and the environment matchers; with
			// neither source set, both sets are empty and so is the result.
			return SetUtils.plus(propertyPatterns, (Iterable) CollectionsKt.toSet(entryMatchers));
		}
	}

	public ProxyExclusionsProvider(ConfigSource4 proxySelector, byte kind) {
		this.kind = kind;
		this.proxySelector = proxySelector;
	}
}
