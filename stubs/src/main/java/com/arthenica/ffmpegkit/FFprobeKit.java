// Stand-in for FFprobeKit (com.arthenica:ffmpeg-kit, no longer served): answers the stream query the
// app makes ("-show_streams -select_streams v <file>") from Android's MediaMetadataRetriever, printing
// width=, height= and TAG:rotate= lines of the video stream the way ffprobe does. A file that can't
// be opened gives return code 1.
package com.arthenica.ffmpegkit;

import android.media.MediaMetadataRetriever;

import java.util.List;

public class FFprobeKit {

    public static FFprobeSession execute(String command) {
        List<String> args = CommandLine.split(command);
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < args.size(); i++) {
            String a = args.get(i);
            if ("-v".equals(a) || "-select_streams".equals(a) || "-show_entries".equals(a) || "-of".equals(a)
                    || "-print_format".equals(a)) {
                i++;
            } else if (a.startsWith("-")) {
                // flag without value, such as -show_streams
            } else if ("-i".equals(a)) {
                // the file follows
            } else {
                if (path.length() > 0) {
                    path.append(' ');
                }
                path.append(a);
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path.toString());
            StringBuilder out = new StringBuilder();
            String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("yes".equals(hasVideo) || width != null) {
                out.append("[STREAM]\n");
                out.append("index=0\n");
                out.append("codec_type=video\n");
                if (width != null) {
                    out.append("width=").append(width.trim()).append('\n');
                }
                if (height != null) {
                    out.append("height=").append(height.trim()).append('\n');
                }
                if (rotation != null && !"0".equals(rotation.trim())) {
                    out.append("TAG:rotate=").append(rotation.trim()).append('\n');
                }
                out.append("[/STREAM]\n");
            }
            return new FFprobeSession(command, ReturnCode.SUCCESS, out.toString());
        } catch (RuntimeException e) {
            return new FFprobeSession(command, 1, path + ": " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
