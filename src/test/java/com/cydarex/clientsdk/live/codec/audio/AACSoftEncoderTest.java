/*
 * Feeds PCM blocks into PcmDataQueue, lets an AACSoftEncoder thread turn them into frames and
 * reads the results from AudioSendQueue and AudioRecordQueue. setUp clears all three singleton
 * queues so no test sees another's frames.
 */
package com.cydarex.clientsdk.live.codec.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.media.MediaFormat;

import com.cydarex.clientsdk.LiveContext;
import com.cydarex.clientsdk.bean.MediaInfo;
import com.cydarex.clientsdk.frame.FrameData;
import com.cydarex.clientsdk.live.AudioSendQueue;
import com.cydarex.clientsdk.live.record.AudioRecordQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.Arrays;

/**
 * Captured PCM through AACSoftEncoder (the native AAC encoder's stand-in hands on to MediaCodec,
 * which Robolectric's fake codec passes through unchanged) into the send and record queues.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AACSoftEncoderTest {
    private AACSoftEncoder encoder;

    @Before
    public void setUp() {
        // The registered AAC encoder copies each input buffer to its output, so the encoded bytes
        // equal the PCM after gain and can be compared byte for byte.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        PcmDataQueue.getInstance().clearQueue();
        AudioSendQueue.getInstance().clearQueue();
        AudioRecordQueue.getInstance().clearQueue();
        encoder = new AACSoftEncoder(new MediaInfo());
    }

    @After
    public void tearDown() throws InterruptedException {
        encoder.setRunning(false);
        // Joining before the next test keeps an old encoder thread from taking frames out of the
        // freshly cleared queues.
        encoder.join();
        // The gain lives on LiveContext and outlasts a test, so it is set back to 100 to keep one
        // test's 50 from reaching the next.
        LiveContext.Companion.setAudioGainControl(100);
    }

    private static void pushPcm(long timestamp, byte value) {
        pushPcm(timestamp, value, value);
    }

    /** Pushes 1024 16-bit little-endian samples, each of the given low and high byte. */
    private static void pushPcm(long timestamp, byte low, byte high) {
        PcmData pcm = PcmData.createObj();
        byte[] buf = PcmData.createDataBuf(2048);
        for (int i = 0; i < 2048; i += 2) {
            buf[i] = low;
            buf[i + 1] = high;
        }
        pcm.setFrameBuf(buf);
        pcm.setFrameBufLen(2048);
        pcm.setTimestamp(timestamp);
        PcmDataQueue.getInstance().pushFrameData(pcm);
    }

    @Test
    public void encodedFramesReachSendAndRecordQueuesWithGainAfterTheFirstIsDropped() {
        LiveContext.Companion.setAudioGainControl(50);
        encoder.setSendStatus(true);
        encoder.setRecordStatus(true);
        encoder.start();
        for (int i = 0; i < 4; i++) {
            // Timestamps 0, 21, 42 and 63; each byte is 100, which makes every sample 0x6464.
            pushPcm(i * 21, (byte) 100);
        }

        byte[] halved = new byte[2048];
        // Half of 0x6464 is 0x3232, so both bytes of every sample become 50.
        Arrays.fill(halved, (byte) 50);
        // Starts at 1 because the first encoded frame (timestamp 0) is dropped; frames 21, 42 and
        // 63 follow in order.
        for (int i = 1; i < 4; i++) {
            FrameData sent = AudioSendQueue.getInstance().popFrameData(3000);
            FrameData recorded = AudioRecordQueue.getInstance().popFrameData(3000);
            // The same FrameData object reaches both queues, and each side releases it once.
            assertSame(sent, recorded);
            assertEquals(3, sent.getFrameType());
            assertEquals(i * 21, sent.getTimestamp());
            assertArrayEquals(halved, Arrays.copyOf(sent.getFrameBuf(), sent.getFrameBufLen()));
            sent.release();
            recorded.release();
        }
        // No fourth frame arrives within 200 ms, so only the first frame was dropped.
        assertNull(AudioSendQueue.getInstance().popFrameData(200));
    }

    @Test
    public void gainScalesWholeLittleEndianSamples() {
        LiveContext.Companion.setAudioGainControl(50);
        encoder.setSendStatus(true);
        encoder.start();
        pushPcm(0, (byte) 0x00, (byte) 0x01);
        // Two blocks are pushed because the first encoded frame is dropped.
        pushPcm(21, (byte) 0x00, (byte) 0x01);

        FrameData sent = AudioSendQueue.getInstance().popFrameData(3000);
        // Scaling each byte on its own would turn the high byte 0x01 into 0 and leave the low byte
        // at 0; only whole-sample scaling moves the value into the low byte.
        byte[] halved = new byte[2048];
        for (int i = 0; i < 2048; i += 2) {
            halved[i] = (byte) 0x80; // 0x0100 * 50% = 0x0080
        }
        assertArrayEquals(halved, Arrays.copyOf(sent.getFrameBuf(), sent.getFrameBufLen()));
        sent.release();
    }

    @Test
    public void pcmIsDroppedWhileNotSending() throws InterruptedException {
        encoder.start();
        pushPcm(0, (byte) 1);
        pushPcm(21, (byte) 1);
        // Gives the encoder time to take and discard the first two blocks while sending is off.
        Thread.sleep(300);
        encoder.setSendStatus(true);
        pushPcm(42, (byte) 1);
        pushPcm(63, (byte) 1);

        FrameData sent = AudioSendQueue.getInstance().popFrameData(3000);
        // The block at 42 is the first one encoded after sending starts and is dropped, so 63 is
        // the first to arrive.
        assertEquals(63, sent.getTimestamp());
        sent.release();
        // Recording was never switched on, so nothing reaches the record queue.
        assertNull(AudioRecordQueue.getInstance().popFrameData(200));
    }
}
