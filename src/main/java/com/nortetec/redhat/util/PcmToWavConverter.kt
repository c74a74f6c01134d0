/*
 * Writes a 44-byte RIFF/WAVE header sized from the PCM file, then streams the PCM bytes unchanged
 * after it. The header fields come from the three constants, so they must match how the recording
 * was made.
 */
package com.nortetec.redhat.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Wraps the raw recording of VoiceView (16 kHz, mono, 16-bit PCM) in a WAV header, the format the
 * speech recognition takes.
 */
object PcmToWavConverter {

    private const val SAMPLE_RATE = 16000
    private const val CHANNELS = 1
    private const val BITS_PER_SAMPLE = 16

    /**
     * Returns false when the recording is missing or a file can't be read or written.
     */
    fun convertPcmToWav(pcmPath: String, wavPath: String): Boolean {
        val pcm = File(pcmPath)
        // A missing file returns false before any output file is created.
        if (!pcm.exists()) return false
        return try {
            // The length is taken before copying and the header sizes use it, so the sizes match
            // the data only if the file does not change during the copy.
            val dataLength = pcm.length()
            // use closes both streams even when the copy throws.
            FileInputStream(pcm).use { input ->
                FileOutputStream(wavPath).use { output ->
                    output.write(header(dataLength))
                    input.copyTo(output)
                }
            }
            true
        } catch (e: IOException) {
            // Only IOException becomes false; any other exception reaches the caller.
            e.printStackTrace()
            false
        }
    }

    private fun header(dataLength: Long): ByteArray {
        // 16000 × 1 × 16 / 8 = 32000 bytes per second.
        val byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8
        val buffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray())
        // The RIFF size counts everything after this field, which is 36 more header bytes plus the
        // data. For example, 32000 data bytes (one second) give 32036.
        buffer.putInt((dataLength + 36).toInt())
        buffer.put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray())
        // The fmt chunk body is 16 bytes, and format code 1 means uncompressed PCM.
        buffer.putInt(16)
        buffer.putShort(1)
        buffer.putShort(CHANNELS.toShort())
        buffer.putInt(SAMPLE_RATE)
        buffer.putInt(byteRate)
        // Block align is the number of bytes in one sample frame: 1 × 16 / 8 = 2.
        buffer.putShort((CHANNELS * BITS_PER_SAMPLE / 8).toShort())
        buffer.putShort(BITS_PER_SAMPLE.toShort())
        buffer.put("data".toByteArray())
        // The data chunk size is the raw PCM byte count.
        buffer.putInt(dataLength.toInt())
        return buffer.array()
    }
}
