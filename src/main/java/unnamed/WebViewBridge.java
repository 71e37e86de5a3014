package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WebViewBridge implements AsyncProcessor, NodeFilter, StreamDecompressor, ErrorCallback, TypeProvider, StreamCompressor, SampleStreamSource, TaskHandler, HitTestHandler, EventProcessor, WindowHost
{
    public final byte variant;
    public static final WebViewBridge variant0;
    public static final WebViewBridge variant1;
    public static final WebViewBridge variant2;
    public static final WebViewBridge variant3;
    public static final WebViewBridge variant4;
    public static final WebViewBridge variant5;
    public static final WebViewBridge variant6;
    public static final WebViewBridge variant7;
    public static final WebViewBridge variant8;
    public static final WebViewBridge variant9;
    public static boolean initialized;
    
    public WebViewBridge(final byte variant) {
        super();
        this.variant = variant;
    }
    
    public static void evaluateJs(final WebView webView, final String s) {
        if (webView == null || TextUtils.isEmpty(s)) {
            return;
        }
        try {
            webView.evaluateJavascript(s, null);
        }
        catch (IllegalStateException ex) {
            webView.loadUrl("javascript: " + s);
        }
    }
    
    @Override
    public final boolean accepts(final BaseModifierNode baseModifierNode) {
        return false;
    }
    
    @Override
    public final int getType() {
        return 8;
    }
    
    @Override
    public final TrackWriter track(final int id, final int type) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final void handle(final PendingTask task) {
        task.execute();
    }
    
    @Override
    public final Object process(final Event event, final Continuation continuation) {
        return Unit.INSTANCE;
    }
    
    @Override
    public final boolean includes(final BaseModifierNode baseModifierNode) {
        return NodeState.isActive(NullChecks.resolve(NodeUtils.ownerOf(baseModifierNode), false));
    }
    
    @Override
    public final InputStream decompress(final MessageInputStream messageInputStream) throws IOException {
        return new GZIPInputStream(messageInputStream);
    }
    
    @Override
    public final String getMessageEncoding() {
        return "gzip";
    }
    
    @Override
    public final void hitTest(final LayoutTreeNode layoutTreeNode, final long position, final HitResult hitResult, final int type, final boolean isInLayer) {
        final CoordinatorChain chain = layoutTreeNode.nodes;
        final RequestContext coordinator = chain.coordinator;
        final HitSource defaultSource = RequestContext.DEFAULT_HIT_SOURCE;
        final long localPosition = coordinator.toLocal(position);
        chain.coordinator.performHitTest(defaultSource, localPosition, hitResult, 1, isInLayer);
    }
    
    @Override
    public final boolean isHitHandled(final HitResult hitResult, final LayoutTreeNode layoutTreeNode) {
        return false;
    }
    
    @Override
    public final boolean isReady() {
        return true;
    }
    
    @Override
    public final boolean isHittable(final LayoutTreeNode layoutTreeNode) {
        final NodeConfig config = layoutTreeNode.getConfig();
        return !(config != null && config.active);
    }
    
    // Always reports the end of the stream.
    @Override
    public final int readData(final FormatBuffer formatBuffer, final DecoderBuffer decoderBuffer, final int readFlags) {
        decoderBuffer.flags = 4;
        return -4;
    }
    
    @Override
    public final void onError(final int code, final Exception ex) {
        ex.getClass();
    }
    
    @Override
    public final void setSeekIndex(final SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final void maybeThrowError() {
    }
    
    public final void injectOmidCall(final WebView webView, final String method, final Object... args) {
        if (webView == null) {
            return;
        }
        final StringBuilder sb = new StringBuilder(128);
        sb.append("if(window.omidBridge!==undefined){omidBridge.");
        sb.append(method);
        sb.append('(');
        if (args.length > 0) {
            for (final Object next : args) {
                if (next == null) {
                    sb.append("null");
                }
                else if (next instanceof String) {
                    final String string = next.toString();
                    if (!string.startsWith("{")) {
                        sb.append('\"');
                        sb.append(string);
                        sb.append('\"');
                    }
                    else {
                        sb.append(string);
                    }
                }
                else {
                    sb.append(next);
                }
                sb.append(",");
            }
            sb.setLength(sb.length() - 1);
        }
        sb.append(")}");
        final String string2 = sb.toString();
        final Handler handler = webView.getHandler();
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new EvaluateJsTask(this, webView, string2));
            return;
        }
        evaluateJs(webView, string2);
    }
    
    @Override
    public final OutputStream compress(final ChunkedOutputStream chunkedOutputStream) throws IOException {
        return new GZIPOutputStream(chunkedOutputStream);
    }
    
    @Override
    public final void accept(final MessageData messageData) {
        final ChatMessage2 chatMessage2 = (ChatMessage2)messageData;
    }
    
    public final int mapCodeType(final int code) {
        if (code == 7) {
            return 6;
        }
        return 3;
    }
    
    public final void registerSession(final Context context, final Connection connection, final ResultListener listener) {
        // touching the registry first makes sure its class is initialized
        final ConcurrentHashMap registry = RequestRegistry2.requests;
        synchronized (RequestRegistry2.class) {
            if (connection != null) {
                PendingRequest value;
                if ((value = (PendingRequest)RequestRegistry2.requests.get(connection.getId())) == null) {
                    value = new PendingRequest(context, connection);
                    RequestRegistry2.requests.put(connection.getId(), value);
                    connection.getName();
                    connection.getId();
                }
                value.addListener(listener);
                connection.getName();
                connection.getId();
            }
        }
        final Notifier notifier = Checks.notifier;
        if (notifier != null) {
            ((NotifierImpl)notifier).notifyChanged();
        }
    }
    
    @Override
    public final int skipData(final long n) {
        return 0;
    }
    
    @Override
    public final ServiceRequestBuilder serialize(final AttributeContainer attributeContainer, final Object o) {
        switch (this.variant) {
            case 19: {
                final Unit unit = (Unit)o;
                unit.getClass();
                return new ServiceRequestBuilder();
            }
            case 18: {
                final AttributeCodeRequest attributeCodeRequest = (AttributeCodeRequest)o;
                attributeCodeRequest.getClass();
                final ServiceRequestBuilder request = new ServiceRequestBuilder();
                request.setMethod(RequestMethod.POST);
                final BodySerializer serializer = StringBuilderHelpers.createSerializer(request.url.path, "/");
                final FieldDescriptor2 fieldDescriptor2 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[] { new JsonSerialNameKey("AccessToken") });
                final FieldDescriptor2 fieldDescriptor3 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[] { new JsonSerialNameKey("AttributeName") });
                final FieldDescriptor2 fieldDescriptor4 = new FieldDescriptor2(PrimitiveTypeSpec.MAP, new SerialField[] { new JsonSerialNameKey("ClientMetadata") });
                final ArrayList list = new ArrayList();
                fieldDescriptor2.index = list.size();
                list.add(fieldDescriptor2);
                fieldDescriptor3.index = list.size();
                list.add(fieldDescriptor3);
                fieldDescriptor4.index = list.size();
                list.add(fieldDescriptor4);
                final TokenWriter writer = serializer.writer;
                writer.begin();
                final String accessToken = attributeCodeRequest.accessToken;
                if (accessToken != null) {
                    serializer.writeField(fieldDescriptor2, accessToken);
                }
                final String attributeName = attributeCodeRequest.attributeName;
                if (attributeName != null) {
                    serializer.writeField(fieldDescriptor3, attributeName);
                }
                final Map clientMetadata = attributeCodeRequest.clientMetadata;
                if (clientMetadata != null) {
                    writer.writeName(FieldNames.nameOf(fieldDescriptor4));
                    writer.begin();
                    for (final Map.Entry entry : (Set<Map.Entry>)clientMetadata.entrySet()) {
                        serializer.writeEntry((String)entry.getKey(), (String)entry.getValue());
                    }
                    serializer.endMap();
                }
                serializer.endObject();
                final byte[] bytes = serializer.toByteArray();
                request.body = new ByteArrayBody(bytes);
                request.headers.setContentType("application/x-amz-json-1.1");
                return request;
            }
            case 15: {
                final TextRequest textRequest = (TextRequest)o;
                textRequest.getClass();
                final ServiceRequestBuilder request = new ServiceRequestBuilder();
                request.setMethod(RequestMethod.POST);
                final BodySerializer serializer = StringBuilderHelpers.createSerializer(request.url.path, "/");
                final FieldDescriptor2 fieldDescriptor = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[] { new JsonSerialNameKey("Text") });
                final ArrayList list = new ArrayList();
                fieldDescriptor.index = list.size();
                list.add(fieldDescriptor);
                serializer.writer.begin();
                final String text = textRequest.text;
                if (text != null) {
                    serializer.writeField(fieldDescriptor, text);
                }
                serializer.endObject();
                final byte[] bytes = serializer.toByteArray();
                request.body = new ByteArrayBody(bytes);
                request.headers.setContentType("application/x-amz-json-1.1");
                return request;
            }
            default: {
                final DeviceStatusRequest deviceStatusRequest = (DeviceStatusRequest)o;
                deviceStatusRequest.getClass();
                final ServiceRequestBuilder request = new ServiceRequestBuilder();
                request.setMethod(RequestMethod.POST);
                final BodySerializer serializer = StringBuilderHelpers.createSerializer(request.url.path, "/");
                final FieldDescriptor2 fieldDescriptor5 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[] { new JsonSerialNameKey("AccessToken") });
                final FieldDescriptor2 fieldDescriptor6 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[] { new JsonSerialNameKey("DeviceKey") });
                final FieldDescriptor2 fieldDescriptor7 = new FieldDescriptor2(PrimitiveTypeSpec.ENUM, new SerialField[] { new JsonSerialNameKey("DeviceRememberedStatus") });
                final ArrayList list2 = new ArrayList();
                fieldDescriptor5.index = list2.size();
                list2.add(fieldDescriptor5);
                fieldDescriptor6.index = list2.size();
                list2.add(fieldDescriptor6);
                fieldDescriptor7.index = list2.size();
                list2.add(fieldDescriptor7);
                serializer.writer.begin();
                final String accessToken = deviceStatusRequest.accessToken;
                if (accessToken != null) {
                    serializer.writeField(fieldDescriptor5, accessToken);
                }
                final String deviceKey = deviceStatusRequest.deviceKey;
                if (deviceKey != null) {
                    serializer.writeField(fieldDescriptor6, deviceKey);
                }
                final RememberedStatus rememberedStatus = deviceStatusRequest.deviceRememberedStatus;
                if (rememberedStatus != null) {
                    serializer.writeField(fieldDescriptor7, rememberedStatus.getValue());
                }
                serializer.endObject();
                final byte[] bytes = serializer.toByteArray();
                request.body = new ByteArrayBody(bytes);
                request.headers.setContentType("application/x-amz-json-1.1");
                return request;
            }
        }
    }
    
    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }
    
    static {
        variant0 = new WebViewBridge((byte)0);
        variant1 = new WebViewBridge((byte)1);
        variant2 = new WebViewBridge((byte)2);
        variant3 = new WebViewBridge((byte)3);
        variant4 = new WebViewBridge((byte)4);
        variant5 = new WebViewBridge((byte)5);
        variant6 = new WebViewBridge((byte)6);
        variant7 = new WebViewBridge((byte)7);
        variant8 = new WebViewBridge((byte)8);
        variant9 = new WebViewBridge((byte)9);
    }
}
