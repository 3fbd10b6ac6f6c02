/*
 * Writes a one-line build stamp (product name, build version and date) to the log path, returning
 * true when the write finishes and false when any exception is thrown while opening or writing.
 */
package com.norsarel.jpossim.utils;

import java.io.FileOutputStream;

public  class VersionFile
{
    final static String version = "1.04.000";
    final static String date = "10/june/2020";

    final static String name = "Javapos Simulators for RTS/ASR POS";

    final static String filePath = "log/javapossim.build";

    public static boolean writeVersionFile()
    {
        return writeVersion(filePath,  name,  version,  date);
    }

    public static boolean writeVersion(String filename, String name, String version, String date)
    {
        FileOutputStream fop;

        try
        {
            fop = new FileOutputStream(filename);
            // The written line has the form "<name>, Build: <version> - Date: <date>" plus a
            // newline; FileOutputStream opened this way replaces any earlier file content instead
            // of appending.
            fop.write((name+", Build: "+version+" - Date: "+date+"\n").getBytes());
            fop.flush();
            fop.close();
            return true;
        }
        catch(Exception ex)
        {
            return false;
        }
    }

}
