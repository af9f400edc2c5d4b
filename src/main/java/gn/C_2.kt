package gn

import dn.E_2
import dn.ModuleDescriptor
import dn.N_2
import dn.m
import en.g_2
import Gn.c_2
import Gn.d_2

abstract class C_2(
    module: ModuleDescriptor,
    val fqName: c_2
) : n_2(
    module,
    g_2.a,
    fqName.a.let { if (it.c()) d_2.e else it.f() },
    N_2.O0
), E_2 {
    // Built once at construction and returned as is by toString.
    protected val g = "package $fqName of $module"

    override fun j_4(): ModuleDescriptor {
        return super.j_4() as ModuleDescriptor
    }

    override fun c(): N_2 {
        // Matches the value passed to the superclass constructor.
        return N_2.O0
    }

    override fun <R, D> J(visitor: m<R, D>, data: D): R {
        return visitor.p(this, data)
    }

    override fun toString(): String {
        return g
    }
}
