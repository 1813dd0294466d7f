// Stand-in for FFprobeSession (com.arthenica:ffmpeg-kit, no longer served).
package com.arthenica.ffmpegkit;

public class FFprobeSession extends AbstractSession {

    public FFprobeSession(String command, int returnCode, String output) {
        super(command, returnCode, output);
    }
}
