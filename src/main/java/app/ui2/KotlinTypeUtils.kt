/*
 * Reads and builds Kotlin function types in the kotlin-reflect internal type model. Their type
 * arguments are laid out as context parameters, then an optional extension receiver, then value
 * parameters, then the return type. buildFunctionClassType writes that layout and records the
 * context count and the receiver in annotations. The readers use the same annotations to slice the
 * argument list: getContextParameterCount gives the offset, getExtensionReceiverType reads the
 * slot after it, and getParameterTypesWithoutReceiver takes what lies between that and the return
 * type. Index bound checks and an English day-of-month suffix sit alongside.
 */
package app.ui2

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt as ReflectCollections

/**
 * Kotlin type annotation utility functions.
 */
object KotlinTypeUtils {
    /**
     * Checks if the given index is a valid element index for an array of the specified size.
     */
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indices are 0 through size-1, so a size of 0 rejects every index.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks if the given index is a valid position index for an array of the specified size.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike an element index, index == size is accepted; for example, size 3 allows positions
        // 0 through 3.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks if the given indices form a valid sub-range for an array of the specified size.
     */
    fun checkSubRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
        // Bounds are checked before order. With size 5, (2,5) passes, (3,2) throws
        // IllegalArgumentException, and (-1,0) throws IndexOutOfBoundsException.
        if (startIndex < 0 || endIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
        }
        if (startIndex > endIndex) {
            throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
        }
    }

    /**
     * Gets the number of context parameters declared in the descriptor.
     */
    fun getContextParameterCount(descriptor: KotlinType): Int {
        // A type without the context-count annotation yields 0. When the annotation is present,
        // the count argument is fetched with getValue, which throws if it is absent.
        val annotation = descriptor.annotations.findAnnotation(StandardNames.FqNames.contextFunctionTypeParams) ?: return 0
        val argument = annotation.allValueArguments.getValue(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME) as IntValue
        return (argument.value as Number).toInt()
    }

    fun getNameFromAnnotation(
        descriptor: KotlinType
    ): Name? {
        val annotation = descriptor.annotations.findAnnotation(StandardNames.FqNames.parameterName) ?: return null
        // A name is returned only when the annotation has exactly one argument, that argument is a
        // string, and the string is a valid identifier. Anything else yields null.
        val str = (annotation.allValueArguments.values.singleOrNull() as? StringValue)?.value
            ?.takeIf { Name.isValidIdentifier(it) } ?: return null
        return Name.identifier(str)
    }

    /**
     * Returns the context parameter types of the given function type, or an empty list if it has none.
     */
    fun getValueParameterTypes(descriptor: KotlinType): List<KotlinType> {
        isFunctionOrSuspendFunction(descriptor)
        val contextParameterCount = getContextParameterCount(descriptor)
        if (contextParameterCount == 0) {
            return emptyList()
        }
        // The leading contextParameterCount type arguments are returned; for example, a count of 2
        // gives arguments 0 and 1.
        val subList = descriptor.arguments.subList(0, contextParameterCount)
        return subList.map { (it as TypeProjection).type }
    }

    fun getPrimitiveTypeOf(d: DeclarationDescriptor): FunctionTypeKind? {
        if (d is ClassDescriptor && KotlinBuiltIns.isUnderKotlinPackage(d)) {
            val fqName = DescriptorUtils.getFqName(d)
            if (fqName.isSafe && !fqName.isRoot) {
                // The parent package and the short class name are matched against the four listed
                // kinds. The arity found is dropped and only the kind is returned, so Function0
                // and Function5 give the same result.
                val kind = FunctionTypeKindExtractor(listOf(FunctionTypeKind.Function.INSTANCE, FunctionTypeKind.SuspendFunction.INSTANCE, FunctionTypeKind.KFunction.INSTANCE, FunctionTypeKind.KSuspendFunction.INSTANCE)).getFunctionalClassKindWithArity(fqName.toSafe().parent(), fqName.shortName().asString())
                if (kind != null) {
                    return kind.kind
                }
            }
        }
        return null
    }

    /**
     * Returns the type of the extension receiver of the given function type, or null if it has none.
     */
    fun getExtensionReceiverType(descriptor: KotlinType): KotlinType? {
        isFunctionOrSuspendFunction(descriptor)
        // The receiver slot follows the context arguments; for example, with one context parameter
        // it is type argument 1.
        return if (descriptor.annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null) {
            (descriptor.arguments[getContextParameterCount(descriptor)] as TypeProjection).type
        } else {
            null
        }
    }

    /**
     * Returns the type arguments of the given function type that describe its value parameters,
     * excluding context parameters, the extension receiver and the return type.
     */
    fun getParameterTypesWithoutReceiver(descriptor: KotlinType): List<*> {
        isFunctionOrSuspendFunction(descriptor)
        val list = descriptor.arguments
        val contextParameterCount = getContextParameterCount(descriptor)
        val hasReceiver = if (isFunctionOrSuspendFunction(descriptor)
                && descriptor.annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null
            ) 1 else 0
        // Example: one context parameter, a receiver, two value parameters and a return type give
        // five arguments. subList(2, 4) then returns the two value parameters and leaves out the
        // trailing return type.
        val subList = list.subList(hasReceiver + contextParameterCount, list.size - 1)
        return subList
    }

    /**
     * Returns true if the given type is a Function or SuspendFunction type.
     */
    fun isFunctionOrSuspendFunction(descriptor: KotlinType): Boolean {
        val j = descriptor.constructor.declarationDescriptor
        if (j != null) {
            val primitive = getPrimitiveTypeOf(j)
            if (primitive == FunctionTypeKind.Function.INSTANCE || primitive == FunctionTypeKind.SuspendFunction.INSTANCE) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if the given type is a SuspendFunction type.
     */
    fun isSuspendFunctionType(descriptor: KotlinType): Boolean {
        // A type with no declaration descriptor compares null against SuspendFunction and yields
        // false.
        return descriptor.constructor.declarationDescriptor?.let { getPrimitiveTypeOf(it) } == FunctionTypeKind.SuspendFunction.INSTANCE
    }

    fun buildFunctionClassType(
        i: KotlinBuiltIns,
        h: Annotations,
        receiver: KotlinType?,
        parameters: List<KotlinType>,
        arrayList: ArrayList<KotlinType>,
        returnType: KotlinType,
        suspendFunction: Boolean
    ): SimpleType {
        // The capacity covers every projection added below: context types, the optional receiver,
        // value types and one return type.
        val arrayList2 =
            ArrayList<TypeProjection>(
                arrayList.size + parameters.size + (if (receiver != null) 1 else 0) + 1
            )
        val list4 = parameters.map { TypeUtilsKt.asTypeProjection(it) }
        arrayList2.addAll(list4)
        ReflectCollections.addIfNotNull(arrayList2, receiver?.let { TypeUtilsKt.asTypeProjection(it) })
        arrayList.forEachIndexed { _, type ->
            arrayList2.add(TypeUtilsKt.asTypeProjection(type))
        }
        arrayList2.add(TypeUtilsKt.asTypeProjection(returnType))
        // Arity counts everything except the return type. For example, one context type, a
        // receiver and two value types give 4, which selects the class for arity 4.
        val i3 = arrayList.size + parameters.size + if (receiver == null) 0 else 1
        val classDescriptor = if (suspendFunction) i.getSuspendFunction(i3) else i.getFunction(i3)
        var annotations = h
        // Marks the type as an extension function type
        if (receiver != null) {
            val extensionFqName = StandardNames.FqNames.extensionFunctionType
            if (!annotations.hasAnnotation(extensionFqName)) {
                // The extension marker is added only if absent, so an existing annotation from the
                // caller is not duplicated.
                val withExtension = annotations + BuiltInAnnotationDescriptor(i, extensionFqName, emptyMap(), false)
                annotations = if (withExtension.isEmpty()) AnnotationsImpl(emptyList()) else AnnotationsImpl(withExtension)
            }
        }
        // Records how many of the leading type arguments are context parameters
        if (!parameters.isEmpty()) {
            // getContextParameterCount later reads this stored count back to locate the receiver
            // and the value arguments.
            val contextCount = parameters.size
            val contextFqName = StandardNames.FqNames.contextFunctionTypeParams
            if (!annotations.hasAnnotation(contextFqName)) {
                val withContext =
                    annotations + BuiltInAnnotationDescriptor(i, contextFqName, mapOf(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME to IntValue(contextCount)), false)
                annotations = if (!withContext.isEmpty()) AnnotationsImpl(withContext) else AnnotationsImpl(emptyList())
            }
        }
        return KotlinTypeFactory.simpleNotNullType(
            TypeAttributesKt.toDefaultAttributes(annotations),
            classDescriptor,
            arrayList2
        )
    }

    fun daySuffix(day: Int): String {
        // Only days 1 through 31 are accepted. Days 11, 12 and 13 return "th" before the
        // last-digit rule applies, so 21 gives "st", 22 gives "nd", 23 gives "rd" and 12 gives
        // "th".
        if (1 > day || day >= 32) {
            throw IllegalArgumentException("illegal day of month: $day")
        }
        if (11 <= day && day < 14) {
            return "th"
        }
        return when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
