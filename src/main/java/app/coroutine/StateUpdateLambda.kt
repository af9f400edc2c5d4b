/*
 * Implements one single-argument function class that chooses among 30 behaviours by the integer
 * kind, with the one closed-over value kept in captured. Each call casts input and captured to the
 * types its kind expects, so pairing a kind with the wrong captured value throws
 * ClassCastException. Most kinds return a copy of an immutable state holder with one or two fields
 * taken from captured. Others change a captured list, state or holder in place and return Unit, or
 * compute a predicate or a derived object.
 */
package app.coroutine

import app.directdeposit.DirectDepositResult
import app.ewa.EwaType
import app.navigation.NavigationBuilder
import app.rewards.LocationPermissionResult
import app.tour.TourState
import app.ui.FlagHolder
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.location.NavigationSettings
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.models.api.user.UserPreferences
import com.alleria.models.api.wallet.AccountState
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayStateHolder
import java.time.ZonedDateTime
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose behavior is picked by [kind]; [captured] holds the value it closes over.
 */
class StateUpdateLambda(
    var captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * With captured null this is kind 27, where the safe call skips the assignment, so invoking it
     * only returns Unit.
     */
    constructor() : this(null, 27)

    /**
     * The result is whatever the chosen branch's last expression yields, so each caller must know
     * the return type of the kind it built.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (input as UpdatePhoneCoordinatorStateHolder).copy(
                smsCode = (captured as PhoneCodeEntryOutput.ContinueClicked).code,
            )
            1 -> (input as UpdatePhoneCoordinatorStateHolder).copy(
                strippedPhoneNumber = (captured as SendPhoneCode).phoneNumber,
            )
            2 -> (input as LocationPreferences).copy(
                navigationSettings = captured as LinkedHashMap<String, NavigationSettings?>,
            )
            // Returns true when the maintenance time is strictly earlier than captured plus 30
            // days: with captured at day 0, maintenance at day 29 gives true, while exactly day 30
            // gives false.
            3 -> (input as ScheduledMaintenance).maintenanceTime.isBefore((captured as ZonedDateTime).plusDays(30L))
            4 -> (input as UserPreferences).copy(
                userName = (captured as UserDetails).name,
            )
            5 -> {
                // The same organization feeds both the deep-link reason and the redirect URL, so
                // the two always agree.
                val organization = captured as Organization
                (input as SignUpCoordinatorStateHolder).copy(
                    appIntroductionNavigationReason = AppIntroductionNavigationReason.ActivateInstantCardDeepLink(
                        organization = organization,
                    ),
                    redirectUrl = organization.onboardingRedirectDeeplink,
                )
            }
            // Storing the lookup result also sets hasConfirmedLocationPasscode to true in the same
            // copy.
            6 -> (input as SignUpCoordinatorStateHolder).copy(
                instantCardLookUpResult = captured as InstantCardLookUpResult,
                hasConfirmedLocationPasscode = true,
            )
            7 -> (input as DirectDepositCoordinatorStateHolder).let {
                it.copy(details = (captured as DirectDepositResult).details)
            }
            8 -> {
                val mutableList = captured as ho.h_2<Any>
                // The !! throws NullPointerException on a null input before anything is added, and
                // the captured collection is changed in place rather than copied.
                mutableList.add(input!!)
                Unit
            }
            9 -> (input as dn.z_2).i().q(captured as an.k_2)
            // Only checks the types: input is cast and discarded, and captured is returned
            // unchanged.
            10 -> {
                input as dn.z_2
                captured as Xn.v_2
            }
            11 -> (input as ValsaVexCoordinatorStateHolder).copy(
                ebtTransferRequestData = captured as EbtTransferRequestData,
            )
            12 -> {
                input as Gn.c_2
                val provider = captured as cn.p_2
                // When c returns null the branch yields null and the follow-up call is skipped.
                provider.c(input)?.also { result ->
                    result.U0(provider.c)
                }
            }
            13 -> {
                val deserializer = captured as Tn.g_2
                input as Tn.f_2
                val charSequence = input.a
                val components = deserializer.a
                // The first factory that returns non-null wins and ends the lambda at once; later
                // factories are not tried.
                for (factory in components.k) {
                    val created = factory.c(charSequence)
                    if (created != null) {
                        return created
                    }
                }
                // Names found in Tn.g_2.c yield null without any further lookup.
                if (charSequence !in Tn.g_2.c) {
                    // input.b takes priority; the lookup on components.d runs only when it is
                    // null, and null from both returns null.
                    val typePersonalization = input.b ?: components.d.e(charSequence) ?: return null
                    val fqName = typePersonalization.a
                    val classOrTypeAliasApproximationResult = typePersonalization.b
                    val qualifiers = typePersonalization.c
                    val isErrorType = typePersonalization.d
                    val fQName = charSequence.e()
                    // A null e() selects the fragment path; otherwise the outer class is resolved
                    // first through the same deserializer, so nested names recurse outward one
                    // level per call.
                    val outerContext = if (fQName == null) {
                        // first fragment that is not deserialized, or that declares this class name
                        val fragment = dn.w_2.i(components.f, charSequence.a).firstOrNull {
                            it !is Un.c_2 || (it.O() as Vn.r_2).m().contains(charSequence.f())
                        } ?: return null
                        components.a(
                            fragment,
                            fqName,
                            Dn.g_2(classOrTypeAliasApproximationResult.F),
                            app.ui2.W4_2.a(classOrTypeAliasApproximationResult.H),
                            qualifiers,
                            null,
                        )
                    } else {
                        // Because of as?, an outer result of any other type, or null, returns null
                        // instead of throwing.
                        val outerClass = deserializer.a(fQName, null) as? Vn.j_2 ?: return null
                        // The outer class must list this name among its members, otherwise the
                        // lookup gives null.
                        if (!outerClass.P().m().contains(charSequence.f())) {
                            return null
                        }
                        outerClass.l
                    }
                    // The new instance combines the chosen outer context with the four fields read
                    // from the personalization.
                    Vn.j_2(
                        outerContext,
                        classOrTypeAliasApproximationResult,
                        fqName,
                        qualifiers,
                        isErrorType,
                    )
                } else null
            }
            14 -> (input as PayAdvanceCoordinatorStateHolder).copy(
                ewaType = captured as EwaType,
            )
            15 -> {
                (input as NavigationBuilder).apply {
                    // The three builder fields are set in place on input; the lambda itself
                    // returns Unit.
                    destination = PasscodeEntryFragment::class.java
                    arguments(captured as PasscodeEntryInput)
                    allowUserNavigation = true
                }
                Unit
            }
            16 -> (input as RewardsLandingStateHolder).copy(
                hasLocationPermission = (captured as LocationPermissionResult).hasLocationPermission,
            )
            17 -> {
                val typeConstructor = captured as Xn.f_2
                val result = input as Xn.e_2
                typeConstructor.c()
                // Empty supertypes fall back to a one-element list holding b(), or to an empty
                // list when b() is null.
                var superTypes: Collection<Xn.v_2> = result.a
                if (superTypes.isEmpty()) {
                    superTypes = typeConstructor.b()?.let { typeReference -> listOf(typeReference) } ?: emptyList()
                }
                // A collection that is not already a List is copied with toMutableList before
                // being passed to f.
                val memberList = typeConstructor.f(superTypes as? List<Xn.v_2> ?: superTypes.toMutableList())
                // The computed list is written back into result.b rather than returned.
                result.b = memberList
                Unit
            }
            18 -> {
                val intersection = captured as Xn.u_2
                val refiner = input as Yn.f_2
                // Each option is mapped through i0 with the refiner; a non-empty mapping builds a
                // new instance over a LinkedHashSet, which drops duplicates and keeps order, and
                // carries the mapped alternative.
                val options = intersection.b.map { it.i0(refiner) }
                val refined = if (options.isNotEmpty()) {
                    val alternative = intersection.a?.i0(refiner)
                    Xn.u_2(LinkedHashSet(options)).also { it.a = alternative }
                } else {
                    null
                }
                (refined ?: intersection).a()
            }
            19 -> {
                val eraser = captured as L3.c_2
                val key = input as Xn.M_2
                val memberDescriptor = key.a
                val adapterContext = key.b
                val visited = adapterContext.e
                // When the descriptor is already in visited, the branch returns
                // eraser.i(adapterContext) without computing bounds; a null visited always takes
                // the else path.
                if (visited != null && visited.contains(memberDescriptor.a())) {
                    eraser.i(adapterContext)
                } else {
                    val defaultType = memberDescriptor.n()
                    val typeParameters = LinkedHashSet<dn.S_2>()
                    app.ui2.U4.e(defaultType, defaultType, typeParameters, visited)
                    // Keys each collected type parameter by q(). Parameters already in visited use
                    // Xn.V_2.k; others are computed through eraser with a context whose fourth
                    // argument comes from memberDescriptor, together with the current visited
                    // value when there is one.
                    val upperBoundsMap = typeParameters.associateBy({ it.q() }) { typeParameter ->
                        if (visited != null && visited.contains(typeParameter)) {
                            Xn.V_2.k(typeParameter, adapterContext)
                        } else {
                            val current = adapterContext.e
                            vn.e_2.a(
                                typeParameter,
                                adapterContext,
                                eraser,
                                eraser.l(
                                    typeParameter,
                                    vn.a_2.a(
                                        adapterContext,
                                        null,
                                        false,
                                        if (current != null) g2.c_2.g(memberDescriptor, current) else g2.c_2.j(memberDescriptor),
                                        null,
                                        47,
                                    ),
                                ),
                            )
                        }
                    }
                    val upperBoundsType = Xn.S_2(Xn.F_2(upperBoundsMap, 1))
                    val computedUpperBounds = eraser.t(
                        upperBoundsType,
                        memberDescriptor.getUpperBounds(),
                        adapterContext,
                    )
                    // Non-empty bounds must hold exactly one element: size 1 returns that element
                    // and size 2 throws IllegalArgumentException. Empty bounds fall back to
                    // eraser.i.
                    if (!computedUpperBounds.a.isEmpty()) {
                        if (computedUpperBounds.a.i != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        computedUpperBounds.first()
                    } else {
                        eraser.i(adapterContext)
                    }
                }
            }
            20 -> (input as EwaCoordinatorStateHolder).copy(
                qualifications = captured as QualificationsInfo,
            )
            21 -> {
                val customizer = captured as cn.n_2
                // input must be a Pair of method name and command; for the pair ("m", "c") the
                // message names 'm()' and suggests 'c()', with "c()" passed as the replacement.
                val (methodName, command) = input as Pair<String, String>
                val disabledPermission = listOf(
                    en.e_2.a(
                        customizer.a.e,
                        "'$methodName()' member of List is redundant in Kotlin and might be removed soon. Please use '$command()' stdlib extension instead",
                        "$command()",
                        "HIDDEN",
                    ),
                )
                // The list built above holds one element, so this yields en.i_2(0,
                // disabledPermission).
                if (disabledPermission.isEmpty()) en.g_2.a else en.i_2(0, disabledPermission)
            }
            // element is read at invocation time, so the flag's value at the moment of the call is
            // used, not its value when the lambda was built.
            22 -> (input as UserPreferences).copy(
                userEmailVerified = (captured as Ref.BooleanRef).element,
            )

            23 -> {
                // Each invocation overwrites the state's value with the incoming TourState and
                // returns Unit.
                val state = captured as A0.h0_2<TourState>
                state.value = input as TourState
                Unit
            }

            24 -> (input as WalletCoordinatorStateHolder).copy(
                transferTypes = captured as TransferTypes,
            )
            // The cast to HasAccount throws when captured holds any other account state.
            25 -> (input as WalletCoordinatorStateHolder).copy(
                accountState = (captured as AccountState.HasAccount).cardAccount,
            )
            26 -> {
                // Pair order matters: first is the token id and second is the card name.
                val (tokenIdInYellowPath, cardName) = captured as Pair<String, String>
                (input as AddCardToGooglePayStateHolder).copy(
                    cardName = cardName,
                    tokenIdInYellowPath = tokenIdInYellowPath,
                )
            }
            27 -> {
                val booleanValue = input as Boolean
                // A null holder makes this a no-op; input must be a non-null Boolean or the cast
                // throws.
                val flagRef = captured as FlagHolder?
                flagRef?.enabled = booleanValue
                Unit
            }
            28 -> {
                val scope = captured as gn.a_2
                input as Yn.f_2
                // The refiner input is only cast; the result comes from calling the stored
                // function and casting its value.
                scope.b.b.invoke() as Xn.z_2
            }
            else -> {
                // Handles kind 29 and any other value not matched above, and a null input throws
                // through !!. It returns true only when Xn.c_2.j(type) is false and the descriptor
                // is a dn.S_2 whose j_4() differs from owner; otherwise it returns false.
                val owner = captured as gn.f_2
                val type = (input as Xn.X_2?)!!
                if (!Xn.c_2.j(type)) {
                    val descriptor = type.Z().j()
                    descriptor is dn.S_2 && descriptor.j_4() != owner
                } else {
                    false
                }
            }
        }
    }
}
