package app.glide;

import A5.n_2;

import H5.f_2;
import H5.o_2;

import Pd.H_2;

import Q5.e_2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import y5.h_2;

/**
 * Each override narrows the return type to GlideRequest so chained calls keep this type. Every
 * cast fails at run time if the parent returns a builder of another class.
 */
public final class GlideRequest extends RequestBuilder {
    public GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final Q5.a_2 D() {
        // Returns the parent's result, cast so callers can keep chaining on this type.
        return (GlideRequest) super.D();
    }

    @Override
    public final RequestBuilder E(e_2 transitionOptions) {
        return (GlideRequest) super.E(transitionOptions);
    }

    @Override
    public final RequestBuilder F_3(Q5.a_2 options) {
        return (GlideRequest) super.F_3(options);
    }

    @Override
    public final RequestBuilder H_3() {
        return (GlideRequest) super.H_3();
    }

    @Override
    public final RequestBuilder K(H_2 listener) {
        return (GlideRequest) super.K(listener);
    }

    @Override
    public final RequestBuilder L(Object model) {
        // L and M both go through N, so a string model and any other model share one loading path.
        return (GlideRequest) N(model);
    }

    @Override
    public final RequestBuilder M(String string) {
        return (GlideRequest) N(string);
    }

    @Override
    public final Q5.a_2 a(Q5.a_2 options) {
        // a applies options through the parent's F_3, the same path F_3 itself takes.
        return (GlideRequest) super.F_3(options);
    }

    @Override
    public final Q5.a_2 c() {
        return (GlideRequest) super.c();
    }

    @Override
    public final Object clone() {
        // clone and d_4 both delegate to H_3 and give the same result as calling H_3 directly.
        return (GlideRequest) super.H_3();
    }

    @Override
    public final Q5.a_2 d_4() {
        return (GlideRequest) super.H_3();
    }

    @Override
    public final Q5.a_2 e(Class clazz) {
        return (GlideRequest) super.e(clazz);
    }

    @Override
    public final Q5.a_2 f(n_2 downsampleStrategy) {
        return (GlideRequest) super.f(downsampleStrategy);
    }

    @Override
    public final Q5.a_2 g(o_2 downsampleStrategy) {
        // The strategy is stored as the value of option o_2.g through w, not by the parent's g.
        return (GlideRequest) w(o_2.g, downsampleStrategy);
    }

    @Override
    public final Q5.a_2 h() {
        return (GlideRequest) super.h();
    }

    @Override
    public final Q5.a_2 i(Drawable errorDrawable) {
        return (GlideRequest) super.i(errorDrawable);
    }

    @Override
    public final Q5.a_2 j() {
        return (GlideRequest) super.j();
    }

    @Override
    public final Q5.a_2 m() {
        // Sets the flag itself and returns this without calling the parent.
        this.r = true;
        return this;
    }

    @Override
    public final Q5.a_2 n() {
        return (GlideRequest) super.n();
    }

    @Override
    public final Q5.a_2 o() {
        return (GlideRequest) super.o();
    }

    @Override
    public final Q5.a_2 p() {
        return (GlideRequest) super.p();
    }

    @Override
    public final Q5.a_2 r(int overrideWidth, int overrideHeight) {
        return (GlideRequest) super.r(overrideWidth, overrideHeight);
    }

    @Override
    public final Q5.a_2 s() {
        return (GlideRequest) super.s();
    }

    @Override
    public final Q5.a_2 t() {
        return (GlideRequest) super.t();
    }

    @Override
    public final Q5.a_2 w(h_2 option, Object value) {
        return (GlideRequest) super.w(option, value);
    }

    @Override
    public final Q5.a_2 x(T5.b_2 signature) {
        return (GlideRequest) super.x(signature);
    }

    @Override
    public final Q5.a_2 y() {
        return (GlideRequest) super.y();
    }

    @Override
    public final Q5.a_2 z(f_2 transformation) {
        // Delegates to C with true as the second argument.
        return (GlideRequest) C(transformation, true);
    }
}
