/*
 * Builds every offerwall screen view model from one shared factory, wiring each to the
 * repositories it needs. A synchronized singleton holds a Lazy for each repository, obtained from
 * the service locator while the factory is constructed, and private getters read those Lazy values
 * only inside create. The framework calls create with the requested class and its creation extras.
 * A SavedStateHandle is built from the extras, then a chain of assignability checks picks the
 * first matching view model, passes it its repositories and the handle, and casts it to the
 * requested type.
 */
package co.vellezo.offerwall.base.presenter

import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.base.presenter.detailinfo.AODetailInfoViewModel
import co.vellezo.offerwall.base.presenter.list.AOListBrandViewModel
import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.presenter.participate.AOParticipateViewModel
import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel
import co.vellezo.offerwall.base.presenter.show.AOShowViewModel
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel
import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.AgreementRepository
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PopupRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository

import kotlin.Lazy

import androidx.lifecycle.ViewModel as Node
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelDefaults

/**
 * Handed to ViewModelProvider through vellezoViewModelFactory, it keeps no per-call state, so one
 * instance can serve every store and owner that asks for these view models.
 */
internal class VellezoViewModelFactory : ViewModelProvider.Factory {

    /**
     * Holds the single factory, so every screen shares the same set of repository Lazy holders
     * created below.
     */
    companion object {
        private var instance: VellezoViewModelFactory? = null

        @Synchronized
        fun getInstance(): VellezoViewModelFactory {
            if (instance == null) {
                instance = VellezoViewModelFactory()
            }
            // The !! cannot fail: the null branch has just assigned the field, and the lock keeps
            // other callers out until this returns.
            return instance!!
        }
    }

    /**
     * Each repository is asked of the service locator by its class while the factory is being
     * constructed, and is kept as a Lazy. None is read until one of the getters below runs.
     */
    private val adsRepositoryLazy: Lazy<AdsRepository> =
        AOServiceLocatorContext.serviceLocator.inject(AdsRepository::class, "")
    private val popupRepositoryLazy: Lazy<PopupRepository> =
        AOServiceLocatorContext.serviceLocator.inject(PopupRepository::class, "")
    private val impressionRepositoryLazy: Lazy<ImpressionRepository> =
        AOServiceLocatorContext.serviceLocator.inject(ImpressionRepository::class, "")
    private val parameterRepositoryLazy: Lazy<ParameterRepository> =
        AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
    private val bannerRepositoryLazy: Lazy<BannerRepository> =
        AOServiceLocatorContext.serviceLocator.inject(BannerRepository::class, "")
    private val eventTrackingRepositoryLazy: Lazy<EventTrackingRepository> =
        AOServiceLocatorContext.serviceLocator.inject(EventTrackingRepository::class, "")
    private val sessionRepositoryLazy: Lazy<SessionRepository> =
        AOServiceLocatorContext.serviceLocator.inject(SessionRepository::class, "")
    private val userRepositoryLazy: Lazy<UserRepository> =
        AOServiceLocatorContext.serviceLocator.inject(UserRepository::class, "")
    private val adDetailRepositoryLazy: Lazy<AdDetailRepository> =
        AOServiceLocatorContext.serviceLocator.inject(AdDetailRepository::class, "")
    private val participateRepositoryLazy: Lazy<ParticipateRepository> =
        AOServiceLocatorContext.serviceLocator.inject(ParticipateRepository::class, "")
    private val installPackageRepositoryLazy: Lazy<InstallPackageRepository> =
        AOServiceLocatorContext.serviceLocator.inject(InstallPackageRepository::class, "")
    private val postbackRepositoryLazy: Lazy<PostbackRepository> =
        AOServiceLocatorContext.serviceLocator.inject(PostbackRepository::class, "")
    private val uriHandlerRepositoryLazy: Lazy<UriHandlerRepository> =
        AOServiceLocatorContext.serviceLocator.inject(UriHandlerRepository::class, "")
    private val googleAdIdRepositoryLazy: Lazy<GoogleAdIdRepository> =
        AOServiceLocatorContext.serviceLocator.inject(GoogleAdIdRepository::class, "")
    private val valueRepositoryLazy: Lazy<ValueRepository> =
        AOServiceLocatorContext.serviceLocator.inject(ValueRepository::class, "")
    private val configsRepositoryLazy: Lazy<ConfigsRepository> =
        AOServiceLocatorContext.serviceLocator.inject(ConfigsRepository::class, "")
    private val agreementRepositoryLazy: Lazy<AgreementRepository> =
        AOServiceLocatorContext.serviceLocator.inject(AgreementRepository::class, "")

    /**
     * These are getters rather than stored values, so each read goes through the Lazy. A
     * repository is reached only when a create branch names it, and a view model needing few
     * repositories touches only those.
     */
    private val adsRepository: AdsRepository
        get() = adsRepositoryLazy.value

    private val popupRepository: PopupRepository
        get() = popupRepositoryLazy.value

    private val impressionRepository: ImpressionRepository
        get() = impressionRepositoryLazy.value

    private val parameterRepository: ParameterRepository
        get() = parameterRepositoryLazy.value

    private val bannerRepository: BannerRepository
        get() = bannerRepositoryLazy.value

    private val eventTrackingRepository: EventTrackingRepository
        get() = eventTrackingRepositoryLazy.value

    private val sessionRepository: SessionRepository
        get() = sessionRepositoryLazy.value

    private val userRepository: UserRepository
        get() = userRepositoryLazy.value

    private val adDetailRepository: AdDetailRepository
        get() = adDetailRepositoryLazy.value

    private val participateRepository: ParticipateRepository
        get() = participateRepositoryLazy.value

    private val installPackageRepository: InstallPackageRepository
        get() = installPackageRepositoryLazy.value

    private val postbackRepository: PostbackRepository
        get() = postbackRepositoryLazy.value

    private val uriHandlerRepository: UriHandlerRepository
        get() = uriHandlerRepositoryLazy.value

    private val googleAdIdRepository: GoogleAdIdRepository
        get() = googleAdIdRepositoryLazy.value

    private val valueRepository: ValueRepository
        get() = valueRepositoryLazy.value

    private val configsRepository: ConfigsRepository
        get() = configsRepositoryLazy.value

    private val agreementRepository: AgreementRepository
        get() = agreementRepositoryLazy.value

    /**
     * ViewModelProvider calls this when its store has no model of the requested class. Each call
     * returns a new instance; reuse across configuration changes comes from the store, not from
     * this method.
     */
    override fun <T : Node> create(modelClass: Class<T>, extras: ViewModelDefaults): T {
        // The handle is built before the class is matched, so every branch needs extras carrying
        // the saved-state registry owner and the view model store owner, even AOWebViewModel,
        // which ignores it. createSavedStateHandle throws when either is missing.
        val handle = extras.createSavedStateHandle()
        // isAssignableFrom asks whether the requested class is the listed class or one of its
        // supertypes, and the first true branch wins. A request for a shared supertype gets
        // whichever listed class comes first, so inserting a branch higher up can change that
        // result. The unchecked as T holds because the matched instance is always of a subtype of
        // modelClass.
        return when {
            // Receives nine repositories plus the handle, more than any other list view model.
            modelClass.isAssignableFrom(AOListPagerViewModel::class.java) -> AOListPagerViewModel(
                adsRepository = adsRepository,
                popupRepository = popupRepository,
                impressionRepository = impressionRepository,
                parameterRepository = parameterRepository,
                uriHandlerRepository = uriHandlerRepository,
                installPackageRepository = installPackageRepository,
                postbackRepository = postbackRepository,
                participateRepository = participateRepository,
                eventTrackingRepository = eventTrackingRepository,
                savedStateHandle = handle
            ) as T

            // Takes the same six repositories as AOVideoDetailViewModel, apart from
            // eventTrackingRepository.
            modelClass.isAssignableFrom(AODetailViewModel::class.java) ->
                AODetailViewModel(
                    adDetailRepository = adDetailRepository,
                    parameterRepository = parameterRepository,
                    participateRepository = participateRepository,
                    installPackageRepository = installPackageRepository,
                    postbackRepository = postbackRepository,
                    uriHandlerRepository = uriHandlerRepository,
                    savedStateHandle = handle
                ) as T
            // Identical wiring to AODetailViewModel, plus eventTrackingRepository.
            modelClass.isAssignableFrom(AOVideoDetailViewModel::class.java) ->
                AOVideoDetailViewModel(
                    adDetailRepository = adDetailRepository,
                    parameterRepository = parameterRepository,
                    participateRepository = participateRepository,
                    installPackageRepository = installPackageRepository,
                    postbackRepository = postbackRepository,
                    uriHandlerRepository = uriHandlerRepository,
                    eventTrackingRepository = eventTrackingRepository,
                    savedStateHandle = handle
                ) as T

            // Receives only parameterRepository and the handle.
            modelClass.isAssignableFrom(AOPopupViewModel::class.java) ->
                AOPopupViewModel(
                    parameterRepository = parameterRepository,
                    savedStateHandle = handle
                ) as T

            // Receives only adsRepository and the handle, the same arguments as AOSplashViewModel.
            modelClass.isAssignableFrom(AOSortViewModel::class.java) ->
                AOSortViewModel(
                    adsRepository = adsRepository,
                    savedStateHandle = handle
                ) as T

            // This is the one branch that passes no savedStateHandle. It receives thirteen
            // repositories instead, and the handle built above is simply discarded.
            modelClass.isAssignableFrom(AOWebViewModel::class.java) ->
                AOWebViewModel(
                    googleAdIdRepository = googleAdIdRepository,
                    userRepository = userRepository,
                    parameterRepository = parameterRepository,
                    adsRepository = adsRepository,
                    eventTrackingRepository = eventTrackingRepository,
                    sessionRepository = sessionRepository,
                    uriHandlerRepository = uriHandlerRepository,
                    impressionRepository = impressionRepository,
                    configsRepository = configsRepository,
                    valueRepository = valueRepository,
                    participateRepository = participateRepository,
                    installPackageRepository = installPackageRepository,
                    postbackRepository = postbackRepository
                ) as T

            // agreementRepository reaches only this view model. It receives six repositories in
            // total, plus the handle.
            modelClass.isAssignableFrom(AOShowViewModel::class.java) ->
                AOShowViewModel(
                    adDetailRepository = adDetailRepository,
                    configsRepository = configsRepository,
                    uriHandlerRepository = uriHandlerRepository,
                    agreementRepository = agreementRepository,
                    parameterRepository = parameterRepository,
                    userRepository = userRepository,
                    savedStateHandle = handle
                ) as T

            // bannerRepository reaches only this view model. It receives six repositories plus the
            // handle.
            modelClass.isAssignableFrom(AOListNormalViewModel::class.java) ->
                AOListNormalViewModel(
                    adsRepository = adsRepository,
                    impressionRepository = impressionRepository,
                    parameterRepository = parameterRepository,
                    sessionRepository = sessionRepository,
                    bannerRepository = bannerRepository,
                    eventTrackingRepository = eventTrackingRepository,
                    savedStateHandle = handle
                ) as T

            // Uses a subset of the AOListNormalViewModel wiring, leaving out bannerRepository and
            // eventTrackingRepository.
            modelClass.isAssignableFrom(AOListBrandViewModel::class.java) ->
                AOListBrandViewModel(
                    adsRepository = adsRepository,
                    impressionRepository = impressionRepository,
                    parameterRepository = parameterRepository,
                    sessionRepository = sessionRepository,
                    savedStateHandle = handle
                ) as T

            // Receives only adsRepository and the handle, the same arguments as AOSortViewModel.
            modelClass.isAssignableFrom(AOSplashViewModel::class.java) ->
                AOSplashViewModel(
                    adsRepository = adsRepository,
                    savedStateHandle = handle
                ) as T

            // Takes the same thirteen repositories as AOWebViewModel but also gets the handle. It
            // receives eventTrackingRepository under the parameter name trackingRepository.
            modelClass.isAssignableFrom(AOListWebViewModel::class.java) ->
                AOListWebViewModel(
                    postbackRepository = postbackRepository,
                    installPackageRepository = installPackageRepository,
                    participateRepository = participateRepository,
                    googleAdIdRepository = googleAdIdRepository,
                    userRepository = userRepository,
                    parameterRepository = parameterRepository,
                    adsRepository = adsRepository,
                    trackingRepository = eventTrackingRepository,
                    sessionRepository = sessionRepository,
                    uriHandlerRepository = uriHandlerRepository,
                    impressionRepository = impressionRepository,
                    valueRepository = valueRepository,
                    configsRepository = configsRepository,
                    savedStateHandle = handle
                ) as T

            // Its constructor names the saved-state parameter handle rather than savedStateHandle.
            modelClass.isAssignableFrom(AOParticipateViewModel::class.java) ->
                AOParticipateViewModel(
                    uriHandlerRepository = uriHandlerRepository,
                    participateRepository = participateRepository,
                    adDetailRepository = adDetailRepository,
                    handle = handle
                ) as T

            // Reads no repository getter, so creating it leaves every Lazy untouched.
            modelClass.isAssignableFrom(AODetailInfoViewModel::class.java) ->
                AODetailInfoViewModel(
                    savedStateHandle = handle
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
