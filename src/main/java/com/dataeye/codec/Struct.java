package com.dataeye.codec;

/**
 * A record of tagged fields. A subclass writes its fields in ascending tag order and reads them
 * back with the same tags; TaggedInputStream makes new instances through the no-argument
 * constructor.
 */
public abstract class Struct {

    protected abstract void readFrom(TaggedInputStream in);

    protected abstract void writeTo(TaggedOutputStream out);
}
