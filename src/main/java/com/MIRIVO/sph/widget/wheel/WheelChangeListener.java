/*
 * Receives the wheel plus the old and new indexes, from both scrolling and the setters.
 */
package com.MIRIVO.sph.widget.wheel;

/**
 * Told when a {@link WheelView}'s current item changes.
 */
public interface WheelChangeListener {

    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
