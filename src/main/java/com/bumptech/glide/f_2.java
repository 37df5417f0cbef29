package com.bumptech.glide;

import android.view.View;

import app.gesture.MultiTouchGestureDetector;

/**
 * Listener base of MultiTouchGestureDetector: k when a two-finger gesture begins, j on each move
 * of it, l when it ends.
 */
public abstract class f_2 {
    public abstract void j(View view, MultiTouchGestureDetector detector);

    public abstract void k(MultiTouchGestureDetector detector);

    public abstract void l();
}
