package com.dataeye.report;

import com.dataeye.codec.Struct;
import com.dataeye.codec.TaggedInputStream;
import com.dataeye.codec.TaggedOutputStream;

/**
 * Element sample for ReportPacket tag 14. A struct with no fields: reading and writing it touch nothing.
 */
public final class EventItem extends Struct implements Cloneable {

    @Override
    protected void readFrom(TaggedInputStream in) {
    }

    @Override
    protected void writeTo(TaggedOutputStream out) {
    }
}
