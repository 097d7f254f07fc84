package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the swipe-reveal row layout (SwipeRevealLayout; not served): the first child is the
 * secondary view at the right edge (e.g. a delete button), the second child the main view on top.
 * Swiping the main view to the left by more than half the secondary's width opens the row (the
 * main view slides aside and the secondary shows); swiping to the right closes it.
 */
public class SwipeRevealLayout extends FrameLayout {
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private SwipeListener swipeListener;
    private boolean opened;
    private float downX;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * The animation argument is ignored and the row jumps open or shut, while the library animates
     * the slide when it is true.
     */
    public void open(boolean animation) {
        setOpened(true);
    }

    public void close(boolean animation) {
        setOpened(false);
    }

    private void setOpened(boolean open) {
        View secondary = getChildAt(0);
        View main = getChildAt(1);
        if (main == null) {
            return;
        }
        boolean changed = open != opened;
        opened = open;
        secondary.setVisibility(open ? VISIBLE : INVISIBLE);
        main.setTranslationX(open ? -secondary.getWidth() : 0f);
        if (changed && swipeListener != null) {
            // Only 0 or 1 is reported here, once per change, while the library also reports the
            // fractions in between as the row is dragged.
            swipeListener.onSlide(this, open ? 1f : 0f);
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > getChildAt(0).getWidth() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getChildAt(0).getWidth() / 2f) {
                setOpened(dx < 0);
            }
        }
        return true;
    }
}
