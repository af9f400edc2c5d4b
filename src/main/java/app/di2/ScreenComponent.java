package app.di2;

/**
 * This component implements the fragment-level component interfaces and keeps the wallet scope,
 * its parent AppComponent and one shared factory.
 */
public final class ScreenComponent implements
        com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsComponent,
        com.alleria.account.connectedaccounts.impl.disconnectaccount.DisConnectAccountComponent,
        app.cosmos.CosmosFragmentComponent, app.cypress.CypressFragmentComponent, app.daisy.DaisyFragmentComponent,
        com.alleria.account.core.impl.main.AccountMainComponent, app.delta.DeltaFragmentComponent,
        app.dune.DuneFragmentComponent, app.eagle.EagleFragmentComponent,
        com.alleria.account.core.impl.workplaces.WorkplacesFragmentComponent,
        com.alleria.account.velvinex.impl.controls.VelviNexFragmentComponent,
        app.ebony.EbonyFragmentComponent, app.ebony.EbonyDialogComponent,
        com.alleria.account.statements.impl.create.CreateStatementComponent,
        com.alleria.account.statements.impl.list.StatementsListFragmentComponent,
        statement.StatementWebViewComponent, addressupdate.AddressConfirmationComponent,
        app.addressentry.AddressEntryComponent, app.addresssearch.AddressSearchComponent,
        app.addresssearch.SelectSecondaryAddressComponent, app.elm.ElmFragmentComponent,
        com.alleria.account.updatephone.impl.contactsupport.ContactSupportComponent,
        app.ember.EmberFragmentComponent, app.falcon.FalconFragmentComponent, app.fennel.FennelFragmentComponent,
        app.fern.FernFragmentComponent, app.fig.FigFragmentComponent,
        com.alleria.confettisuccess.impl.ConfettiSuccessComponent, app.finch.FinchFragmentComponent,
        com.alleria.disputes.impl.disputecenter.DisputeCenterComponent, app.fjord.FjordFragmentComponent,
        app.flint.FlintFragmentComponent, com.alleria.ewa.core.impl.main.EwaMainComponent,
        app.fox.FoxFragmentComponent, app.galaxy.GalaxyFragmentComponent, app.garnet.GarnetFragmentComponent,
        app.gecko.GeckoFragmentComponent, app.ginger.GingerFragmentComponent, app.glacier.GlacierFragmentComponent,
        app.granite.GraniteFragmentComponent, app.aurora.AuroraFragmentComponent, app.grove.GroveFragmentComponent,
        app.harbor.HarborFragmentComponent, app.hazel.HazelFragmentComponent, app.heron.HeronFragmentComponent,
        app.hickory.HickoryFragmentComponent, app.holly.HollyFragmentComponent, app.hornet.HornetFragmentComponent,
        app.iris.IrisFragmentComponent, app.ivory.IvoryFragmentComponent, app.ivy.IvyFragmentComponent,
        app.jade.JadeFragmentComponent,
        com.alleria.onboarding.base.impl.appintroduction.AppIntroductionComponent,
        app.jasmine.JasmineFragmentComponent,
        com.alleria.onboarding.weltafen.impl.alreadyactive.AlreadyActiveComponent,
        com.alleria.onboarding.weltafen.impl.ssn.SsnEntryComponent,
        com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeComponent,
        app.juniper.JuniperFragmentComponent, app.kelp.KelpFragmentComponent, app.kestrel.KestrelFragmentComponent,
        app.kiwi.KiwiFragmentComponent, app.lagoon.LagoonFragmentComponent, app.larch.LarchFragmentComponent,
        app.lark.LarkFragmentComponent, com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingComponent,
        app.laurel.LaurelFragmentComponent, app.lava.LavaFragmentComponent, app.lemur.LemurFragmentComponent,
        app.lilac.LilacFragmentComponent, app.linden.LindenFragmentComponent, app.lotus.LotusFragmentComponent,
        app.lynx.LynxFragmentComponent, app.magnet.MagnetFragmentComponent,
        com.alleria.scanner.impl.barcodescanner.BarcodeScannerComponent, app.mango.MangoFragmentComponent,
        com.alleria.signature.impl.SignatureComponent, app.maple.MapleFragmentComponent,
        app.marble.MarbleFragmentComponent,
        com.alleria.transactiondetails.impl.details.TransactionDetailsComponent,
        app.meadow.MeadowFragmentComponent, app.mesa.MesaFragmentComponent, app.meteor.MeteorFragmentComponent,
        com.alleria.uberprocard.onboarding.impl.landing.LandingComponent, app.mint.MintFragmentComponent,
        app.moss.MossFragmentComponent, app.nectar.NectarFragmentComponent,
        com.alleria.wallet.card.impl.cardcontrols.CardControlsComponent, app.nebula.NebulaFragmentComponent,
        app.nutmeg.NutmegFragmentComponent, app.oak.OakFragmentComponent, app.oasis.OasisFragmentComponent,
        app.obsidian.ObsidianFragmentComponent, app.ocelot.OcelotFragmentComponent, app.olive.OliveFragmentComponent,
        app.onyx.OnyxFragmentComponent, app.opal.OpalFragmentComponent,
        com.alleria.wallet.core.impl.accountclosed.AccountClosedComponent,
        com.alleria.wallet.core.impl.coordinator.WalletCoordinatorComponent,
        com.alleria.wallet.core.impl.main.WalletMainComponent, app.orchid.OrchidFragmentComponent,
        app.osprey.OspreyFragmentComponent, app.otter.OtterFragmentComponent, app.papaya.PapayaFragmentComponent,
        com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryComponent,
        com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionComponent,
        app.pebble.PebbleFragmentComponent, app.pecan.PecanFragmentComponent, app.pelican.PelicanFragmentComponent,
        com.alleria.wallet.directdeposit.impl.takeover.TakeoverComponent,
        com.alleria.wallet.valsavex.impl.cardentry.EbtCardEntryComponent,
        com.alleria.wallet.valsavex.impl.education.EbtEducationComponent,
        com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingComponent,
        com.alleria.wallet.valsavex.impl.pinentry.EbtPinEntryComponent,
        com.alleria.wallet.valsavex.impl.transfer.agreement.EbtTransferAgreementComponent,
        com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationComponent,
        com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayComponent,
        com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptComponent,
        com.alleria.wallet.googlepay.impl.success.GooglePaySuccessComponent, app.pepper.PepperFragmentComponent,
        app.pine.PineFragmentComponent, app.plum.PlumFragmentComponent, app.movefunds.MoveFundsComponent,
        app.poplar.PoplarFragmentComponent, app.accountstatus.AccountStatusComponent,
        app.accountapproved.AccountApprovedComponent, app.rewards4.AccountFeatureListComponent,
        app.rewards.ui.AccountTypeSelectionComponent, app.rewards.ui.CompareAccountTypesComponent,
        app.prairie.PrairieFragmentComponent, app.quartz.QuartzFragmentComponent, app.quail.QuailFragmentComponent,
        app.raven.RavenFragmentComponent, app.raven.RavenDialogComponent,
        paycard.PaycardRequirementsComponent,
        com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsComponent,
        com.alleria.wallet.savings.impl.adjust.SavingsAdjustComponent,
        com.alleria.wallet.savings.impl.adjust.SavingsAdjustDialogComponent,
        com.alleria.wallet.savings.impl.autocontributions.AutoContributionsComponent,
        com.alleria.wallet.savings.impl.edit.SavingsEditComponent,
        com.alleria.wallet.savings.impl.goaldetails.GoalDetailsSubcomponent,
        com.alleria.wallet.savings.impl.intro.SavingsIntroComponent,
        com.alleria.wallet.savings.impl.landing.SavingsLandingComponent, app.reef.ReefFragmentComponent,
        app.ridge.RidgeFragmentComponent, app.robin.RobinFragmentComponent, app.saffron.SaffronFragmentComponent,
        hm.b_2, km.a_2 {
    public final lm.e_2 factory;
    public final AppComponent parent;
    public final WalletComponent scope;

    // Scope and parent are stored before the factory is built from the same wallet component.
    public ScreenComponent(WalletComponent walletComponent, NestedComponent nestedComponent, AppComponent appComponent) {
        this.scope = walletComponent;
        this.parent = appComponent;
        // Kind 0 makes the provider build a FragmentPermissionHelper from the wallet component's
        // componentContext. The provider is passed through lm.a_2.a once per component.
        this.factory = lm.a_2.a(new SwitchProvider(walletComponent, 0));
    }
}
