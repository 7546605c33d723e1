/*
 * Makes the resource ids of package 0x7f whose type byte is one of two given ids trade those type
 * bytes, in a linked resource zip and then in the generated Java sources. main sets the static a
 * and b from the arguments first, because swap, value, table and xml all read them. It copies each
 * zip entry to a temporary file, running table over resources.arsc and xml over qualifying XML
 * entries, then moves the copy over the input. After that it rewrites every lowercase 0x7f literal
 * in the .java files under the sources folder. Each buffer is little-endian and edited in place,
 * so every entry keeps its length.
 */
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps two resource type ids of the app package (0x7fAA.... with 0x7fBB....) in a linked .ap_ and
 * in the R sources generated with it. aapt v1 insists on attr being type 1, where R.java has anim.
 * Usage: java tools/SwapTypeIds.java resources.ap_ 0x01 0x02 generated-sources-dir
 */
public class SwapTypeIds {
    /**
     * The two type ids to swap; set once in main and read by every other method.
     */
    static int a, b;

    /**
     * With a = 1 and b = 2, 0x7f010005 becomes 0x7f020005 and back again, while 0x01010000 (top
     * byte not 0x7f) and 0x7f030001 (type 3) are returned unchanged.
     */
    static int swap(int id) {
        int type = (id >>> 16) & 0xff;
        if ((id >>> 24) != 0x7f || (type != a && type != b)) {
            return id;
        }
        // The mask clears only bits 16 to 23, and the other type id is ORed back into them.
        return (id & 0xff00ffff) | ((type == a ? b : a) << 16);
    }

    /** A Res_value at pos: references and attribute references (plain and dynamic) carry ids. */
    static void value(ByteBuffer bb, int pos) {
        // The data type is the value's fourth byte and its 32-bit data follows at pos + 4; any
        // other data type is left as it is.
        int dataType = bb.get(pos + 3);
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) {
            bb.putInt(pos + 4, swap(bb.getInt(pos + 4)));
        }
    }

    static void table(ByteBuffer bb) {
        // Top-level chunks start after the table header, whose size is the short at offset 2, and
        // each chunk's size at offset 4 steps to the next.
        for (int pkg = bb.getShort(2); pkg < bb.limit(); pkg += bb.getInt(pkg + 4)) {
            if (bb.getShort(pkg) != 0x0200) {
                continue;
            }
            // The type names are ordered by id: swap the two entries of the pool's offset array.
            int offsets = pkg + bb.getInt(pkg + 268) + bb.getShort(pkg + bb.getInt(pkg + 268) + 2);
            int first = bb.getInt(offsets + 4 * (a - 1));
            bb.putInt(offsets + 4 * (a - 1), bb.getInt(offsets + 4 * (b - 1)));
            bb.putInt(offsets + 4 * (b - 1), first);
            // Walks the chunks inside this package, from the end of its header to the package's
            // total size.
            for (int c = pkg + bb.getShort(pkg + 2); c < pkg + bb.getInt(pkg + 4); c += bb.getInt(c + 4)) {
                short chunk = bb.getShort(c);
                if (chunk != 0x0201 && chunk != 0x0202) {
                    continue;
                }
                // Both chunk kinds carry the type id in the byte at +8 and get it swapped, but
                // only 0x0201 chunks have entries to walk.
                int id = bb.get(c + 8) & 0xff;
                bb.put(c + 8, (byte) (id == a ? b : id == b ? a : id));
                if (chunk == 0x0202) {
                    continue;
                }
                // Entries start at the offset held at +16, and the offset array, as long as the
                // count at +12, follows the chunk header.
                int entries = c + bb.getInt(c + 16);
                for (int i = 0; i < bb.getInt(c + 12); i++) {
                    int offset = bb.getInt(c + bb.getShort(c + 2) + 4 * i);
                    if (offset == -1) {
                        continue;
                    }
                    int e = entries + offset;
                    int size = bb.getShort(e);
                    // With flag bit 0 clear, one value follows the entry header at e + size. With
                    // it set, there is an id at e + 8 and, at e + 12, a count of 12-byte records,
                    // each a 4-byte id followed by an 8-byte value, and both parts may need
                    // swapping.
                    if ((bb.getShort(e + 2) & 1) == 0) {
                        value(bb, e + size);
                        continue;
                    }
                    bb.putInt(e + 8, swap(bb.getInt(e + 8)));
                    for (int m = e + size, n = 0; n < bb.getInt(e + 12); m += 12, n++) {
                        bb.putInt(m, swap(bb.getInt(m)));
                        value(bb, m + 4);
                    }
                }
            }
        }
    }

    static void xml(ByteBuffer bb) {
        // The same chunk walk as in table, starting after the file header.
        for (int c = bb.getShort(2); c < bb.limit(); c += bb.getInt(c + 4)) {
            int ext = c + bb.getShort(c + 2);
            switch (bb.getShort(c)) {
                case 0x0180: // resource map: the attribute ids
                    for (int p = ext; p < c + bb.getInt(c + 4); p += 4) {
                        bb.putInt(p, swap(bb.getInt(p)));
                    }
                    break;
                case 0x0102: // start element: each attribute's typed value
                    // Attributes start at ext plus the short at ext + 8 and lie the short at ext +
                    // 10 bytes apart; each attribute's typed value sits 12 bytes in.
                    for (int i = 0; i < bb.getShort(ext + 12); i++) {
                        value(bb, ext + bb.getShort(ext + 8) + i * bb.getShort(ext + 10) + 12);
                    }
                    break;
                case 0x0104: // text
                    value(bb, ext + 4);
                    break;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        a = Integer.decode(args[1]);
        b = Integer.decode(args[2]);
        Path apk = Path.of(args[0]);
        Path out = Path.of(args[0] + ".tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry in = en.nextElement();
                byte[] data = zip.getInputStream(in).readAllBytes();
                ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (in.getName().equals("resources.arsc")) {
                    table(bb);
                } else if (in.getName().endsWith(".xml") && data.length > 8 && bb.getShort(0) == 0x0003) {
                    xml(bb);
                }
                // A stored entry needs its size and CRC set before putNextEntry, and the CRC is
                // recomputed because the bytes may have changed; other entries take the stream's
                // default deflate method.
                ZipEntry entry = new ZipEntry(in.getName());
                if (in.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setMethod(ZipEntry.STORED);
                    entry.setSize(data.length);
                    entry.setCrc(crc.getValue());
                }
                zos.putNextEntry(entry);
                zos.write(data);
            }
        }
        // The move waits until both streams are closed, so only a finished zip replaces the input.
        Files.move(out, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Only lowercase hex digits match, the same form that %08x writes back.
        Pattern id = Pattern.compile("0x7f[0-9a-f]{6}");
        try (Stream<Path> sources = Files.walk(Path.of(args[3]))) {
            for (Path r : (Iterable<Path>) sources.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = id.matcher(Files.readString(r));
                // With a = 1 and b = 2, the literal 0x7f010005 is written back as 0x7f020005,
                // keeping the R constants in step with the table; every file is rewritten, even
                // one with no match.
                Files.writeString(r, m.replaceAll(
                        found -> String.format("0x%08x", swap(Integer.parseUnsignedInt(found.group().substring(2), 16)))));
            }
        }
    }
}
