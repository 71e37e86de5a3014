/*
 * OkHttp proxy authenticator that answers a proxy challenge with Basic credentials obtained from
 * the ResultFactory. It rebuilds the request URL's scheme, host and port as an EndpointUrl with
 * empty credentials and asks the client to create a result for it. Only when that result is an
 * HttpSource carrying user info does it return a retried request with a Proxy-Authorization
 * header. In every other case it returns null, so OkHttp gives up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import okhttp3.Authenticator;
import okhttp3.Challenge;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class ProxyAuthenticator implements Authenticator {

    public final ResultFactory client;

    public ProxyAuthenticator(ResultFactory client) {
        super();
        this.client = client;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        Request request = response.request();
        // A header already on the request means those credentials were rejected; returning null
        // stops OkHttp from retrying forever on repeated 407 responses.
        if (request.headers().get("Proxy-Authorization") != null) {
            return null;
        }
        HttpUrl url = request.url();
        ArrayList segments = new ArrayList<>();
        PathEncoding pathEncoding = PathEncoding.PATH;
        SegmentEncoder segmentEncoder = SegmentEncoder.INSTANCE;
        FunctionReferenceAdapter decoder = new FunctionReferenceAdapter(1, pathEncoding, EncodableFactory.class, "encodableFromEncoded",
                "encodableFromEncoded(Ljava/lang/String;)Laws/smithy/kotlin/runtime/text/encoding/Encodable;", 0,
                (byte) 15);
        new MappedSegmentList(segments, segmentEncoder, decoder);
        QueryParametersBuilder queryBuilder = new QueryParametersBuilder();
        Credential2 empty = Credential2.EMPTY;
        UrlScheme scheme = new UrlScheme(url.scheme(), url.port());
        UrlHost host = HostParser.parse(url.host());
        UrlPath path = new UrlPath(CollectionsKt.toList(segments), false);
        QueryParameters query = queryBuilder.build();
        Login noCredentials = new Login(empty, empty);
        EndpointUrl target = new EndpointUrl(scheme, host, url.port(), path, query, noCredentials, null);
        EmptyBase result = this.client.create(target);

        // Credentials come only from an HttpSource's URL user info; any other result type leaves
        // no credentials and ends in null.
        Login credentials = result instanceof HttpSource ? ((HttpSource) result).url.userInfo : null;

        if (credentials != null) {
            for (Challenge challenge : response.challenges()) {
                String challengeScheme = challenge.scheme().toLowerCase(Locale.ROOT);
                // The preemptive pseudo-scheme is matched case-insensitively, but Basic only in
                // that exact casing. The first matching challenge wins.
                if (challengeScheme.equals("okhttp-preemptive") || challenge.scheme().equals("Basic")) {
                    Request.Builder builder = request.newBuilder();
                    String user = credentials.user.value;
                    String password = credentials.password.value;
                    // User and password are encoded as ISO-8859-1 before the Base64 Basic value is
                    // built.
                    builder.header("Proxy-Authorization", Credentials.basic(user, password, Charsets.ISO_8859_1));
                    return builder.build();
                }
            }

            // Reached when none of the challenges offer a supported scheme.
            return null;
        } else {
            return null;
        }
    }
}
