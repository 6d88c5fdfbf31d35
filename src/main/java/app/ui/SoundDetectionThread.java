/*
 * Reads microphone buffers from an AudioRecorder on a background thread, passes loud buffers to a
 * musicg WhistleApi detector, and raises an alarm once enough recent buffers are judged whistles.
 * The constructor describes the recorder's format in a WaveHeader so the detector matches its
 * sample rate, bit depth and channel count. run keeps a fixed-length history of per-buffer results
 * and a running count of true entries; when the count reaches threshold it resets the history and
 * calls triggerAlarm. triggerAlarm reads settings from the listener cast to ISI and, as enabled,
 * plays a ringtone, vibrates and starts a TorchThread. start must be used to launch, because run's
 * loop continues only while the thread field holds the running thread.
 */
package app.ui;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.findphone.bywhistle.findmyphone.app.ISI;

import com.musicg.api.WhistleApi;
import com.musicg.wave.WaveHeader;

import java.util.LinkedList;

public class SoundDetectionThread extends Thread {
    public WaveHeader waveHeader;
    /**
     * Length of the sliding window of recent buffer results; resetHistory fills exactly this many
     * false entries.
     */
    public int historySize = 3;
    /**
     * Whistle buffers needed inside the window; with both values at 3, three loud buffers in a row
     * must all be whistles.
     */
    public int threshold = 3;
    public WhistleApi whistleDetector;
    public AudioRecorder audioSource;
    public SoundListener listener;
    /**
     * Volatile so that a change made from another thread is seen by the loop in run, which stops
     * once this no longer equals the running thread.
     */
    public volatile Thread thread;
    public LinkedList<Boolean> history = new LinkedList<>();
    /**
     * Number of true entries currently in history, kept in step as entries are shifted in and out.
     */
    public int count;

    public SoundDetectionThread(AudioRecorder recorder) {
        this.audioSource = recorder;
        AudioRecord audioRecord = recorder.audioRecord;
        // 16-bit PCM gives 16 bits, 8-bit PCM gives 8, anything else 0; mono gives 1 channel,
        // anything else 0.
        int bitsPerSample = audioRecord.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT ? 16
                : audioRecord.getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 0;
        // Channel config and encoding are both mapped to 0 when unrecognised, and the header then
        // carries those zeros.
        int channels = audioRecord.getChannelConfiguration() == AudioFormat.CHANNEL_IN_MONO ? 1 : 0;
        this.waveHeader = new WaveHeader();
        WaveHeader header = this.waveHeader;
        header.setChannels(channels);
        header.setBitsPerSample(bitsPerSample);
        // Rescale the data size to the recorder's sample rate, keeping it even for multi-byte samples.
        int sampleRate = audioRecord.getSampleRate();
        // Computed in long so the product cannot overflow; the sample rate must be nonzero. Example: 88200 *
        // 16000 / 44100 = 32000.
        int dataSize = (int) ((header.getSubChunk2Size() * ((long) sampleRate)) / header.getSampleRate());
        // True for 16-bit samples (2 bytes) and also for 0 bits, false for 8-bit; for example,
        // 16-bit with 31999 bytes becomes 32000.
        if ((header.getBitsPerSample() / 8) % 2 == 0 && dataSize % 2 != 0) {
            dataSize++;
        }
        header.setSampleRate(sampleRate);
        // Bytes per second for the stated channel-independent formula, e.g. 16000 * 16 / 8 =
        // 32000.
        header.setByteRate((sampleRate * bitsPerSample) / 8);
        // In the WAV format the RIFF chunk size is the data size plus the 36 header bytes that
        // follow the size field.
        int chunkSize = dataSize + 36;
        header.setChunkSize(chunkSize);
        header.setSubChunk2Size(dataSize);
        // The detector is built from the finished header, so every header field must be set before
        // this line.
        this.whistleDetector = new WhistleApi(this.waveHeader);
    }

    /**
     * Runs on the detection thread, so the ringtone's three-second sleep below pauses buffer
     * reading for that time.
     */
    public final void triggerAlarm() {
        if (this.listener != null) {
            // The cast requires the listener to be an ISI; any other SoundListener throws
            // ClassCastException here.
            ISI service = (ISI) this.listener;
            // An unrecognised "flash_value" keeps the previous delay.
            if (service.getSetting("flash_value").equals("slow")) {
                service.blinkDelay = 900;
            } else if (service.getSetting("flash_value").equals("medium")) {
                service.blinkDelay = 600;
            } else if (service.getSetting("flash_value").equals("fast")) {
                service.blinkDelay = 300;
            }
            // Here the mapping runs the other way from the flash: slow gives the shortest pulse,
            // 300 ms, and fast the longest, 900 ms.
            if (service.getSetting("vibration_value").equals("slow")) {
                service.vibrationDuration = 300;
            } else if (service.getSetting("vibration_value").equals("medium")) {
                service.vibrationDuration = 600;
            } else if (service.getSetting("vibration_value").equals("fast")) {
                service.vibrationDuration = 900;
            }
            // Nothing is played, vibrated or flashed unless "startButton" reads "YES", even when a
            // whistle was detected.
            if (service.getSetting("startButton").equals("YES")) {
                if (service.getSetting("ring").equals("YES")) {
                    // The stored name is parsed as a URI; if no ringtone resolves from it, the
                    // default notification sound is tried, then the default ringtone.
                    Uri uri = Uri.parse(service.getSetting("ringtone_Name"));
                    service.ringtone = RingtoneManager.getRingtone(service.getApplicationContext(), uri);
                    if (service.ringtone == null) {
                        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        if (uri == null) {
                            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                        }
                    }
                    // Fetched again with whichever URI was chosen, so a ringtone that resolved
                    // above is simply looked up a second time.
                    service.ringtone = RingtoneManager.getRingtone(service.getApplicationContext(), uri);
                    if (service.ringtone != null) {
                        service.ringtone.setStreamType(AudioManager.STREAM_ALARM);
                        Log.d("Test", "played");
                        service.ringtone.play();
                    }
                    // The ringtone plays for about three seconds before it is stopped.
                    try {
                        Thread.sleep(3000);
                        try {
                            if (service.ringtone.isPlaying()) {
                                Log.d("Test", "stopped");
                                service.ringtone.stop();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (service.getSetting("vibration").equals("YES")) {
                    Vibrator vibrator = (Vibrator) service.getSystemService("vibrator");
                    long duration = service.vibrationDuration;
                    // The pattern alternates off and on times starting with off, and -1 means no
                    // repeat; for "medium" it waits 1000 ms, then gives three 600 ms pulses
                    // separated by 50 ms pauses.
                    long[] pattern = {1000, duration, 50, duration, 50, duration};
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                    } else {
                        vibrator.vibrate(pattern, -1);
                    }
                }
                if (service.getSetting("flash").equals("YES")) {
                    // The flash runs on its own thread, so it blinks after the ringtone and
                    // vibration have been started rather than blocking this thread.
                    new TorchThread(service).start();
                }
            }
        }
    }

    @Override
    public void run() {
        byte[] samples;
        try {
            // Starts from an all-false window so that earlier results never count toward a new
            // run.
            resetHistory();
            Thread currentThread = Thread.currentThread();
            while (this.thread == currentThread) {
                AudioRecorder recorder = this.audioSource;
                int offset = 0;
                // The number of bytes read is not checked; the whole bufferSize is scanned as if
                // it were filled.
                recorder.audioRecord.read(recorder.buffer, 0, recorder.bufferSize);
                int amplitudeSum = 0;
                while (true) {
                    int size = recorder.bufferSize;
                    if (offset >= size) {
                        // Quiet buffers are not passed to the detector.
                        if ((amplitudeSum / size) / 2 < 30.0f) {
                            samples = null;
                        } else {
                            samples = recorder.buffer;
                        }
                        if (samples != null) {
                            boolean isWhistle = this.whistleDetector.isWhistle(samples);
                            // Shifting the window: the oldest entry is dropped, and if it was true
                            // the count is decremented before the new result is added.
                            if (this.history.getFirst()) {
                                this.count--;
                            }
                            this.history.removeFirst();
                            this.history.add(isWhistle);
                            if (isWhistle) {
                                this.count++;
                            }
                            if (this.count >= this.threshold) {
                                Log.e("Sound", "Detected");
                                // Resetting first means the next alarm needs a fresh run of
                                // whistle buffers rather than one more.
                                resetHistory();
                                triggerAlarm();
                            }
                            break;
                        }
                        // A quiet buffer still shifts a false into the window, so silence between
                        // whistles breaks a run.
                        if (this.history.getFirst()) {
                            this.count--;
                        }
                        this.history.removeFirst();
                        this.history.add(false);
                        break;
                    }
                    byte[] buffer = recorder.buffer;
                    // Each pair of bytes forms one little-endian signed 16-bit sample; the low
                    // byte is masked so its sign bit does not spread into the high byte.
                    short sample = (short) ((buffer[offset + 1] << 8) | (buffer[offset] & 0xFF));
                    amplitudeSum += Math.abs(sample);
                    offset += 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the window to historySize false entries and zeroes count, keeping count equal to the
     * number of trues.
     */
    public final void resetHistory() {
        this.count = 0;
        this.history.clear();
        for (int index = 0; index < this.historySize; index++) {
            this.history.add(false);
        }
    }

    @Override
    public void interrupt() {
        // Only delegates; the loop in run checks the thread field, not the interrupt flag.
        super.interrupt();
    }

    @Override
    public void start() {
        // run executes on this new wrapper thread, which is the thread the loop's identity check
        // compares against; this object itself is never started as a thread.
        this.thread = new Thread(this);
        this.thread.start();
    }
}
