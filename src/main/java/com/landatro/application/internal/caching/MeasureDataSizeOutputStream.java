/*
 * Output stream that throws away every byte written to it and only counts them; reset sets the
 * count back to zero.
 */
package com.landatro.application.internal.caching;

import java.io.OutputStream;

/**
 * Counts the number of bytes written to it
 */
public class MeasureDataSizeOutputStream extends OutputStream
{
    int len = 0;

    public void reset() {
    	len = 0;
    }

    public void write(int b) {
    	len += 1;
    }

    /**
     * Adds only the length argument; the array and offset are ignored.
     */
    public void write(byte[] b, int off, int len) {
    	this.len += len;
    }
    
    public void write(byte[] b) {
    	len += b.length;
    }
    public int getByteCount()
    {
        return len;
    }
}
