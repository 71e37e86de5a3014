/*
 * Runs one of many unrelated single-argument functions, choosing the body by matching the
 * instance's kind against the companion singletons. Callers pass those singletons around as plain
 * (Any?) -> Any? values. The formatting branches hand sibling singletons to a FormatBuilder as
 * callbacks, so date-time layouts are assembled by instances invoking one another. Each branch
 * casts its argument to the type it expects, so a mismatched argument fails with an exception.
 */
package unnamed

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.model.entity.AOAd
import kotlin.jvm.internal.Lambda

// Several single-argument lambda bodies share this class; [kind] selects which one runs.
class ActionDispatcher(
    @JvmField val kind: Byte,
    arity: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Kinds are compared in branch order, so each companion instance needs a distinct kind.
     * Branches with no result return Unit so that invoke can still return Any?.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        AdActionable.kind -> {
            // An ad counts as actionable only when it is not yet completed and its call-to-action
            // flag is on. A null argument fails the cast.
            val ad = (arg as AOAd)
            !ad.isCompleted && ad.callToActionEnabled
        }

        NullReturning.kind -> null

        BooleanPassthrough.kind -> arg as Boolean

        UnitReturning.kind -> Unit

        TypedPassthrough.kind -> arg

        // The packed color is first converted to the conversion target color space, and only then
        // are its channels read into the Vector4 in alpha, blue, green, red order.
        VectorFromColor.kind -> {
            val converted = Color2.convert((arg as Color2).packedValue, ColorSpaceSet.conversionTarget)
            Vector4(
                Color2.getAlpha(converted),
                Color2.getBlue(converted),
                Color2.getGreen(converted),
                Color2.getRed(converted),
            )
        }

        Identity.kind -> arg

        // Binds four Dispatcher singletons on the module. They are told apart only by their string
        // qualifiers, and each is built by its own provider lambda.
        ModuleRegistration.kind -> {
            val module = arg as AOModule
            module.single(Dispatcher::class, "IO", DefinitionLambdas.IoProvider)
            module.single(Dispatcher::class, "Main", ServiceFactory2.EmptyProvider)
            module.single(Dispatcher::class, "Default", ServiceFactory2.PrimaryScopeProvider)
            module.single(Dispatcher::class, "Unconfined", ServiceFactory2.SecondaryScopeProvider)
            Unit
        }

        CharFormatT.kind -> { val b = arg as FormatBuilder; b.appendChar('t'); Unit }
        CharFormatUpperT.kind -> { val b = arg as FormatBuilder; b.appendChar('T'); Unit }

        DotSeparator.kind -> {
            val b = arg as FormatBuilder
            b.appendChar('.')
            b.secondFraction()
            Unit
        }

        TimeZoneFormat.kind -> {
            val b = arg as FormatBuilder
            b.offsetPart()
            Unit
        }

        ZoneIdFormat.kind -> {
            val b = arg as FormatBuilder
            val zone = LazyFormats.zoneFormat.value
            b.formats.add(zone.format)
            Unit
        }

        // Assembles a layout from the lazily created date part (added only if it is a
        // StructuredFormat), a 't'/'T' choice, hours:minutes:seconds, an optional '.'-led
        // fraction, and then either an offset or a zone id.
        DateFormatFull.kind -> {
            val b = arg as FormatBuilder

            val zone = LazyDateFormats.datePart.value
            if (zone is StructuredFormat) b.formats.add(zone.format)

            b.alternatives(arrayOf<(Any?) -> Any?>(CharFormatT), CharFormatUpperT)
            b.hours()
            b.appendChar(':')
            b.minutes()
            b.appendChar(':')
            b.seconds()
            b.optional("", DotSeparator)
            b.alternatives(arrayOf<(Any?) -> Any?>(TimeZoneFormat), ZoneIdFormat)
            Unit
        }

        // Leaves the builder untouched, so as an alternative it adds nothing next to the weekday
        // branch.
        MonthDayFormat.kind -> Unit

        DayOfWeekFormat.kind -> {
            val b = arg as FormatBuilder
            val field = DayOfWeekNames.abbreviated
            b.formats.add(SingleElement(DayOfWeekDirective(field)))
            b.appendText(", ")
            Unit
        }

        ColonSeparator.kind -> {
            val b = arg as FormatBuilder
            b.appendChar(':')
            b.seconds()
            Unit
        }

        SpaceSeparator.kind -> {
            val b = arg as FormatBuilder
            b.appendText("UT")
            Unit
        }

        NumericFormat.kind -> {
            val b = arg as FormatBuilder
            b.appendText("Z")
            Unit
        }

        GmtFormat.kind -> {
            val b = arg as FormatBuilder
            val zone = LazyFormats.gmtFormat.value
            b.formats.add(zone.format)
            Unit
        }

        RfcDateFormat.kind -> {
            val b = arg as FormatBuilder
            val prefix = "GMT"
            b.optional(prefix, GmtFormat)
            Unit
        }

        // Builds an optional weekday with a ", " suffix, then the day, abbreviated month name,
        // year, hours:minutes with optional ':'-led seconds, a space and a zone marker.
        MonthSeparator.kind -> {
            val b = arg as FormatBuilder

            b.alternatives(arrayOf<(Any?) -> Any?>(MonthDayFormat), DayOfWeekFormat)
            b.day(WhitespaceMode.NONE)
            b.appendChar(' ')

            val names = MonthNames.abbreviated
            b.formats.add(SingleElement(MonthNameDirective(names)))
            b.appendChar(' ')
            b.year()
            b.appendChar(' ')
            b.hours()
            b.appendChar(':')
            b.minutes()
            b.optional("", ColonSeparator)
            b.appendText(" ")
            // The zone marker choices are the literal "UT", the literal "Z", or the branch that
            // adds the GMT format under an optional "GMT" prefix.
            b.alternatives(arrayOf<(Any?) -> Any?>(SpaceSeparator, NumericFormat), RfcDateFormat)
            Unit
        }

        // Two floats packed into one long: high 32 bits and low 32 bits.
        FloatPairFromLong.kind -> {
            // Unpacking reverses LongFromFloatPair: shr 32 brings the first float's bits down, and
            // the low 32 bits hold the second float.
            val packed = (arg as PackedFloats).packed
            FloatPair(
                Float.fromBits((packed shr 32).toInt()),
                Float.fromBits((packed and 0xFFFFFFFFL).toInt()),
            )
        }

        // The mask is needed because toLong sign-extends. For example, -1.0f has raw bits
        // 0xBF800000, a negative Int, which widens to 0xFFFFFFFFBF800000 and without the mask
        // would overwrite the first float's half.
        LongFromFloatPair.kind -> {
            val pair = arg as FloatPair
            PackedFloats(
                (pair.first.toRawBits().toLong() shl 32) or
                    (pair.second.toRawBits().toLong() and 0xFFFFFFFFL)
            )
        }

        DefaultSpecFactory.kind -> defaultSpec()

        // Both zero-validation kinds ignore their argument and build a fresh Validation(0L). The
        // next kind returns its argument unchanged after the cast.
        ZeroValidationFactory.kind -> Validation(0L)
        ZeroValidationCopy.kind -> Validation(0L)
        IdentityValidation.kind -> arg as Validation

        else -> DefaultValues.fallback
    }

    companion object {
        @JvmField val AdActionable = ActionDispatcher(0, 1)
        @JvmField val NullReturning = ActionDispatcher(1, 1)
        @JvmField val BooleanPassthrough = ActionDispatcher(2, 1)
        @JvmField val UnitReturning = ActionDispatcher(3, 1)
        @JvmField val TypedPassthrough = ActionDispatcher(4, 1)

        @JvmField val VectorFromColor = ActionDispatcher(5, 1)
        @JvmField val Identity = ActionDispatcher(6, 1)
        @JvmField val ModuleRegistration = ActionDispatcher(7, 1)
        @JvmField val CharFormatT = ActionDispatcher(8, 1)
        @JvmField val CharFormatUpperT = ActionDispatcher(9, 1)
        @JvmField val DotSeparator = ActionDispatcher(10, 1)
        @JvmField val TimeZoneFormat = ActionDispatcher(11, 1)
        @JvmField val ZoneIdFormat = ActionDispatcher(12, 1)
        @JvmField val DateFormatFull = ActionDispatcher(13, 1)
        @JvmField val MonthDayFormat = ActionDispatcher(14, 1)
        @JvmField val DayOfWeekFormat = ActionDispatcher(15, 1)
        @JvmField val ColonSeparator = ActionDispatcher(16, 1)
        @JvmField val SpaceSeparator = ActionDispatcher(17, 1)
        @JvmField val NumericFormat = ActionDispatcher(18, 1)
        @JvmField val GmtFormat = ActionDispatcher(19, 1)
        @JvmField val RfcDateFormat = ActionDispatcher(20, 1)
        @JvmField val MonthSeparator = ActionDispatcher(21, 1)

        @JvmField val FloatPairFromLong = ActionDispatcher(22, 1)
        @JvmField val LongFromFloatPair = ActionDispatcher(23, 1)

        @JvmField val DefaultSpecFactory = ActionDispatcher(24, 1)
        @JvmField val ZeroValidationFactory = ActionDispatcher(25, 1)
        @JvmField val ZeroValidationCopy = ActionDispatcher(26, 1)
        @JvmField val IdentityValidation = ActionDispatcher(27, 1)
        /**
         * No branch checks kind 28, so this instance, like any unlisted kind, falls through to
         * DefaultValues.fallback.
         */
        @JvmField val DefaultValueFactory = ActionDispatcher(28, 1)
    }
}
