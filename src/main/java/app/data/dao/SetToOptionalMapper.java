package app.data.dao;

import h1.a_2;
import h1.c_2;
import le.k_2;
import yd.s_2;
import yd.w_2;

import java.util.Set;

public final class SetToOptionalMapper extends k_2 implements ke.l {

    public SetToOptionalMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object m(Object obj) {
        Set set = (Set) obj;
        le.i_2.f(set, "it");
        // the shared empty set stands for "no filter stored"
        if (set == w_2.t) {
            return a_2.a;
        }
        return new c_2<>(s_2.D1(set));
    }
}
