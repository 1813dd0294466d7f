// Stand-in for FFmpegSession (com.arthenica:ffmpeg-kit, no longer served).
package com.arthenica.ffmpegkit;

public class FFmpegSession extends AbstractSession {

    public FFmpegSession(String command, int returnCode, String output) {
        super(command, returnCode, output);
    }
}
