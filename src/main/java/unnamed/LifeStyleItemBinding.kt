/*
 * Keeps three untyped slots, rootView, keyView and titleView, whose contents depend on which
 * constructor or factory filled them, and each method casts the slots to the types it needs. The
 * roles are: view bindings (inflate, bindKey), plugin setup (the name constructor, prepare,
 * install, key), request body conversion (convert), transport context building (build,
 * setBackendName), listener registration, camera output linking, and startup-initializer discovery
 * (the Context constructor, discoverAndInitialize, doInitialize). Calling a method on an instance
 * filled for a different role fails with ClassCastException.
 */
package unnamed

import android.content.ClipDescription
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.kr.R
import java.util.concurrent.ScheduledExecutorService
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody

/** 뷰 바인딩, 플러그인, 초기화 등 여러 용도로 세 값을 보관하는 클래스 */
@Suppress("UNCHECKED_CAST")
class LifeStyleItemBinding<PluginConfig : Any> : HttpPluginFactory, ContentInfoSource, BodyConverter {
    /**
     * Holds a PluginKey, format holder, priority, registry, Context or child view, depending on
     * the role.
     */
    @JvmField
    var titleView: Any? = null
    @JvmField
    var keyView: Any? = null
    @JvmField
    var rootView: Any? = null

    /**
     * Plugin role: rootView keeps the config factory, keyView the body and titleView a PluginKey;
     * prepare and key read these back.
     */
    constructor(name: String, createConfiguration: () -> PluginConfig, body: Function1<*, *>) {
        rootView = createConfiguration
        keyView = body
        val pluginClass = PluginInstance::class
        // 리플렉션을 쓸 수 없으면 타입 정보 없이 진행
        val pluginType = try {
            typeOf<PluginInstance<PluginConfig>>()
        } catch (e: Throwable) {
            null
        }
        // The key pairs the name with the PluginInstance class and, if it could be obtained, the
        // full generic type.
        titleView = PluginKey(name, TypeDescriptor(pluginClass, pluginType))
    }

    companion object {
        /**
         * Volatile, so the double-checked locking in getInstance never hands out a reference that
         * is set but not yet visible to other threads.
         */
        @Volatile
        @JvmField
        var instance: LifeStyleItemBinding<*>? = null

        @JvmField
        val lock = Any()

        @JvmField
        val defaultStore = DefaultStore()

        @JvmField
        val defaultOptions = DefaultOptions(0)

        /**
         * Copies first, second and third into rootView, keyView and titleView, in that order.
         */
        @JvmStatic
        fun fromParts(parts: ValueTriple): LifeStyleItemBinding<*> {
            val binding = LifeStyleItemBinding<Any>()
            binding.rootView = parts.first
            binding.keyView = parts.second
            binding.titleView = parts.third
            return binding
        }

        @JvmStatic
        fun getInstance(context: Context): LifeStyleItemBinding<*>? {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        // Kind 1 takes the else branch of the Context constructor, so the
                        // singleton is set up for the startup role with an application context, an
                        // empty class set and an empty result map.
                        instance = LifeStyleItemBinding<Any>(context, 1)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun inflate(
            inflater: LayoutInflater
        ): LifeStyleItemBinding<*>? {
            val rootView =
                inflater.inflate(R.layout.`item_filter_nationality_selected_view`, null, /* attachToRoot = */
                    false
                )

            // Tracks the lookup that failed, so the error names it: if close_view is absent the
            // message names close_view, and otherwise title_textview.
            var missingViewId = R.id.`close_view`
            val closeView = ViewFinder.findChildById(R.id.`close_view`, rootView)
            if (closeView != null) {
                missingViewId = R.id.`title_textview`
                val titleView = ViewFinder.findChildById(R.id.`title_textview`, rootView) as TextView?
                if (titleView != null) {
                    // Through the three-argument constructor rootView gets the LinearLayout,
                    // keyView the close view and titleView the TextView.
                    return LifeStyleItemBinding<Any>(rootView as LinearLayout, closeView, titleView)
                }
            }
            NullErrors.nullPointer("Missing required view with ID: ".plus(rootView.getResources()
                .getResourceName(missingViewId)))
            return null
        }

        @JvmStatic
        fun bindKey(inflater: LayoutInflater) : LifeStyleItemBinding<*>? {
            val rootView =
                inflater.inflate(R.layout.`item_user_life_style_key_view`, null, /* attachToRoot = */
                    false
                )

            var missingViewId = R.id.`key_textview`
            val keyView = ViewFinder.findChildById(R.id.`key_textview`, rootView) as TextView?
            if (keyView != null) {
                missingViewId = R.id.`photo_imageview`
                val titleView = ViewFinder.findChildById(R.id.`photo_imageview`, rootView) as ImageView?
                if (titleView != null) {
                    // rootView gets the FrameLayout, keyView the key TextView and titleView the
                    // photo ImageView.
                    return LifeStyleItemBinding<Any>(rootView as FrameLayout, keyView, titleView)
                }
            }
            NullErrors.nullPointer("Missing required view with ID: ".plus(rootView.getResources()
                .getResourceName(missingViewId)))
            return null
        }
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    override fun getContentUri(): Uri? {
        return rootView as Uri?
    }

    override fun requestPermission() {}

    /**
     * Converter role: titleView supplies the text format, rootView the media type and keyView the
     * serializer; the value is encoded to a string and wrapped in a request body.
     */
    override fun convert(value: Any?): Any {
        val formatHolder = titleView as FormatHolder
        val mediaType = rootView as MediaType
        val serializer = keyView as KSerializer<Any?>
        val body = RequestBody.create(mediaType, (formatHolder.format as TextFormat).encodeToString(serializer, value))
        return body
    }

    override fun getLinkUri(): Uri? {
        return titleView as Uri?
    }

    /**
     * Builder role: collects the names of missing required fields into one message. With both null
     * this gives "Missing required properties: backendName priority". keyView is optional.
     */
    fun build(): TransportContextData? {
        var missing: String
        if (rootView == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (titleView == null) {
            missing = missing.plus(" priority")
        }
        if (missing.isEmpty()) {
            return TransportContextData(rootView as String, keyView as ByteArray?, titleView as TransportPriority)
        }
        StateErrors.illegalState("Missing required properties:".plus(missing))
        return null
    }

    /**
     * Runs the plugin body against a fresh builder scope, keeps the scope's close handler on the
     * plugin, then installs each collected hook into the client in list order.
     */
    override fun install(plugin: Any, scope: PluginClient) {
        val pluginInstance = plugin as PluginInstance<*>
        val builder = PluginBuilderScope(pluginInstance.key, scope, pluginInstance.config)
        pluginInstance.body.invoke(builder)
        pluginInstance.onClose = builder.onClose
        val hooks = builder.hooks
        val size = hooks.size
        var index = 0
        while (index < size) {
            val hook = hooks.get(index) as HookHandler
            index++
            hook.hook.install(scope, hook.handler)
        }
    }

    /**
     * Adds rootView to the set stored under the key keyView, creating the set on first use; the
     * lock on the map means two concurrent registrations cannot create separate sets for one key.
     */
    fun registerListener() {
        if (rootView != null && !TextUtils.isEmpty(keyView as String?)) {
            val registry = titleView as ListenerRegistry
            synchronized(registry.listenersByKey) {
                val set: MutableSet<Any?>
                if (registry.listenersByKey.containsKey(keyView as String)) {
                    set = registry.listenersByKey.get(keyView as String) as MutableSet<Any?>
                } else {
                    set = HashSet()
                    registry.listenersByKey.put(keyView as String, set)
                }
                if (!set.contains(rootView)) {
                    set.add(rootView)
                }
            }
        }
    }

    override fun getDescription(): ClipDescription? {
        return keyView as ClipDescription?
    }

    override val key: PluginKey
        get() = titleView as PluginKey

    /**
     * The transform takes the input's stream resolution plus the crop, rotation and mirroring of
     * the spec; the camera handle in keyView is used only when the input has a camera transform.
     */
    fun linkOutputEdge(input: ProcessingEdge, entry: Map.Entry<*, *>) {
        val output = entry.value as ProcessingEdge
        val resolution: Size = input.streamSpec.resolution
        val cropRect: Rect = (entry.key as OutputConfigSpec).cropRect
        val camera = if (input.hasCameraTransform) keyView as CameraHandle? else null
        val rotationDegrees = (entry.key as OutputConfigSpec).rotationDegrees
        val mirroring = (entry.key as OutputConfigSpec).mirroring
        val transform = OutputTransform(resolution, cropRect, camera, rotationDegrees, mirroring)
        val format = (entry.key as OutputConfigSpec).format
        // Requires the main thread and an open output that is not yet linked; the output is marked
        // linked before the surface future chain starts.
        ThreadChecks.checkMainThread()
        output.checkNotClosed()
        StateChecks.checkState("Consumer can only be linked once.", !output.consumerLinked)
        output.consumerLinked = true
        val settableSurface = output.settableSurface
        // Once the surface future completes, the transform step runs on the main-thread executor,
        // and the outcome of the resulting future goes to a callback adapter on the same executor.
        val future = FutureChains.transformAsync(
            settableSurface.surfaceFuture(),
            SurfaceTransformStep(output, settableSurface, format, transform, null),
            AppExecutors.mainThreadExecutor()
        )
        val callback = FutureCallbackAdapter(12, this, output, false)
        val executor: ScheduledExecutorService = AppExecutors.mainThreadExecutor()
        future.addListener(CallbackRunnable(future, callback, 0), executor)
    }

    /**
     * Startup role: metadata entries whose value equals the androidx_startup string name classes;
     * those that implement StartupInitializer join the discovered set, and every discovered class
     * is then initialized with one shared in-progress set.
     */
    fun discoverAndInitialize(metadata: Bundle?) {
        val discovered = keyView as HashSet<Class<*>>
        val startup = (titleView as Context).getString(R.string.androidx_startup)
        if (metadata != null) {
            try {
                val initializing = HashSet<Class<*>>()
                for (key in metadata.keySet()) {
                    if (startup == metadata.getString(key, null)) {
                        val initializerClass = StartupInitializer::class.java
                        // An unknown class name throws ClassNotFoundException, which is wrapped
                        // and rethrown, so discovery stops for all remaining entries.
                        val component = Class.forName(key)
                        if (initializerClass.isAssignableFrom(component)) {
                            discovered.add(component)
                        }
                    }
                }
                for (component in discovered) {
                    doInitialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw WrappedException(e, 9)
            }
        }
    }

    /**
     * Works depth first, creating each dependency before the component and caching every result in
     * the rootView map, so a class shared by several initializers is created once. The
     * initializing set holds the current chain of classes, and reaching a class already in it
     * means a cycle, for example A needs B and B needs A.
     */
    fun doInitialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        val initialized = rootView as HashMap<Class<*>, Any?>
        val tracing = TracingState.isEnabled()
        val result: Any?
        try {
            if (tracing) {
                val simpleName = component.simpleName
                // Trace section names are capped at 127 characters, so a longer simple name is cut
                // to its first 127.
                Trace.beginSection(if (simpleName.length > 127) simpleName.substring(0, 127) else simpleName)
            }
            // The cycle check runs before the cache lookup; a cycle found in a nested call is
            // thrown inside the outer try and gets wrapped there.
            if (initializing.contains(component)) {
                val message = "Cannot initialize " + component.name + ". Cycle detected."
                throw IllegalStateException(message)
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    val initializer = component.getDeclaredConstructor().newInstance() as StartupInitializer
                    val dependencies = initializer.dependencies()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies as List<Class<*>>) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing)
                            }
                        }
                    }
                    // The component leaves the in-progress set and enters the cache only after
                    // create succeeds.
                    result = initializer.create(titleView as Context)
                    initializing.remove(component)
                    initialized.put(component, result)
                } catch (e: Throwable) {
                    throw WrappedException(e, 9)
                }
            } else {
                result = initialized.get(component)
            }
        } finally {
            Trace.endSection()
        }
        return result
    }

    /**
     * Calls the config factory from rootView, lets block configure the result, then pairs it with
     * the key and body in a new PluginInstance; each call makes a fresh config.
     */
    override fun prepare(block: Function1<Any?, *>): Any {
        val config = (rootView as Function0<PluginConfig>).invoke()
        block.invoke(config)
        return PluginInstance(titleView as PluginKey, config, keyView as Function1<*, *>)
    }

    fun setBackendName(backendName: String?) {
        // A null name goes to NullErrors.nullPointer and rootView is left unchanged.
        if (backendName != null) {
            rootView = backendName
            return
        }
        NullErrors.nullPointer("Null backendName")
    }

    constructor(rootView: Any?, keyView: Any?, titleView: Any?) {
        this.rootView = rootView
        this.keyView = keyView
        this.titleView = titleView
    }

    constructor(layout: LinearLayout, view: View, textView: TextView, otherView: View) {
        rootView = view
        keyView = textView
        titleView = otherView
    }

    /**
     * Kind 16 fills the slots with the application context, InitialValue.instance and
     * ComponentHolder(15); every other kind sets up the startup role with the context in
     * titleView, a discovered-class set in keyView and a result map in rootView.
     */
    constructor(context: Context, kind: Byte) {
        when (kind.toInt()) {
            16 -> {
                rootView = context.applicationContext
                keyView = InitialValue.instance
                titleView = ComponentHolder(15)
            }
            else -> {
                titleView = context.applicationContext
                keyView = HashSet<Class<*>>()
                rootView = HashMap<Class<*>, Any?>()
            }
        }
    }

    /**
     * Leaves all three slots null; fromParts fills them afterward.
     */
    constructor()
}
