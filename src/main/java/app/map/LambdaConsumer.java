package app.map;

public final class LambdaConsumer implements ad.e_2,
        x2.a_2.i_2 {
    public final ke.l callback;
    public final int kind;

    public LambdaConsumer(ke.l callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final boolean d(z2.f_2 circle) {
        return (Boolean) callback.m(circle);
    }

    @Override
    public final void accept(Object object) {
        switch(kind) {
            case 0: callback.m(object); return;
        }
        callback.m(object);
    }
}
