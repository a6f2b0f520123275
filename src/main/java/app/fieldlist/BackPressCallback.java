package app.fieldlist;

import androidx.activity.f_2;

import ke.l;

import le.k_2;

import xd.o_2;

/**
 * Back-press callback that hands the press to the parent fragment manager through N().
 */
public final class BackPressCallback extends k_2 implements l {

    public final FieldSearchFragment fragment;

    public BackPressCallback(FieldSearchFragment fieldSearchFragment) {
        super(1);
        this.fragment = fieldSearchFragment;
    }

    @Override
    public final Object m(Object obj) {
        f_2 callback = (f_2) obj;
        le.i_2.f(callback, "$this$addCallback");
        this.fragment.getParentFragmentManager().N();
        return o_2.a;
    }
}
