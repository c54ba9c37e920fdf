/*
 * An image button that flips between a playing and a paused state on each click, showing the pause
 * drawable while playing and the play drawable while paused. Clicks go through togglePlaying to
 * setIsPlaying, which notifies onChangeListener and then calls updateImage, which either swaps the
 * image at once or rotates the view and swaps it when the rotation ends. Defaults set in init can
 * be overridden by styled attributes read once at construction, and onMeasure forces a square of
 * the configured size.
 */
package com.garvelio.radio.customviews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.gospelidea.tiempodepaz.R;

import app.styleables.StyleableAttrIds;

import v4.DimensionHelper;

public class PlayPauseButton extends AppCompatImageView {

    private interface OnChangeListener {
        void onChange(PlayPauseButton btn, boolean state);
    }

    private interface OnAnimationEndListener{
        void onAnimationEnd(PlayPauseButton btn, boolean state);
    }

    /**
     * One interpolator is shared by every button; it is static and holds no per-view state.
     */
    private static final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    private OnChangeListener onChangeListener;
    private OnAnimationEndListener onAnimationEndListener;
    private boolean isPlaying;
    private boolean animatePause;
    private boolean animatePlay;
    /**
     * Set while setIsPlaying notifies and updates, so a nested call from onChangeListener changes
     * isPlaying but skips its own notification and image update.
     */
    private boolean isChanging;

    private int pauseResource;
    private int playResource;

    private int size;
    private int padding;

    private int rotationDuration;
    private int rotationAngle;

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The direction comes from isPlaying, not from the state argument. Playing rotates 0→angle,
     * paused rotates -angle→0, over rotationDuration ms (180 degrees and 360 ms by default).
     */
    private void animateRotation(boolean state){
        int from = 0;
        int to = 0;
        if(isPlaying){
            from = 0;
            to = rotationAngle;
        }else{
            from = -rotationAngle;
            to = 0;
        }
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator a = ObjectAnimator.ofFloat(PlayPauseButton.this, "rotation", from, to);
        a.setDuration(rotationDuration);
        a.setInterpolator(interpolator);
        a.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image is chosen from isPlaying when the rotation ends, so a state change
                // during the animation decides the final picture; this path does not call
                // onAnimationEndListener.
                setImageResource(isPlaying?pauseResource:playResource);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.play(a);
        set.start();
    }

    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable){
        return context.obtainStyledAttributes(attrs, styleable, 0 ,0);
    }

    private void init(Context context, AttributeSet attrs){
        isPlaying = false;
        animatePause = true;
        animatePlay = true;

        pauseResource = R.drawable.pausebtn2;
        playResource = R.drawable.playbtn2;

        rotationDuration = 360;
        rotationAngle = 180;

        {
            // In the layout editor no attributes are read and no click handler is set, but the
            // play image and padding below still apply.
            if(!isInEditMode()) {
                if(attrs != null) {
                    readAttributes(context, attrs);
                }
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlaying();
                    }
                });
            }
            setImageResource(isPlaying?pauseResource:playResource);
            setPadding(padding, padding, padding, padding);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray attributes = obtainAttributes(context, attrs, StyleableAttrIds.playPauseButton);
        if(attributes != null){
            try{
                // Attributes are read by index into StyleableAttrIds.playPauseButton: 8 size
                // (default 122), 0 and 1 the animate flags, 2 padding, 3 and 4 the pause and play
                // drawables, 6 the angle and 7 the duration; size and padding go through
                // DimensionHelper.toPx.
                size = DimensionHelper.toPx(attributes.getInt(8, 122), getResources());
                animatePause = attributes.getBoolean(0, animatePause);
                animatePlay = attributes.getBoolean(1, animatePlay);
                padding = DimensionHelper.toPx(attributes.getInt(2, 0), getResources());

                // Custom drawables are used only when both the pause and the play resource are
                // set; one alone leaves both defaults in place.
                if(attributes.getResourceId(3, 0) != 0) {
                    if(attributes.getResourceId(4, 0) != 0){
                        pauseResource = attributes.getResourceId(3, R.drawable.pausebtn2);
                        playResource = attributes.getResourceId(4, R.drawable.playbtn2);
                    }
                }

                rotationDuration = attributes.getInt(7, rotationDuration);
                rotationAngle = attributes.getInt(6, rotationAngle);

            }finally {
                // recycle in finally releases the TypedArray even if a read throws.
                attributes.recycle();
            }
        }
    }

    /**
     * true means playing, shown with the pause image; the matching animate flag picks a rotation
     * or an immediate swap, and only the immediate swap calls onAnimationEndListener.
     */
    private void updateImage(boolean state){
        if(state){
            if(animatePause){
                animateRotation(state);
            }else{
                super.setImageResource(pauseResource);
                if (onAnimationEndListener == null)
                    return;
                onAnimationEndListener.onAnimationEnd(this, isPlaying);
            }
        }else{
            if(animatePlay){
                animateRotation(state);
            }else{
                super.setImageResource(playResource);
                if (onAnimationEndListener == null)
                    return;
                onAnimationEndListener.onAnimationEnd(this, isPlaying);
            }
        }
    }

    public void togglePlaying(){
        setIsPlaying(!isPlaying);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size from super is replaced by size in both directions, so the view is a
        // size by size square; size stays 0 when no attributes were read, as in edit mode or with
        // null attrs, until setSize is called.
        setMeasuredDimension(size, size);
    }

    public void setAnimatePause(boolean animatePause) {
        this.animatePause = animatePause;
    }

    public void setAnimatePlay(boolean animatePlay) {
        this.animatePlay = animatePlay;
    }

    public void setIsPlaying(boolean isPlaying) {
        // Setting the current value does nothing, so listeners fire only on a real change;
        // onChangeListener runs before the image is updated.
        if(this.isPlaying != isPlaying) {
            this.isPlaying = isPlaying;
            if(isChanging)return;
            isChanging = true;
            if(onChangeListener != null)
                onChangeListener.onChange(PlayPauseButton.this, isPlaying);
            updateImage(isPlaying);
            isChanging = false;
        }
    }

    public void setOnAnimationEndListener(OnAnimationEndListener onAnimationEndListener) {
        this.onAnimationEndListener = onAnimationEndListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * The value goes through DimensionHelper.toPx and is applied to all four sides at once.
     */
    public void setPadding(int padding) {
        this.padding = DimensionHelper.toPx(padding, getResources());
        setPadding(this.padding, this.padding, this.padding, this.padding);
    }

    /**
     * The drawable and rotation setters only store the value; the shown image or motion changes at
     * the next state change.
     */
    public void setPauseResource(int pauseResource) {
        this.pauseResource = pauseResource;
    }

    public void setPlayResource(int playResource) {
        this.playResource = playResource;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setRotationDuration(int rotationDuration) {
        this.rotationDuration = rotationDuration;
    }

    /**
     * The new size is used at the next measure pass; this method does not request one.
     */
    public void setSize(int size) {
        this.size = DimensionHelper.toPx(size, getResources());
    }
}
