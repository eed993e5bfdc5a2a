/*
 * Checks ReportPacket's tagged encoding through its own writeTo and readFrom. bytesOf encodes a
 * packet with a fresh TaggedOutputStream, and read decodes bytes into a new packet, so each test
 * builds its bytes either from a packet or tag by tag and then reads them back. The tests pin four
 * rules: every field survives a round trip and re-encodes to identical bytes, tags 0 to 3 are
 * required, absent optional tags leave fields untouched and null fields are not written, and
 * unknown tags, nested or trailing, are passed over.
 */
package com.dataeye.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dataeye.codec.Struct;
import com.dataeye.codec.TaggedInputStream;
import com.dataeye.codec.TaggedOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ReportPacketTest {

    /** A newer writer's struct: fields that the reader's AppInfo and EventItem lack. */
    static final class RicherStruct extends Struct {
        /**
         * Reads nothing, because the struct is only ever written here, as foreign content for the
         * reader's AppInfo and EventItem to skip.
         */
        @Override
        protected void readFrom(TaggedInputStream in) {
        }

        /**
         * Puts a string, the smallest long and a one-element list holding a struct under tags 0, 3
         * and 20, so skipping must step over scalars and a nested list alike.
         */
        @Override
        protected void writeTo(TaggedOutputStream out) {
            out.write("版本 2.1", 0);
            out.write(Long.MIN_VALUE, 3);
            out.write(new ArrayList<Object>(Arrays.asList(new EmptyPacket())), 20);
        }
    }

    /**
     * Encodes with the packet's own writeTo, so the bytes are exactly what a sender of this packet
     * would produce.
     */
    private static byte[] bytesOf(ReportPacket packet) {
        TaggedOutputStream out = new TaggedOutputStream();
        packet.writeTo(out);
        return out.toByteArray();
    }

    /**
     * Decodes into a fresh packet, so every field not carried by the bytes keeps the constructor's
     * value.
     */
    private static ReportPacket read(byte[] bytes) {
        ReportPacket packet = new ReportPacket();
        packet.readFrom(new TaggedInputStream(bytes));
        return packet;
    }

    /**
     * Builds the ArrayList that the packet's list fields hold, because classes takes an ArrayList.
     */
    private static ArrayList<Object> listOf(Object... elements) {
        return new ArrayList<Object>(Arrays.asList(elements));
    }

    /**
     * Sets all 27 fields, tags 0 to 26 in setter order, then reads each one back and re-encodes
     * the result.
     */
    @Test
    public void everyFieldRoundTrips() {
        ReportPacket packet = new ReportPacket();
        // The values include negatives (-3, -1), 200 (past the byte range) and 70000 (past the
        // short range), so each number must keep its value whatever width the codec writes it in.
        packet.setEventType((byte) -3);
        packet.setAppKey("key-1");
        packet.setSdkVersion("3.0");
        packet.setDeviceId("设备-001");
        packet.setImei("861234567890123");
        packet.setPlatform(200);
        packet.setOsType(70000);
        packet.setNetworkType(-1);
        packet.setOsVersion("15");
        packet.setManufacturer("Ünïcode");
        packet.setModel("M");
        packet.setMacAddress("00:11:22:33:44:55");
        packet.setScreenType(2);
        packet.setAppInfo(new AppInfo());
        packet.setEventList(listOf(new EventItem(), new EventItem()));
        packet.setLogList(listOf(new SessionItem()));
        packet.setErrorList(listOf(new EmptyPacket(), new EmptyPacket(), new EmptyPacket()));
        packet.setSensorList(listOf(new PayloadItem()));
        packet.setPageList(listOf(new NoticeItem()));
        packet.setActionList(listOf(new UpdateItem()));
        packet.setCustomList(listOf(new SampleItem()));
        packet.setCarrier("中国移动");
        packet.setFrameList(listOf(new ReportItem()));
        packet.setCountry("CN");
        packet.setTaskList(listOf(new MetricItem(), new MetricItem()));
        packet.setLanguage("zh_CN");
        // A value far beyond the 32-bit range, so the long must travel at full width.
        packet.setTimestamp(1765000000123456789L);

        ReportPacket back = read(bytesOf(packet));

        assertEquals(-3, back.eventType);
        assertEquals("key-1", back.appKey);
        assertEquals("3.0", back.sdkVersion);
        assertEquals("设备-001", back.deviceId);
        assertEquals("861234567890123", back.imei);
        assertEquals(200, back.platform);
        assertEquals(70000, back.osType);
        assertEquals(-1, back.networkType);
        assertEquals("15", back.osVersion);
        assertEquals("Ünïcode", back.manufacturer);
        assertEquals("M", back.model);
        assertEquals("00:11:22:33:44:55", back.macAddress);
        assertEquals(2, back.screenType);
        assertTrue(back.getAppInfo() instanceof AppInfo);
        assertEquals(Arrays.asList(EventItem.class, EventItem.class), classes(back.eventList));
        assertEquals(Arrays.asList(SessionItem.class), classes(back.logList));
        // The three EmptyPacket items are compared by count only.
        assertEquals(3, back.errorList.size());
        assertEquals(Arrays.asList(PayloadItem.class), classes(back.sensorList));
        assertEquals(Arrays.asList(NoticeItem.class), classes(back.pageList));
        assertEquals(Arrays.asList(UpdateItem.class), classes(back.actionList));
        assertEquals(Arrays.asList(SampleItem.class), classes(back.customList));
        assertEquals("中国移动", back.carrier);
        assertEquals(Arrays.asList(ReportItem.class), classes(back.frameList));
        assertEquals("CN", back.country);
        assertEquals(Arrays.asList(MetricItem.class, MetricItem.class), classes(back.taskList));
        assertEquals("zh_CN", back.language);
        assertEquals(1765000000123456789L, back.timestamp);
        // Identical bytes show that decoding drops nothing the encoder writes, and that encoding a
        // packet depends only on its field values.
        assertArrayEquals(bytesOf(packet), bytesOf(back));
    }

    /**
     * Maps each element to its runtime class, so the lists can be compared by the types the reader
     * built.
     */
    private static ArrayList<Class<?>> classes(ArrayList<?> list) {
        ArrayList<Class<?>> classes = new ArrayList<Class<?>>();
        for (Object element : list) {
            classes.add(element.getClass());
        }
        return classes;
    }

    @Test
    public void aMissingRequiredTagThrowsNamingIt() {
        // Builds four inputs, each holding tags 0 to 3 with one of them left out, and expects each
        // input to be refused.
        for (int missing = 0; missing <= 3; missing++) {
            TaggedOutputStream out = new TaggedOutputStream();
            for (int tag = 0; tag <= 3; tag++) {
                // When tag 0 is present it is written as a byte and tags 1 to 3 as strings. When
                // missing is 0, neither branch fires for tag 0, so it is left out.
                if (tag == 0 && missing != 0) {
                    out.writeByte((byte) 6, 0);
                } else if (tag != missing) {
                    out.write("x", tag);
                }
            }
            try {
                read(out.toByteArray());
                fail("tag " + missing + " was not required");
            } catch (IllegalStateException e) {
                // The trailing space keeps, for example, "tag 1" from matching a message about tag
                // 12.
                assertTrue(e.getMessage(), e.getMessage().contains("tag " + missing + " "));
            }
        }
    }

    @Test
    public void absentOptionalFieldsKeepTheirDefaultsAndAreNotWritten() {
        TaggedOutputStream out = new TaggedOutputStream();
        out.writeByte((byte) 6, 0);
        out.write("k", 1);
        out.write("v", 2);
        out.write("d", 3);
        // Platform and timestamp are set before reading, so the test can show that tags absent
        // from the bytes do not overwrite them.
        ReportPacket packet = new ReportPacket();
        packet.setPlatform(9);
        packet.setTimestamp(42L);
        packet.readFrom(new TaggedInputStream(out.toByteArray()));

        assertEquals("d", packet.deviceId);
        assertNull(packet.imei);
        assertNull(packet.getAppInfo());
        assertNull(packet.eventList);
        assertNull(packet.language);
        assertEquals(9, packet.platform);
        assertEquals(42L, packet.timestamp);

        ReportPacket expected = new ReportPacket();
        expected.setAppKey("k");
        expected.setSdkVersion("v");
        expected.setDeviceId("d");
        // The string fields are nulled explicitly so the expected packet matches the read one
        // whatever the constructor puts in them. Equal bytes then mean null fields are left out of
        // the encoding.
        expected.imei = expected.osVersion = expected.manufacturer = expected.model = null;
        expected.macAddress = expected.carrier = expected.country = expected.language = null;
        expected.setPlatform(9);
        expected.setTimestamp(42L);
        assertArrayEquals(bytesOf(expected), bytesOf(packet));
    }

    @Test
    public void fieldsTheReaderDoesNotAskForAreSkipped() {
        TaggedOutputStream out = new TaggedOutputStream();
        out.writeByte((byte) 1, 0);
        out.write("k", 1);
        out.write("v", 2);
        out.write("d", 3);
        // Tags 13 and 14 are the appInfo and eventList slots, filled here with structs whose tags
        // the reader's types do not read.
        out.write(new RicherStruct(), 13);
        out.write(listOf(new RicherStruct(), new RicherStruct()), 14);
        out.write("cn", 23);
        out.write(7L, 26);
        // Tag 27 lies past the last field the reader knows. Reading must not fail on it, and must
        // still pick up tags 23 and 26, which come after the skipped structs.
        out.write("from a newer writer", 27);

        ReportPacket packet = read(out.toByteArray());

        assertTrue(packet.getAppInfo() instanceof AppInfo);
        assertEquals(Arrays.asList(EventItem.class, EventItem.class), classes(packet.eventList));
        assertEquals("cn", packet.country);
        assertEquals(7L, packet.timestamp);
    }
}
