/*
 * ProxySelector that turns each URI into a RequestKey and asks the ResultFactory which network
 * source to use for it. Scheme, host, port, path, query, user info and fragment are carried into
 * the key. An HttpSource result becomes a single HTTP proxy at that source's host and port; any
 * other result gives an empty list. Connection failures are not acted on.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class ProxySelectorAdapter extends ProxySelector {
    public final ResultFactory resolver;

    public ProxySelectorAdapter(ResultFactory resolverFactory) {
        this.resolver = resolverFactory;
    }

    @Override
    public void connectFailed(URI address2, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public List select(URI uri) {
        // A null URI gives an empty list instead of throwing.
        if (uri == null) {
            return EmptyList.INSTANCE;
        }
        SchemeInfo defaultScheme = SchemeInfo.DEFAULT_SCHEME;
        PathBuilder pathBuilder1 = new PathBuilder(0);
        QueryBuilder queryBuilder1 = new QueryBuilder();
        Credential2 userCredential = Credential2.EMPTY;
        String scheme = uri.getScheme();
        // Scheme and host must be present. URIs without a host, such as opaque ones, fail here
        // with a NullPointerException.
        Objects.requireNonNull(scheme);
        SchemeInfo schemeInfo = SerializationUtils.getSchemeInfo(scheme);
        String host = uri.getHost();
        Objects.requireNonNull(host);
        String hostString;
        // Strip the brackets around an IPv6 literal
        if (StringsKt.startsWith(host, "[", false)) {
            String bracketedHost = uri.getHost();
            Objects.requireNonNull(bracketedHost);
            // until(1, length - 1) keeps only the characters between the brackets, so "[::1]"
            // becomes "::1".
            hostString = StringsKt.substring(bracketedHost, RangesKt.until(1, uri.getHost().length() - 1));
        } else {
            hostString = uri.getHost();
        }
        Objects.requireNonNull(hostString);
        HostName hostname = ListUtils.toHostName(hostString);
        Integer originalPort = uri.getPort();
        int rawPort = originalPort.intValue();
        originalPort = rawPort > 0 ? originalPort : null;
        String rawPath = uri.getRawPath();
        Objects.requireNonNull(rawPath);
        pathBuilder1.append(rawPath);
        String rawQuery = uri.getRawQuery();
        // A blank or missing query adds nothing to the query builder.
        if (!(rawQuery == null || StringsKt.isBlank(rawQuery))) {
            String rawQuery1 = uri.getRawQuery();
            Objects.requireNonNull(rawQuery1);
            queryBuilder1.append(queryBuilder1.separator, rawQuery1);
        }
        String userInfo = uri.getRawUserInfo();
        Credential2 passwordCredential;
        // PersonalizationState splits the user info into user and password credentials; without
        // user info, both stay Credential2.EMPTY.
        if (userInfo != null && !StringsKt.isBlank(userInfo)) {
            int rawType = Login.DEFAULT_TYPE;
            String rawUserInfo = uri.getRawUserInfo();
            Objects.requireNonNull(rawUserInfo);
            PersonalizationState personalizationState = new PersonalizationState(0);
            personalizationState.set(rawUserInfo);
            Unit unit = Unit.INSTANCE;
            userCredential = (Credential2) personalizationState.first;
            passwordCredential = (Credential2) personalizationState.second;
            new Login(userCredential, passwordCredential);
        } else {
            passwordCredential = userCredential;
        }
        String fragment = uri.getRawFragment();
        // Without a fragment, the key carries null in its fragment slot.
        Credential2 result = fragment != null ? FragmentCodec.INSTANCE.decode(fragment) : null;
        int port = originalPort != null ? originalPort.intValue() : schemeInfo.defaultPort;
        RequestKey requestKey = new RequestKey(schemeInfo, hostname, port, pathBuilder1.build(), queryBuilder1.build(), new Login(userCredential, passwordCredential), result);
        NetworkSource networkSource = this.resolver.create(requestKey);
        if (networkSource instanceof HttpSource) {
            RequestKey proxyKey = ((HttpSource) networkSource).url;
            // The proxy address comes from the host string and port of the returned source's URL
            // key; this InetSocketAddress constructor tries to resolve that host name.
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyKey.host.toString(), proxyKey.port));
            return CollectionsKt.listOf(proxy);
        } else {
            return EmptyList.INSTANCE;
        }
    }
}
