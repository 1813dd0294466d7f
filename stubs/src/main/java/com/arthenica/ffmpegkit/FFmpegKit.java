// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, no longer served): runs the still-image commands
// the app issues with Android's own classes instead of FFmpeg. Supported: one input (-i; an image file
// decoded with BitmapFactory, or else a video whose frame at -ss, default 0, is taken with
// MediaMetadataRetriever), video filters -vf hflip, vflip, transpose=0..3 and scale=W:H (-1 keeps the
// aspect ratio), -s WxH, -q:v (JPEG quality) and one output file written as JPEG (PNG for .png).
// -y, -f image2 and -t are accepted. Anything else, or a failure, gives return code 1.
package com.arthenica.ffmpegkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class FFmpegKit {

    private static final String TAG = "FFmpegKit";

    public static FFmpegSession execute(String command) {
        try {
            run(CommandLine.split(command));
            return new FFmpegSession(command, ReturnCode.SUCCESS, "");
        } catch (Exception e) {
            Log.w(TAG, "command failed: " + command + ": " + e.getMessage());
            return new FFmpegSession(command, 1, String.valueOf(e.getMessage()));
        }
    }

    private static void run(List<String> args) throws IOException {
        String input = null;
        String output = null;
        String filters = null;
        String size = null;
        int qscale = 0;
        long seekMicros = 0;
        for (int i = 0; i < args.size(); i++) {
            String a = args.get(i);
            switch (a) {
                case "-i":
                    input = value(args, ++i, a);
                    break;
                case "-vf":
                case "-filter:v":
                    filters = value(args, ++i, a);
                    break;
                case "-s":
                    size = value(args, ++i, a);
                    break;
                case "-q:v":
                case "-qscale:v":
                    qscale = Integer.parseInt(value(args, ++i, a));
                    break;
                case "-ss":
                    seekMicros = (long) (Double.parseDouble(value(args, ++i, a)) * 1000000L);
                    break;
                case "-t":
                case "-f":
                case "-frames:v":
                case "-vframes":
                    value(args, ++i, a);
                    break;
                case "-y":
                    break;
                default:
                    if (a.startsWith("-")) {
                        throw new IOException("unsupported option " + a);
                    }
                    output = a;
                    break;
            }
        }
        if (input == null || output == null) {
            throw new IOException("an input (-i) and an output file are needed");
        }
        Bitmap bitmap = load(input, seekMicros);
        if (filters != null) {
            for (String f : filters.split(",")) {
                bitmap = applyFilter(bitmap, f.trim());
            }
        }
        if (size != null) {
            String[] wh = size.toLowerCase().split("x");
            bitmap = Bitmap.createScaledBitmap(bitmap, Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()), true);
        }
        int quality = qscale <= 0 ? 90 : Math.max(10, Math.min(100, 100 - (qscale - 1) * 5));
        File out = new File(output);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream os = new FileOutputStream(out);
        try {
            boolean png = output.toLowerCase().endsWith(".png");
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, os)) {
                throw new IOException("could not encode " + output);
            }
        } finally {
            os.close();
        }
    }

    private static String value(List<String> args, int i, String option) throws IOException {
        if (i >= args.size()) {
            throw new IOException("missing value for " + option);
        }
        return args.get(i);
    }

    private static Bitmap load(String input, long seekMicros) throws IOException {
        if (!new File(input).exists()) {
            throw new IOException(input + ": No such file or directory");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(input);
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input);
            bitmap = retriever.getFrameAtTime(seekMicros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            throw new IOException(input + ": " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        if (bitmap == null) {
            throw new IOException(input + ": no picture or video frame could be read");
        }
        return bitmap;
    }

    private static Bitmap applyFilter(Bitmap src, String filter) throws IOException {
        Matrix m = new Matrix();
        if ("hflip".equals(filter)) {
            m.postScale(-1, 1);
        } else if ("vflip".equals(filter)) {
            m.postScale(1, -1);
        } else if (filter.startsWith("transpose=")) {
            switch (filter.substring("transpose=".length()).trim()) {
                case "0":
                case "cclock_flip":
                    m.postRotate(-90);
                    m.postScale(1, -1);
                    break;
                case "1":
                case "clock":
                    m.postRotate(90);
                    break;
                case "2":
                case "cclock":
                    m.postRotate(-90);
                    break;
                case "3":
                case "clock_flip":
                    m.postRotate(90);
                    m.postScale(1, -1);
                    break;
                default:
                    throw new IOException("unsupported filter " + filter);
            }
        } else if (filter.startsWith("scale=")) {
            String[] parts = filter.substring("scale=".length()).split(":");
            int w = (int) Double.parseDouble(parts[0].replace("w=", "").trim());
            int h = parts.length > 1 ? (int) Double.parseDouble(parts[1].replace("h=", "").trim()) : -1;
            if (w <= 0 && h <= 0) {
                return src;
            }
            if (w <= 0) {
                w = Math.max(1, Math.round(src.getWidth() * (h / (float) src.getHeight())));
            }
            if (h <= 0) {
                h = Math.max(1, Math.round(src.getHeight() * (w / (float) src.getWidth())));
            }
            return Bitmap.createScaledBitmap(src, w, h, true);
        } else if (filter.length() == 0) {
            return src;
        } else {
            throw new IOException("unsupported filter " + filter);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }
}
