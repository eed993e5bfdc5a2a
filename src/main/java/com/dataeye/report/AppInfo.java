package com.dataeye.report;

import com.dataeye.codec.Struct;
import com.dataeye.codec.TaggedInputStream;
import com.dataeye.codec.TaggedOutputStream;

/**
 * Sample struct for ReportPacket tag 13. A struct with no fields: reading and writing it touch nothing.
 */
public final class AppInfo extends Struct implements Cloneable {

    @Override
    protected void readFrom(TaggedInputStream in) {
    }

    @Override
    protected void writeTo(TaggedOutputStream out) {
    }
}
