package com.dataeye.codec;

import static com.dataeye.codec.TaggedOutputStream.BYTE;
import static com.dataeye.codec.TaggedOutputStream.LIST;
import static com.dataeye.codec.TaggedOutputStream.LONG;
import static com.dataeye.codec.TaggedOutputStream.STRING;
import static com.dataeye.codec.TaggedOutputStream.STRUCT_BEGIN;
import static com.dataeye.codec.TaggedOutputStream.STRUCT_END;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what TaggedOutputStream wrote. Fields are asked for in ascending tag order: fields with
 * lower tags than the one asked for are skipped. A missing required tag throws
 * IllegalStateException naming the tag; a missing optional one gives the default (numbers) or
 * null.
 */
public class TaggedInputStream {

    private final byte[] data;

    private int pos;

    /**
     * Tag of the head that readHead read last.
     */
    private int headTag;

    public TaggedInputStream(byte[] data) {
        this.data = data;
    }

    public byte read(byte defaultValue, int tag, boolean required) {
        return (byte) readNumber(defaultValue, tag, required);
    }

    public int read(int defaultValue, int tag, boolean required) {
        return (int) readNumber(defaultValue, tag, required);
    }

    public long read(long defaultValue, int tag, boolean required) {
        return readNumber(defaultValue, tag, required);
    }

    public String readString(int tag, boolean required) {
        int type = seek(tag, required);
        if (type < 0) {
            return null;
        }
        expect(STRING, type, tag);
        int length = (int) readRaw(4);
        String value = new String(data, pos, length, StandardCharsets.UTF_8);
        pos += length;
        return value;
    }

    /**
     * Reads a struct of the sample's class, or a list whose elements are read like the sample
     * list's first element.
     */
    public Object read(Object sample, int tag, boolean required) {
        int type = seek(tag, required);
        if (type < 0) {
            return null;
        }
        if (sample instanceof Struct) {
            expect(STRUCT_BEGIN, type, tag);
            Struct value;
            try {
                value = (Struct) sample.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + sample.getClass().getName(), e);
            }
            value.readFrom(this);
            skipToEnd();
            return value;
        }
        expect(LIST, type, tag);
        Object elementSample = ((List<?>) sample).get(0);
        int size = read(0, 0, true);
        ArrayList<Object> list = new ArrayList<Object>(size);
        for (int i = 0; i < size; i++) {
            list.add(read(elementSample, 0, true));
        }
        return list;
    }

    private long readNumber(long defaultValue, int tag, boolean required) {
        int type = seek(tag, required);
        if (type < 0) {
            return defaultValue;
        }
        if (type > LONG) {
            expect(BYTE, type, tag);
        }
        return readRaw(1 << type);
    }

    /**
     * Skips the fields with lower tags and returns the type of the field with this tag, its head
     * read. Returns -1 when the current struct has no such field.
     */
    private int seek(int tag, boolean required) {
        while (pos < data.length) {
            int start = pos;
            int type = readHead();
            if (type == STRUCT_END || headTag > tag) {
                pos = start;
                break;
            }
            if (headTag == tag) {
                return type;
            }
            skip(type);
        }
        if (required) {
            throw new IllegalStateException("required tag " + tag + " is missing");
        }
        return -1;
    }

    private int readHead() {
        int head = data[pos++] & 0xFF;
        headTag = head >>> 4;
        if (headTag == 15) {
            headTag = data[pos++] & 0xFF;
        }
        return head & 0x0F;
    }

    private void skip(int type) {
        if (type == STRING) {
            int length = (int) readRaw(4);
            pos += length;
        } else if (type == LIST) {
            int size = read(0, 0, true);
            for (int i = 0; i < size; i++) {
                skip(readHead());
            }
        } else if (type == STRUCT_BEGIN) {
            skipToEnd();
        } else if (type <= LONG) {
            pos += 1 << type;
        }
    }

    /**
     * Passes over the rest of the current struct, its end mark included.
     */
    private void skipToEnd() {
        int type;
        while ((type = readHead()) != STRUCT_END) {
            skip(type);
        }
    }

    /**
     * Big-endian and signed.
     */
    private long readRaw(int size) {
        long value = data[pos++];
        for (int i = 1; i < size; i++) {
            value = value << 8 | (data[pos++] & 0xFF);
        }
        return value;
    }

    private static void expect(int expected, int type, int tag) {
        if (type != expected) {
            throw new IllegalStateException("tag " + tag + " has type " + type + ", not " + expected);
        }
    }
}
