// Stand-in for MediaInformation (com.arthenica:mobile-ffmpeg, no longer served): what a probe found
// about a media file. The app only passes it through an interface.
package com.arthenica.mobileffmpeg;

public class MediaInformation {

    private final String filename;
    private final Long duration;
    private final String format;

    public MediaInformation(String filename, Long duration, String format) {
        this.filename = filename;
        this.duration = duration;
        this.format = format;
    }

    public String getFilename() {
        return filename;
    }

    /** Duration in milliseconds, or null when unknown. */
    public Long getDuration() {
        return duration;
    }

    public String getFormat() {
        return format;
    }
}
