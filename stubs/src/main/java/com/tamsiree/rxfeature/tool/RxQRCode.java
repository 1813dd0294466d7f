// Stand-in for RxQRCode (com.tamsiree:RxFeature, not served here; its zxing-based encoder is not on
// the class path): encodes text as a QR code (byte mode, UTF-8, error correction level M, the
// smallest version that fits, mask chosen by the standard penalty rules) and renders it as a
// black-on-white Bitmap with a four-module quiet zone.
package com.tamsiree.rxfeature.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class RxQRCode {

    public static final RxQRCode INSTANCE = new RxQRCode();

    /** Side of the generated bitmap in pixels. */
    private static final int DEFAULT_SIZE = 800;

    private RxQRCode() {
    }

    /** Encodes content and shows it in the given ImageView. */
    public void createQRCode(String content, ImageView imageView) {
        Bitmap bitmap = creatQRCode(content);
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** QR code bitmap of content, DEFAULT_SIZE pixels wide; null for empty content. */
    public Bitmap creatQRCode(String content) {
        return creatQRCode(content, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public Bitmap creatQRCode(String content, int widthPix, int heightPix) {
        if (content == null || content.length() == 0) {
            return null;
        }
        boolean[][] modules = encode(content.getBytes(Charset.forName("UTF-8")));
        int n = modules.length;
        int total = n + 8; // quiet zone of 4 modules on each side
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            // This stub maps each pixel to a module by x * total / width, so modules come out
            // uneven: at 800 pixels with 29 modules plus the quiet zone (total 37), each spans 21
            // or 22 pixels. The library renders through zxing, which gives every module the same
            // whole-pixel size and centres the code in white padding.
            int my = y * total / heightPix - 4;
            for (int x = 0; x < widthPix; x++) {
                int mx = x * total / widthPix - 4;
                boolean dark = mx >= 0 && my >= 0 && mx < n && my < n && modules[my][mx];
                pixels[y * widthPix + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        return bitmap;
    }

    // ---- QR encoder (ISO/IEC 18004), level M, byte mode ----

    private static final int[] ECC_PER_BLOCK_M = {10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24,
            28, 28, 26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28};
    private static final int[] BLOCKS_M = {1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17,
            17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49};
    private static final int FORMAT_BITS_M = 0;

    static boolean[][] encode(byte[] data) {
        int version = 0;
        for (int v = 1; v <= 40; v++) {
            int capacityBits = dataCodewords(v) * 8;
            int needed = 4 + (v <= 9 ? 8 : 16) + data.length * 8;
            if (needed <= capacityBits) {
                version = v;
                break;
            }
        }
        if (version == 0) {
            throw new IllegalArgumentException("text too long for a QR code");
        }
        // bit stream
        List<Boolean> bits = new ArrayList<>();
        // This stub always encodes in byte mode, unlike zxing's encoder used by the library, which
        // picks numeric or alphanumeric mode when the text allows; the same text can therefore
        // need a larger version here.
        appendBits(bits, 0x4, 4);
        appendBits(bits, data.length, version <= 9 ? 8 : 16);
        for (byte b : data) {
            appendBits(bits, b & 0xFF, 8);
        }
        int capacityBits = dataCodewords(version) * 8;
        appendBits(bits, 0, Math.min(4, capacityBits - bits.size()));
        appendBits(bits, 0, (8 - bits.size() % 8) % 8);
        for (int pad = 0xEC; bits.size() < capacityBits; pad ^= 0xEC ^ 0x11) {
            appendBits(bits, pad, 8);
        }
        byte[] codewords = new byte[bits.size() / 8];
        for (int i = 0; i < bits.size(); i++) {
            if (bits.get(i)) {
                codewords[i >>> 3] |= 1 << (7 - (i & 7));
            }
        }
        byte[] all = addEccAndInterleave(codewords, version);

        int size = version * 4 + 17;
        boolean[][] modules = new boolean[size][size];
        boolean[][] function = new boolean[size][size];
        drawFunctionPatterns(modules, function, version);
        drawCodewords(modules, function, all);

        int bestMask = 0;
        int bestPenalty = Integer.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            applyMask(modules, function, mask);
            drawFormatBits(modules, function, mask);
            int penalty = penalty(modules);
            if (penalty < bestPenalty) {
                bestPenalty = penalty;
                bestMask = mask;
            }
            applyMask(modules, function, mask); // undo (XOR)
        }
        applyMask(modules, function, bestMask);
        drawFormatBits(modules, function, bestMask);
        return modules;
    }

    private static void appendBits(List<Boolean> bits, int value, int length) {
        for (int i = length - 1; i >= 0; i--) {
            bits.add(((value >>> i) & 1) != 0);
        }
    }

    private static int rawDataModules(int ver) {
        int result = (16 * ver + 128) * ver + 64;
        if (ver >= 2) {
            int numAlign = ver / 7 + 2;
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (ver >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int dataCodewords(int ver) {
        return rawDataModules(ver) / 8 - ECC_PER_BLOCK_M[ver - 1] * BLOCKS_M[ver - 1];
    }

    private static byte[] addEccAndInterleave(byte[] data, int ver) {
        int numBlocks = BLOCKS_M[ver - 1];
        int blockEccLen = ECC_PER_BLOCK_M[ver - 1];
        int rawCodewords = rawDataModules(ver) / 8;
        int numShortBlocks = numBlocks - rawCodewords % numBlocks;
        int shortBlockLen = rawCodewords / numBlocks;
        byte[][] blocks = new byte[numBlocks][];
        byte[] divisor = rsDivisor(blockEccLen);
        for (int i = 0, k = 0; i < numBlocks; i++) {
            int datLen = shortBlockLen - blockEccLen + (i < numShortBlocks ? 0 : 1);
            byte[] dat = new byte[datLen];
            System.arraycopy(data, k, dat, 0, datLen);
            k += datLen;
            byte[] ecc = rsRemainder(dat, divisor);
            byte[] block = new byte[shortBlockLen + 1];
            System.arraycopy(dat, 0, block, 0, datLen);
            System.arraycopy(ecc, 0, block, block.length - blockEccLen, blockEccLen);
            blocks[i] = block;
        }
        byte[] result = new byte[rawCodewords];
        for (int i = 0, k = 0; i < blocks[0].length; i++) {
            for (int j = 0; j < blocks.length; j++) {
                if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
                    result[k++] = blocks[j][i];
                }
            }
        }
        return result;
    }

    private static int gfMul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z & 0xFF;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMul(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = gfMul(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= gfMul(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    private static void set(boolean[][] m, boolean[][] f, int x, int y, boolean dark) {
        m[y][x] = dark;
        f[y][x] = true;
    }

    private static void drawFunctionPatterns(boolean[][] m, boolean[][] f, int ver) {
        int size = m.length;
        for (int i = 0; i < size; i++) {
            set(m, f, 6, i, i % 2 == 0);
            set(m, f, i, 6, i % 2 == 0);
        }
        int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] c : finders) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx;
                    int y = c[1] + dy;
                    if (x >= 0 && x < size && y >= 0 && y < size) {
                        int dist = Math.max(Math.abs(dx), Math.abs(dy));
                        set(m, f, x, y, dist != 2 && dist != 4);
                    }
                }
            }
        }
        int[] align = alignmentPositions(ver, size);
        int n = align.length;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                if ((i == 0 && j == 0) || (i == 0 && j == n - 1) || (i == n - 1 && j == 0)) {
                    continue;
                }
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        set(m, f, align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                    }
                }
            }
        }
        drawFormatBits(m, f, 0); // reserves the format areas
        if (ver >= 7) {
            int rem = ver;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = ver << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(m, f, a, b, bit);
                set(m, f, b, a, bit);
            }
        }
    }

    private static int[] alignmentPositions(int ver, int size) {
        if (ver == 1) {
            return new int[0];
        }
        int numAlign = ver / 7 + 2;
        int step = (ver == 32) ? 26 : (ver * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
        int[] result = new int[numAlign];
        result[0] = 6;
        for (int i = result.length - 1, pos = size - 7; i >= 1; i--, pos -= step) {
            result[i] = pos;
        }
        return result;
    }

    private static void drawFormatBits(boolean[][] m, boolean[][] f, int mask) {
        int size = m.length;
        int data = FORMAT_BITS_M << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) {
            set(m, f, 8, i, bit(bits, i));
        }
        set(m, f, 8, 7, bit(bits, 6));
        set(m, f, 8, 8, bit(bits, 7));
        set(m, f, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(m, f, 14 - i, 8, bit(bits, i));
        }
        for (int i = 0; i < 8; i++) {
            set(m, f, size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(m, f, 8, size - 15 + i, bit(bits, i));
        }
        set(m, f, 8, size - 8, true);
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private static void drawCodewords(boolean[][] m, boolean[][] f, byte[] data) {
        int size = m.length;
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    if (!f[y][x] && i < data.length * 8) {
                        m[y][x] = bit(data[i >>> 3] & 0xFF, 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private static void applyMask(boolean[][] m, boolean[][] f, int mask) {
        int size = m.length;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean invert;
                switch (mask) {
                    case 0: invert = (x + y) % 2 == 0; break;
                    case 1: invert = y % 2 == 0; break;
                    case 2: invert = x % 3 == 0; break;
                    case 3: invert = (x + y) % 3 == 0; break;
                    case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                    case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                    case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                    default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                }
                if (invert && !f[y][x]) {
                    m[y][x] = !m[y][x];
                }
            }
        }
    }

    /** Penalty rules 1 (runs), 2 (2x2 blocks), 3 (finder-like runs) and 4 (balance). */
    private static int penalty(boolean[][] m) {
        int size = m.length;
        int result = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int a = 0; a < size; a++) {
                int run = 1;
                for (int b = 1; b < size; b++) {
                    boolean cur = pass == 0 ? m[a][b] : m[b][a];
                    boolean prev = pass == 0 ? m[a][b - 1] : m[b - 1][a];
                    if (cur == prev) {
                        run++;
                        if (run == 5) {
                            result += 3;
                        } else if (run > 5) {
                            result++;
                        }
                    } else {
                        run = 1;
                    }
                }
                for (int b = 0; b + 6 < size; b++) {
                    boolean[] line = new boolean[7];
                    for (int k = 0; k < 7; k++) {
                        line[k] = pass == 0 ? m[a][b + k] : m[b + k][a];
                    }
                    if (line[0] && !line[1] && line[2] && line[3] && line[4] && !line[5] && line[6]) {
                        result += 40;
                    }
                }
            }
        }
        for (int y = 0; y < size - 1; y++) {
            for (int x = 0; x < size - 1; x++) {
                boolean c = m[y][x];
                if (c == m[y][x + 1] && c == m[y + 1][x] && c == m[y + 1][x + 1]) {
                    result += 3;
                }
            }
        }
        int dark = 0;
        for (boolean[] row : m) {
            for (boolean b : row) {
                if (b) {
                    dark++;
                }
            }
        }
        int total = size * size;
        int k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1;
        result += Math.max(0, k) * 10;
        return result;
    }
}
