/*
 * Two playback states: playing or paused.
 */
package state;

public enum PlaybackState {
    PLAYING,
    PAUSED
}
