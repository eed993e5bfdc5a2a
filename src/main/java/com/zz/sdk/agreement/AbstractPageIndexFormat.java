/*
 * Renders page indexes in a fixed form, two zero-padded digits between markers, so 7 becomes "> 07
 * <", with a constant size of 30 and a constant spacing of 8.
 */
package com.zz.sdk.agreement;

public abstract class AbstractPageIndexFormat
        implements PageIndexFormat
{
    protected AbstractPageIndexFormat()
    {
    }

    @Override
    public String formatIndex(final int index)
    {
        return String.format("> %02d <", index);
    }

    @Override
    public int getSize()
    {
        return 30;
    }

    @Override
    public int getSpacing()
    {
        return 8;
    }
}
