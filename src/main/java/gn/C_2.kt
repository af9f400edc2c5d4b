/*
 * Provides an abstract package-fragment descriptor for Kotlin reflection's internal descriptor
 * model. It sits under a module, has empty annotations and no source, and takes its name from the
 * given FqName. Visitors dispatch to visitPackageFragmentDescriptor, and toString returns a
 * description built once at construction.
 */
package gn

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as E_2
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as N_2
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor as m
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as g_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl as n_2
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2
import kotlin.reflect.jvm.internal.impl.name.SpecialNames as d_2

abstract class C_2(
    module: ModuleDescriptor,
    fqName: c_2
) : n_2(
    module,
    kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl(emptyList()),
    fqName.toUnsafe().let { if (it.isRoot) d_2.ROOT_PACKAGE else it.shortName() },
    N_2.NO_SOURCE
), E_2 {
    protected val g = "package $fqName of $module"

    private val packageFqName = fqName

    override fun getFqName(): c_2 = packageFqName

    override fun getContainingDeclaration(): ModuleDescriptor {
        // The cast relies on the module passed to the constructor being stored as the container.
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    override fun getSource(): N_2 {
        return N_2.NO_SOURCE
    }

    override fun <R, D> accept(visitor: m<R, D>, data: D): R {
        return visitor.visitPackageFragmentDescriptor(this, data)
    }

    override fun toString(): String {
        return g
    }
}
