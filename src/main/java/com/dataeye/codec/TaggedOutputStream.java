package com.dataeye.codec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Writes tagged fields. Each field is a head, then a body. The head is one byte, the tag in the high
 * four bits and the type in the low four; tags from 15 up put 15 there and the tag in a second
 * byte. Numbers take the fewest of 1, 2, 4 or 8 bytes, big-endian; a string is a 4-byte length and
 * its UTF-8 bytes; a list is its size and its elements, all under tag 0; a struct is its fields
 * between a begin head and an end head.
 */
public class TaggedOutputStream {

    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int STRING = 4;
    static final int LIST = 5;
    static final int STRUCT_BEGIN = 6;
    static final int STRUCT_END = 7;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeByte(byte value, int tag) {
        write((long) value, tag);
    }

    public void write(int value, int tag) {
        write((long) value, tag);
    }

    public void write(long value, int tag) {
        if (value == (byte) value) {
            writeHead(BYTE, tag);
            writeRaw(value, 1);
        } else if (value == (short) value) {
            writeHead(SHORT, tag);
            writeRaw(value, 2);
        } else if (value == (int) value) {
            writeHead(INT, tag);
            writeRaw(value, 4);
        } else {
            writeHead(LONG, tag);
            writeRaw(value, 8);
        }
    }

    public void write(String value, int tag) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeHead(STRING, tag);
        writeRaw(bytes.length, 4);
        out.write(bytes, 0, bytes.length);
    }

    public void write(Struct value, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        value.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    /**
     * Elements are structs or lists of them.
     */
    public void write(Collection<?> value, int tag) {
        writeHead(LIST, tag);
        write(value.size(), 0);
        for (Object element : value) {
            if (element instanceof Collection) {
                write((Collection<?>) element, 0);
            } else {
                write((Struct) element, 0);
            }
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void writeHead(int type, int tag) {
        if (tag < 15) {
            out.write(tag << 4 | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void writeRaw(long value, int size) {
        for (int shift = 8 * (size - 1); shift >= 0; shift -= 8) {
            out.write((int) (value >>> shift));
        }
    }
}
