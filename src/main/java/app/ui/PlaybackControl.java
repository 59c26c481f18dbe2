/*
 * A two-call contract for pausing and resuming playback.
 */
package app.ui;

public interface PlaybackControl {
   void pause();
   void resume();
}
