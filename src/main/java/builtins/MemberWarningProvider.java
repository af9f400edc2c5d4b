/*
 * Lazily computed value for a DescriptorContainer, chosen by kind: kind 0 yields a warning
 * diagnostics object, and any other kind yields the owning module's built-ins.
 */
package builtins;

import diagnostics.DiagnosticFactory;
import diagnostics.DiagnosticList;
import diagnostics.EmptyDiagnostics;

import functions.Function0;

import indexed.CollectionUtilsKt;

import java.util.List;

public final class MemberWarningProvider implements Function0 {
    public final int kind;
    public final DescriptorContainer owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Wraps a WARNING-level diagnostic for the owner's module in a list; if that list
                // comes back empty, the shared EmptyDiagnostics is returned instead of a
                // DiagnosticList.
                List listOf = CollectionUtilsKt.listOf(DiagnosticFactory.create(this.owner.holder.module, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));
                return listOf.isEmpty() ? EmptyDiagnostics.INSTANCE : new DiagnosticList(0, listOf);
            default:
                return this.owner.holder.module.getBuiltIns();
        }
    }

    public MemberWarningProvider(DescriptorContainer descriptorContainer, int i) {
        this.kind = i;
        this.owner = descriptorContainer;
    }
}
