package app.diskcache

import B8.x_2
import Bc.n_2
import androidx.camera.core.Preview as b0_2
import kotlin.jvm.functions.Function1 as k_2
import Vd.m
import Wb.r_2
import Xb.Q_2
import Xb.S_2
import Yb.G_2
import Z2.j_2
import android.content.Context
import android.os.Bundle
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.account.velvinex.impl.controls.VelviNexStateHolder
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredFragment
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus.DirectDepositNotVerified
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus.DirectDepositVerified
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus.HasAccount
import com.alleria.ewa.core.impl.coordinator.WalletStatus.NoAccount
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.ewa.core.impl.main.s_2
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.navigation.api.configuration.AnimationType.Push
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryFragment
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryInput
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessFragment
import kotlin.jvm.internal.Ref.ObjectRef as z_2
import messaging.q_2
import app.ui3.A3_2
import app.ui3.B4_2
import app.ui3.o_2
import app.navigation.fragments.DestinationState

/**
 * A shared [k_2] whose behaviour is chosen by [id]; [target] is the value the selected
 * function works with.
 */
class ActionDispatcher : k_2<Any?, Any?> {

    /**
     * Picks the branch in invoke; every id outside 0 to 28 falls through to the EwaMainStateHolder
     * branch.
     */
    val id: Int
    val target: Any?

    constructor(holder: RewardsLandingStateHolder, landing: Q_2) {
        // This constructor always selects branch 17 and keeps only holder; landing is not stored.
        id = 17
        target = holder
    }

    constructor(target: Any?, id: Int) {
        this.id = id
        this.target = target
    }

    /**
     * Each branch casts target and p1 to the types its id expects, so pairing an id with the wrong
     * values throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (id) {
            0 -> {
                (target as i_2).k = true
                Unit
            }
            1 -> GalveMexOfferDetailFragment.j(target as GalveMexOfferDetailFragment, p1 as String)
            2 -> DuplicateEmailBottomSheetFragment.l(target as DuplicateEmailBottomSheetFragment, p1 as V9.c_2)
            3 -> {
                val state = target as m
                val builder = p1 as DestinationState
                builder.fragmentClass = GooglePaySuccessFragment::class.java
                builder.input(NoInput)
                builder.animationType = o_2.c(!state.a, Push)
                Unit
            }
            4 -> {
                val callback = target as x_2
                callback.invoke(p1 as String)
                Unit
            }
            5 -> {
                val config = target as q_2
                val rendering = p1 as Zr.a_2
                val builder = Oi.c_2(27)
                builder.b = rendering.a
                builder.b = Zr.b_2(config.g, config.j)
                Zr.a_2(builder)
            }
            6 -> CommonPreferences.a(p1 as CommonPreferences, null, (target as W4.b_2).a, false, null, null, 29)
            7 -> {
                val action = target as W6.d_2
                val holder = p1 as EwaConfirmationStateHolder
                EwaConfirmationStateHolder(holder.b, holder.c, action.a, holder.a)
            }
            8 -> {
                val action = target as W9.f_2
                val state = p1 as W9.q_2
                W9.q_2(
                    state.a, state.b, state.c, state.d, state.e_3, state.f, state.g, state.h, state.i,
                    action.a, state.k, state.l
                )
            }
            9 -> {
                val state = target as Wb.b_2
                val scope = p1 as i0.g_2
                val firstSection = state.k
                val thirdSection = state.m
                val secondSection = state.l
                // Empty sections emit nothing; a non-empty one emits its items between a leading
                // and a trailing entry.
                if (!firstSection.isEmpty()) {
                    i0.g_2.k(scope, Wb.a_2.a)
                    val items = state.k
                    scope.l(items.size, n_2(9, items), I0.d_2(r_2(items, state, 1), -632812321, true))
                    i0.g_2.k(scope, Wb.a_2.b)
                }
                if (!secondSection.isEmpty()) {
                    i0.g_2.k(scope, I0.d_2(Ao.b_2(state, 11), -264938056, true))
                    scope.l(
                        secondSection.size,
                        n_2(10, secondSection),
                        I0.d_2(r_2(secondSection, state, 2), -632812321, true)
                    )
                    i0.g_2.k(scope, Wb.a_2.c)
                }
                if (!thirdSection.isEmpty()) {
                    i0.g_2.k(scope, Wb.a_2.d)
                    scope.l(
                        thirdSection.size,
                        n_2(8, thirdSection),
                        I0.d_2(r_2(thirdSection, state, 0), -632812321, true)
                    )
                    i0.g_2.k(scope, Wb.a_2.e_3)
                }
                Unit
            }
            10 -> {
                val ref = target as z_2<*>
                val key = p1 as String
                val bundle = ref.element
                // True when there is no bundle or the bundle lacks the key.
                bundle == null || !(bundle as Bundle).containsKey(key)
            }
            11 -> AccountCoordinatorFragment.x(target as X4.o_2, p1 as DestinationState)
            12 -> AccountCoordinatorFragment.u(target as X4.x_2, p1 as DestinationState)
            13 -> AccountCoordinatorFragment.q(target as X4.r_2, p1 as DestinationState)
            14 -> AccountCoordinatorStateHolder(target as com.alleria.models.api.profile.ThemeSetting)
            15 -> {
                val input = target as X6.q_2
                val builder = p1 as DestinationState
                builder.fragmentClass = EwaConfirmationFragment::class.java
                builder.input = EwaConfirmationInput(input.c, input.b, input.a)
                // Push is used only when input.a is false; otherwise b is null and c is true.
                builder.animationType = if (!input.a) Push else null
                builder.cancellable = input.a
                Unit
            }
            16 -> PayAdvanceCoordinatorStateHolder.a(
                p1 as PayAdvanceCoordinatorStateHolder, (target as X6.b_2).a, null, false, null, 62
            )
            17 -> {
                val holder = target as RewardsLandingStateHolder
                val viewState = p1 as S_2
                val limit = 5
                // The first section passes 3, the second and third pass 5 and the fourth passes
                // null; a null source list leaves that section null.
                val firstSection = holder.d?.let { Q_2.A(3, it) }
                val secondSection = holder.e?.let { Q_2.A(limit, it) }
                val thirdSection = holder.f?.let { Q_2.A(limit, it) }
                val fourthSection = holder.g?.let { Q_2.A(null, it) }
                // offers stays null when holder.d is null, and otherwise holds one Yb.a_2 per
                // entry in the same order.
                val offers = holder.d?.let { list ->
                    B4_2.b(list.map { offer -> Yb.a_2(offer, A3_2.d(offer)) })
                }
                S_2.a(
                    viewState, holder.a, holder.c, holder.b, null, firstSection, secondSection, thirdSection,
                    fourthSection, true, offers, false, 4104
                )
            }
            18 -> RewardsLandingStateHolder.a(
                p1 as RewardsLandingStateHolder, null, (target as Xb.g_2).a, null, null, null, null, null, 125
            )
            19 -> {
                val adapter = target as ek.a_2
                val viewState = p1 as G_2
                val items = adapter.b().map { (it as Yb.a_2).a }
                G_2.a(viewState, false, null, B4_2.b(items), false, 0, 251)
            }
            20 -> Z2.h_2(0, target as j_2, p1 as X2.h_2)
            21 -> {
                val config = target as aj.a_2
                val context = p1 as Context
                val name = config.a
                val keys = G2.j_2.a
                listOf(F2.c_2(context, name, null, B5.r_2(keys, null, 3), Bb.a_2(3, 2, null), 4))
            }
            22 -> EwaCoordinatorFragment.v(target as b7.r_2, p1 as DestinationState)
            23 -> {
                val info = target as QualificationsInfo
                val holder = p1 as EwaCoordinatorStateHolder
                val requirements = info.b
                val walletStatus =
                    if (info.d("wallet")) {
                        if (!info.e("wallet")) {
                            // With no "wallet" requirement or no entry in it, title and
                            // description fall back to empty strings and isMinor to false.
                            val title =
                                requirements.firstOrNull { it.b == "wallet" }?.a?.firstOrNull()?.b ?: ""
                            val description =
                                requirements.firstOrNull { it.b == "wallet" }?.a?.firstOrNull()?.a ?: ""
                            val isMinor =
                                requirements.firstOrNull { it.b == "wallet" }?.a?.firstOrNull()?.d == "Minor"
                            NoAccount(title, description, isMinor)
                        } else {
                            HasAccount
                        }
                    } else {
                        null
                    }
                val directDepositStatus =
                    if (info.d("direct_deposit")) {
                        // Only the first entry whose e is false counts; when every entry has e
                        // set, or none exist, the deposit counts as verified.
                        val pending = requirements.firstOrNull { it.b == "direct_deposit" }
                            ?.a
                            ?.firstOrNull { it.e == false }
                        if (pending != null) {
                            // drawable resource shown for the pending direct deposit
                            val icon =
                                if (pending.c == "direct_deposit_added" && pending.d == "inactive") {
                                    2131231202
                                } else {
                                    2131231180
                                }
                            DirectDepositNotVerified(icon, pending.b, pending.a)
                        } else {
                            DirectDepositVerified
                        }
                    } else {
                        null
                    }
                EwaCoordinatorStateHolder.a(holder, false, walletStatus, directDepositStatus, null, 19)
            }
            24 -> {
                val config = target as bd.m
                val builder = p1 as DestinationState
                builder.fragmentClass = CardEntryFragment::class.java
                builder.input = CardEntryInput(2131887290, config.a, null, null, config.b)
                Unit
            }
            25 -> {
                val listener = target as cc.a_2
                val list = p1 as List<*>
                // An empty list never reaches the listener, and only the first element is passed
                // on.
                if (!list.isEmpty()) {
                    listener.a.invoke(list.first())
                }
                Unit
            }
            26 -> {
                val preview = target as b0_2
                val previewView = p1 as androidx.camera.view.PreviewView
                preview.setSurfaceProvider(previewView.surfaceProvider)
                Unit
            }
            27 -> VelviNexStateHolder(target as List<Nothing>)
            28 -> ContactSupportRequiredFragment.m(target as ContactSupportRequiredFragment, p1 as v7.d_2)
            else -> EwaMainStateHolder.a(
                p1 as EwaMainStateHolder, null, false, null, null, 0.0, 0.0, null, false,
                false, null, null, null, null, null, null, (target as s_2).a, 0,
                null, false, false, 8126463
            )
        }
}
