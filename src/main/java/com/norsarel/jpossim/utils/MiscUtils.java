package com.norsarel.jpossim.utils;

/**
 * String helpers for the simulator windows.
 */
public class MiscUtils
{
    /**
     * Appends pad to s until it is at least length long; a longer s is kept whole.
     */
    public static String padRight(String s, int length, String pad)
    {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < length)
            sb.append(pad);
        return sb.toString();
    }
}
