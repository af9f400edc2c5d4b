package app.ui2

import app.ui2.U4

/**
 * Kotlin type annotation utility functions.
 */
object KotlinTypeUtils {
    /**
     * Checks if the given index is a valid element index for an array of the specified size.
     */
    fun checkElementIndex(index: Int, size: Int) {
        // A valid element index lies in [0, size). With size 3, indices 0 to 2 pass, and with size
        // 0 every index throws.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks if the given index is a valid position index for an array of the specified size.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        // A position index may equal size, which is the end position. With size 3, indices 0 to 3
        // pass, and with size 0 only 0 passes.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks if the given indices form a valid sub-range for an array of the specified size.
     */
    fun checkSubRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
        // Bounds are checked before order, so (-1, -2, 5) throws IndexOutOfBoundsException rather
        // than IllegalArgumentException. Equal start and end give an accepted empty range.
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
    fun getContextParameterCount(descriptor: Xn.v_2): Int {
        // Without the annotation the count is zero. With it, a missing argument key makes getValue
        // throw NoSuchElementException.
        val annotation = descriptor.annotations.f(an.o_2.q) ?: return 0
        val argument = annotation.b().getValue(an.p_2.e) as Ln.k_2
        return (argument.a as Number).toInt()
    }

    fun getNameFromAnnotation(
        descriptor: Xn.v_2
    ): Gn.e_2? {
        val annotation = descriptor.annotations.f(an.o_2.r) ?: return null
        // Null unless the annotation holds exactly one value of this type whose string passes the
        // check. Two or more arguments also give null.
        val str = (annotation.b().values.singleOrNull() as? Ln.x_2)?.a
            ?.takeIf { Gn.e_2.f(it) } ?: return null
        return Gn.e_2.e(str)
    }

    /**
     * Returns the context parameter types of the given function type, or an empty list if it has none.
     */
    fun getValueParameterTypes(descriptor: Xn.v_2): List<Xn.v_2> {
        isFunctionOrSuspendFunction(descriptor)
        val contextParameterCount = getContextParameterCount(descriptor)
        if (contextParameterCount == 0) {
            return emptyList()
        }
        // Context parameters are the leading type arguments, so a count of 2 takes indices 0 and
        // 1.
        val subList = descriptor.P().subList(0, contextParameterCount)
        return subList.map { (it as Xn.N_2).b() }
    }

    fun getPrimitiveTypeOf(d: dn.h_2): bn.k_2? {
        if (d is dn.e_2 && an.i_2.I(d)) {
            val fqName = Nn.e_2.h(d)
            if (fqName.d() && !fqName.c()) {
                val kind = bn.m.c.a(fqName.g().b(), fqName.f().b())
                if (kind != null) {
                    return kind.a
                }
            }
        }
        return null
    }

    /**
     * Returns the type of the extension receiver of the given function type, or null if it has none.
     */
    fun getExtensionReceiverType(descriptor: Xn.v_2): Xn.v_2? {
        isFunctionOrSuspendFunction(descriptor)
        return if (descriptor.annotations.f(an.o_2.p) != null) {
            (descriptor.P()[getContextParameterCount(descriptor)] as Xn.N_2).b()
        } else {
            null
        }
    }

    /**
     * Returns the type arguments of the given function type that describe its value parameters,
     * excluding context parameters, the extension receiver and the return type.
     */
    fun getParameterTypesWithoutReceiver(descriptor: Xn.v_2): List<*> {
        isFunctionOrSuspendFunction(descriptor)
        val list = descriptor.P()
        val contextParameterCount = getContextParameterCount(descriptor)
        val hasReceiver = if (isFunctionOrSuspendFunction(descriptor)
                && descriptor.annotations.f(an.o_2.p) != null
            ) 1 else 0
        // The layout is [context..., receiver?, values..., return]. With 1 context, a receiver, 2
        // values and the return type, size is 5 and the slice is 2 until 4.
        val subList = list.subList(hasReceiver + contextParameterCount, list.size - 1)
        return subList
    }

    /**
     * Returns true if the given type is a Function or SuspendFunction type.
     */
    fun isFunctionOrSuspendFunction(descriptor: Xn.v_2): Boolean {
        val j = descriptor.Z().j()
        if (j != null) {
            val primitive = getPrimitiveTypeOf(j)
            // Only the two function kinds count. A type with no class descriptor is false.
            if (primitive == bn.g_2.c || primitive == bn.j_2.c) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if the given type is a SuspendFunction type.
     */
    fun isSuspendFunctionType(descriptor: Xn.v_2): Boolean {
        // A missing descriptor yields null, which never equals the suspend kind.
        return descriptor.Z().j()?.let { getPrimitiveTypeOf(it) } == bn.j_2.c
    }

    fun buildFunctionClassType(
        i: an.i_2,
        h: en.h_2,
        receiver: Xn.v_2?,
        parameters: List<Xn.v_2>,
        arrayList: ArrayList<Xn.v_2>,
        returnType: Xn.v_2,
        suspendFunction: Boolean
    ): Xn.z_2 {
        // Capacity is every type argument plus one slot for the return type.
        val arrayList2 =
            ArrayList<Any?>(
                arrayList.size + parameters.size + (if (receiver != null) 1 else 0) + 1
            )
        // The order must match the readers above: context parameters, receiver, value parameters,
        // then the return type last.
        val list4 = parameters.map { U4.a(it) }
        arrayList2.addAll(list4)
        ho.k_2.a(arrayList2, receiver?.let { U4.a(it) })
        arrayList.forEachIndexed { _, type ->
            arrayList2.add(U4.a(type))
        }
        arrayList2.add(U4.a(returnType))
        // Arity counts everything except the return type. 1 context, a receiver and 2 values give
        // "Function4".
        val i3 = arrayList.size + parameters.size + if (receiver == null) 0 else 1
        val classDescriptor = if (suspendFunction) i.v(i3) else i.k("Function$i3")
        var annotations = h
        // Marks the type as an extension function type
        if (receiver != null) {
            val extensionFqName = an.o_2.p
            // The annotation is only added when absent, so an existing one is never duplicated.
            if (!annotations.g(extensionFqName)) {
                val withExtension = annotations + en.j_2(i, extensionFqName, emptyMap<Any?, Any?>())
                annotations = if (withExtension.isEmpty()) en.g_2.a else en.i_2(0, withExtension)
            }
        }
        // Records how many of the leading type arguments are context parameters
        if (!parameters.isEmpty()) {
            val contextCount = parameters.size
            val contextFqName = an.o_2.q
            // The recorded count is parameters.size, which getContextParameterCount later reads
            // back.
            if (!annotations.g(contextFqName)) {
                val withContext =
                    annotations + en.j_2(i, contextFqName, mapOf(an.p_2.e to Ln.k_2(contextCount)))
                annotations = if (!withContext.isEmpty()) en.i_2(0, withContext) else en.g_2.a
            }
        }
        return Xn.c_2.s(
            Xn.c_2.B(annotations),
            classDescriptor,
            arrayList2
        )
    }

    fun daySuffix(day: Int): String {
        // Only 1 to 31 are accepted, and 0 or 32 throws.
        if (1 > day || day >= 32) {
            throw IllegalArgumentException("illegal day of month: $day")
        }
        // Teens are checked before the last digit, so 11, 12 and 13 take "th" while 21, 22 and 23
        // take "st", "nd" and "rd".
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
