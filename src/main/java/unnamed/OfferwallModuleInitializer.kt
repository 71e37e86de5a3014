/*
 * Packs thirty small single-argument behaviours into one Function1 class, chosen by the `kind`
 * byte on each call. The companion holds one shared instance per kind from 0 to 29. The behaviours
 * fall into a few groups: registering singleton definitions on an AOModule, adding pieces to time
 * and offset format builders, changing fields on a SettingsState, and plain conversions (File to
 * FilePath, Throwable to AOBridgeError, entries and messages to text). Several format kinds pass a
 * sibling instance to DrawableUtils.optionalSection, so they nest inside one another. The caller
 * must pass the argument type that the kind casts to; any other type throws ClassCastException.
 */
package unnamed

import co.vellezo.offerwall.base.AOParticipateResultRegistry
import co.vellezo.offerwall.common.di.AOModule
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
import co.vellezo.offerwall.core.data.repo.ShareRepository
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository
import co.vellezo.offerwall.model.VellezoException
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.web.data.AOBridgeError
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * The arity goes only to Lambda, and every companion instance passes 1. Behaviour depends on
 * `kind` alone, so a field name can differ from what its kind does: adRecordSetup (5) only casts a
 * TimeFormatBuilder, and listSetup (12) converts a Throwable.
 */
class OfferwallModuleInitializer(
    val kind: Byte,
    arity: Int,
) : Lambda(arity), Function1<Any?, Any?> {

    /**
     * These instances are created once and shared. Each is stateless apart from its kind, so every
     * caller can reuse the same object.
     */
    companion object {
        val canonicalPathMapper = OfferwallModuleInitializer(0, 1)
        val moduleSetup = OfferwallModuleInitializer(1, 1)
        val repositorySetup = OfferwallModuleInitializer(2, 1)
        val installPackageSetup = OfferwallModuleInitializer(3, 1)
        val participateSetup = OfferwallModuleInitializer(4, 1)
        val adRecordSetup = OfferwallModuleInitializer(5, 1)
        val trimSuffixSetup = OfferwallModuleInitializer(6, 1)
        val googleAdIdSetup = OfferwallModuleInitializer(7, 1)
        val eventSetup = OfferwallModuleInitializer(8, 1)
        val sessionSetup = OfferwallModuleInitializer(9, 1)
        val tagsSetup = OfferwallModuleInitializer(10, 1)
        val parameterSetup = OfferwallModuleInitializer(11, 1)
        val listSetup = OfferwallModuleInitializer(12, 1)
        val networkSetup = OfferwallModuleInitializer(13, 1)
        val stringSetup = OfferwallModuleInitializer(14, 1)
        val zoneSetup = OfferwallModuleInitializer(15, 1)
        val timeSetup = OfferwallModuleInitializer(16, 1)
        val mapSetup = OfferwallModuleInitializer(17, 1)
        val dateSetup = OfferwallModuleInitializer(18, 1)
        val intSetup = OfferwallModuleInitializer(19, 1)
        val booleanSetup = OfferwallModuleInitializer(20, 1)
        val floatSetup = OfferwallModuleInitializer(21, 1)
        val valueSetup = OfferwallModuleInitializer(22, 1)
        val configSetup = OfferwallModuleInitializer(23, 1)
        val statsSetup = OfferwallModuleInitializer(24, 1)
        val dispatchSetup = OfferwallModuleInitializer(25, 1)
        val errorSetup = OfferwallModuleInitializer(26, 1)
        val uriSetup = OfferwallModuleInitializer(27, 1)
        val userSetup = OfferwallModuleInitializer(28, 1)
        /**
         * Kind 29 has no branch of its own in invoke, so it lands in the else branch and registers
         * the three offerwall components.
         */
        val agreementSetup = OfferwallModuleInitializer(29, 1)
    }

    /**
     * Runs the branch for `kind`. Registration, builder and settings branches return Unit. Kind 4
     * returns a Boolean, kinds 0, 8, 10, 12 and 26 return the converted value, and the else branch
     * covers 29 and any value outside 0..28.
     */
    override fun invoke(p1: Any?): Any? {
        // This is read on every call, though only kinds 9 and 23 use it.
        val styles = DefaultStyles.DEFAULT_STYLE
        return when (kind.toInt()) {
            // canonicalFile resolves "." and ".." segments and symbolic links before the absolute
            // path is taken, and it can throw IOException.
            0 -> {
                FilePath(
                    ((p1 as File).canonicalFile).absolutePath
                )
            }
            // The null qualifier registers the default, unnamed binding for
            // InstallPackageDatabase.
            1 -> {
                (p1 as AOModule).single(InstallPackageDatabase::class, null, ServiceFactory2.AndroidContextProvider)
                Unit
            }

            // Only checks the argument's type; nothing else happens.
            2 -> {
                p1 as k53
                Unit
            }

            3 -> {
                (p1 as k53).Q(Color2.Transparent)
                Unit
            }

            // Returns true only for an ad that is not completed and has its call to action
            // enabled. For example, isCompleted=false and callToActionEnabled=true gives !(false
            // || false) = true, while a completed ad always gives false.
            4 -> {
                (p1 as AOAd)
                !(p1.isCompleted || !p1.callToActionEnabled)
            }

            // Only checks the argument's type and adds nothing to the builder.
            5 -> {
                p1 as TimeFormatBuilder
                Unit
            }

            // Appends '.' and then the fraction. Kind 7 uses this kind as its optional section.
            6 -> {
                val builder = p1 as TimeFormatBuilder
                DrawableUtils.appendChar(builder, '.')
                builder.appendFraction()
                Unit
            }

            // Produces ':' and seconds, with kind 6 wrapped by optionalSection, so the '.' and
            // fraction follow the seconds.
            7 -> {
                val builder = p1 as TimeFormatBuilder
                DrawableUtils.appendChar(builder, ':')
                TimeFormatHelpers.appendSeconds(builder)
                DrawableUtils.optionalSection(builder, "", trimSuffixSetup)
                Unit
            }

            // Turns a property entry into an indented "  name = value" line.
            8 -> {
                ((p1 as Map.Entry<*, *>)
                ).let {
                    // A ByteArray's own toString does not show its contents, so the bytes are
                    // joined instead. A value of byteArrayOf(1, 2) under key name "k" gives "  k =
                    // 1, 2".
                    val text = if (it.value is ByteArray) (it.value as ByteArray).joinToString(", ")
                    else it.value.toString()
                    "  ${(it.key as PropertyKey).name} = $text"
                }
            }

            // Sets only the policy and leaves the other SettingsState fields alone; kind 23 sets
            // all three.
            9 -> {
                (p1 as SettingsState).policy = styles
                Unit
            }

            // The message supplier runs each time this is invoked, so its text reflects the moment
            // of the call.
            10 -> {
                (p1 as PositionedMessage).let { "position ${it.position}: '${it.messageSupplier.invoke()}'" }
            }

            // Registers eight data sources. Five of them come from ServiceFactory2 and three from
            // RepositoryDefinitions.
            11 -> {
                val module = p1 as AOModule
                module.single(UriHandlerDataSource::class, null, ServiceFactory2.uriHandlerDataSource)
                module.single(UserDataSource::class, null, ServiceFactory2.userDataSource)
                module.single(ValueDataSource::class, null, ServiceFactory2.valueDataSource)
                module.single(ConfigsDataSource::class, null, ServiceFactory2.configsDataSource)
                module.single(AgreementDataSource::class, null, ServiceFactory2.agreementDataSource)
                module.single(AdsDataSource::class, null, RepositoryDefinitions.adsDataSource)
                module.single(ImpressionDataSource::class, null, RepositoryDefinitions.impressionDataSource)
                module.single(EventTrackingDataSource::class, null, RepositoryDefinitions.eventTrackingDataSource)
                Unit
            }

            // A non-Vellezo throwable with no message gets a fixed Korean fallback text and no
            // code.
            12 -> {
                ((p1 as Throwable)
                ).let {
                    // A VellezoException keeps both its message and its code.
                    if (it is VellezoException) {
                        AOBridgeError(it.message, it.code)
                    } else {
                        AOBridgeError(it.message ?: "일시적인 오류가 발생했습니다.\n잠시 후 다시 시도해주세요.")
                    }
                }
            }

            // Appends the literal "z". Kind 17 does the same.
            13 -> {
                (p1 as OffsetFormatBuilder).appendLiteral("z")
                Unit
            }

            // Appends ':' and then offset seconds with WhitespaceMode.ZERO. Kind 15 nests this
            // kind as its optional part.
            14 -> {
                val builder = p1 as OffsetFormatBuilder
                DrawableUtils.appendChar(builder, ':')
                builder.appendOffsetSeconds(WhitespaceMode.ZERO)
                Unit
            }

            // Appends offset hours, ':' and minutes, then the optional part from kind 14. The
            // chain 16 → 15 → 14 therefore yields hours:minutes with optional :seconds.
            15 -> {
                val builder = p1 as OffsetFormatBuilder
                BundleHelper.appendOffsetHours(builder)
                DrawableUtils.appendChar(builder, ':')
                BundleHelper.appendOffsetMinutes(builder)
                DrawableUtils.optionalSection(builder, "", stringSetup)
                Unit
            }

            // Passes "Z" together with the hours:minutes builder from kind 15 to optionalSection.
            16 -> {
                DrawableUtils.optionalSection(p1 as OffsetFormatBuilder, "Z", zoneSetup)
                Unit
            }

            17 -> {
                (p1 as OffsetFormatBuilder).appendLiteral("z")
                Unit
            }

            // Seconds without a separator. This is the innermost step of the 21 → 20 → 19 → 18
            // chain.
            18 -> {
                (p1 as OffsetFormatBuilder).appendOffsetSeconds(WhitespaceMode.ZERO)
                Unit
            }

            19 -> {
                val builder = p1 as OffsetFormatBuilder
                // Appends minutes with no ':' before them, followed by the optional seconds from
                // kind 18.
                BundleHelper.appendOffsetMinutes(builder)
                DrawableUtils.optionalSection(builder, "", dateSetup)
                Unit
            }

            20 -> {
                val builder = p1 as OffsetFormatBuilder
                // Appends hours, followed by the optional minutes-and-seconds part from kind 19.
                // This mirrors kind 15 without separators.
                BundleHelper.appendOffsetHours(builder)
                DrawableUtils.optionalSection(builder, "", intSetup)
                Unit
            }

            21 -> {
                // The separator-free counterpart of kind 16: it passes "Z" and kind 20.
                DrawableUtils.optionalSection(p1 as OffsetFormatBuilder, "Z", booleanSetup)
                Unit
            }

            // Registers nineteen repositories. The first nine come from RepositoryDefinitions and
            // the remaining ten from ServiceFactory2.
            22 -> {
                val module = p1 as AOModule
                module.single(AdsRepository::class, null, RepositoryDefinitions.adsRepository)
                module.single(ImpressionRepository::class, null, RepositoryDefinitions.impressionRepository)
                module.single(EventTrackingRepository::class, null, RepositoryDefinitions.eventTrackingRepository)
                module.single(SessionRepository::class, null, RepositoryDefinitions.sessionRepository)
                module.single(BannerRepository::class, null, RepositoryDefinitions.bannerRepository)
                module.single(AdDetailRepository::class, null, RepositoryDefinitions.adDetailRepository)
                module.single(PopupRepository::class, null, RepositoryDefinitions.popupRepository)
                module.single(ShareRepository::class, null, RepositoryDefinitions.shareRepository)
                module.single(PostbackRepository::class, null, RepositoryDefinitions.postbackRepository)
                module.single(ParticipateRepository::class, null, ServiceFactory2.participateRepository)
                module.single(GoogleAdIdRepository::class, null, ServiceFactory2.googleAdIdRepository)
                module.single(TagsRepository::class, null, ServiceFactory2.tagsRepository)
                module.single(ParameterRepository::class, null, ServiceFactory2.parameterRepository)
                module.single(InstallPackageRepository::class, null, ServiceFactory2.installPackageRepository)
                module.single(UriHandlerRepository::class, null, ServiceFactory2.uriHandlerRepository)
                module.single(UserRepository::class, null, ServiceFactory2.userRepository)
                module.single(ValueRepository::class, null, ServiceFactory2.valueRepository)
                module.single(ConfigsRepository::class, null, ServiceFactory2.configsRepository)
                module.single(AgreementRepository::class, null, ServiceFactory2.agreementRepository)
                Unit
            }

            // Sets policy, visibility and config in one step. Kinds 24 and 28 set only isVisible.
            23 -> {
                val settings = p1 as SettingsState
                settings.policy = styles
                settings.isVisible = true
                settings.config = ConfigDefaults.DEFAULT
                Unit
            }

            24 -> {
                (p1 as SettingsState).isVisible = true
                Unit
            }

            // Ignores its argument. It calls consume only while a participation is in progress, so
            // calling it at any other time has no effect.
            25 -> {
                if (AOParticipateResultRegistry.isParticipateInProgress()) {
                    AOParticipateResultRegistry.consume()
                }
                Unit
            }

            // Takes the whole matched text, not a capture group, and passes it with a count of 1
            // to StringHelpers.dropLeading.
            26 -> {
                StringHelpers.dropLeading(1, (p1 as MatchResult).value)
            }

            // Registers fourteen data sources. The first nine come from ComponentDefinitions and
            // the last five from RepositoryDefinitions.
            27 -> {
                val module = p1 as AOModule
                module.single(ParticipateDataSource::class, null, ComponentDefinitions.participateDataSource)
                module.single(GoogleAdIdDataSource::class, null, ComponentDefinitions.googleAdIdDataSource)
                module.single(TagsDataSource::class, null, ComponentDefinitions.tagsDataSource)
                module.single(ParameterDataSource::class, null, ComponentDefinitions.parameterDataSource)
                module.single(InstallPackageDataSource::class, null, ComponentDefinitions.installPackageDataSource)
                module.single(SessionDataSource::class, null, ComponentDefinitions.sessionDataSource)
                module.single(DeviceDataSource::class, null, ComponentDefinitions.deviceDataSource)
                module.single(AppDataSource::class, null, ComponentDefinitions.appDataSource)
                module.single(NetworkDataSource::class, null, ComponentDefinitions.networkDataSource)
                module.single(BannerDataSource::class, null, RepositoryDefinitions.bannerDataSource)
                module.single(AdDetailDataSource::class, null, RepositoryDefinitions.adDetailDataSource)
                module.single(PopupDataSource::class, null, RepositoryDefinitions.popupDataSource)
                module.single(ShareDataSource::class, null, RepositoryDefinitions.shareDataSource)
                module.single(PostbackDataSource::class, null, RepositoryDefinitions.postbackDataSource)
                Unit
            }

            28 -> {
                (p1 as SettingsState).isVisible = true
                Unit
            }

            else -> {
                // Reached for kind 29 and for any kind outside 0..28. Each of those calls
                // registers the manager, tracker and launcher singletons again.
                val module = p1 as AOModule
                module.single(OfferwallManager::class, null, ComponentDefinitions.offerwallManager)
                module.single(OfferwallTracker::class, null, ComponentDefinitions.offerwallTracker)
                module.single(OfferwallLauncher::class, null, ComponentDefinitions.offerwallLauncher)
                Unit
            }
        }
    }
}
