// Replacement for androidx.core.view.insets.Protection (core 1.16, not in the served core 1.12): only the alpha and inset amount that its animators drive.
package androidx.core.view.insets;

public abstract class Protection {
    private float mAlpha = 1f;
    private float mInsetAmount = 1f;

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float alpha) {
        if (alpha < 0f || alpha > 1f) {
            throw new IllegalArgumentException("Alpha must in a range of [0, 1]. Got: " + alpha);
        }
        mAlpha = alpha;
    }

    public float getInsetAmount() {
        return mInsetAmount;
    }

    public void setInsetAmount(float insetAmount) {
        if (insetAmount < 0f || insetAmount > 1f) {
            throw new IllegalArgumentException("Inset amount must in a range of [0, 1]. Got: " + insetAmount);
        }
        mInsetAmount = insetAmount;
    }
}
