/*
 * Abstract r_2 subclass built from a module and an fqName. It keeps the fqName for e(), caches its
 * own toString text, and hands v0 visitors to visitor.h.
 */
package df

import af.c0_2
import af.f0_2
import af.m_2
import af.s0_2
import bf.h_2
import zf.c_2

abstract class j0_2(module: c0_2, fqName: c_2) :
    r_2(module, h_2.a_2.a, fqName.g(), s0_2.a), f0_2 {
    private val x: c_2 = fqName
    /**
     * Built once in the constructor, so toString does no string work per call.
     */
    private val y: String = "package $fqName of $module"

    final override fun c_5(): c0_2 {
        return super.c_5() as c0_2
    }

    final override fun e(): c_2 {
        return x
    }

    override fun toString(): String {
        return y
    }

    final override fun <R, D> v0(visitor: m_2<R, D>, data: D): R {
        return visitor.h(this, data)
    }

    override fun y(): s0_2 {
        return s0_2.a
    }
}
