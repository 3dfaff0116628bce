package com.a3733.gamebox.util.jk;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks do nothing; override the ones needed.
 */
public abstract class MyAnimatorListener extends AnimatorListenerAdapter {
}
