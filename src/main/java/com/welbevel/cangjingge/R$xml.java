/*
 * Identifiers of XML resources; Resources.getXml opens each one as an XmlResourceParser.
 */
package com.welbevel.cangjingge;

public final class R$xml {
    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017153;
    public static int file_paths_public = 2132017154;

    private R$xml() {
    }
}
