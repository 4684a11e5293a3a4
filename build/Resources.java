/*
 * Rewrites Android resource ids so that types 0x01 and 0x03 trade places around an aapt build. In
 * pins mode it matches the names in an aapt dump against the int fields of R.java files and writes
 * a public.xml with each id already swapped. In swap mode it copies a zip entry by entry, swapping
 * the two types in place inside resources.arsc and binary XML, and then in the Java sources under
 * a folder. swapType is the one rule both modes share, and table, pkg, entries, xml and value walk
 * the binary chunks down to each id.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step for build/resources.sh, run with `java build/Resources.java`.
 *
 * pins: writes a public.xml that gives every resource of the committed R.java files its id. aapt v1
 * wants attr to be type 0x01, while the committed ids have anim at 0x01 and attr at 0x03, so the
 * pins carry those two type numbers swapped.
 *
 * swap: swaps the two type numbers back in aapt's output: the resource table, the binary XML files
 * and the generated R.java files.
 */
public class Resources {
    private static final int ANIM = 0x01, ATTR = 0x03;

    /**
     * Any first argument other than pins runs swap, which takes the input zip, the output zip and
     * the source folder in that order; pins takes the dump, the output path, then any number of
     * R.java paths.
     */
    public static void main(String[] args) throws IOException {
        if (args[0].equals("pins")) {
            pins(Paths.get(args[1]), Paths.get(args[2]), java.util.Arrays.copyOfRange(args, 3, args.length));
        } else {
            swap(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        }
    }

    static void pins(Path dump, Path out, String[] rFiles) throws IOException {
        // "spec resource 0x7f010000 com.torvara.zhizhu:anim/abc_fade_in: flags=0x00000000"
        Map<String, String> defined = new LinkedHashMap<>();
        Matcher spec = Pattern.compile("spec resource 0x\\w+ [\\w.]+:(\\w+)/([\\w.]+):").matcher(Files.readString(dump));
        while (spec.find()) {
            // The key has underscores in place of dots, as R.java field names do, while the value
            // keeps the dotted name public.xml needs: a resource a.b of kind style is keyed
            // style/a_b.
            defined.put(spec.group(1) + "/" + spec.group(2).replace('.', '_'), spec.group(2));
        }
        Map<String, String> lines = new LinkedHashMap<>();
        Pattern token = Pattern.compile("static final class (\\w+)|static int (\\w+) = (\\d+);");
        for (String r : rFiles) {
            Matcher t = token.matcher(Files.readString(Paths.get(r)));
            String kind = null;
            while (t.find()) {
                if (t.group(1) != null) {
                    kind = t.group(1);
                    continue;
                }
                String name = defined.get(kind + "/" + t.group(2));
                // Fields missing from the dump are dropped, except ids, which keep their field
                // name. Because the map keeps insertion order, an id's item line goes out before
                // its public line, and a key seen again in a later R file replaces the text but
                // keeps its first place.
                if (name == null && !kind.equals("id")) continue;
                if (name == null) name = t.group(2);
                int id = swapType(Integer.parseInt(t.group(3)));
                String key = kind + "/" + name;
                if (kind.equals("id")) lines.put("item:" + key, "<item type=\"id\" name=\"" + name + "\"/>");
                lines.put(key, String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", kind, name, id));
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        lines.values().forEach(l -> xml.append("    ").append(l).append('\n'));
        Files.writeString(out, xml.append("</resources>\n"));
    }

    /**
     * Only app ids (top byte 0x7f) of type 0x01 or 0x03 change: 0x7f010005 becomes 0x7f030005 and
     * back, while 0x7f020000 and 0x01010000 return unchanged. The mask clears the type byte before
     * the other number is or-ed in.
     */
    static int swapType(int id) {
        int type = (id >>> 16) & 0xff;
        if ((id >>> 24) != 0x7f || (type != ANIM && type != ATTR)) return id;
        return (id & 0xff00ffff) | ((type == ANIM ? ATTR : ANIM) << 16);
    }

    static void swap(Path in, Path out, Path gen) throws IOException {
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                byte[] data;
                try (InputStream is = zip.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                if (e.getName().equals("resources.arsc")) {
                    // The buffer wraps data itself, so the patch lands in the bytes written below
                    // and in the CRC taken over them.
                    table(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                } else if (e.getName().endsWith(".xml")) {
                    xml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                }
                ZipEntry n = new ZipEntry(e.getName());
                // A stored entry needs its sizes and CRC before putNextEntry, so stored entries
                // stay stored; all others get the stream's default compression.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                zos.putNextEntry(n);
                zos.write(data);
                zos.closeEntry();
            }
        }
        // Both directions are done in one pass over each file, so a 0x7f01 just turned into 0x7f03
        // is not turned back, as two replaceAll calls in a row would do.
        Pattern hex = Pattern.compile("0x7f0([13])");
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = hex.matcher(Files.readString(p));
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, m.group(1).equals("1") ? "0x7f03" : "0x7f01");
                m.appendTail(sb);
                Files.writeString(p, sb.toString());
            }
        }
    }

    static void swapInt(ByteBuffer b, int pos) {
        b.putInt(pos, swapType(b.getInt(pos)));
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void value(ByteBuffer b, int pos) {
        // Only reference and attribute types hold an id in data, so a plain integer or colour
        // whose bits read 0x7f01 is left alone.
        int dataType = b.get(pos + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) swapInt(b, pos + 4);
    }

    /**
     * Starts after the table header, whose size is at offset 2, and steps by each chunk's size at
     * offset 4; only package chunks hold ids.
     */
    static void table(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) pkg(b, pos);
            pos += size;
        }
    }

    static void pkg(ByteBuffer b, int start) {
        int header = b.getShort(start + 2) & 0xffff, end = start + b.getInt(start + 4);
        // The type name pool: entry i names type i + 1, so its offsets 0 and 2 trade places.
        int types = start + b.getInt(start + 8 + 4 + 256);
        int offsets = types + (b.getShort(types + 2) & 0xffff);
        int first = b.getInt(offsets + 4 * (ANIM - 1));
        b.putInt(offsets + 4 * (ANIM - 1), b.getInt(offsets + 4 * (ATTR - 1)));
        b.putInt(offsets + 4 * (ATTR - 1), first);
        int pos = start + header;
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            // Type spec and type chunks both keep their type id at offset 8; only type chunks have
            // entries to walk.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == ANIM || id == ATTR) b.put(pos + 8, (byte) (id == ANIM ? ATTR : ANIM));
            }
            if (type == 0x0201) entries(b, pos);
            pos += size;
        }
    }

    static void entries(ByteBuffer b, int start) {
        // The entry count is at offset 12, entry data starts at the offset at 16, and the offset
        // table follows the header, with -1 for an absent entry. A complex entry (flag 0x0001)
        // holds a parent id and a map count at 8 and 12, then 12-byte maps of an attribute id and
        // a value.
        int header = b.getShort(start + 2) & 0xffff;
        int count = b.getInt(start + 12), entriesStart = start + b.getInt(start + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(start + header + 4 * i);
            if (offset == -1) continue;
            int e = entriesStart + offset;
            int size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            if ((flags & 0x0001) == 0) {
                value(b, e + size);
                continue;
            }
            swapInt(b, e + 8); // parent
            int maps = b.getInt(e + 12);
            for (int m = 0, p = e + size; m < maps; m++, p += 12) {
                swapInt(b, p); // name
                value(b, p + 4);
            }
        }
    }

    static void xml(ByteBuffer b) {
        // Files under 8 bytes or not starting with the XML chunk type are left as they are. The
        // resource map (0x0180) is a list of attribute ids; a start element (0x0102) gives
        // attribute start, size and count at 8, 10 and 12, with each value 12 bytes in.
        if (b.limit() < 8 || b.getShort(0) != 0x0003) return;
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int p = pos + header; p < pos + size; p += 4) swapInt(b, p);
            } else if (type == 0x0102) {
                int ext = pos + header;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) value(b, ext + attrStart + i * attrSize + 12);
            }
            pos += size;
        }
    }
}
