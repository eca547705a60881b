/*
 * Holds the five parameter arrays of one payload; each starts empty rather than null, so appends
 * and length reads work on a new object.
 */
package com.talrarex.unf.client;

/**
 * The payload that travels as the string argument of executeFunc_*: each kind of value in its own
 * array, in the order it was put. Gson reads and writes it by field name.
 */
public class UNF_JSON {
    public String[] paramsStr = new String[0];
    public int[] paramsInt = new int[0];
    public boolean[] paramsBool = new boolean[0];
    public float[] paramsFloat = new float[0];
    public long[] paramsLong = new long[0];
}
