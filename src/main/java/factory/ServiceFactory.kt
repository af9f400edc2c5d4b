package factory

import analytics.AnalyticsValueType
import analytics.ArrayValueType
import analytics.ArrayValueTypeSerializer
import analytics.BooleanValueType
import analytics.BooleanValueTypeSerializer
import analytics.DateValueType
import analytics.DateValueTypeSerializer
import analytics.DefaultValueType
import analytics.StringValueType
import analytics.StringValueTypeSerializer
import android.os.Handler
import android.os.Looper
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.`BaseBrazeActionStep$Companion$runOnUser$1`
import com.braze.ui.contentcards.BrazeContentCardUtils
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import dateformat.DateFields
import dateformat.DateFormatBuilder
import dateformat.DatePattern
import dateformat.FormatBuilder
import dateformat.OffsetFields
import dateformat.OffsetFormatBuilder
import dateformat.OffsetPattern
import dateformat.TimeFields
import dateformat.TimeFormatBuilder
import dateformat.TimePattern
import dateformat.YearMonthFields
import dateformat.YearMonthFormatBuilder
import defaults.FallbackDefault
import defaults.PrimaryDefault
import formatdsl.FormatDsl
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import java.util.Arrays
import java.util.ServiceConfigurationError
import provider.DefaultServiceProvider
import sequences.SequenceHelpers
import serial.ObjectInstanceSerializer
import serial.SealedTypeSerializer
import serial.ValueSerializer
import services.ServiceList
import startup.Bootstrap
import steps.FormatStep
import structure.StructureBuilder

/**
 * kind is fixed at construction and picks the branch on every call. Any value outside 0 to 27,
 * including a negative one, returns FallbackDefault.instance, so new kinds must go before the else
 * branch.
 */
class ServiceFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Any failure while building the provider list is rethrown as
                // ServiceConfigurationError, the error type java.util.ServiceLoader uses, so
                // callers handle a single type.
                val iterator = try {
                    Arrays.asList(DefaultServiceProvider()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceList.from(SequenceHelpers.toList(SequenceHelpers.fromIterator(iterator)))
            }

            1 -> {
                val iterator = try {
                    // The array is always empty, so ServiceList.from receives an empty list here.
                    Arrays.asList(*emptyArray<ServiceExtension>()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceList.from(SequenceHelpers.toList(SequenceHelpers.fromIterator(iterator)))
            }

            2 -> BrazeActionParser.e()
            // The Handler is bound to the main looper, so anything posted to it runs on the main
            // thread.
            3 -> Handler(Looper.getMainLooper())
            4 -> {
                // Reading the field forces the class to initialize.
                Bootstrap.ready
                Unit
            }

            5 -> `BaseBrazeActionStep$Companion$runOnUser$1`.a()
            6 -> {
                // Reading the field forces the class to initialize.
                Bootstrap.ready
                Unit
            }

            7 -> BrazeContentCardUtils.a()
            8 -> ContentCardsFragment.g()
            9 -> ContentCardsFragment.l()
            10 -> ContentCardsFragment.j()
            11 -> ContentCardsFragment.m()
            // Case-insensitive parsing lets a lowercase "z" be read as the zero offset as well as
            // "Z"; other offsets use colons, as in "+05:30".
            12 -> DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendOffsetId()
                .toFormatter()

            // No colons are used, and minutes and seconds appear only when non-zero. An offset of
            // 5h30m prints as "+0530", and a zero offset prints as "Z".
            13 -> DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendOffset("+HHmmss", "Z")
                .toFormatter()

            // Hours and minutes are always printed with no colon. An offset of 5h30m prints as
            // "+0530", and a zero offset prints as "+0000" rather than "Z".
            14 -> DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendOffset("+HHMM", "+0000")
                .toFormatter()

            // The year takes 4 to 10 digits. EXCEEDS_PAD adds a sign only past four digits, so
            // year 12345 prints as "+12345". The month is always two digits, so 7 prints as "07".
            15 -> DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
                .appendLiteral('-')
                .appendValue(ChronoField.MONTH_OF_YEAR, 2)
                .toFormatter()

            16 -> ContentCardAdapter.b()
            17 -> {
                // The year, month and day are separated by '-'.
                val builder = DateFormatBuilder(StructureBuilder())
                YearMonthFields.year(builder)
                FormatDsl.appendChar(builder, '-')
                YearMonthFields.monthNumber(builder)
                FormatDsl.appendChar(builder, '-')
                DateFields.day(builder)
                DatePattern(builder.build(), 1)
            }

            // The same fields as kind 17 with no separators, so the year, month and day sit
            // directly next to each other.
            18 -> {
                val builder = DateFormatBuilder(StructureBuilder())
                YearMonthFields.year(builder)
                YearMonthFields.monthNumber(builder)
                DateFields.day(builder)
                DatePattern(builder.build(), 1)
            }

            19 -> {
                val builder = TimeFormatBuilder(StructureBuilder())
                TimeFields.hour(builder)
                FormatDsl.appendChar(builder, ':')
                TimeFields.minute(builder)
                FormatDsl.alternativeParsing(builder, arrayOf(FormatStep(1)), FormatStep(2))
                TimePattern(builder.build())
            }

            20 -> {
                val builder: FormatBuilder = OffsetFormatBuilder(StructureBuilder())
                FormatDsl.alternativeParsing(builder, arrayOf(FormatStep(6)), FormatStep(7))
                OffsetPattern(builder.build())
            }

            21 -> {
                val builder: FormatBuilder = OffsetFormatBuilder(StructureBuilder())
                FormatDsl.alternativeParsing(builder, arrayOf(FormatStep(8)), FormatStep(9))
                OffsetPattern(builder.build())
            }

            22 -> {
                val builder = OffsetFormatBuilder(StructureBuilder())
                // Hours are followed directly by minutes with no separator between them.
                OffsetFields.offsetHours(builder)
                OffsetFields.offsetMinutes(builder)
                OffsetPattern(builder.build())
            }

            23 -> {
                val builder = YearMonthFormatBuilder(StructureBuilder())
                YearMonthFields.year(builder)
                FormatDsl.appendChar(builder, '-')
                YearMonthFields.monthNumber(builder)
                DatePattern(builder.build(), 2)
            }

            24 -> {
                // The subclass and serializer arrays line up index by index. When a subtype is
                // added or removed, change both arrays in the same position.
                val baseClass = AnalyticsValueType::class
                val subclasses = arrayOf(
                    ArrayValueType::class,
                    BooleanValueType::class,
                    DateValueType::class,
                    DefaultValueType::class,
                    StringValueType::class
                )
                // DefaultValueType is an object, so it takes an instance serializer. Its name
                // string must stay identical to the one in kind 25.
                val defaultSerializer = ObjectInstanceSerializer(
                    "zendesk.analyticskit.android.model.AnalyticsValueType.DefaultValueType",
                    DefaultValueType,
                    arrayOf<Annotation>()
                )
                val serializers = arrayOf<ValueSerializer<*>>(
                    ArrayValueTypeSerializer,
                    BooleanValueTypeSerializer,
                    DateValueTypeSerializer,
                    defaultSerializer,
                    StringValueTypeSerializer
                )
                SealedTypeSerializer(
                    "zendesk.analyticskit.android.model.AnalyticsValueType",
                    baseClass,
                    subclasses,
                    serializers,
                    arrayOf<Annotation>()
                )
            }

            25 -> ObjectInstanceSerializer(
                "zendesk.analyticskit.android.model.AnalyticsValueType.DefaultValueType",
                DefaultValueType,
                arrayOf<Annotation>()
            )

            26 -> BrazeContentCardsManager.a()
            27 -> PrimaryDefault.instance
            else -> FallbackDefault.instance
        }
    }
}
