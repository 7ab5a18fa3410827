/*
 * Captures mono 16-bit PCM at 48 kHz from the device's audio input on a background thread and
 * hands each chunk read to a registered callback. startRecording creates and starts an
 * AudioThread, and stopRecording clears its run flag and drops the thread so the next start builds
 * a fresh one. The thread tries the audio sources in order until one initializes. It then reads
 * into one reused direct buffer while the flag is set, stops and releases the recorder, and
 * reports onAudioFinished.
 */
package com.serenegiant.usb;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * USBAudioリアルタイムで受け取るためにAudioThreadからコールバックするだけのバージョン
 */
public class USBAudioPcmBuffer {
	private static final String TAG = "USBAudio";
	private static final boolean DEBUG = false;

	private static final String MIME_TYPE = "audio/mp4a-latm";	// preference AAC audio format
	private static final int[] AUDIO_SOURCES = new int[] {
		MediaRecorder.AudioSource.DEFAULT,
		MediaRecorder.AudioSource.MIC,
		MediaRecorder.AudioSource.CAMCORDER,
	};
	public static final int FRAMES_PER_BUFFER = 25;
	/**
	 * Static and mutable, shared by every instance; it sets both the read buffer capacity and the
	 * read size, and is read when the thread runs.
	 */
	public static int SAMPLES_PER_FRAME = 2048;
	private static int SAMPLE_RATE = 48000;
	private static final int BIT_RATE = 64000;

	public static int getSamplesPerFrame() { return SAMPLES_PER_FRAME; }
	public static void setSamplesPerFrame(final int value) { SAMPLES_PER_FRAME = value; }
	public static int getFramesPerBuffer() { return FRAMES_PER_BUFFER; }

	private AudioThread mAudioThread = null;
	private UsbAudioCallback callback = null;

	public interface UsbAudioCallback {
		/**
		 * UsAudioからのadioデータ受信コールバック
		 * @param sampleRate sampling rate of the data
		 * @param size number of bytes read
		 * @param buffer buffer holding the data
		 */
		public void onAudioBuffer(final int sampleRate, final int size, final ByteBuffer buffer);
		/**
		 * 解放されるときのコールバック
		 */
		public void onAudioFinished();
	}

	public USBAudioPcmBuffer() {
	}

	public void setCallback(final UsbAudioCallback callback) {
		this.callback = callback;
	}

	public void startRecording() {
		if (mAudioThread == null) {
			mAudioThread = new AudioThread();
		}

		mAudioThread.startAudioRecord();
	}

	public void stopRecording() {
		if (mAudioThread != null) {
			mAudioThread.stopAudioRecord();
			mAudioThread = null;
		}
	}

	public void release() {
		stopRecording();
		mAudioThread = null;
	}

	private class AudioThread extends Thread {
		/**
		 * The read loop runs while this is true; stopAudioRecord clears it and the loop exits
		 * after the current read returns.
		 */
		private boolean audioRecordStarted = false;
		/**
		 * A Thread can be started only once. stopRecording() drops this object so the next
		 * startRecording builds a new thread.
		 */
		public void startAudioRecord() {
			if (!audioRecordStarted) {
				audioRecordStarted = true;
				start();
			}
		}

		public void stopAudioRecord() {
			if (audioRecordStarted) {
				audioRecordStarted = false;
			}
		}

		@Override
		public void run() {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
			int readBytes;
			AudioRecord audioRecord = null;
			final int min_buffer_size = AudioRecord.getMinBufferSize(SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
			// Example: 2048 × 25 = 51,200 bytes. If the minimum were 60,000, the size becomes (29
			// + 1) × 2048 × 2 = 122,880 bytes.
			int buffer_size = SAMPLES_PER_FRAME * FRAMES_PER_BUFFER;
			if (buffer_size < min_buffer_size)
				buffer_size = ((min_buffer_size / SAMPLES_PER_FRAME) + 1) * SAMPLES_PER_FRAME * 2;

			// create buffer to receive audio data
			final ByteBuffer buf = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME).order(ByteOrder.nativeOrder());
			// try to create AudioRecord
			for (final int source : AUDIO_SOURCES) {
				try {
					audioRecord = new AudioRecord(source, SAMPLE_RATE,
						AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer_size);
					if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
						audioRecord.release();
						audioRecord = null;
					}
				} catch (final Exception e) {
					audioRecord = null;
				}
				if (audioRecord != null) {
					if (DEBUG) Log.d(TAG, "success to initialize AudioRecord:source=" + source + ",sampling rate=" + SAMPLE_RATE);
					break;
				}
			}
			if (audioRecord != null) {
				try {
					// If stopRecording ran before the thread got here, the recorder is released
					// without recording.
					if (audioRecordStarted) {
						audioRecord.startRecording();
						if (DEBUG) Log.d(TAG, "started recording");
						try {
							LOOP: while (audioRecordStarted) {
								// read audio data
								buf.clear();
								try {
									// A result of zero or less is not delivered and the loop reads
									// again; a thrown exception ends the loop.
									readBytes = audioRecord.read(buf, SAMPLES_PER_FRAME);
								} catch (final Exception e) {
									// ignore
									break LOOP;
								}
								if (readBytes > 0) {
									// pass audio data to the callback
									buf.position(readBytes);
									buf.flip();
									if (callback != null) {
										callback.onAudioBuffer(SAMPLE_RATE, readBytes, buf);
									}
								}
							}
							if (DEBUG) Log.d(TAG, "finish audio record loop releasing AudioRecord");
						} finally {
							audioRecord.stop();
						}
					}
				} catch (final Exception e) {
					Log.e(TAG, "AudioThread#run", e);
				} finally {
					audioRecord.release();
				}
			}

			// Called even when no audio source could be initialized, so the callback also learns
			// of a failed start.
			if (callback != null)
				callback.onAudioFinished();
		}
	};
}
