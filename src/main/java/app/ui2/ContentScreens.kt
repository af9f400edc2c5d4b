/*
 * Combines a Navigator that skips a position unless another lies beyond it with static helpers:
 * two composables for a two-tab content control, and a reflection-based lookup that builds
 * kotlinx.serialization serializers from java.lang.reflect.Type values. Subclasses supply
 * findNextRaw and findPrevRaw, and every navigation override here calls them, with -1 meaning no
 * position. ContentSection draws a TabRow whose tab icon slot is filled by AnimatedIcon, and adds
 * an info row only while tab 0 is selected. serializerForType walks a type recursively, mapping
 * known collection and tuple types to built-in serializers and passing other classes to
 * serializerFor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.Navigator
import app.ui.compose3.TabRow
import app.ui3.LinkText
import app.ui3.StyledText
import com.alleria.ewa.core.impl.main.EwaMainStringFlag
import com.alleria.ewa.core.impl.main.EwaMainViewState as ViewState
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KClass
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import app.theme.currentIvory
import app.theme.currentSteel

/**
 * Leaves position lookup to subclasses through the two raw methods; each Navigator override here
 * delegates to them and treats -1 as the end marker.
 */
abstract class ContentScreens : Navigator {

    /**
     * Gives the position after i, or -1 when there is none; skipForward calls it twice, first on i
     * and then on that result.
     */
    abstract fun findNextRaw(i: Int): Int

    /**
     * Gives the position before index, or -1 when there is none; skipBackward calls it on index
     * and again on that result.
     */
    abstract fun findPrevRaw(index: Int): Int

    // Returns the next position only when a further one follows it, otherwise -1.
    override fun skipForward(i: Int): Int {
        // Example: if positions 3, 5 and 8 exist, skipForward(3) finds 5, sees 8 beyond it and
        // returns 5, while skipForward(5) finds 8, finds nothing beyond it and returns -1.
        val next = findNextRaw(i)
        if (next == -1) {
            return -1
        }
        if (findNextRaw(next) == -1) {
            return -1
        }
        return next
    }

    // Returns the previous position only when a further one precedes it, otherwise -1.
    override fun skipBackward(index: Int): Int {
        val prev = findPrevRaw(index)
        if (prev == -1) {
            return -1
        }
        // Mirrors the forward case, so the first position is never returned by skipBackward
        // because nothing precedes it.
        if (findPrevRaw(prev) == -1) {
            return -1
        }
        return prev
    }

    /**
     * Unlike the skip methods, findNext and findPrev pass the raw result straight through, so the
     * last and first positions can be reached here.
     */
    override fun findNext(index: Int): Int = findNextRaw(index)

    override fun findPrev(index: Int): Int = findPrevRaw(index)

    companion object {
        // Tab clicks go straight to onContentControlClicked, so the selected tab changes only when
        // the caller supplies a new state with a different contentControlMode.
        @Composable
        @JvmStatic
        fun ContentSection(
            state: ViewState,
            showTimeframeToggleFeatureFlag: EwaMainStringFlag,
            onContentControlClicked: (index: Int) -> Unit
        ) {
            // Two entries, so the row is built from indices 0 and 1, and AnimatedIcon's else
            // branch covers index 1.
            val options = persistentListOf(0, 1)
            // Shared horizontal padding for the tab row and the info row, and also the gap left
            // below the info row.
            val spacing = 16.dp
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TabRow(
                    tabTitles = options,
                    selectedTabIndex = state.selectedIndex,
                    onTabSelected = onContentControlClicked,
                    modifier = Modifier.height(40.dp).padding(horizontal = spacing),
                    tabIconComposable = { index, enabled ->
                        AnimatedIcon(
                            dappRecord = showTimeframeToggleFeatureFlag,
                            enabled = enabled,
                            index = index
                        )
                    }
                )
                Spacer(Modifier.height(24.dp))
                // The info row exists only for the first tab; with tab 1 selected the column ends
                // after the 24dp spacer.
                if (state.selectedIndex == 0) {
                    Row(
                        modifier = Modifier.padding(horizontal = spacing),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The flag chooses between two format strings and its value fills the
                        // placeholder; when value is null a fixed string resource is used instead,
                        // so the format argument is never null.
                        val text = stringResource(
                            if (showTimeframeToggleFeatureFlag.enabled) 2131886730 else 2131887026,
                            showTimeframeToggleFeatureFlag.value ?: stringResource(2131888063)
                        )
                        // Decorative icon next to the text, so it has no content description.
                        Image(
                            painter = painterResource(2131231138),
                            contentDescription = null
                        )
                        Spacer(Modifier.width(12.dp))
                        StyledText(text = text)
                    }
                    Spacer(Modifier.height(spacing))
                }
            }
        }

        // Draws one tab's label, animating its color and weight between the selected and
        // unselected look whenever enabled changes.
        @Composable
        @JvmStatic
        fun AnimatedIcon(
            dappRecord: EwaMainStringFlag,
            enabled: Boolean,
            index: Int
        ) {
            val tint = if (enabled) {
                currentSteel()
            } else {
                currentIvory()
            }
            val fontWeight = if (enabled) FontWeight.Bold else FontWeight.Medium
            val animatedColor = animateColorAsState(tint)
            // The weight is animated as its integer value, for example from 500 for Medium to 700
            // for Bold, and turned back into a FontWeight for each frame below.
            val animatedWeight = animateIntAsState(fontWeight.weight)

            LinkText(
                text = stringResource(
                    if (index == 0) {
                        // Only the first tab's label depends on the flag; any other index gets one
                        // fixed string.
                        if (dappRecord.enabled) 2131886609 else 2131887652
                    } else {
                        2131886181
                    }
                ),
                color = animatedColor.value,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight(animatedWeight.value)
            )
        }

        // Reduces a reflective type to an erased class: type arguments are dropped, a wildcard
        // resolves through its first upper bound and a generic array resolves to its component's
        // class, so List<String> gives List and ? extends Number gives Number; any other Type
        // kind, such as a type variable, throws.
        @JvmStatic
        fun Type.rawClassOf(): Class<*> = when (this) {
            is Class<*> -> this
            is ParameterizedType -> rawType.rawClassOf()
            is WildcardType -> upperBounds.first()
                .rawClassOf()
            is GenericArrayType -> genericComponentType.rawClassOf()
            else -> throw IllegalArgumentException(
                "type should be an instance of Class<?>, " +
                    "GenericArrayType, ParametrizedType or WildcardType, but actual argument " +
                    "$this has type ${this::class}"
            )
        }

        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun serializerFor(
            module: SerializersModule,
            klass: Class<*>,
            args: List<KSerializer<Any?>>
        ): KSerializer<Any>? {
            // Tries in order a serializer constructed for the class with the given argument
            // serializers, a built-in one, a contextual one registered in the module, and for
            // interfaces a PolymorphicSerializer; null means none of these applied.
            return (klass as Class<Any>).constructSerializerForGivenTypeArgs(*args.toTypedArray())
                ?: klass.kotlin.let { kclass ->
                    kclass.builtinSerializerOrNull()
                        ?: module.getContextual(kclass, args)
                        ?: if (klass.isInterface) PolymorphicSerializer(klass.kotlin) else null
                }
        }

        @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
        @JvmStatic
        fun serializerForType(
            module: SerializersModule,
            type: Type,
            nullable: Boolean
        ): KSerializer<Any>? {
            return when (type) {
                is ParameterizedType -> {
                    val rawType = (type.rawType as Class<*>)
                    val typeArguments = type.actualTypeArguments
                    val args = ArrayList<KSerializer<Any>>(
                        typeArguments.size
                    )
                    // With nullable true, element serializers come from module.serializer, which
                    // throws rather than returning null; with nullable false each element goes
                    // through this method again and one missing element serializer makes the whole
                    // result null.
                    if (nullable) {
                        for (itemType in typeArguments) {
                            args += module.serializer(itemType)
                        }
                    } else {
                        for (itemType in typeArguments) {
                            args += serializerForType(
                                module,
                                itemType,
                                false
                            )
                                ?: return null
                        }
                    }

                    // Set is tested before Collection, so a Set becomes SetSerializer while a List
                    // or any other Collection becomes ListSerializer; for example
                    // ArrayList<String> maps to ListSerializer wrapping the String serializer.
                    if (Set::class.java.isAssignableFrom(rawType)) {
                        SetSerializer(
                            args[0]
                        ) as KSerializer<Any>
                    } else if (List::class.java.isAssignableFrom(rawType) or
                        Collection::class.java.isAssignableFrom(rawType)
                    ) {
                        ListSerializer(
                            args[0]
                        ) as KSerializer<Any>
                    } else if (Map::class.java.isAssignableFrom(rawType)) {
                        MapSerializer(
                            args[0],
                            args[1]
                        ) as KSerializer<Any>
                    } else if (Map.Entry::class.java.isAssignableFrom(rawType)) {
                        MapEntrySerializer(
                            args[0],
                            args[1]
                        ) as KSerializer<Any>
                    } else if (Pair::class.java.isAssignableFrom(rawType)) {
                        PairSerializer(
                            args[0],
                            args[1]
                        ) as KSerializer<Any>
                    } else if (Triple::class.java.isAssignableFrom(rawType)) {
                        TripleSerializer(
                            args[0],
                            args[1],
                            args[2]
                        ) as KSerializer<Any>
                    } else {
                        // Any other parameterized class, such as a generic user class Box<Int>,
                        // goes to serializerFor together with its argument serializers.
                        serializerFor(
                            module,
                            rawType,
                            args.map { it as KSerializer<Any?> }
                        )
                    }
                }

                is GenericArrayType -> {
                    // A wildcard component is replaced by its first upper bound before the element
                    // serializer is looked up.
                    var nestedComponentType = type.genericComponentType
                    if (nestedComponentType is WildcardType) {
                        val upperBound = nestedComponentType.upperBounds
                        nestedComponentType = upperBound.first()
                    }

                    val nestedElement = if (nullable) {
                        module.serializer(nestedComponentType)
                    } else {
                        serializerForType(
                            module,
                            nestedComponentType,
                            false
                        )
                            ?: return null
                    }

                    // For a parameterized component the array's element class is its erased raw
                    // class, for example List for an array of List<String>.
                    when (nestedComponentType) {
                        is ParameterizedType -> {
                            ArraySerializer(
                                (nestedComponentType.rawType as Class<*>).kotlin as KClass<Any>,
                                nestedElement
                            )
                        }

                        is KClass<*> -> {
                            ArraySerializer(nestedComponentType as KClass<Any>, nestedElement)
                        }

                        else -> throw IllegalStateException("unsupported type in GenericArray: ${nestedComponentType::class}")
                    } as KSerializer<Any>
                }

                is Class<*> -> {
                    // Only arrays of objects are handled here; a primitive array such as int[]
                    // falls through to serializerFor with an empty argument list.
                    if (type.isArray && !type.componentType.isPrimitive) {
                        val klass = type.componentType
                        val nullableArray =
                            if (nullable) {
                                module.serializer(klass)
                            } else {
                                serializerForType(
                                    module,
                                    klass,
                                    false
                                )
                                    ?: return null
                            }
                        // The element class passed to ArraySerializer is the component class
                        // itself, for example String for String[].
                        return ArraySerializer(klass.kotlin as KClass<Any>, nullableArray) as KSerializer<Any>
                    }

                    serializerFor(
                        module,
                        type,
                        emptyList()
                    )
                }
                is WildcardType -> {
                    // Only the first upper bound is used and nullable is forced to true for it, so
                    // a parameterized bound takes its element serializers from module.serializer.
                    val wildcard = type.upperBounds
                    serializerForType(module, wildcard.first(), true)
                }
                else -> throw IllegalArgumentException(
                    "type should be an instance of Class<?>, " +
                        "GenericArrayType, ParametrizedType or WildcardType, but actual argument " +
                        "$type has type ${type::class}"
                )
            }
        }
    }
}

/** The selected tab of the EWA main screen's content control (0 = the first tab). */
private val ViewState.selectedIndex: Int
    get() = contentControlMode
