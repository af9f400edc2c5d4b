/*
 * Lays out an address form inside a composable lambda: a header and a copy line drawn from the
 * view state's resources, then street, secondary and city text fields, then a row holding a state
 * dropdown and a zip field. Each field shows the text of one of the holders passed in, and edits
 * go through a handler built with that holder and onUpdate. Handlers and focus requesters are read
 * back from the composer and built again only when nothing is stored yet or a dependency check
 * reports a change. The zip field's keyboard action hands off to AddressKeyboardActions, which can
 * submit all five field values at once.
 */
package app.addressentry

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.L0_2
import app.ui3.LinkText
import designsystem.PlaceholderTextField
import app.ui3.SecondaryText
import designsystem.arrayToPersistentList
import app.ui.dispatch.DispatchLambda
import app.codeinput.dropdownField
import app.citysearch.SearchInputHandler
import input.SubmitHandler
import app.ui.screens.KeyboardActionHandler
import app.config.PaletteAccess
import picker.DropdownOpener
import ui.semantics.ReplaySemantics

/**
 * The five field holders and the canSubmit holder are read during composition and also handed to
 * handlers; onUpdate goes to the text-change handlers, the state selection handler and the zip
 * submit handler, and is called directly for RequestLine2FocusUpdate.
 */
class AddressEntryScreen(
  val viewState: AddressEntryViewState,
  val streetLine: A0.h0_2,
  val onUpdate: (Any?) -> Unit,
  val secondaryLine: A0.h0_2,
  val city: A0.h0_2,
  val focusManager: R0.i_2,
  val stateField: A0.h0_2,
  val zipCode: A0.h0_2,
  val canSubmit: A0.h0_2,
) : (g0.w_2, A0.m, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    scope: g0.w_2,
    composer: A0.m,
    changed: Int,
  ) {
    val composerImpl = composer as A0.t_2
    // Worked values: changed = 16 masks to 16, so shouldRender is false; changed = 17 gives 17 and
    // changed = 0 gives 0, both true.
    val shouldRender = (changed and 0x11) != 16
    // When L returns false, only composerImpl.O() in the else branch runs and none of the form is
    // emitted by this call.
    if (composerImpl.L(changed and 1, shouldRender)) {
      // outerSpacing appears only in the first and last spacer calls; spacing is reused between
      // sections and as the argument to a_2.n on each field's modifier.
      val outerSpacing = 24f
      val modifier = M0.p_2.b
      g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, outerSpacing))
      val header = uh.k0_2.d(composerImpl, viewState.viewHeaderRes)
      val spacing = 16f
      SecondaryText(
          header,
          androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0f, 2),
          0L,
          null,
          0,
          0,
          null,
          null,
          null,
          composerImpl,
          48,
          1020,
      )
      g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
      val copy = uh.k0_2.d(composerImpl, viewState.copyRes)
      // The color is read on each pass, so the copy line follows the palette's current ocean
      // value.
      val copyColor = PaletteAccess.getCurrentOcean(composerImpl)
      LinkText(
          copy,
          androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0f, 2),
          copyColor,
          null,
          0,
          0,
          null,
          null,
          null,
          composerImpl,
          48,
          1016,
      )

      // One remembered focus requester per text field
      val empty = A0.l.a
      // The four reads run in the same order on every pass, one per field; a requester is built
      // with e.j_2.c only when its read returns the empty sentinel.
      val cachedStreetFocus = composerImpl.I()
      val streetFocus = (if (cachedStreetFocus === empty) e.j_2.c(composerImpl) else cachedStreetFocus) as R0.t_2
      val cachedSecondaryFocus = composerImpl.I()
      val secondaryFocus = (if (cachedSecondaryFocus === empty) e.j_2.c(composerImpl) else cachedSecondaryFocus) as R0.t_2
      val cachedCityFocus = composerImpl.I()
      val cityFocus = (if (cachedCityFocus === empty) e.j_2.c(composerImpl) else cachedCityFocus) as R0.t_2
      val cachedZipFocus = composerImpl.I()
      val zipFocus = (if (cachedZipFocus === empty) e.j_2.c(composerImpl) else cachedZipFocus) as R0.t_2

      val streetLabel = L0_2.k(spacing, 2131886211, composerImpl, composerImpl, modifier)
      val streetValue = streetLine.value as String
      // Street, secondary and city all use the options arguments (1, 6, 114); only zip differs.
      val streetKeyboardOptions = o0.X_2(1, 6, 114)
      // Stored once with no dependency check; it is built with secondaryFocus, so the street
      // field's keyboard action is tied to the next field's requester, just as secondary's is tied
      // to cityFocus below.
      var streetNext = composerImpl.I()
      if (streetNext === empty) {
        streetNext = KeyboardActionHandler(secondaryFocus, 4)
        composerImpl.f0(streetNext)
      }
      val streetKeyboardActions = o0.W_2(null, streetNext as (o0.V_2) -> Unit, 59)
      val emptyList = oo.g_2.b
      val streetAutofillTypes = emptyList.c(listOf(N0.l.AddressStreet))
      val streetModifier = ReplaySemantics.withReplaySensitive(
          androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0f, 2),
      )
      val onUpdate = this.onUpdate
      val onUpdateChanged = composerImpl.h(onUpdate)
      var streetChange = composerImpl.I()
      // Rebuilt when h(onUpdate) reports true or nothing is stored, so a new onUpdate passed to
      // this screen reaches the handler; without the check, the stored handler would keep the
      // earlier callback.
      if (onUpdateChanged || streetChange === empty) {
        streetChange = SearchInputHandler(streetLine, onUpdate, 6)
        composerImpl.f0(streetChange)
      }
      PlaceholderTextField(
          streetLabel,
          streetValue,
          streetChange as (String) -> Unit,
          streetModifier,
          null,
          streetKeyboardOptions,
          streetKeyboardActions,
          false,
          false,
          null,
          streetFocus,
          streetAutofillTypes,
          false,
          null,
          null,
          composerImpl,
          0,
          54,
          29584,
      )

      val secondaryLabel = L0_2.k(spacing, 2131886212, composerImpl, composerImpl, modifier)
      val secondaryValue = secondaryLine.value as String
      val secondaryKeyboardOptions = o0.X_2(1, 6, 114)
      var secondaryNext = composerImpl.I()
      if (secondaryNext === empty) {
        secondaryNext = KeyboardActionHandler(cityFocus, 3)
        composerImpl.f0(secondaryNext)
      }
      val secondaryKeyboardActions = o0.W_2(null, secondaryNext as (o0.V_2) -> Unit, 59)
      val secondaryAutofillTypes = emptyList.c(listOf(N0.l.AddressStreet))
      val secondaryModifier = ReplaySemantics.withReplaySensitive(
          androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0f, 2),
      )
      // The error string is fetched on every pass, and viewState.secondaryAddressError is passed
      // beside it as the field's flag.
      val secondaryErrorText = uh.k0_2.d(composerImpl, 2131887730)
      val secondaryAddressError = viewState.secondaryAddressError
      val onUpdateChangedSecondary = composerImpl.h(onUpdate)
      var secondaryChange = composerImpl.I()
      if (onUpdateChangedSecondary || secondaryChange === empty) {
        secondaryChange = SearchInputHandler(secondaryLine, onUpdate, 3)
        composerImpl.f0(secondaryChange)
      }
      // Only this field passes a trailing slot, built by I0.i_2.d from AddressEntrySlots and the
      // view state.
      PlaceholderTextField(
          secondaryLabel,
          secondaryValue,
          secondaryChange as (String) -> Unit,
          secondaryModifier,
          null,
          secondaryKeyboardOptions,
          secondaryKeyboardActions,
          false,
          false,
          null,
          secondaryFocus,
          secondaryAutofillTypes,
          secondaryAddressError,
          secondaryErrorText,
          I0.i_2.d(-308457092, AddressEntrySlots(viewState, 0), composerImpl),
          composerImpl,
          0,
          24630,
          912,
      )
      // This runs after the secondary field and its requester exist on this pass; it acts on
      // secondaryFocus, then sends RequestLine2FocusUpdate(false), and because it reads viewState
      // directly it repeats on every pass while the flag stays true.
      if (viewState.requestLine2Focus) {
        R0.t_2.b(secondaryFocus)
        onUpdate(RequestLine2FocusUpdate(false))
      }
      g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, spacing))

      // Whether the state dropdown is open
      var cachedExpanded = composerImpl.I()
      // Built once with false and then stored, so the same holder is shared by the city keyboard
      // action, the dropdown toggle and the expanded value read below.
      if (cachedExpanded === empty) {
        cachedExpanded = A0.c_2.u(false)
        composerImpl.f0(cachedExpanded)
      }
      val stateExpanded = cachedExpanded as A0.h0_2
      val cityLabel = uh.k0_2.d(composerImpl, 2131886499)
      val cityValue = city.value as String
      val cityKeyboardOptions = o0.X_2(1, 6, 114)
      val focusManager = this.focusManager
      // Only focusManager is checked here; the opener is rebuilt for a new focus manager but keeps
      // the stored stateExpanded holder.
      val focusManagerChanged = composerImpl.j(focusManager)
      var cityNext = composerImpl.I()
      if (focusManagerChanged || cityNext === empty) {
        // City's keyboard action gets the focus manager and the dropdown's expanded holder rather
        // than a next focus requester, which links the city field to the state dropdown.
        cityNext = DropdownOpener(focusManager, stateExpanded, 1)
        composerImpl.f0(cityNext)
      }
      val cityKeyboardActions = o0.W_2(null, cityNext as (o0.V_2) -> Unit, 59)
      val cityAutofillTypes = emptyList.c(listOf(N0.l.AddressLocality))
      val cityModifier = ReplaySemantics.withReplaySensitive(
          androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0f, 2),
      )
      val onUpdateChangedCity = composerImpl.h(onUpdate)
      var cityChange = composerImpl.I()
      if (onUpdateChangedCity || cityChange === empty) {
        cityChange = SearchInputHandler(city, onUpdate, 4)
        composerImpl.f0(cityChange)
      }
      PlaceholderTextField(
          cityLabel,
          cityValue,
          cityChange as (String) -> Unit,
          cityModifier,
          null,
          cityKeyboardOptions,
          cityKeyboardActions,
          false,
          false,
          null,
          cityFocus,
          cityAutofillTypes,
          false,
          null,
          null,
          composerImpl,
          0,
          54,
          29584,
      )
      g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, spacing))

      // Row holding the state dropdown and the zip code field
      val rowModifier = ReplaySemantics.withReplaySensitive(
          androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0f, 2),
      )
      val rowPolicy = g0.h0_2.a(g0.i_2.a, M0.d_2.j, composerImpl, 0)
      val compositeKeyHash = composerImpl.P
      val localMap = composerImpl.n()
      val materializedModifier = M0.a_2.c(composerImpl, rowModifier)
      val nodeFactory = l1.j_2.b
      // Everything from here to q(true) after the zip field belongs to the row built from
      // rowPolicy and rowModifier; the O flag picks m(nodeFactory) or i0() before the y calls pass
      // in rowPolicy, localMap and materializedModifier.
      composerImpl.Y()
      if (composerImpl.O) {
        composerImpl.m(nodeFactory)
      } else {
        composerImpl.i0()
      }
      A0.c_2.y(composerImpl, l1.j_2.f, rowPolicy)
      A0.c_2.y(composerImpl, l1.j_2.e, localMap)
      val setCompositeKeyHash = l1.j_2.g
      // X4.v_2.s runs when O is true or the value read differs from compositeKeyHash, so an
      // unchanged hash skips it.
      if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
        X4.v_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }
      A0.c_2.y(composerImpl, l1.j_2.d, materializedModifier)

      // Names and abbreviations come from two string arrays and reach dropdownField as its first
      // two arguments, next to the state field's current text.
      val stateNames = arrayToPersistentList(uh.j0_2.b(composerImpl).getStringArray(2130903050))
      val stateAbbreviations = arrayToPersistentList(uh.j0_2.b(composerImpl).getStringArray(2130903049))
      val stateLabel = uh.k0_2.d(composerImpl, 2131887824)
      val stateValue = stateField.value as String
      // With the constant 1.0f this check is false, so the error call is not reached, and the
      // clamp below also yields 1.0f.
      if (!(1.0f > 0.0)) {
        h0.a_2.a("invalid weight; must be greater than zero")
      }
      // State and zip both get weight 1.0f with fill true, so they split the row's free width
      // evenly.
      val stateModifier = ReplaySemantics.withReplaySensitive(
          LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
      )
      // expanded is the value read on this pass, while toggleExpanded holds the holder itself, so
      // a toggle changes what the next pass reads.
      val expanded = stateExpanded.value as Boolean
      val onUpdateChangedState = composerImpl.h(onUpdate)
      var stateChange = composerImpl.I()
      if (onUpdateChangedState || stateChange === empty) {
        // The selection handler also receives zipFocus; it is rebuilt only when h(onUpdate)
        // reports a change or nothing is stored.
        stateChange = DispatchLambda(stateField, onUpdate, zipFocus, 29)
        composerImpl.f0(stateChange)
      }
      var toggleExpanded = composerImpl.I()
      if (toggleExpanded === empty) {
        // Stored once with no dependency check, since its only input is the stored stateExpanded
        // holder.
        toggleExpanded = SubmitHandler(stateExpanded, 16)
        composerImpl.f0(toggleExpanded)
      }
      dropdownField(
          stateNames,
          stateAbbreviations,
          stateLabel,
          stateChange as (String) -> Unit,
          stateModifier,
          stateValue,
          expanded,
          toggleExpanded as () -> Unit,
          composerImpl,
          12582912,
          0,
      )
      g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 8f))

      val zipLabel = uh.k0_2.d(composerImpl, 2131888068)
      val zipValue = zipCode.value as String
      val zipAutofillTypes = emptyList.c(listOf(N0.l.PostalCode))
      val zipKeyboardOptions = o0.X_2(8, 7, 115)
      val focusManagerChangedZip = composerImpl.j(focusManager)
      val canSubmit = this.canSubmit
      // The non-short-circuit or makes j(focusManager), h(canSubmit) and h(onUpdate) all run on
      // every pass instead of stopping at the first true.
      val submitDepsChanged = focusManagerChangedZip or composerImpl.h(canSubmit) or composerImpl.h(onUpdate)
      var zipDone = composerImpl.I()
      if (submitDepsChanged || zipDone === empty) {
        // The handler clears focus and, only while canSubmit holds true, sends HandleContinueClick
        // through onUpdate, built from the five holders' values at that moment.
        zipDone = AddressKeyboardActions(canSubmit, streetLine, secondaryLine, city, stateField, zipCode, onUpdate, focusManager)
        composerImpl.f0(zipDone)
      }
      // Here the zip handler is the first argument and null the second; the other fields pass null
      // first and their handler second.
      val zipKeyboardActions = o0.W_2(zipDone as (o0.V_2) -> Unit, null, 62)
      if (!(1.0f > 0.0)) {
        h0.a_2.a("invalid weight; must be greater than zero")
      }
      val zipModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
      val onUpdateChangedZip = composerImpl.h(onUpdate)
      var zipChange = composerImpl.I()
      if (onUpdateChangedZip || zipChange === empty) {
        zipChange = SearchInputHandler(zipCode, onUpdate, 5)
        composerImpl.f0(zipChange)
      }
      PlaceholderTextField(
          zipLabel,
          zipValue,
          zipChange as (String) -> Unit,
          zipModifier,
          null,
          zipKeyboardOptions,
          zipKeyboardActions,
          false,
          false,
          null,
          zipFocus,
          zipAutofillTypes,
          false,
          null,
          null,
          composerImpl,
          196608,
          54,
          29584,
      )
      // Closes the row opened before the dropdown, so the final outerSpacing spacer falls below
      // the row.
      composerImpl.q(true)
      g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, outerSpacing))
      uh.m0_2.a(composerImpl, 0)
    } else {
      composerImpl.O()
    }
  }
}
