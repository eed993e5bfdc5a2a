package com.zz.sdk.agreement;

/**
 * Formats a page index and gives the size and spacing to draw it with.
 */
public interface PageIndexFormat
{
    String formatIndex(int index);

    int getSize();

    int getSpacing();
}
