/*
 * Exposes a codec list as a count plus lookups by index, along with checks for format support,
 * capability support and a secure flag.
 */
package app.media;

import android.media.MediaCodecInfo;

public interface CodecQuery {

  int getCodecCount();

  MediaCodecInfo getCodecInfo(int index);

  boolean isFormatSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);

  boolean isSecure();

  boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
