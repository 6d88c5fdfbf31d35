package app.ui;

/**
 * What a SoundDetectionThread alarms; ISI is the one implementation.
 */
public interface SoundListener {
}
