package app.ui;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The microphone at 44100 Hz, mono, 16-bit PCM, read in frames of bufferSize bytes.
 */
public class AudioRecorder {
    public int bufferSize = 2048;
    public byte[] buffer = new byte[bufferSize];
    public AudioRecord audioRecord;

    public AudioRecorder() {
        int minSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, bufferSize));
    }
}
