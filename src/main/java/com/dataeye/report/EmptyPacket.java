/*
 * Fieldless struct whose readFrom and writeTo do nothing; ReportPacket uses an instance as the
 * element sample for its tag-16 list.
 */
package com.dataeye.report;

import com.dataeye.codec.Struct;
import com.dataeye.codec.TaggedInputStream;
import com.dataeye.codec.TaggedOutputStream;

public final class EmptyPacket extends Struct implements Cloneable {

    public EmptyPacket() {
    }

    @Override
    protected void readFrom(TaggedInputStream iJceInputStream) {
    }

    @Override
    protected void writeTo(TaggedOutputStream iJceOutputStream) {
    }
}
