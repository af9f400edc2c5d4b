package app.di2;

import app.addresssearch.AddressSearchScreens;
import app.conversation.ConverterHolder;
import Bi.f_2;
import Bi.o_2;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsKt;
import app.ui2.g0_2;

/**
 * This component holds its scope and parent for its lifetime and exposes a fresh map from
 * createFactoryMap.
 */
public final class AppComponent implements app.acorn.AcornActivityComponent, app.alder.AlderActivityComponent,
        app.amber.AmberActivityComponent, app.anchor.AnchorActivityComponent, app.anvil.AnvilActivityComponent,
        app.apricot.ApricotActivityComponent, app.arbor.ArborActivityComponent, app.arrow.ArrowActivityComponent,
        app.aspen.AspenActivityComponent, app.aster.AsterActivityComponent, app.atlas.AtlasActivityComponent,
        app.aurora.AuroraActivityComponent, app.badger.BadgerActivityComponent, app.balsam.BalsamActivityComponent,
        app.bamboo.BambooActivityComponent, app.banyan.BanyanActivityComponent, app.barley.BarleyActivityComponent,
        app.basil.BasilActivityComponent, app.beacon.BeaconActivityComponent, app.beech.BeechActivityComponent,
        app.beryl.BerylActivityComponent, app.birch.BirchActivityComponent, app.bison.BisonActivityComponent,
        app.bramble.BrambleActivityComponent, ActivityEntryPoint, app.breeze.BreezeActivityComponent,
        app.brook.BrookActivityComponent, app.cactus.CactusActivityComponent, app.camel.CamelActivityComponent,
        app.canyon.CanyonActivityComponent, app.caper.CaperActivityComponent, app.cardamom.CardamomActivityComponent,
        app.cedar.CedarActivityComponent, app.chestnut.ChestnutActivityComponent, app.cinder.CinderActivityComponent,
        app.citrus.CitrusActivityComponent, app.clover.CloverActivityComponent, app.cobalt.CobaltActivityComponent,
        app.comet.CometActivityComponent, app.coral.CoralActivityComponent, hm.a_2, im.g_2, km.a_2 {
    public final AppComponent self = this;
    public final WalletComponent scope;
    public final NestedComponent parent;

    // Both references are stored as given, with no null check.
    public AppComponent(WalletComponent walletComponent, NestedComponent nestedComponent) {
        this.scope = walletComponent;
        this.parent = nestedComponent;
    }

    // Each call builds a new map and a new holder, so nothing here is cached between calls.
    public final ConverterHolder createFactoryMap() {
        // The size 118 equals the number of p calls below (11 + 21 + 86), so keep the two in step
        // when keys change.
        g0_2.b(118, "expectedSize");
        f_2 builder = new f_2(118);
        // Every key receives this same Boolean.TRUE instance, so the map's values carry no per-key
        // information.
        Boolean enabled = Boolean.TRUE;
        builder.p("X4.L", enabled);
        builder.p("com.alleria.account.core.impl.main.Z", enabled);
        builder.p("ee.q", enabled);
        builder.p("ve.n", enabled);
        builder.p("e5.J", enabled);
        builder.p("G7.i", enabled);
        builder.p("com.alleria.wallet.googlepay.impl.addcard.t", enabled);
        builder.p("bd.y", enabled);
        builder.p("ta.P", enabled);
        builder.p("q5.q", enabled);
        builder.p("r5.x", enabled);
        // The field read initializes its class before the key is added.
        int addressSearchFlags = AddressSearchScreens.FLAG_NONE;
        builder.p("s5.u", enabled);
        builder.p("W4.m", enabled);
        builder.p("Pc.i", enabled);
        builder.p("Oc.F", enabled);
        builder.p("Rc.e", enabled);
        builder.p("Qc.b0", enabled);
        builder.p("com.alleria.wallet.savings.impl.autocontributions.x", enabled);
        builder.p("Le.v", enabled);
        builder.p("com.alleria.scanner.impl.barcodescanner.E", enabled);
        builder.p("P5.w", enabled);
        builder.p("T5.q", enabled);
        builder.p("ge.t", enabled);
        builder.p("we.n", enabled);
        builder.p("md.J", enabled);
        builder.p("com.alleria.wallet.card.impl.cardcontrols.H", enabled);
        builder.p("cd.r", enabled);
        builder.p("ed.j0", enabled);
        builder.p("Cd.S", enabled);
        builder.p("Ia.B", enabled);
        builder.p("na.d0", enabled);
        builder.p("T4.o", enabled);
        // The field read initializes its class before the key is added.
        int connectedAccountsFlags = ConnectedAccountsKt.DEFAULT_FLAGS;
        builder.p("com.alleria.account.connectedaccounts.impl.connectedaccounts.Z", enabled);
        builder.p("pc.s", enabled);
        builder.p("com.alleria.account.statements.impl.create.o", enabled);
        builder.p("Ed.t", enabled);
        builder.p("Id.C", enabled);
        builder.p("Jd.O", enabled);
        builder.p("com.alleria.wallet.directdeposit.impl.emailentry.s", enabled);
        builder.p("com.alleria.wallet.directdeposit.impl.employerselection.E", enabled);
        builder.p("Md.L", enabled);
        builder.p("com.alleria.wallet.directdeposit.impl.takeover.n", enabled);
        builder.p("com.alleria.account.connectedaccounts.impl.disconnectaccount.r", enabled);
        builder.p("com.alleria.disputes.impl.disputecenter.n", enabled);
        builder.p("ze.i", enabled);
        builder.p("Vb.B", enabled);
        builder.p("Qd.b0", enabled);
        builder.p("com.alleria.wallet.valsavex.impl.landing.W", enabled);
        builder.p("com.alleria.wallet.valsavex.impl.pinentry.x", enabled);
        builder.p("com.alleria.wallet.valsavex.impl.transfer.confirmation.q", enabled);
        builder.p("d5.I", enabled);
        builder.p("W6.w", enabled);
        builder.p("b7.K", enabled);
        builder.p("com.alleria.ewa.core.impl.main.g0", enabled);
        builder.p("Bc.q", enabled);
        builder.p("com.alleria.wallet.savings.impl.goaldetails.t", enabled);
        builder.p("Vd.r", enabled);
        builder.p("Dc.p", enabled);
        builder.p("D7.H", enabled);
        builder.p("Ne.q", enabled);
        builder.p("Z4.o", enabled);
        builder.p("ua.o", enabled);
        builder.p("Ka.E", enabled);
        builder.p("ya.U", enabled);
        builder.p("g7.n", enabled);
        builder.p("h7.l", enabled);
        builder.p("B8.I", enabled);
        builder.p("va.i", enabled);
        builder.p("h5.j", enabled);
        builder.p("com.alleria.account.velvinex.impl.controls.s", enabled);
        builder.p("La.H", enabled);
        builder.p("Xa.D", enabled);
        builder.p("T9.I", enabled);
        builder.p("c5.u", enabled);
        builder.p("X6.F", enabled);
        builder.p("Kd.q", enabled);
        builder.p("Y9.o", enabled);
        builder.p("U9.A", enabled);
        builder.p("W9.p", enabled);
        builder.p("rc.o", enabled);
        builder.p("je.z", enabled);
        builder.p("ia.C", enabled);
        builder.p("Ob.u", enabled);
        builder.p("Qb.F", enabled);
        builder.p("Sb.C", enabled);
        builder.p("Wb.w", enabled);
        builder.p("Xb.Q", enabled);
        builder.p("Zb.x", enabled);
        builder.p("Yb.F", enabled);
        builder.p("com.alleria.wallet.savings.impl.adjust.t", enabled);
        builder.p("Fe.S", enabled);
        builder.p("com.alleria.wallet.savings.impl.landing.H", enabled);
        builder.p("ec.y", enabled);
        builder.p("jd.o", enabled);
        builder.p("Ja.m1", enabled);
        builder.p("com.alleria.signature.impl.t", enabled);
        builder.p("com.alleria.onboarding.weltafen.impl.ssn.p", enabled);
        builder.p("Na.m", enabled);
        builder.p("l5.D", enabled);
        builder.p("k5.w", enabled);
        builder.p("com.alleria.account.statements.impl.list.v", enabled);
        builder.p("ea.w", enabled);
        builder.p("Ac.y", enabled);
        builder.p("ka.p", enabled);
        builder.p("Jc.Z", enabled);
        builder.p("t5.K", enabled);
        builder.p("y5.E", enabled);
        builder.p("B5.Y", enabled);
        builder.p("u5.n", enabled);
        builder.p("com.alleria.wallet.core.impl.coordinator.x1", enabled);
        builder.p("com.alleria.wallet.core.impl.main.V", enabled);
        builder.p("ye.b1", enabled);
        builder.p("Ce.m", enabled);
        builder.p("com.alleria.transactiondetails.impl.details.J", enabled);
        builder.p("Qa.u", enabled);
        builder.p("Ke.u", enabled);
        builder.p("Me.S", enabled);
        builder.p("com.alleria.account.core.impl.workplaces.y", enabled);
        // The map is built once, after the last key, and then handed to the outer holder.
        o_2 build = builder.h();
        // The outer holder takes the built map, and the nested holder takes this component's scope
        // and parent.
        return new ConverterHolder(25, new lm.d_2(build), new ConverterHolder(5, this.scope, this.parent));
    }
}
