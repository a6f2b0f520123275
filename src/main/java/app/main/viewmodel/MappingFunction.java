package app.main.viewmodel;

import app.beacon3.Result;

import core.model.DeviceSnapshot;

import java.util.List;
import java.util.Set;

import ke.l;

import le.i_2;

import app.viewmodel2.Outcome;

import session.Session;

import wc.q_2;
import wc.x_2;

/**
 * One class serves many mapping lambdas; classId picks the cast applied to the wrapped function's
 * result.
 */
public final class MappingFunction implements ad.j_2 {
    // Selects which of the merged lambdas this instance stands for.
    public final int classId;
    public final l function;

    /**
     * classId must match the type the function returns, or apply fails on the cast.
     */
    public MappingFunction(l function, int classId) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * The input is passed through uncast; only the output is typed.
     */
    public final Object apply(Object obj) {
        // Every branch calls the same function and only the cast differs, so a wrongly typed
        // result throws ClassCastException here rather than later.
        switch (this.classId) {
            case 0:
                i_2.f(this.function, "$tmp0");
                // A null result passes the cast unchanged.
                return (List) this.function.m(obj);
            case 1:
                i_2.f(this.function, "$tmp0");
                return (Outcome) this.function.m(obj);
            case 2:
                i_2.f(this.function, "$tmp0");
                return (List) this.function.m(obj);
            case 3:
                i_2.f(this.function, "$tmp0");
                return (List) this.function.m(obj);
            case 4:
                i_2.f(this.function, "$tmp0");
                return (DeviceSnapshot) this.function.m(obj);
            case 5:
                i_2.f(this.function, "$tmp0");
                return (q_2) this.function.m(obj);
            case 6:
                i_2.f(this.function, "$tmp0");
                return (DeviceSnapshot.ProfileType) this.function.m(obj);
            case 7:
                i_2.f(this.function, "$tmp0");
                return (Iterable) this.function.m(obj);
            case 8:
                i_2.f(this.function, "$tmp0");
                return (q_2) this.function.m(obj);
            case 9:
                i_2.f(this.function, "$tmp0");
                return (q_2) this.function.m(obj);
            case 10:
                i_2.f(this.function, "$tmp0");
                return (List) this.function.m(obj);
            case 11:
                i_2.f(this.function, "$tmp0");
                return (List) this.function.m(obj);
            case 12:
                i_2.f(this.function, "$tmp0");
                return (wc.d_2) this.function.m(obj);
            case 13:
                i_2.f(this.function, "$tmp0");
                return (wc.d_2) this.function.m(obj);
            case 14:
                i_2.f(this.function, "$tmp0");
                return (q_2) this.function.m(obj);
            case 15:
                i_2.f(this.function, "$tmp0");
                return (x_2) this.function.m(obj);
            case 16:
                i_2.f(this.function, "$tmp0");
                return (x_2) this.function.m(obj);
            case 17:
                i_2.f(this.function, "$tmp0");
                return (Result) this.function.m(obj);
            case 18:
                i_2.f(this.function, "$tmp0");
                return (Set) this.function.m(obj);
            case 19:
                i_2.f(this.function, "$tmp0");
                return (Session) this.function.m(obj);
            case 20:
                i_2.f(this.function, "$tmp0");
                return (q_2) this.function.m(obj);
            case 21:
                i_2.f(this.function, "$tmp0");
                return (List) this.function.m(obj);
            case 22:
                i_2.f(this.function, "$tmp0");
                return (String) this.function.m(obj);
            case 23:
                i_2.f(this.function, "$tmp0");
                return (x_2) this.function.m(obj);
            // Any classId outside 0 to 23 falls through to the List cast.
            default:
                i_2.f(this.function, "$tmp0");
                return (List) this.function.m(obj);
        }
    }
}
