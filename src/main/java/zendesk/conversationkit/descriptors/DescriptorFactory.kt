/*
 * Maps a fixed integer index to a value that is produced only when asked for. The object is itself
 * a no-argument function, and each invoke evaluates just the branch for its index. Four branches
 * build kotlinx.serialization SealedClassSerializer instances for the Field, MessageAction,
 * MessageContent and MessageStatus models, and one returns the constant false. All other branches
 * call or read a member of another class. Since the index is set at construction, an instance
 * always takes the same branch, but the sealed-class branches build a new serializer on every
 * call.
 */
package zendesk.conversationkit.descriptors

import com.braze.requests.framework.g_2
import com.braze.requests.r_2
import com.braze.requests.v_2
import com.braze.requests.w_2
import com.braze.requests.x_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import qq.A0_2
import qq.A1_2
import qq.C0_2
import qq.C1_2
import qq.D0_2
import qq.D1_2
import qq.E_2
import qq.F0_2
import qq.F1_2
import qq.G_2
import qq.H0_2
import qq.H1_2
import qq.H_2
import qq.I1_2
import qq.J0_2
import qq.J_2
import qq.K0_2
import qq.K_2
import qq.M0_2
import qq.M_2
import qq.N0_2
import qq.N_2
import qq.P0_2
import qq.Q0_2
import qq.S0_2
import qq.T0_2
import qq.U_2
import qq.V0_2
import qq.W0_2
import qq.Y0_2
import qq.Z0_2
import qq.Z_2
import qq.b0_2
import qq.b1_2
import qq.c1_2
import qq.d0_2
import qq.f0_2
import qq.g0_2
import qq.h1_2
import qq.i0_2
import qq.j0_2
import qq.l
import qq.l0_2
import qq.m0_2
import qq.n1
import qq.n_2
import qq.o0_2
import qq.p0_2
import qq.p1_2
import qq.r0_2
import qq.r1_2
import qq.s0_2
import qq.s1_2
import qq.u0
import qq.u1_2
import qq.v0_2
import qq.v1_2
import qq.x0_2
import qq.x1_2
import qq.y_2
import qq.z1_2

/**
 * Calling the SealedClassSerializer constructor directly requires opting in to
 * InternalSerializationApi.
 */
@OptIn(InternalSerializationApi::class)
class DescriptorFactory(
    val index: Int
) : () -> Any? {
    /**
     * The result is typed Any?, so callers must cast it to whatever their chosen index yields.
     */
    override fun invoke(): Any? {
        // Indices 0 through 28 have their own branches, and any other value reaches else; for
        // example, both 29 and -1 return H1_2.a().
        return when (index) {
            0 -> r_2.m()
            1 -> v_2.l()
            2 -> w_2.d()
            3 -> x_2.l()
            // Index 4 calls nothing and yields a boxed Boolean false.
            4 -> false
            5 -> com.braze.requests.framework.d_2.a()
            6 -> com.braze.requests.framework.d_2.b()
            7 -> com.braze.requests.framework.d_2.c()
            8 -> g_2.h()
            9 -> g_2.c()
            10 -> g_2.d()
            11 -> g_2.b()
            12 -> g_2.f()
            13 -> q4.c_2.a
            14 -> l.a()
            15 -> n_2.a()
            // Written with its package because the simple name w_2 is already imported from
            // com.braze.requests and used for index 2.
            16 -> qq.w_2.a()
            17 -> y_2.a()
            18 -> {
                // Subclasses and serializers are paired by position, so the two arrays must have
                // the same length: G_2 goes with E_2.a, J_2 with H_2.a, and M_2 with K_2.a.
                SealedClassSerializer(
                    "zendesk.conversationkit.android.model.Field",
                    N_2::class,
                    arrayOf(
                        G_2::class,
                        J_2::class,
                        M_2::class
                    ),
                    arrayOf(
                        E_2.a,
                        H_2.a,
                        K_2.a
                    )
                )
            }
            19 -> U_2.a()
            20 -> {
                // There are seven subclasses matched in order to seven serializers, from b0_2 with
                // Z_2.a through u0 with s0_2.a.
                SealedClassSerializer(
                    "zendesk.conversationkit.android.model.MessageAction",
                    v0_2::class,
                    arrayOf(
                        b0_2::class,
                        f0_2::class,
                        i0_2::class,
                        l0_2::class,
                        o0_2::class,
                        r0_2::class,
                        u0::class
                    ),
                    arrayOf(
                        Z_2.a,
                        d0_2.a,
                        g0_2.a,
                        j0_2.a,
                        m0_2.a,
                        p0_2.a,
                        s0_2.a
                    )
                )
            }
            21 -> x0_2.a()
            22 -> A0_2.a()
            23 -> C0_2.a()
            24 -> {
                // There are eight positional pairs, from F0_2 with D0_2.a through b1_2 with
                // Z0_2.a.
                SealedClassSerializer(
                    "zendesk.conversationkit.android.model.MessageContent",
                    c1_2::class,
                    arrayOf(
                        F0_2::class,
                        J0_2::class,
                        M0_2::class,
                        P0_2::class,
                        S0_2::class,
                        V0_2::class,
                        Y0_2::class,
                        b1_2::class
                    ),
                    arrayOf(
                        D0_2.a,
                        H0_2.a,
                        K0_2.a,
                        N0_2.a,
                        Q0_2.a,
                        T0_2.a,
                        W0_2.a,
                        Z0_2.a
                    )
                )
            }
            25 -> h1_2.a()
            26 -> n1.a()
            27 -> {
                // There are five positional pairs, from r1_2 with p1_2.a through F1_2 with D1_2.a.
                SealedClassSerializer(
                    "zendesk.conversationkit.android.model.MessageStatus",
                    I1_2::class,
                    arrayOf(
                        r1_2::class,
                        u1_2::class,
                        x1_2::class,
                        C1_2::class,
                        F1_2::class
                    ),
                    arrayOf(
                        p1_2.a,
                        s1_2.a,
                        v1_2.a,
                        A1_2.a,
                        D1_2.a
                    )
                )
            }
            // Index 28 is the last explicit branch, and everything beyond it falls through to the
            // default.
            28 -> z1_2.a()
            else -> H1_2.a()
        }
    }
}
