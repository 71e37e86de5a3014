/*
 * Declares three dependency modules whose entries resolve one another through aoGet, so one
 * client, one ApiService and one IO dispatcher registration serve every repository that asks for
 * them. Each dependency is fetched with !!, so a missing registration or a null Android context
 * fails with a NullPointerException rather than passing null on.
 */
package unnamed

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.common.di.aoGet
import co.vellezo.offerwall.common.di.aoModule
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.AgreementRepository
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.PopupRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * Dispatchers, settings, stores and the user.
 */
internal val utilsModule: AOModule = aoModule {
    // Registered under the qualifier IO, which every repository below requests by that same name.
    single<CoroutineDispatcher>("IO") { Dispatchers.IO }
    single { ParameterConfig(aoAndroidContext()!!) }
    single<ParameterRepository> { ParameterStore(aoGet<ParameterConfig>()) }
    single<UserRepository> { UserStore() }
    // The cached ad starts with loadedAt at the epoch, which is earlier than any real load time.
    single { CachedAd().apply { loadedAt = Date(0L) } }
    single { LocalStore() }
    single { ConfigStore() }
    single<SessionRepository> { SessionStore() }
    single<GoogleAdIdRepository> { GoogleAdIdRepositoryImpl(aoAndroidContext()!!, aoGet<CoroutineDispatcher>("IO")!!) }
    // A new ValueStorage is created here, so only this repository holds it.
    single<ValueRepository> { ValueRepositoryImpl(ValueStorage(), aoGet<CoroutineDispatcher>("IO")!!) }
    // The parameter and user stores come from this same module, so both must be registered for
    // this entry to resolve.
    single<UriHandlerRepository> { UriHandlerRepositoryImpl(aoGet<ParameterRepository>()!!, aoGet<UserRepository>()!!) }
}

/**
 * The server's client and the repositories that read from it.
 */
internal val networkModule: AOModule = aoModule {
    // Every request from this client passes through RequestInterceptor, and the event uploader
    // below shares this one client, interceptor included.
    single {
        // Timeouts are 10 seconds each.
        OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()
    }
    single { ApiService(aoGet<OkHttpClient>()!!) }
    // The config store here is the same registration that AdsRepositoryImpl receives.
    single<TagsRepository> {
        TagRepository(TagDataSource(aoGet<ApiService>()!!), aoGet<ConfigStore>()!!, aoGet<CoroutineDispatcher>("IO")!!)
    }
    single<ImpressionRepository> {
        // A new AODataBaseHandle is created here, so impressions do not share it with any other
        // entry.
        ImpressionRepositoryImpl(AODataBaseHandle(aoAndroidContext()!!), aoGet<SessionRepository>()!!, aoGet<CoroutineDispatcher>("IO")!!)
    }
    single<BannerRepository> {
        // The banner cache and fetch chain are created inline, so only this repository owns them.
        CachedBannerRepository(
            BannerCache(),
            BannerAdSource(BannerFetcher(BannerRepository2(aoGet<ApiService>()!!)), aoGet<ApiService>()!!),
            aoGet<ParameterRepository>()!!,
            aoGet<CoroutineDispatcher>("IO")!!,
        )
    }
    single<AdsRepository> {
        // Apart from TagsRepository, all of these dependencies are registered in utilsModule, so
        // that module must be available for this entry to resolve.
        AdsRepositoryImpl(
            aoAndroidContext()!!,
            aoGet<ApiService>()!!,
            aoGet<CachedAd>()!!,
            aoGet<LocalStore>()!!,
            aoGet<ConfigStore>()!!,
            aoGet<ParameterRepository>()!!,
            aoGet<TagsRepository>()!!,
            aoGet<UserRepository>()!!,
            aoGet<CoroutineDispatcher>("IO")!!,
        )
    }
}

/**
 * An ad's detail, participation and postbacks, the offerwall's settings, the user's agreement
 * and the event log.
 */
internal val reportModule: AOModule = aoModule {
    single<AdDetailRepository> { AdDetailRepositoryImpl(aoGet<ApiService>()!!, aoGet<CoroutineDispatcher>("IO")!!) }
    single<ParticipateRepository> {
        ParticipateRepositoryImpl(aoAndroidContext()!!, aoGet<ApiService>()!!, aoGet<SessionRepository>()!!, aoGet<CoroutineDispatcher>("IO")!!)
    }
    single<ConfigsRepository> { ConfigsRepositoryImpl(ConfigsDataSource(aoGet<ApiService>()!!), aoGet<CoroutineDispatcher>("IO")!!) }
    single<PostbackRepository> { PostbackRepositoryImpl(aoGet<ApiService>()!!, aoGet<CoroutineDispatcher>("IO")!!) }
    single<InstallPackageRepository> { InstallPackageStore(aoAndroidContext()!!) }
    single<EventTrackingRepository> {
        // The base URL is joined to "events" with no separator, so it must end with a slash for
        // "events" to be a path segment.
        val lumberjack = AOLumberjack(aoAndroidContext()!!, aoGet<OkHttpClient>()!!, VellezoCore.aoServer.baseUrl + "events")
        EventTrackingRepositoryImpl(EventTrackingDataSource(lumberjack), aoGet<CoroutineDispatcher>("IO")!!)
    }
    single<AgreementRepository> {
        AgreementRepositoryImpl(AgreementApi(aoGet<ApiService>()!!), aoGet<SessionRepository>()!!, aoGet<CoroutineDispatcher>("IO")!!)
    }
    single<PopupRepository> {
        // Popups get their own BannerRepository2 instance, separate from the one inside the banner
        // repository, though both are built on the ApiService entry.
        PopupsOwner(PopupFetcher(BannerRepository2(aoGet<ApiService>()!!)), aoGet<ParameterRepository>()!!)
    }
}

/**
 * These three modules declare no entries, so including them adds nothing to the graph.
 */
internal val localeModule: AOModule = aoModule { }

internal val debugModule: AOModule = aoModule { }

internal val widgetModule: AOModule = aoModule { }
