/*
 * Draws a loading indicator of four strokes, one per entry in colors, set 90 degrees apart around
 * the view centre and turned together by angleOffset. The constructor reads lineLength from XML
 * and at once starts an AnimatorSet holding a rotation animator and a line animator, each with an
 * update handler built around this view. onSizeChanged and reset apply the same starting geometry,
 * and onDraw uses phase modulo 4 to choose between lines and dots drawn from the shared offsets.
 * setDuration and setLineLength change one parameter and then call reset, which cancels the stored
 * animators and redraws.
 */
package com.welbevel.cangjingge.base.widget.slackloadingview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welbevel.cangjingge.R;

import java.util.ArrayList;

import unnamed.AnimatorUpdateHandler;
import unnamed.LoadingAnimatorListener;

public class SlackLoadingView extends View {

    public final Paint paint;
    public int viewWidth;
    public int viewHeight;
    public int angleOffset;
    public float lineOffset;
    public float dotOffset;
    public int lineLength;
    public int dotRadius;
    public int phase;
    /**
     * Field initialisers run after the View super constructor, so getContext() already returns the
     * context here; both limits are pixels converted from 60 dp and 20 dp.
     */
    public final int maxLength = dpToPx(getContext(), 60);
    public final int minLength = dpToPx(getContext(), 20);
    /**
     * Indexed by stroke number in onDraw, giving each of the four strokes its colour; the instance
     * initializer below fills it before any constructor body runs, which is why the constructor
     * can use colors[0].
     */
    public final int[] colors = new int[4];
    {
        colors[0] = -1333867558;
        colors[1] = -1327060692;
        colors[2] = -1328152243;
        colors[3] = -1336231276;
    }

    /**
     * Base time in milliseconds; duration starts equal to it and setDuration adds to it.
     */
    private int loadingDuration = 500;
    public int duration = loadingDuration;
    /**
     * Holds every AnimatorSet that startAnimators creates so reset can cancel them; the list is
     * cleared only in the constructor.
     */
    public final ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Set to 1 by the constructor when the animators start and back to 0 by reset; it gates both
     * that start and the cancel loop in reset.
     */
    public int running = 0;


    public SlackLoadingView(Context context) {
        this(context, null);
    }

    public SlackLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlackLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlackLoadingView);
        // The attribute is read as a plain number of dp, default 20, and converted to pixels; it
        // sets the stroke length and, through lineLength / 5, the dot radius.
        lineLength = dpToPx(context, ta.getInt(R.styleable.SlackLoadingView_lineLength, 20));
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(colors[0]);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // running is still 0 on a new view, so every construction starts the animation at once,
        // before the view has a size.
        if (running == 0) {
            animators.clear();
            running = 1;
            startAnimators();
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 20 dp at density
     * 1.5 gives 30.5, kept as 30; at density 2.625 it gives 53.0, kept as 53.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half of these sizes is the rotation centre; the int division drops a half pixel on odd
        // sizes, so a width of 101 centres at 50.
        viewWidth = w;
        viewHeight = h;
        angleOffset = 60;
        lineOffset = lineLength;
        // The stroke width is twice the dot radius, so lines are as thick as the dots are wide: a
        // 40 px line gives radius 8 and width 16.
        dotRadius = lineLength / 5;
        paint.setStrokeWidth(2 * dotRadius);
        phase = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int phaseIndex = phase % 4;

        // One stroke per colour, rotated 90 degrees apart; the phase picks lines or dots
        switch (phaseIndex) {
            // With lineOffset equal to lineLength the line runs from centre − L to centre + L; at
            // −lineLength its start moves to centre + L and it shrinks to the point where phase 1
            // draws its dot. Every x is shifted left by L / 2.2 before rotating.
            case 0:
                for (int i = 0; i < 4; i++) {
                    paint.setColor(colors[i]);
                    float startX = viewWidth / 2;
                    float startY = viewHeight / 2 - lineOffset;
                    float endX = viewWidth / 2 - lineLength / 2.2f;
                    float endY = viewHeight / 2 + lineLength;
                    float angle = angleOffset + i * 90;
                    // Rotating about the centre and then undoing the same angle leaves the canvas
                    // unrotated for the next stroke, so the angles never add up.
                    canvas.rotate(angle, viewWidth / 2, viewHeight / 2);
                    canvas.drawLine(startX - lineLength / 2.2f, startY, endX, endY, paint);
                    canvas.rotate(-angle, viewWidth / 2, viewHeight / 2);
                }
                break;
            case 1:
                for (int i = 0; i < 4; i++) {
                    paint.setColor(colors[i]);
                    float x = viewWidth / 2;
                    float y = viewHeight / 2 + lineLength;
                    float angle = angleOffset + i * 90;
                    canvas.rotate(angle, viewWidth / 2, viewHeight / 2);
                    canvas.drawCircle(x - lineLength / 2.2f, y, dotRadius, paint);
                    canvas.rotate(-angle, viewWidth / 2, viewHeight / 2);
                }
                break;
            case 2:
                for (int i = 0; i < 4; i++) {
                    paint.setColor(colors[i]);
                    float x = viewWidth / 2 - lineLength / 2.2f;
                    // Only this phase reads dotOffset, placing the dot that far below the centre
                    // before rotation.
                    float y = viewHeight / 2 + dotOffset;
                    float angle = angleOffset + i * 90;
                    canvas.rotate(angle, viewWidth / 2, viewHeight / 2);
                    canvas.drawCircle(x, y, dotRadius, paint);
                    canvas.rotate(-angle, viewWidth / 2, viewHeight / 2);
                }
                break;
            // The reverse of phase 0: at lineOffset = lineLength the line has zero length at
            // centre + L, and at −lineLength it reaches up to centre − L.
            case 3:
                for (int i = 0; i < 4; i++) {
                    paint.setColor(colors[i]);
                    float startX = viewWidth / 2;
                    float startY = viewHeight / 2 + lineLength;
                    float endX = viewWidth / 2 - lineLength / 2.2f;
                    float endY = viewHeight / 2 + lineOffset;
                    float angle = angleOffset + i * 90;
                    canvas.rotate(angle, viewWidth / 2, viewHeight / 2);
                    canvas.drawLine(startX - lineLength / 2.2f, startY, endX, endY, paint);
                    canvas.rotate(-angle, viewWidth / 2, viewHeight / 2);
                }
                break;
        }

    }

    public void setDuration(float fraction) {
        // fraction scales from 0 to 2500 ms on top of the base, so 0.4 gives 1000 + 500 = 1500 ms.
        duration = (int) (fraction * 2500) + loadingDuration;
        // The new duration is read only when startAnimators builds its next AnimatorSet.
        reset();
    }

    public final void reset() {
        if (running == 1) {
            running = 0;
            for (Animator a : animators) {
                a.cancel();
            }
        }

        // Same starting geometry as onSizeChanged, recomputed from the current lineLength so a new
        // length changes the dot radius and stroke width together.
        angleOffset = 60;
        lineOffset = lineLength;
        dotRadius = lineLength / 5;
        paint.setStrokeWidth(2 * dotRadius);
        phase = 0;
        invalidate();
    }

    public void setLineLength(float fraction) {
        int min = minLength;
        int max = maxLength;

        // fraction from 0 to 1 maps to minLength through maxLength. With limits of 60 and 180, fraction = 0.5
        // gives 120. Values outside 0 to 1 fall outside that range.
        lineLength = (int) (fraction * (max - min)) + min;

        // The line animator keeps the range taken from lineLength when it was built; only the
        // drawing sizes are refreshed here.
        reset();
    }

    public final void startAnimators() {
        ArrayList<Animator> animations = new ArrayList<>();

        // One full turn from the starting angle 60; the line animator below spans +lineLength to
        // −lineLength.
        ValueAnimator rotateAnimation = ValueAnimator.ofInt(60, 60 + 360);
        rotateAnimation.addUpdateListener(new AnimatorUpdateHandler(this, 0));
        animations.add(rotateAnimation);

        int lineLengthInt = lineLength;
        ValueAnimator lineAnimation = ValueAnimator.ofFloat(lineLengthInt, - lineLengthInt);
        lineAnimation.addUpdateListener(new AnimatorUpdateHandler(this, 1));
        animations.add(lineAnimation);

        // Both animators share one duration and a linear interpolator, so they run at constant
        // speed and finish together; the set is what gets stored, so reset cancels it as a whole.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animations);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new LoadingAnimatorListener(this, 1));
        animatorSet.start();
        this.animators.add(animatorSet);

    }

}
