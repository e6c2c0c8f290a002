/*
 * Build tool (run by the pom, not part of the game): gives the packaged Android resources exactly
 * the ids that R.java fixes. Debian's aapt 1 always makes `attr` the first resource type (0x7f01),
 * while R.java starts with drawable at 0x7f01; so src/main/res/values/public.xml numbers every
 * type one higher, and this tool moves every type down by one and attr to the end, in
 * resources.arsc and in the compiled XML files. It then checks `aapt dump resources` of the result
 * against R.java and fails on any difference.
 *
 * Usage: java tools/ShiftResourceTypes.java <in.ap_> <out.ap_> <R.java>
 */
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Renumbers the type byte of app resource ids inside a packaged APK and then verifies the result.
 * main copies each zip entry, shifting resources.arsc in place first, which sets the shared
 * typeCount, and then binary XML entries. shiftId and shiftType do the renumbering that the table,
 * entry, value and XML walkers all call. After the output zip is closed, check compares aapt's
 * dump of it with R.java.
 */
public class ShiftResourceTypes {
    /**
     * Number of types in the package, read from its type-name pool by shiftPackage; shiftType
     * depends on it, so the table must be shifted before any XML.
     */
    private static int typeCount;

    public static void main(String[] args) throws Exception {
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // resources.arsc first: it tells how many types there are
            byte[] table = in.getInputStream(in.getEntry("resources.arsc")).readAllBytes();
            shiftTable(ByteBuffer.wrap(table).order(ByteOrder.LITTLE_ENDIAN));
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // For resources.arsc the bytes are table, already shifted in place through the
                // ByteBuffer that wraps the same array.
                byte[] data = table;
                if (!entry.getName().equals("resources.arsc")) {
                    try (InputStream stream = in.getInputStream(entry)) {
                        data = stream.readAllBytes();
                    }
                    ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                    // Only binary XML (chunk type 0x0003) is rewritten; the length test keeps the
                    // read in range, and other files are copied unchanged.
                    if (data.length > 8 && buffer.getShort(0) == 0x0003) {
                        shiftXml(buffer);
                    }
                }
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                // ZipOutputStream needs the CRC and both sizes of a STORED entry before
                // putNextEntry, whereas deflated entries get theirs computed as they are written.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setCrc(crc.getValue());
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        check(args[1], args[2]);
    }

    private static int shiftId(int id) {
        int type = (id >>> 16) & 0xff;
        // Ids outside package 0x7f, and ids with type byte 0 such as the null reference 0, are
        // returned unchanged.
        if ((id >>> 24) != 0x7f || type == 0) {
            return id;
        }
        // Example with typeCount 6: 0x7f020005 becomes 0x7f010005, and the attr id 0x7f010003
        // becomes 0x7f060003.
        return (id & 0xff00ffff) | (shiftType(type) << 16);
    }

    private static int shiftType(int type) {
        return type == 1 ? typeCount : type - 1;
    }

    /** A Res_value: size(2) res0(1) dataType(1) data(4); references and attributes hold ids. */
    private static void shiftValue(ByteBuffer b, int at) {
        int dataType = b.get(at + 3) & 0xff;
        // 0x01 and 0x02 are reference and attribute, and 0x07 and 0x08 are their dynamic forms;
        // other data types hold no id.
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(at + 4, shiftId(b.getInt(at + 4)));
        }
    }

    private static void shiftTable(ByteBuffer b) {
        // Chunks start after the table header, whose size is at offset 2, and each chunk's size at
        // offset 4 steps to the next; only packages (0x0200) are changed.
        for (int chunk = b.getShort(2); chunk < b.limit(); chunk += b.getInt(chunk + 4)) {
            if (b.getShort(chunk) == 0x0200) {
                shiftPackage(b, chunk);
            }
        }
    }

    private static void shiftPackage(ByteBuffer b, int pkg) {
        // The type names: index i names type i+1; attr (index 0) moves to the end
        int pool = pkg + b.getInt(pkg + 268);
        // Offset 268 is the package header's typeStrings field, past the id and the 128-character
        // name; the pool's string count at offset 8 is the number of types.
        typeCount = b.getInt(pool + 8);
        // The pool's string offset array follows its header, whose size is at offset 2.
        int offsets = pool + b.getShort(pool + 2);
        int attrOffset = b.getInt(offsets);
        for (int i = 1; i < typeCount; i++) {
            b.putInt(offsets + (i - 1) * 4, b.getInt(offsets + i * 4));
        }
        // With 6 types, names ordered attr, drawable and so on become drawable and so on, then
        // attr, so index 5 names type 6, the id shiftType gives attr.
        b.putInt(offsets + (typeCount - 1) * 4, attrOffset);

        int end = pkg + b.getInt(pkg + 4);
        // Walks the chunks from the end of the package header to the package's size; the two
        // string pools are passed over unchanged.
        for (int chunk = pkg + b.getShort(pkg + 2); chunk < end; chunk += b.getInt(chunk + 4)) {
            int kind = b.getShort(chunk);
            // Type spec (0x0202) and type (0x0201) chunks both hold their type id in the byte at
            // offset 8.
            if (kind == 0x0202 || kind == 0x0201) {
                b.put(chunk + 8, (byte) shiftType(b.get(chunk + 8) & 0xff));
            }
            if (kind == 0x0201) {
                shiftEntries(b, chunk);
            }
        }
    }

    private static void shiftEntries(ByteBuffer b, int chunk) {
        int count = b.getInt(chunk + 12);
        int entries = chunk + b.getInt(chunk + 16);
        // After the chunk header comes one 32-bit offset per entry; -1 marks an entry absent from
        // this configuration.
        int index = chunk + b.getShort(chunk + 2);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(index + i * 4);
            if (offset == -1) {
                continue;
            }
            int entry = entries + offset;
            // size is the entry header's own length, so a simple value or a bag's maps start right
            // after it.
            int size = b.getShort(entry) & 0xffff;
            if ((b.getShort(entry + 2) & 0x0001) != 0) {
                // A bag: parent, then count maps of name and value
                b.putInt(entry + 8, shiftId(b.getInt(entry + 8)));
                int maps = b.getInt(entry + 12);
                for (int m = 0; m < maps; m++) {
                    int map = entry + size + m * 12;
                    b.putInt(map, shiftId(b.getInt(map)));
                    shiftValue(b, map + 4);
                }
            } else {
                shiftValue(b, entry + size);
            }
        }
    }

    private static void shiftXml(ByteBuffer b) {
        for (int chunk = b.getShort(2); chunk < b.limit(); chunk += b.getInt(chunk + 4)) {
            int kind = b.getShort(chunk);
            if (kind == 0x0180) {
                // Each 32-bit slot after the 8-byte header is the attribute id for the string of
                // the same index.
                for (int at = chunk + 8; at < chunk + b.getInt(chunk + 4); at += 4) {
                    b.putInt(at, shiftId(b.getInt(at)));
                }
            } else if (kind == 0x0102) {
                // ext is the attribute extension after the node header, with attribute start, size
                // and count at offsets 8, 10 and 12.
                int ext = chunk + b.getShort(chunk + 2);
                int first = ext + b.getShort(ext + 8);
                int size = b.getShort(ext + 10);
                int count = b.getShort(ext + 12);
                for (int i = 0; i < count; i++) {
                    // Each attribute keeps its typed value 12 bytes in, after namespace, name and
                    // raw value.
                    shiftValue(b, first + i * size + 12);
                }
            }
        }
    }

    /** Fails unless aapt lists exactly the resources and ids that R.java declares. */
    private static void check(String apk, String rJava) throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        // Output is read to the end before waitFor so that aapt cannot stall on a full pipe;
        // stderr is merged in for the error message.
        String dump = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt dump failed:\n" + dump);
        }
        Map<String, String> packaged = new TreeMap<>();
        Matcher spec = Pattern.compile("spec resource 0x(\\w{8}) [\\w.]+:(\\w+/\\w+):").matcher(dump);
        while (spec.find()) {
            packaged.put(spec.group(2), spec.group(1));
        }
        Map<String, String> declared = new TreeMap<>();
        String type = null;
        // A class line sets the type for the fields after it; only int fields given a 0x literal
        // are recorded, with the hex lowercased so that both maps compare as text.
        Matcher line = Pattern.compile("class (\\w+)|int (\\w+)\\s*=\\s*0x(\\w+)")
                .matcher(new String(Files.readAllBytes(Paths.get(rJava)), StandardCharsets.UTF_8));
        while (line.find()) {
            if (line.group(1) != null) {
                type = line.group(1);
            } else {
                declared.put(type + "/" + line.group(2), line.group(3).toLowerCase());
            }
        }
        // Map equality compares all pairs, so a missing, extra or renumbered resource fails the
        // check, and both maps print sorted.
        if (!packaged.equals(declared)) {
            throw new IllegalStateException("aapt's ids differ from R.java's:\n aapt:   " + packaged
                    + "\n R.java: " + declared);
        }
        System.out.println("Resource ids equal R.java's: " + declared.size() + " resources");
    }
}
