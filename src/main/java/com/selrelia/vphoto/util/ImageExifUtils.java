package com.selrelia.vphoto.util;

import com.drew.imaging.jpeg.JpegProcessingException;
import com.drew.imaging.jpeg.JpegSegmentData;
import com.drew.imaging.jpeg.JpegSegmentType;
import com.drew.lang.SequentialReader;
import com.drew.lang.StreamReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.exif.ExifReader;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.exif.ExifThumbnailDirectory;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * Pulls the embedded thumbnail, capture date and orientation out of a JPEG's EXIF data, using the
 * metadata-extractor library.
 */
public class ImageExifUtils {

    private static final byte SEGMENT_IDENTIFIER                = (byte) 0xFF;
    private static final byte SEGMENT_SOS                       = (byte) 0xDA;
    private static final byte MARKER_EOI                        = (byte) 0xD9;

    /**
     * readSegments stores only segment types in this set and skips all others, so only APP1 (EXIF)
     * segments are kept.
     */
    static Set<Byte> segmentTypeBytes                           = new HashSet<>();

    static
    {

        segmentTypeBytes.add(JpegSegmentType.APP1.byteValue);

    }

    /**
     * EXIF DateTimeOriginal carries no time zone, so it is read as Asia/Shanghai time. Changing
     * this shifts every stored capture time.
     */
    private static TimeZone timeZone                            = TimeZone.getTimeZone("Asia/Shanghai");

    /**
     * 获取 Exif 中的缩略图
     */
    public static void getThumbnailData(String exifPath, String thumbnailPath, CameraFileInfoRealm fileRealm)
            throws Exception
    {

        // The stream is closed by try-with-resources and read errors propagate to the caller. A
        // fileRealm field is set only when its tag is present; otherwise it keeps its value.
        try (FileInputStream inputStream = new FileInputStream(new File(exifPath)))
        {
            StreamReader streamReader       = new StreamReader(inputStream);

            Metadata metadata               = new Metadata();
            JpegSegmentData segmentData     = readSegments(streamReader);

            new ExifReader().readJpegSegments(segmentData.getSegments(JpegSegmentType.APP1), metadata, JpegSegmentType.APP1);

            ExifThumbnailDirectory thumbnailDirectory = metadata.getFirstDirectoryOfType(ExifThumbnailDirectory.class);

            if (thumbnailDirectory != null && thumbnailDirectory.containsTag(ExifThumbnailDirectory.TAG_THUMBNAIL_OFFSET))
            {
                int offset                      = thumbnailDirectory.getInt(ExifThumbnailDirectory.TAG_THUMBNAIL_OFFSET);
                int length                      = thumbnailDirectory.getInt(ExifThumbnailDirectory.TAG_THUMBNAIL_LENGTH);

                File thumbnailFile = new File(thumbnailPath);

                //extractTagsSegment char array starts
                int arrayIndex = offset + 6;

                // The file is overwritten (append false). If index plus length runs past the
                // segment, write throws IndexOutOfBoundsException.
                writeByteArrayToFile(thumbnailFile, segmentData.getSegment(JpegSegmentType.APP1), arrayIndex, length, false);
            }

            // 设置 EXIF 中的拍照日期
            ExifSubIFDDirectory subIFDDirectory = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
            if (subIFDDirectory != null && subIFDDirectory.containsTag(ExifSubIFDDirectory.TAG_DATETIME_ORIGINAL))
            {
                Date captureDate        = subIFDDirectory.getDateOriginal(timeZone);

                if (captureDate != null)
                {
                    fileRealm.setCaptureDate(captureDate.getTime());
                }
            }

            // 设置图片的方向，垂直还是水平方向
            ExifIFD0Directory ifd0Directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
            if (ifd0Directory != null && ifd0Directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION))
            {
                // Stores the raw EXIF orientation code (1 to 8), not an angle.
                fileRealm.setOrientation(ifd0Directory.getInt(ExifIFD0Directory.TAG_ORIENTATION));
            }
        }


    }

    /**
     * 从 Jpg 文件中 读取 JpegSegmentData
     */
    public static JpegSegmentData readSegments(final SequentialReader reader)
        throws JpegProcessingException, IOException
    {
        // Parses JPEG segments up to Start-Of-Scan or End-Of-Image, so segments that come after
        // SOS are never returned.
        final JpegSegmentData segmentData   = new JpegSegmentData();
        do {
            byte segmentIdentifier              = reader.getInt8();
            byte segmentType                    = reader.getInt8();
            // Scan forward until a 0xFF marker is followed by a real segment type
            // (JPEG files often start with a NULL word, and markers may be padded with 0xFF)
            while (segmentIdentifier != SEGMENT_IDENTIFIER || segmentType == SEGMENT_IDENTIFIER || segmentType == 0)
            {
                // Shift by one byte so that a 0xFF read in the type position can become the next
                // identifier.
                segmentIdentifier       = segmentType;
                segmentType             = reader.getInt8();
            }
            if (segmentType == SEGMENT_SOS)
            {
                // The 'Start-Of-Scan' segment's length doesn't include the image data, instead would
                // have to search for the two bytes: 0xFF 0xD9 (EOI)
                // It comes last so simply return at this point
                return segmentData;
            }
            if (segmentType == MARKER_EOI)
            {
                // the 'End-Of-Image' segment -- this should never be found in this fashion
                return segmentData;
            }
            // ensure this is a segment with data to read, don't bother opening a reader otherwise
            final int segmentLength = reader.getUInt16() - 2;
            if (segmentLength < 0)
                throw new JpegProcessingException("JPEG segment size would be less than zero");
            // Check whether we are interested in this segment
            if (segmentTypeBytes != null && !segmentTypeBytes.contains(segmentType))
            {
                // Some other segment. Skip it.
                if (!reader.trySkip(segmentLength))
                    return segmentData;
            }
            else
            {
                // It's one we're told to read. Process it.
                final byte[] segmentBytes = reader.getBytes(segmentLength);
                segmentData.addSegment(segmentType, segmentBytes);
            }
        } while (reader.available() != 0);
        return segmentData;
    }


    /**
     * Writes length bytes of data starting at offset, creating parent directories first.
     */
    public static void writeByteArrayToFile(final File file, final byte[] data, int offset, int length, final boolean append) throws IOException
    {
        try (final OutputStream out = openOutputStream(file, append))
        {
            out.write(data, offset, length);
        }
    }

    /**
     * Opens a {@link FileOutputStream} for the specified file, checking and
     * creating the parent directory if it does not exist.
     * <p>
     * The parent directory will be created if it does not exist.
     * The file will be created if it does not exist.
     * An exception is thrown if the file object exists but is a directory.
     * An exception is thrown if the file exists but cannot be written to.
     * An exception is thrown if the parent directory cannot be created.
     *
     * @param file  the file to open for output, must not be {@code null}
     * @param append if {@code true}, then bytes will be added to the
     * end of the file rather than overwriting
     * @return a new {@link FileOutputStream} for the specified file
     * @throws IOException if the file object is a directory
     * @throws IOException if the file cannot be written to
     * @throws IOException if a parent directory needs creating but that fails
     */
    public static FileOutputStream openOutputStream(final File file, final boolean append) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }
            if (file.canWrite() == false) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            final File parent = file.getParentFile();
            // mkdirs also returns false when the directory already exists, so the isDirectory
            // check keeps an existing parent from raising an error.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Directory '" + parent + "' could not be created");
            }
        }
        return new FileOutputStream(file, append);
    }


}
