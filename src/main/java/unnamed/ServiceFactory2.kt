/*
 * Supplies objects to a service locator through one zero-argument function class whose byte kind
 * picks what invoke returns. Most branches build a new object on every call, while a few return
 * holder fields, constants or null. Many branches first look up their dependencies in
 * AOServiceLocatorContext.serviceLocator by class and qualifier, so those types must already be
 * registered when the provider runs. The companion creates one ready provider per kind from 0 to
 * 29, and any kind without its own branch falls through to the agreement repository.
 */
package unnamed

import android.media.AudioAttributes
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.enums.AOGender
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

/**
 * kind alone selects the branch in invoke; arity goes to Lambda, and every companion instance
 * passes zero to match Function0.
 */
class ServiceFactory2(
    val kind: Byte,
    arity: Int
) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * No result is cached here, so a caller that needs a single shared instance has to keep the
     * first result itself.
     */
    override operator fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            // Reading the holder makes sure it is initialized before the default is handed out
            ScopeHolder.primary
            BaseDefaults.value
        }
        // Opens a named preferences file through the application context that FacebookSdk holds.
        1 -> com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.APPLINK_INFO",
            0
        )
        2 -> ScopeHolder.primary
        3 -> ScopeHolder.secondary
        // Dependencies without a qualifier are looked up with an empty string, while
        // WorkDispatcher is always fetched under the "IO" qualifier.
        4 -> ContextRepositoryImpl(
            aoAndroidContext(),
            AOServiceLocatorContext.serviceLocator.get(ContextDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(SessionRepository::class, ""),
            AOServiceLocatorContext.serviceLocator.get(WorkDispatcher::class, "IO")
        )
        5 -> {
            val b = OkHttpClient.Builder()
            // The interceptor is registered before build, so every request sent by this client
            // passes through RequestInterceptor.
            b.interceptors().add(RequestInterceptor())
            // Connect and read timeouts are both ten seconds; other builder settings keep their
            // defaults.
            b.connectTimeout(10L, TimeUnit.SECONDS)
            b.readTimeout(10L, TimeUnit.SECONDS)
            b.build()
        }
        // Kinds 6 and 17 both yield null, and kind 8 yields the constant true.
        6 -> null
        7 -> ServiceRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(ServiceDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(WorkDispatcher::class, "IO")
        )
        8 -> true
        9 -> InstallPackageDatabase(aoAndroidContext())
        10 -> {
            val serviceProvider = AOServiceLocatorContext.serviceLocator.get(
                TagDataSource::class,
                ""
            )
            val configRepository = AOServiceLocatorContext.serviceLocator.get(
                ConfigStore::class,
                ""
            )
            val dispatcher = AOServiceLocatorContext.serviceLocator.get(
                WorkDispatcher::class,
                "IO"
            )
            // Lookup order does not matter here, since each get is independent; only the
            // constructor argument order does.
            TagRepository(serviceProvider, configRepository, dispatcher)
        }
        11 -> {
            ParameterStore(AOServiceLocatorContext.serviceLocator.get(ParameterPreferences::class, ""))
        }
        12 -> Executors.newCachedThreadPool()
        13 -> {
            val localDataSource = AOServiceLocatorContext.serviceLocator.get(ActivityDataSource::class, "")
            val dispatcher = AOServiceLocatorContext.serviceLocator.get(WorkDispatcher::class, "IO")
            ActivityRepositoryImpl(localDataSource, dispatcher)
        }
        14 -> {
            val ad = CachedAd()
            ad.loadedAt = Date(0L)
            ad
        }
        15 -> {
            val paramRepo = AOServiceLocatorContext.serviceLocator.get(
                ParameterRepository::class,
                ""
            )
            val googleRepo = AOServiceLocatorContext.serviceLocator.get(
                GoogleAdIdRepository::class,
                ""
            )
            val userRepo = AOServiceLocatorContext.serviceLocator.get(
                UserRepository::class,
                ""
            )
            // The user repository is passed before the Google ad id repository, the reverse of the
            // order they were looked up in.
            Hasher(paramRepo, userRepo, googleRepo)
        }
        // Unlike kind 5, this client gets no interceptor and no timeouts.
        16 -> OkHttpClient()
        17 -> null
        // Kinds 18, 21 and 23 construct their objects with no arguments and no lookups.
        18 -> DefaultCache()
        19 -> {
            val config = UserConfig()
            // The config starts with a period of 1800 and an unknown gender until something else
            // sets them.
            config.period = 1800
            config.gender = AOGender.UNKNOWN
            config
        }
        20 -> AudioAttributes.Builder()
            .setUsage(1)
            .setContentType(3)
            .build()
        21 -> ConfigStore()
        22 -> {
            val remoteDataSource = AOServiceLocatorContext.serviceLocator.get(ValueDataSource::class, "")
            val dispatcher = AOServiceLocatorContext.serviceLocator.get(WorkDispatcher::class, "IO")
            ValueRepositoryImpl(remoteDataSource, dispatcher)
        }
        23 -> RequestQueue()
        24 -> {
            val remoteDataSource = AOServiceLocatorContext.serviceLocator.get(ConfigsDataSource::class, "")
            val dispatcher = AOServiceLocatorContext.serviceLocator.get(WorkDispatcher::class, "IO")
            ConfigsRepositoryImpl(remoteDataSource, dispatcher)
        }
        25 -> {
            // date with '-' separators
            val builder = DateFormatBuilder(FormatSegments())
            // The directives are applied in order, so the format reads year, then month, then day,
            // with a '-' literal after year and after month.
            DateFieldDirectives.year(builder)
            FormatDirectives.literal(builder, '-')
            DateFieldDirectives.month(builder)
            FormatDirectives.literal(builder, '-')
            DateFieldDirectives.day(builder)
            // FormatBuilders.build freezes the collected segments before ActionAdapter wraps them.
            ActionAdapter(FormatBuilders.build(builder))
        }
        26 -> {
            // date without separators
            val builder = DateFormatBuilder(FormatSegments())
            // Same three fields in the same order as kind 25, but with no literal between them.
            DateFieldDirectives.year(builder)
            DateFieldDirectives.month(builder)
            DateFieldDirectives.day(builder)
            ActionAdapter(FormatBuilders.build(builder))
        }
        27 -> {
            // time as hour ':' minute, followed by alternative parts
            val builder = TimeFormatBuilder(FormatSegments())
            TimeFieldDirectives.hour(builder)
            FormatDirectives.literal(builder, ':')
            TimeFieldDirectives.minute(builder)
            // After hour and minute, the format continues with primaryBranch as the main branch
            // and alternativeBranch offered as the other choice.
            FormatDirectives.alternatives(
                builder,
                arrayOf(TimeFormatParts.alternativeBranch),
                TimeFormatParts.primaryBranch
            )
            TimeFormatAdapter(FormatBuilders.build(builder))
        }
        28 -> {
            ParameterPreferences(aoAndroidContext())
        }
        else -> {
            val localDataSource = AOServiceLocatorContext.serviceLocator.get(AgreementDataSource::class, "")
            val sessionRepo = AOServiceLocatorContext.serviceLocator.get(SessionRepository::class, "")
            val dispatcher = AOServiceLocatorContext.serviceLocator.get(WorkDispatcher::class, "IO")
            AgreementRepositoryImpl(localDataSource, sessionRepo, dispatcher)
        }
    }

    /**
     * Each provider below is created once and shared; the property names do not affect behaviour,
     * only the kind passed in.
     */
    companion object {
        val EmptyProvider = ServiceFactory2(0, 0)
        val SharedPrefsProvider = ServiceFactory2(1, 0)
        val PrimaryScopeProvider = ServiceFactory2(2, 0)
        val SecondaryScopeProvider = ServiceFactory2(3, 0)
        val SessionNetworkProvider = ServiceFactory2(4, 0)
        val HttpClientProvider = ServiceFactory2(5, 0)
        val NullProvider = ServiceFactory2(6, 0)
        val ServiceClientProvider = ServiceFactory2(7, 0)
        val TrueProvider = ServiceFactory2(8, 0)
        val AndroidContextProvider = ServiceFactory2(9, 0)
        val FeedRepositoryProvider = ServiceFactory2(10, 0)
        val ObserverProvider = ServiceFactory2(11, 0)
        val ThreadPoolProvider = ServiceFactory2(12, 0)
        val ActivityTrackerProvider = ServiceFactory2(13, 0)
        val DateStampProvider = ServiceFactory2(14, 0)
        val AdRepositoryBundleProvider = ServiceFactory2(15, 0)
        val PlainHttpClientProvider = ServiceFactory2(16, 0)
        val EmptyStateProvider = ServiceFactory2(17, 0)
        val DefaultCacheProvider = ServiceFactory2(18, 0)
        val UserConfigProvider = ServiceFactory2(19, 0)
        val AudioAttributesProvider = ServiceFactory2(20, 0)
        val ConfigStoreProvider = ServiceFactory2(21, 0)
        val ServerSyncProvider = ServiceFactory2(22, 0)
        val QueueProvider = ServiceFactory2(23, 0)
        val WebViewBridgeProvider = ServiceFactory2(24, 0)
        val UuidFormatterProvider = ServiceFactory2(25, 0)
        val HexEncoderProvider = ServiceFactory2(26, 0)
        val MacAddressFormatterProvider = ServiceFactory2(27, 0)
        val ContextLoggerProvider = ServiceFactory2(28, 0)
        val WebBridgeProvider = ServiceFactory2(29, 0)
    }
}
